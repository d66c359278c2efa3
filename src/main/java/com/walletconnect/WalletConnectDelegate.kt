package com.walletconnect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment
import com.ixmerex.wallet.walletconnect.SignWCFragment
import com.ixmerex.wallet.walletconnect.TransactionWCFragment
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet

/**
 * The wallet side of WalletConnect for the host activity (Web3Wallet.setWalletDelegate): a session
 * proposal goes to SessionProposalViewModel and opens ApproveWalletConnectFragment; a session
 * request goes to DeepLinkViewModel and opens SignWCFragment (personal_sign, typed data) or
 * TransactionWCFragment (eth_sendTransaction); other methods are rejected. A settled or deleted
 * session raises DeepLinkViewModel's activeSessionChanged. The SDK calls in on its own threads,
 * so values are posted and the sheets are opened on the main thread.
 */
class WalletConnectDelegate(private val activity: FragmentActivity) : Web3Wallet.WalletDelegate {

    /**
     * Each access does a fresh lookup that returns the same instance any other lookup on this
     * activity gets.
     */
    private val proposalViewModel get() = ViewModelProvider(activity)[SessionProposalViewModel::class.java]
    private val deepLinkViewModel get() = ViewModelProvider(activity)[DeepLinkViewModel::class.java]

    override fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext) {
        activity.runOnUiThread {
            // setValue is allowed because this block runs on the main thread. It also makes the
            // proposal present before the sheet is shown.
            proposalViewModel.proposals.value = sessionProposal
            ApproveWalletConnectFragment().show(activity.supportFragmentManager, null)
        }
    }

    override fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext) {
        activity.runOnUiThread {
            // Methods are matched exactly and case-sensitively; "eth_signTypedData_v3" or
            // "eth_sign", for example, falls to reject.
            when (sessionRequest.request.method) {
                "personal_sign", "eth_signTypedData", "eth_signTypedData_v4" -> {
                    deepLinkViewModel.sessionRequestLive.value = sessionRequest
                    SignWCFragment().show(activity.supportFragmentManager, null)
                }
                "eth_sendTransaction" -> {
                    deepLinkViewModel.sessionRequestLive.value = sessionRequest
                    TransactionWCFragment().show(activity.supportFragmentManager, null)
                }
                else -> sessionRequest.reject()
            }
        }
    }

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        // postValue is used because this runs on the SDK's thread. Posts made before the main
        // thread runs deliver only the last value.
        deepLinkViewModel.activeSessionChanged.postValue(true)
    }

    override fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) {
        deepLinkViewModel.activeSessionChanged.postValue(true)
    }

    override fun onAuthRequest(authRequest: Wallet.Model.AuthRequest, verifyContext: Wallet.Model.VerifyContext) {
        // Nothing is answered here; the request is only logged.
        AppLogger.log("WalletConnect auth request not handled: $authRequest")
    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse) {
        AppLogger.log("WalletConnect session update: $sessionUpdateResponse")
    }

    override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {
        AppLogger.log("WalletConnect connection: $state")
    }

    override fun onError(error: Wallet.Model.Error) {
        // Only the throwable is logged, not the rest of the error.
        AppLogger.e("WalletConnect error: ${error.throwable}")
    }
}
