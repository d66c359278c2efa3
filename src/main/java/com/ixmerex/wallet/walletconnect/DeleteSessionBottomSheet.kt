/*
 * Presents a bottom sheet asking the user to confirm disconnecting one WalletConnect session. The
 * confirm button launches a coroutine that calls the suspending disconnect, which wraps
 * Web3Wallet.disconnectSession and turns its error callback into a thrown exception. Success
 * notifies the callback, shows a toast and closes the sheet. Failure shows an error toast and
 * leaves the sheet open for another try or a cancel.
 */
package com.ixmerex.wallet.walletconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.walletconnect.WalletConnectFragmentCallback
import com.walletconnect.AppLogger.INSTANCE as Logger
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import io.ixmerex.R
import io.ixmerex.databinding.FragmentDisconnectSessionBottomSheetBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The session to disconnect and the callback are passed in directly; the callback is notified only
 * after a successful disconnect. A sheet that the system recreates has neither, and closes.
 */
class DeleteSessionBottomSheet(private val session: Wallet.Model.Session? = null, private val callback: WalletConnectFragmentCallback? = null) :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and first read in onViewCreated, which runs after it.
     */
    private lateinit var binding: FragmentDisconnectSessionBottomSheetBinding

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Resumes with Unit on success and rethrows the error's throwable on failure, so the click
     * handler's try/catch sees either outcome. The default argument dereferences the constructor
     * session and throws if it is null.
     */
    suspend fun disconnect(session: Wallet.Model.Session = this.session!!) = suspendCoroutine<Unit> { continuation ->
        val disconnectParams = Wallet.Params.SessionDisconnect(session.topic)
        val onSuccess: (Wallet.Params.SessionDisconnect) -> Unit = {
            Logger.debug("Success in disconnect $it")
            continuation.resume(Unit)
        }
        val onError: (Wallet.Model.Error) -> Unit = {
            Logger.error("Error in disconnect $it")
            continuation.resumeWithException(it.throwable)
        }
        Web3Wallet.disconnectSession(disconnectParams, onSuccess, onError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost what its caller handed it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDisconnectSessionBottomSheetBinding.inflate(
            layoutInflater,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appMetaData = session?.metaData
        // The app name from the session metadata fills the title's placeholder.
        val disconnectText = getString(R.string.disconnect_from, appMetaData?.name)
        binding.tvDisconnectTitle.text = disconnectText
        binding.btnDisconnect.setOnClickListener {
            lifecycleScope.launch {
                try {
                    // A null session makes the non-null assertion throw inside the try, so it ends
                    // in the error toast rather than a call to Web3Wallet.
                    disconnect(session!!)
                    callback?.onDisconnected(session)
                    Logger.error("success in disconnect wc")
                    val succ = getString(R.string.successfully_disconnected)
                    Toast.makeText(requireContext(), succ, Toast.LENGTH_SHORT).show()
                    dismiss()
                } catch (e: Throwable) {
                    Logger.error("error in disconnect wc: ${e.message}")
                    val errMessage = getString(R.string.error_in_disconnect)
                    Toast.makeText(requireContext(), errMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Cancel closes the sheet without touching the session or the callback.
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
