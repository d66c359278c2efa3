/*
 * Shows a wallet-issue checklist screen whose continue section appears only once every checkbox is
 * ticked, above an agreement line that is partly recoloured according to the stored language.
 * onCreate asks the hosting MainActivity to show its pincode dialog before any view exists.
 * onCreateView inflates the layout and keeps the binding, and onViewCreated then uses it to hide
 * the stepper, wire the checkboxes and set the spanned text. Tapping continue, the agreement line
 * or the arrow moves through the navigation graph.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.MainActivity
import com.walletconnect.AppLogger
import com.walletconnect.FragmentMenuWalletIssueBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class MenuWalletIssueFragment : Hilt_MenuWalletIssueFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var binding: FragmentMenuWalletIssueBinding
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_menu_wallet_issue, container, false)
            .apply {
                binding = FragmentMenuWalletIssueBinding.bind(this)
            }
    }

    /**
     * Requires the host activity to be MainActivity; any other host makes the cast throw
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MainActivity).showPincodeDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lnrStepers.root.visibility = View.GONE
        binding.tvTitleIssue.visibility = View.VISIBLE

        // Each checkbox listener rechecks the whole group, so the order of ticking does not
        // matter: with three boxes, ticking two leaves visibleGroup gone, ticking the third shows
        // it, and unticking any one hides it again.
        for (checkBox in binding.groupCheckBox.referencedIds){
            requireView().rootView.findViewById<CheckBox>(checkBox).setOnCheckedChangeListener { _, _ ->
                val allChecked = binding.groupCheckBox.referencedIds.all {
                    requireView().rootView.findViewById<CheckBox>(it).isChecked
                }
                binding.visibleGroup.visibility = if (allChecked) View.VISIBLE else View.GONE
            }
        }

        binding.btnContinueWalletIssue.setOnClickListener {
            findNavController().navigate(R.id.action_menuWalletIssueFragment_to_walletFragment2)
        }
        // Hidden here after the listeners are attached, so the continue section starts gone before
        // any checkbox has changed.
        binding.visibleGroup.visibility = View.GONE
        binding.tvCheckIssueEight.setOnClickListener {
            findNavController().navigate(R.id.action_menuWalletIssueFragment_to_menuSupportFragment)
        }
        AppLogger.log("language here is ${sharedPrefs.sharedLanguage}")

        val word = SpannableString(getString(R.string.confirm_agreement_issue))

        val colorOnBackground = ForegroundColorSpan(resources.getColor(R.color.onBackground))

        // The highlighted range of the agreement text depends on the translation
        if (sharedPrefs.sharedLanguage == "ar"){
            // Offsets are character positions with an exclusive end, so 9 to 25 colours sixteen
            // characters; they must fit within the translated string or setSpan throws.
            word.setSpan(colorOnBackground, 9, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (sharedPrefs.sharedLanguage == "en"){
            word.setSpan(colorOnBackground, 29, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (sharedPrefs.sharedLanguage == "fa"){
            word.setSpan(colorOnBackground, 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (sharedPrefs.sharedLanguage == "tr"){
            word.setSpan(colorOnBackground, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // For any language other than these four no span is set, and the text shows uncoloured.
        binding.tvCheckIssueEight.setText(word, TextView.BufferType.SPANNABLE)
        binding.imgArrow.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
