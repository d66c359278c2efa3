/*
 * Shows a pending WalletConnect session proposal and lets the user confirm or reject it. The
 * wallet view model's token stream supplies the wallet and its address. The fragment starts
 * observing the activity's session proposals only after the first successful token. Approval is
 * wrapped as a suspending call. Rejection returns at once, and its outcome only reaches the log.
 * The rejection path relies on sessionProposal having been assigned first, since it is lateinit.
 */
package com.ixmerex.wallet.walletconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.ApproveSessionProposalCallback
import com.walletconnect.ClickDispatcher
import com.walletconnect.DeepLinkViewModel
import com.walletconnect.FragmentClickListener4
import com.walletconnect.AppLogger.INSTANCE as Logger
import com.walletconnect.Result
import com.walletconnect.SessionProposalErrorHandler
import com.walletconnect.SessionProposalHandler
import com.walletconnect.SessionProposalViewModel
import com.walletconnect.web3.wallet.client.Wallet as WalletConnect
import com.walletconnect.web3.wallet.client.Web3Wallet
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.databinding.FragmentApproveWalletConnectBinding
import org.web3j.crypto.Credentials
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class ApproveWalletConnectFragment : Hilt_ApproveWalletConnectFragment() {
    lateinit var binding: FragmentApproveWalletConnectBinding
    private val walletViewModel: WalletViewModel by activityViewModels()
    private val sessionViewModel: SessionProposalViewModel by activityViewModels()
    /**
     * Read by moveTaskToBackIfNeeded and rejectSession; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionProposal: WalletConnect.Model.SessionProposal
    var wallet: Wallet? = null
    var address: String = ""
    private var proposalsObserved = false

    companion object {
        const val INITIAL_VALUE = 0
        const val INITIAL_STATE = 0
    }

    /**
     * Turns the callback-based Web3Wallet.approveSession into a suspend function. The continuation
     * is handed to both handlers, so the caller stays suspended until one of them resumes it.
     */
    suspend fun approveSession(params: WalletConnect.Params.SessionApprove) = suspendCoroutine<Unit> { continuation ->
        val onSuccess = SessionProposalHandler(continuation)
        val onError = SessionProposalErrorHandler(continuation)
        Web3Wallet.approveSession(params, { onSuccess.invoke(it) }, { onError.invoke(it) })
    }

    /**
     * Sends the whole task to the background only when the key stored in the activity-scoped
     * session view model equals this proposal's pairing topic; a null or different key leaves the
     * task where it is.
     */
    fun moveTaskToBackIfNeeded() {
        val accounts = sessionViewModel.currentProposalKey.value
        val sign = sessionProposal.pairingTopic
        if (accounts == sign) {
            requireActivity().moveTaskToBack(true)
        }
    }

    fun rejectSession() {
        // Any exception thrown synchronously, including one from an unassigned sessionProposal, is
        // logged and swallowed. Failures reported later through onError are only logged too, so
        // this method never tells the UI the outcome.
        try {
            moveTaskToBackIfNeeded()
            val params = WalletConnect.Params.SessionReject(sessionProposal.proposerPublicKey, "")
            val onSuccess: (WalletConnect.Params.SessionReject) -> Unit = { Logger.debug("onSessionProposalReject: onSuccess $it") }
            val onError: (WalletConnect.Model.Error) -> Unit = { Logger.error("onSessionProposalReject: onError $it") }
            Web3Wallet.rejectSession(params, onSuccess, onError)
        } catch (e: Exception) {
            Logger.error("exception in rejectSession: $e")
        }
    }

    /** After a successful approve: the activity's session list is read again. */
    fun onConnected() {
        ViewModelProvider(requireActivity())[DeepLinkViewModel::class.java].activeSessionChanged.value = true
    }

    /** After a failed approve: the user may confirm or reject again. */
    fun enableButtons() {
        binding.btnConfirm.isEnabled = true
        binding.btnReject.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentApproveWalletConnectBinding.inflate(inflater, container, false)
        isCancelable = false
        // Bound to the view lifecycle, so updates stop once the view is destroyed; non-success
        // results are ignored and leave wallet and address unchanged.
        walletViewModel.tokenLive.observe(viewLifecycleOwner) { token ->
            if (token is Result.Success) {
                wallet = token.data
                address = (wallet?.credentials as Credentials).address
                // Proposals are observed only after a successful token, so the address is already
                // set when the callback runs; only the first success registers the observer.
                if (proposalsObserved) return@observe
                proposalsObserved = true
                sessionViewModel.proposals.observe(
                    viewLifecycleOwner, ApproveSessionProposalCallback(this)
                )
            }
        }
        binding.btnConfirm.setOnClickListener(FragmentClickListener4(this, 14))
        binding.btnReject.setOnClickListener(ClickDispatcher(this, 15))
        return binding.root
    }
}
