package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.walletconnect.web3.wallet.client.Wallet

/**
 * Activity-scoped holder of the session proposal ApproveWalletConnectFragment shows, and of the
 * pairing topic of the proposal that came in through a deep link (the approve screen sends the
 * app back to the dapp when they match). The host activity posts both from the wallet delegate.
 */
class SessionProposalViewModel : ViewModel() {
    /**
     * LiveData keeps only the latest proposal; an observer that attaches late sees that one, not
     * earlier ones.
     */
    val proposals = MutableLiveData<Wallet.Model.SessionProposal>()
    /**
     * Nullable, unlike proposals, so null can be posted here.
     */
    val currentProposalKey = MutableLiveData<String?>()
}
