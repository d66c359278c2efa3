/*
 * Drives the login screen: it inflates the view binding, wires the Google sign-in, login and
 * register controls, and sends either credentials or a Google ID token to the shared
 * UserViewModel. Both sign-in paths observe a result from the view model and toggle the progress
 * bar and login button as it moves through Loading, Success and Error. The Google path launches
 * the sign-in activity with request code 101 and continues in onActivityResult, which only acts on
 * that same code. binding is assigned in onCreateView and read by the later handlers, so none of
 * them may run before the view exists.
 */
package com.ixmerex.wallet.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import androidx.navigation.fragment.findNavController
import com.walletconnect.AppLogger
import com.walletconnect.FragmentClickHandler
import com.walletconnect.LoginBinding
import com.walletconnect.Result
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import kotlinx.coroutines.launch
import kotlin.random.Random

@AndroidEntryPoint
class LoginFragment:Hilt_LoginFragment() {

    /**
     * Scoped to the hosting activity, so fragments under that activity share this view model
     * instance.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    lateinit var googleSignInClient: GoogleSignInClient
    private var email: String? = null
    private var pendingPassword: String? = null
    /** The login fields as the login button's listener reads them. */
    var userName: String = ""
    var password: String = ""
    var requestId: Int? = null
    lateinit var binding: LoginBinding


    /**
     * Sends the Google ID token with remember set to "yes"; while loading, the button is disabled
     * and its text cleared, and both Success and Error restore the "Login" text and show a toast.
     */
    private fun signInWithGoogleToken(idToken: String) {
        val params = HashMap<String, String>()
        params["token"] = idToken

        params["remember"] = "yes"

        userViewModel.googleSignIn(params).observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    AppLogger.i("in google SignIn loading")
                    binding.progressBar.visibility = View.VISIBLE

                    binding.loginButton.apply {
                        isEnabled = false
                        text = ""
                    }
                }

                is Result.Success -> {
                    AppLogger.i("in google SignIn Success ${result.data}")
                    binding.progressBar.visibility = View.GONE

                    binding.loginButton.apply {
                        isEnabled = true
                        text = "Login"
                    }

                    Toast.makeText(
                        requireContext(),
                        getString(R.string.login_success),
                        Toast.LENGTH_LONG
                    ).show()

                    lifecycleScope.launch {
                    }
                }

                is Result.Error -> {
                    AppLogger.i("in google SignIn Error ${result.message}")
                    binding.progressBar.visibility = View.GONE

                    binding.loginButton.apply {
                        isEnabled = true
                        text = "Login"
                    }

                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Lives in the companion, so it reaches the view model and binding through the passed
         * fragment; username and password go in even when null, while the captcha key is added
         * only for a non-null token.
         */
        fun loginWithCredentials(
            fragment: LoginFragment,
            email: String?,
            password: String?,
            reacaptchaToken: String?,
            requestId: Int?
        ) {
            val params = HashMap<String, String?>()
            params["username"] = email
            params["password"] = password
            if (reacaptchaToken != null) {
                params["captcha"] = reacaptchaToken
            }

            // Hardcode the client, captchaType, remember
            params["client"] = "android"
            params["remember"] = "yes"
            params["captchaType"] = "recaptcha"

            // A null requestId becomes the string "null" through toString. Observing with
            // viewLifecycleOwner requires the fragment's view to exist, so this must be called
            // after onCreateView.
            fragment.userViewModel.login(requestId.toString(), params)
                .observe(fragment.viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.Loading -> {
                            fragment.binding.progressBar.visibility = View.VISIBLE
                            fragment.binding.loginButton.isEnabled = false
                        }

                        is Result.Success, is Result.Error -> {
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.loginButton.isEnabled = true
                        }
                    }
                }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code passed to startActivityForResult by the Google sign-in button
        // below.
        if (requestCode == 101) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // If the task failed, getResult throws, and a null idToken makes the !! below
                // throw too; either case lands in the catch, which only logs, so the screen stays
                // as it was.
                val account = task.getResult()
                Log.i("asafdas", "onActivityResult: $account")
                if (account != null) {
                    Log.i("asafdas", "onActivityResult: ${account.email}")
                    signInWithGoogleToken(account.idToken!!)
                }
            } catch (e: Exception) {
                Log.i("asafdas", "onActivityResulteeror : ${e.message}}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Google Sign-In setup
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        // Built here rather than at construction because it needs the activity, and the sign-in
        // button's listener below uses it.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // Set up Google Sign-In button click listener
        binding.googleSignInButton.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, 101)
        }

        binding.loginButton.setOnClickListener(FragmentClickHandler(this, 0))

        binding.registerView.setOnClickListener {
            // Goes to the sign-up screen through the navigation graph's action from this fragment.
            findNavController().navigate(R.id.action_loginFragment_to_signUpFragment2)
        }

    }

}
