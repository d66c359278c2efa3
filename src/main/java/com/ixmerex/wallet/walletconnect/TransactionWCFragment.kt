/*
 * Shows a WalletConnect eth_sendTransaction request in a bottom sheet that the user cannot
 * dismiss, and lets the user answer it. Once the activity-scoped WalletViewModel delivers a
 * wallet, the fragment starts observing session requests from DeepLinkViewModel. Each request
 * fills sessionRequest, chainId and the on-screen fields, parses the first transaction param, and
 * asks the wallet view model for a spender or a gas fee, whose results go to a GasFeeCollector.
 * rejectSessionRequest needs sessionRequest to have been set by that observer first.
 */
package com.ixmerex.wallet.walletconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixmerex.domain.model.WCParam
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.CryptoTokens
import com.walletconnect.DeepLinkViewModel
import com.walletconnect.FragmentClickHandler
import com.walletconnect.FragmentClickListener7
import com.walletconnect.FragmentTransactionWcBinding
import com.walletconnect.GasFeeCollector
import com.walletconnect.AppLogger.INSTANCE as Logger
import com.walletconnect.Result as Resource
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.web3.wallet.client.Wallet as WalletConnect
import io.ixmerex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials
import org.web3j.utils.Convert
import java.lang.ref.WeakReference
import java.math.BigInteger

/**
 * Both view models are activity-scoped, so the wallet and the pending request are shared with the
 * screens that open this sheet.
 */
class TransactionWCFragment: BottomSheetDialogFragment() {
    lateinit var binding: FragmentTransactionWcBinding
    val walletViewModel: WalletViewModel by activityViewModels()
    val deepLinkViewModel: DeepLinkViewModel by activityViewModels()
    var transaction: Transaction? = null
    var wallet: Wallet? = null
    /**
     * Set only inside the session request observer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionRequest: WalletConnect.Model.SessionRequest
    var walletAddress = ""
    var chainId = ""
    /**
     * Holds the first ten characters of the transaction data. It stays "" when the data is missing
     * or shorter than that.
     */
    var approveSelector = ""
    /**
     * Guards against registering the session request observer more than once when tokenLive emits
     * repeatedly.
     */
    private var requestObserved = false

    /**
     * Lazy, so the name is fixed at the first read and later changes to chainId do not change it.
     * For example, "42161" gives "ETH (Arbitrum)" and an unlisted id gives "".
     */
    val chainName by lazy {
        when(chainId) {
            "1" -> "ETH"
            "5" -> "ETH"
            "10" -> "ETH (OPTIMISM)"
            "56" -> "BNB"
            "97" -> "BNB"
            "137" -> "MATIC"
            "250" -> "FTM"
            "420" -> "ETH (OPTIMISM)"
            "40023" -> "FTM"
            "42161" -> "ETH (Arbitrum)"
            "43113" -> "AVAX"
            "43114" -> "AVAX"
            "80001" -> "MATIC"
            "421613" -> "ETH (Arbitrum)"
            else -> ""
        }
    }



    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Observer for the fee and send results, handing each value to a handler function. */
    class LambdaObserver(private val handler: (Any?) -> Any?) : androidx.lifecycle.Observer<Any?> {
        override fun onChanged(value: Any?) {
            handler(value)
        }
    }


