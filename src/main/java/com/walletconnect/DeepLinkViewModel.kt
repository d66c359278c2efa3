package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.walletconnect.web3.wallet.client.Wallet

/**
 * Activity-scoped WalletConnect state the request screens share: the session request to answer,
 * the pairing topic a deep link opened (so the screens can send the app back to the dapp), and a
 * flag raised when the set of active sessions changed. The host activity fills it from the
 * wallet delegate; e, f and g are the shrunk names some screens read.
 */
class DeepLinkViewModel : ViewModel() {
    val sessionRequestLive = MutableLiveData<Wallet.Model.SessionRequest>()
    /**
     * Declared as String? so that null can stand for having no deep-link topic.
     */
    val deepLinkTopic = MutableLiveData<String?>()
    val activeSessionChanged = MutableLiveData<Boolean>()

    /**
     * e, f and g return the very same LiveData objects, so observers under either name see the
     * same values.
     */
    val e: MutableLiveData<Wallet.Model.SessionRequest> get() = sessionRequestLive
    val f: MutableLiveData<String?> get() = deepLinkTopic
    val g: MutableLiveData<Boolean> get() = activeSessionChanged
}
