/*
 * Shows the password-creation step. onCreateView looks up each required view, throws with the name
 * of the first one that is missing, and builds a binding from the continue button, both password
 * fields, the back arrow and the stepper. onViewCreated shows the third stepper dot when the
 * activity-scoped view model reports that it is not initialized, then attaches continue and back
 * listeners built with this fragment and the values 4 and 6. The password text is not read in this
 * file.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.CreatePasswordBinding
import com.walletconnect.PasswordBackClickListener
import com.walletconnect.PasswordContinueClickListener
import com.walletconnect.PasswordStepperBinding
import com.walletconnect.ViewFinder
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@AndroidEntryPoint
class CreatePasswordFragment : Fragment() {
    /**
     * Public, so code that holds this fragment can reach the bound views; it is assigned only when
     * onCreateView finds every required view.
     */
    lateinit var binding: CreatePasswordBinding
    /**
     * Shared with the host activity, so the initialized flag reflects state set by other screens
     * using the same activity.
     */
    private val viewModel by activityViewModels<WalletViewModel>()

    // Binds the layout's views and fails on the first missing required view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_password, container, false)
        // Updated just before each lookup, so the single throw at the end names the first view
        // that was not found; for example, if ed_rePassword is missing, it holds
        // R.id.ed_rePassword.
        var missingId = R.id.btn_continue_pass
        val button = ViewFinder.findChildViewById(R.id.btn_continue_pass, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.ed_password
            val edPassword = ViewFinder.findChildViewById(R.id.ed_password, view) as AppCompatEditText?
            if (edPassword != null) {
                missingId = R.id.ed_rePassword
                val edRePassword = ViewFinder.findChildViewById(R.id.ed_rePassword, view) as AppCompatEditText?
                if (edRePassword != null) {
                    missingId = R.id.img_arrow
                    val imgArrow = ViewFinder.findChildViewById(R.id.img_arrow, view) as AppCompatImageView?
                    if (imgArrow != null) {
                        missingId = R.id.lnr_stepers
                        val lnrSteppers = ViewFinder.findChildViewById(R.id.lnr_stepers, view)
                        if (lnrSteppers != null) {
                            // Any failure inside the stepper binding is raised by bind itself, not
                            // by the throw at the end of this method.
                            val stepperBinding = PasswordStepperBinding.bind(lnrSteppers)
                            missingId = R.id.ti_password
                            // The two TextInputLayouts and the four labels below are only checked
                            // for presence and are not stored in the binding.
                            if (ViewFinder.findChildViewById(R.id.ti_password, view) as TextInputLayout? != null) {
                                missingId = R.id.ti_repeat_password
                                if (ViewFinder.findChildViewById(R.id.ti_repeat_password, view) as TextInputLayout? != null) {
                                    missingId = R.id.tv_create_pass
                                    if (ViewFinder.findChildViewById(R.id.tv_create_pass, view) as MaterialTextView? != null) {
                                        missingId = R.id.tv_create_pass_issue
                                        if (ViewFinder.findChildViewById(R.id.tv_create_pass_issue, view) as MaterialTextView? != null) {
                                            missingId = R.id.tv_password
                                            if (ViewFinder.findChildViewById(R.id.tv_password, view) as MaterialTextView? != null) {
                                                missingId = R.id.tv_repeat_pass
                                                if (ViewFinder.findChildViewById(R.id.tv_repeat_pass, view) as MaterialTextView? != null) {
                                                    // Assumes the inflated root is a ConstraintLayout;
                                                    // any other root fails the cast with
                                                    // ClassCastException.
                                                    val root = view as ConstraintLayout
                                                    binding = CreatePasswordBinding(
                                                        root,
                                                        button,
                                                        edPassword,
                                                        edRePassword,
                                                        imgArrow,
                                                        stepperBinding
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only exit for every missing-view case; the resource name comes from whichever id
        // missingId held when the check failed.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // if viewModel hasn't been initialized
        if (!viewModel.initialized){
            binding.lnrSteppers.stepThree.visibility = View.VISIBLE
        }
        // Called after the binding exists, since setupData reads binding fields.
        setupData()
    }

    private fun setupData() {

        // The continue listener is built with this fragment and the value 4.
        binding.btnContinuePass.setOnClickListener(PasswordContinueClickListener(this, 4))


        // The back listener is built with the value 6, a different value from the continue
        // listener's.
        binding.imgArrow.setOnClickListener(PasswordBackClickListener(this, 6))
    }

    companion object{
     const val INITIAL_INDEX = 0
    }

}