    /**
     * The JSON-RPC error reuses the incoming request id so the peer can match the rejection to its
     * request.
     */
    fun rejectSessionRequest() {
        // Error code 500 answers the request as rejected
        val rpcResponse = WalletConnect.Params.SessionRequestResponse(
            sessionRequest.topic,
            WalletConnect.Model.JsonRpcResponse.JsonRpcError(sessionRequest.request.id, 500, "User rejected the request")
        )
        // The deep-link check runs before the response is sent, so the app may already be in the
        // background when the callbacks log.
        moveBackIfDeepLinkSession()
        Web3Wallet.respondSessionRequest(
            rpcResponse, {
                Logger.e("onSuccess_reject $it")
            },
            { error ->
                Logger.c("onerror_reject $error")
            }
        )
    }
    fun moveBackIfDeepLinkSession(){
        // This is null when no active session has this topic.
        val pairingTopic = Web3Wallet.getActiveSessionByTopic(sessionRequest.topic)?.pairingTopic
        Logger.e("onSessionProposal: topics deepLinkTopic ${deepLinkViewModel.deepLinkTopic.value}")
        Logger.e("onSessionProposal: topics pairingTopic $pairingTopic")
        // If both the deep-link topic and the pairing topic are null they compare equal, and the
        // task is still moved back.
        if (deepLinkViewModel.deepLinkTopic.value == pairingTopic) {
            requireActivity().moveTaskToBack(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // The layout is inflated with attachToRoot false because the dialog attaches the root view
        // itself.
        binding = FragmentTransactionWcBinding.bind(
            inflater.inflate(
                R.layout.fragment_transaction_wc, container, false
            )
        )
        // Back presses and taps outside the sheet do not close it.
        isCancelable = false
        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so a
        // recreated view registers them again.
        walletViewModel.tokenLive.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    wallet = it.data
                    // This expects wallet.credentials to be a web3j Credentials instance;
                    // otherwise the cast throws.
                    walletAddress = (wallet?.credentials as Credentials).address
                    // Only the first success state registers the request observer; later ones
                    // would parse the request and ask for the fee again.
                    if (requestObserved) return@observe
                    requestObserved = true
                    deepLinkViewModel.sessionRequestLive.observe(viewLifecycleOwner) {
                        sessionRequest = it
                        it.request.run {
                            if (method == "eth_sendTransaction") {
                                // Keeps the text after the first colon, so "eip155:137" becomes
                                // "137". A missing chain id gives "".
                                chainId = it.chainId?.substringAfter(":") ?: ""
                                it.peerMetaData?.let { wallet ->
                                    binding.tvUrl.text = wallet.url
                                    if (wallet.icons.isNotEmpty()) {
                                        Glide.with(requireActivity())
                                            .load(
                                                wallet.icons[0]
                                            )
                                            .placeholder(
                                                R.mipmap.ic_launcher
                                            )
                                            .into(binding.imgIcon)
                                    }
                                }
                                binding.tvNetwork.text = CryptoTokens.chainNameById(chainId)
                                binding.tvAccount.text =
                                    String.format("%s (%s)", wallet?.walletName, walletAddress)
                                // Only the first element of the params JSON array is read; an
                                // empty array throws here.
                                val params = JsonParser.parseString(params).asJsonArray[0]
                                val transactionModel =
                                    Gson().fromJson(params as JsonObject, WCParam::class.java)
                                Logger.a("sessionRequest params $transactionModel")
                                binding.tvTo.text =
                                    "${getString(R.string.to_address)}: ${transactionModel.to}"

                                val value = transactionModel.value?.let {
                                    // The value is hex wei. For example, "0xde0b6b3a7640000"
                                    // parses to 1000000000000000000, which fromWei shows as "1",
                                    // so the display reads "1 ETH" on chain "1". A missing value
                                    // counts as zero.
                                    BigInteger(it.removePrefix("0x"), 16)
                                } ?: BigInteger("0")
                                Logger.e("transaction_value $value")
                                binding.tvAmount.text =
                                    String.format(
                                        "%s %s",
                                        Convert.fromWei(value.toString(), Convert.Unit.ETHER)
                                            .toPlainString(), chainName
                                    )
                                val data = transactionModel.data
                                // Ten characters are "0x" plus eight hex digits. When this
                                // selector matches the constant, the sheet shows the approve title
                                // and hides the amount.
                                if (data != null && data.length >= 10) {
                                    approveSelector = data.substring(0, 10)
                                    if (approveSelector.equals(
                                            "0x095ea7b3", ignoreCase = true
                                        )
                                    ) {
                                        Logger.a("is approveMethod")
                                        binding.tvTitleApprove.visibility = View.VISIBLE
                                        binding.tvAmount.visibility = View.GONE
                                    }
                                }

                                // Only an approve on the chain named "ETH (Arbitrum)" goes through
                                // getSpender. Every other request asks for a gas fee, and the
                                // second argument is true when the transaction carries no value.
                                if (chainName == "ETH (Arbitrum)" && approveSelector.equals("0x095ea7b3",true)) {
                                    walletViewModel.getSpender(to = transactionModel.to, wallet = wallet!!)
                                } else {
                                    walletViewModel.getGasFee(
                                        chainName,
                                        transactionModel.value == null
                                    )
                                }

                                // Old observers are removed first, so only the collector for the
                                // newest request handles balanceStateAlias. Otherwise, each
                                // earlier request's GasFeeCollector would also receive every
                                // result.
                                walletViewModel.balanceStateAlias.removeObservers(viewLifecycleOwner)
                                walletViewModel.balanceStateAlias.observe(viewLifecycleOwner, LambdaObserver(GasFeeCollector(this@TransactionWCFragment, transactionModel, value)))
                            }
                        }

                    }

                }
            }
        }
        // Confirm and reject clicks are handled by separate listener objects that receive this
        // fragment.
        binding.btnConfirm.setOnClickListener(FragmentClickListener7(this, 13))
        binding.btnReject.setOnClickListener(FragmentClickHandler(this, 12))

        return binding.root
    }

}
