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
import com.walletconnect.FragmentTransactionWcBinding
import com.walletconnect.AppLogger.INSTANCE as Logger
import com.walletconnect.Resource
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.web3.wallet.client.Wallet as WalletConnect
import io.ixmerex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials
import org.web3j.utils.Convert
import java.lang.ref.WeakReference
import java.math.BigInteger

class TransactionWCFragment: BottomSheetDialogFragment() {
    lateinit var binding: FragmentTransactionWcBinding
    private val walletViewModel: WalletViewModel by activityViewModels()
    val deepLinkViewModel: DeepLinkViewModel by activityViewModels()
    var transaction: Transaction? = null
    var wallet: Wallet? = null
    lateinit var sessionRequest: WalletConnect.Model.SessionRequest
    var walletAddress = ""
    var chainId = ""
    var approveSelector = ""

    private val chainName by lazy {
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

    fun getWalletViewModel(): WalletViewModel = walletViewModel

    fun getChainName(): String = chainName

    fun rejectSessionRequest() {
        // Error code 500 answers the request as rejected
        val rpcResponse = WalletConnect.Params.SessionRequestResponse(
            sessionRequest.topic,
            WalletConnect.Model.JsonRpcResponse.JsonRpcError(sessionRequest.request.id, 500, "User rejected the request")
        )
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
    private fun moveBackIfDeepLinkSession(){
        val pairingTopic = Web3Wallet.getActiveSessionByTopic(sessionRequest.topic)?.pairingTopic
        Logger.e("onSessionProposal: topics deepLinkTopic ${deepLinkViewModel.deepLinkTopic.value}")
        Logger.e("onSessionProposal: topics pairingTopic $pairingTopic")
        if (deepLinkViewModel.deepLinkTopic.value == pairingTopic) {
            requireActivity().moveTaskToBack(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentTransactionWcBinding.bind(
            inflater.inflate(
                R.layout.fragment_transaction_wc, container, false
            )
        )
        isCancelable = false
        walletViewModel.tokenLive.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    wallet = it.data
                    walletAddress = (wallet?.credentials as Credentials).address
                    deepLinkViewModel.sessionRequestLive.observe(viewLifecycleOwner) {
                        sessionRequest = it
                        it.request.run {
                            if (method == "eth_sendTransaction") {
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
                                val params = JsonParser.parseString(params).asJsonArray[0]
                                val transactionModel =
                                    Gson().fromJson(params as JsonObject, WCParam::class.java)
                                Logger.a("sessionRequest params $transactionModel")
                                binding.tvTo.text =
                                    "${getString(R.string.to_address)}: ${transactionModel.to}"

                                val value = transactionModel.value?.let {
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

                                if (chainName == "ETH (Arbitrum)" && approveSelector.equals("0x095ea7b3",true)) {
                                    walletViewModel.getSpender(to = transactionModel.to, wallet = wallet!!)
                                } else {
                                    walletViewModel.getGasFee(
                                        chainName,
                                        transactionModel.value == null
                                    )
                                }

                                walletViewModel.balanceStateAlias.observe(viewLifecycleOwner) { balanceString ->
                                    binding.progressFee.visibility = View.GONE
                                    if (balanceString.isNotEmpty()) {
                                        Logger.a("gasPrice is $balanceString")
                                        val gasFee = Convert.fromWei(
                                            balanceString,
                                            Convert.Unit.ETHER
                                        )
                                            .toPlainString()
                                        binding.tvGasFee.text =
                                            String.format(
                                                "%s %s",
                                                gasFee, chainName
                                            )
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }
        binding.btnConfirm.setOnClickListener {
            if (wallet is KeystoreWallet) {
                FingerPrintUtil.checkAuth(
                    weakFragment = WeakReference(this),
                    success = { this(listOf(chainName, approveSelector))

                    }, passcodePerformed = {
                        if (it.passcode?.isNotEmpty() == true) {
                            this(listOf(chainName, approveSelector))

                        }
                    })
            } else if (wallet is MnemonicsWallet){
                this(listOf(chainName, approveSelector))
            }

        }
        binding.btnReject.setOnClickListener {
            rejectSessionRequest()

        }

        return binding.root
    }

}

operator fun TransactionWCFragment.invoke(params: List<String>) {
    val (chainName, approveSelector) = params
    lifecycleScope.launch(Dispatchers.IO) {
        val credentials = credentials(
            text = wallet?.seed?.decode(),
            isMnemonic = wallet !is KeystoreWallet,
            passcode = wallet?.passcode?.decode()
        ) as Credentials?
        val selectedOption = when (chainId) {
            "1" -> 0
            "5" -> 1
            "56" -> 2
            "97" -> 3
            "137" -> 4
            "80001" -> 5
            "250" -> 6
            "40023" -> 6
            "43113" -> 7
            "43114" -> 7
            "42161" -> 8
            "421613" -> 8
            "10" -> 9
            "420" -> 9
            else -> 0
        }

        if (sessionRequest.d.e == "wallet_switchEthereumChain") {

            launch(Dispatchers.Main) {
                with(requireActivity()) {
                    showLoadingProgressBar("")
                    onSessionAuthenticationHelper.switchChain(
                        sessionRequest = sessionRequest,
                        rejectAction = { error ->
                            showErrorDialog(error)
                        },
                        rejectAlert = { error ->
                            showWarningDialog(error)
                        },
                        successAction = {
                            showSuccessDialog(it)
                        },
                        coreError = { error ->
                            showErrorDialog(error)
                        }
                    )

                }
            }
        } else {

            if (credentials != null) {
                Logger.e("sign transaction")
                Logger.e("sessionRequest current chainName $chainName")
                Logger.e("sessionRequest current chainId $chainId")
                Logger.e("sessionRequest current approveSelector $approveSelector")

                if (approveSelector.equals("0x095ea7b3", ignoreCase = true)) {
                    approveRequest(
                        chainId = chainId,
                        sessionRequest = sessionRequest,
                        wallet1 = wallet!!,
                        deepLinkViewModel = deepLinkViewModel
                    )

                }
                else {
                    runTransaction(
                        credentials = credentials,
                        chainId = chainId,
                        chainName = chainName,
                        selectedOption = selectedOption,
                        sessionRequest = sessionRequest
                    )
                }

            } else {

                if (wallet is KeystoreWallet) {
                    launch(Dispatchers.Main) {
                        showResultFragment(
                            AuthResult(
                                rejectAction = { error ->
                                    rejectSessionRequest()
                                },
                                rejectAlert = { error ->
                                    rejectSessionRequest()
                                },
                                coreError = { error ->
                                    showErrorDialog(error)
                                },
                                successActionString = {
                                    with(requireActivity()) {
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            val credentials = credentials(
                                                text = wallet?.seed?.decode(),
                                                isMnemonic = wallet !is KeystoreWallet,
                                                it.result?.decode()
                                            )!!

                                                lifecycleScope.launch(Dispatchers.IO) {
                                                    runTransaction(
                                                        credentials = credentials,
                                                        chainId = chainId,
                                                        chainName = chainName,
                                                        selectedOption = selectedOption,
                                                        sessionRequest = sessionRequest
                                                    )

                                                }
                                        }
                                    }
                                }
                            ), wallet!!
                        )
                    }

                } else {
                    rejectSessionRequest()

                }

            }
        }
    }
}
