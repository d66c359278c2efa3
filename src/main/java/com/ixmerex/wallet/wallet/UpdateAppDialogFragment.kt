/*
 * Shows a prompt to update the app that back presses and outside taps cannot dismiss, sized to 90%
 * of the screen width. onCreate reads the isForceUpdate argument, and a true value hides the
 * cancel button so the dialog cannot be closed from inside it. The update button opens the app's
 * store page, and falls back to the web page when no app handles the market link.
 */
package com.ixmerex.wallet.wallet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.walletconnect.AppLogger
import com.walletconnect.FragmentUpdateAppDialogBinding

class UpdateAppDialogFragment : DialogFragment() {


    private var isForceUpdate: Boolean? = null
    private var appUrl: String? = null
    /** The site the "more info" action opens (set by the shared click listener from the locale). */
    var baseLocketUrl: String? = null

    private lateinit var binding: FragmentUpdateAppDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val displayRectangle = Rect()
        val d = resources.displayMetrics
        displayRectangle.set(initialValue, initialValue, d.widthPixels, d.heightPixels)
        val percentageWidth = 90
        // A 1080 px wide screen gives 1080 × 0.9 = 972 px for the dialog, and its height wraps the
        // content.
        val dialogWidth = displayRectangle.width() * (percentageWidth * 0.01f)
        dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUpdateAppDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments and false when the key is absent. Both leave the cancel
        // button visible, since only true hides it.
        isForceUpdate = arguments?.getBoolean("isForceUpdate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLogger.e("is force $isForceUpdate")

        // Back presses and outside taps do not dismiss the dialog, so the cancel button is the
        // only way to close it.
        this.isCancelable = false

        if (isForceUpdate == true)
            binding.btnCancelUpdate.visibility = View.GONE

        binding.btnCancelUpdate.setOnClickListener {
            dismiss()
        }

        binding.btnUpdateApp.setOnClickListener {
            val appPackageName: String = requireActivity().packageName
            try {
                // The market link needs a store app to handle it. If none is installed,
                // startActivity throws ActivityNotFoundException and the https page is opened
                // instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }

        }

    }


    companion object {
        private const val initialValue = 0

    }
}
