/*
 * Shows the wallet currently selected in the activity-scoped WalletViewModel behind a blurred
 * overlay. onViewCreated sets up the blur, hides two views, observes selectedWallet and attaches a
 * click listener. From onStart until onDestroy, the activity window carries FLAG_SECURE.
 */
package com.ixmerex.wallet.menu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.SecretPhraseBinder
import com.walletconnect.hd1
import eightbitlab.com.blurview.RenderEffectBlur
import com.walletconnect.FragmentClickListener4
import com.walletconnect.BlurTransformation

class ShowSelectedSecretPhraseFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so selectedWallet reflects a choice made on other screens of
     * that activity.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: hd1

    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = hd1.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drawn behind the blurred content, so transparent areas show the window background
        // instead of being left empty.
        val windowBackground = requireActivity().window.decorView.background

        val algorithm = when {
            // The algorithm chosen for binding.a depends on the API level; from Android 12 (S) on,
            // RenderEffectBlur is used and needs no Context.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> RenderEffectBlur()
            else -> BlurTransformation(requireContext())
        }

        binding.a.setupWith(binding.f, algorithm)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(10f)

        // Clipping to the background outline keeps the blur inside the background's shape, such as
        // rounded corners.
        binding.a.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.a.clipToOutline = true

        binding.b.isGone = true
        binding.d.isGone = true

        // Bound to viewLifecycleOwner, so no updates arrive after the view is destroyed, and a
        // recreated view does not end up with two observers.
        viewModel.selectedWallet.observe(viewLifecycleOwner, SecretPhraseBinder(this))
        binding.f.setOnClickListener(FragmentClickListener4(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the flag on the whole activity window, not just this fragment.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStart() {
        super.onStart()
        // Passing FLAG_SECURE as both value and mask changes only that flag and leaves other
        // window flags alone.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    }
}
