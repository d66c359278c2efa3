package com.ixmerex.wallet.walletconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.walletconnect.WalletConnectFragmentCallback
import com.walletconnect.Logger
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.wallet.client.b
import com.walletconnect.web3.wallet.client.c
import com.walletconnect.web3.wallet.client.f
import com.walletconnect.web3.wallet.client.g
import io.ixmerex.R
import io.ixmerex.databinding.FragmentDisconnectSessionBottomSheetBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The session to disconnect and the callback are passed in directly; the callback is notified only
 * after a successful disconnect.
 */
class DeleteSessionBottomSheet(private val session: b.g, private val callback: WalletConnectFragmentCallback) :
    BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDisconnectSessionBottomSheetBinding

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * On success this resumes with Unit. On error it resumes with the exception the error carries,
     * which the click handler's catch then receives.
     */
    private suspend fun disconnect(session: b.g) = suspendCoroutine<Unit> { continuation ->
        val disconnectParams = c.c(session.b)
        val onSuccess: (c.c) -> Unit = {
            Logger.debug("Success in disconnect $it")
            continuation.resume(Unit)
        }
        val onError: (b.c) -> Unit = {
            Logger.error("Error in disconnect $it")
            continuation.resumeWithException(it.a)
        }
        val params = com.walletconnect.sign.client.b.c(disconnectParams.a)
        SignClient.disconnect(params, f(onSuccess, disconnectParams), g(onError))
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
        // The metadata may be null, in which case a null name goes into the title format.
        val appMetaData = session.g
        val disconnectText = getString(R.string.disconnect_from, appMetaData?.name)
        binding.tvDisconnectTitle.text = disconnectText
        binding.btnDisconnect.setOnClickListener {
            // lifecycleScope cancels this coroutine when the fragment is destroyed, so the steps
            // after the suspension never run on a dead view.
            lifecycleScope.launch {
                try {
                    disconnect(session)
                    // These steps run only when disconnect resumes normally. On failure the sheet
                    // stays open, so the user can retry or cancel.
                    callback.onDisconnected(session)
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
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
