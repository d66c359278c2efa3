/*
 * Registers a new account from the email and password fields after a reCAPTCHA check. The register
 * button works only while the check box is ticked and both fields are non-empty. A click asks
 * SafetyNet for a captcha token, and RecaptchaCallback carries the fragment and the values read at
 * click time into the success listener. That listener calls the companion's register, which sends
 * the request and observes the result on the view lifecycle. The outcome is shown in a toast.
 */
package com.ixmerex.wallet.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.walletconnect.AppLogger
import com.walletconnect.Resource
import com.walletconnect.SignUpBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.BuildConfig
import io.ixmerex.R

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity shares one UserViewModel and
     * its repository.
     */
    private val viewModel by activityViewModels<UserViewModel>()
    private lateinit var binding: SignUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = SignUpBinding.inflate(inflater,container,false)
        val view = binding.root
        return view
    }

    companion object {
        const val initialValue = 0

        private fun register(
            signUpFragment: SignUpFragment,
            login: String,
            password: String,
            token: String
        ) {
            // The email doubles as the username, and both password entries carry the same value,
            // so they always match in the request.
            val user = HashMap<String, String>()
            user["captcha"] = token
            user["email"] = login
            user["password1"] = password
            user["password2"] = password
            user["referrerCode"] = "2558804"
            user["username"] = login
            user["client"] = "android"

            // The observer is bound to the view lifecycle, so it stops once the view is destroyed.
            // Any emission, success or not, hides the progress bar; the outcome is told in a toast.
            signUpFragment.viewModel.repository.api.register(user).asLiveData().observe(
                signUpFragment.viewLifecycleOwner
            ) { result ->
                signUpFragment.binding.progressSignUp.visibility = View.GONE
                // Results other than success or error show no toast.
                when (result) {
                    is Resource.Success -> Toast.makeText(signUpFragment.requireContext(), signUpFragment.getString(R.string.login_success), Toast.LENGTH_LONG).show()
                    is Resource.Error -> Toast.makeText(signUpFragment.requireContext(), result.message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each change of the check box sets whether the register button can be pressed.
        binding.check.setOnCheckedChangeListener { _, isChecked ->
            binding.register.isEnabled = isChecked
        }

        binding.register.setOnClickListener {
            // An empty email or password makes the click do nothing: no message is shown and no
            // captcha is requested.
            if (
                binding.email.text.toString().isNotEmpty() &&
                binding.password.text.toString().isNotEmpty()
            ) {
                // runCatching only catches exceptions thrown while the captcha request is being
                // started; a failed captcha task reports through the failure listener instead.
                runCatching {
                    SafetyNet.getClient(requireActivity())
                        .verifyWithRecaptcha(
                            BuildConfig.RECAPTCHA_SITE_KEY
                        )
                        .addOnSuccessListener(RecaptchaCallback(this,binding.email.text.toString(),binding.password.text.toString())::invoke)
                        .addOnFailureListener { e: Exception -> AppLogger.log("error in recaptcha $e") }

                }
                    .onFailure { e: Throwable -> AppLogger.log(e.message.toString()) }
            }
        }

        binding.login.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Holds the fragment and credentials until SafetyNet answers, then registers only if the
     * response carries a token.
     */
    class RecaptchaCallback :Function1<SafetyNetApi.RecaptchaTokenResponse,Unit> {
        constructor(signUpFragment: SignUpFragment,login:String,password:String){
            this.signUpFragment = signUpFragment
            this.login = login
            this.password = password
        }

        override fun invoke(response:SafetyNetApi.RecaptchaTokenResponse) {
            try {
                val userResponseToken = response.tokenResult
                // Logs whether a token arrived, as "received" or null, never the token itself.
                AppLogger.log("token is ${if (userResponseToken != null) "received" else null}")
                // A null token ends the flow silently, with no toast and no request.
                userResponseToken?.let { register(signUpFragment,login,password, userResponseToken) }
            } catch (e: Exception) {
                AppLogger.log("error in recaptcha ${e.message}")
            }
        }

        private var login : String
        private var password : String
        private var signUpFragment : SignUpFragment
    }



}
