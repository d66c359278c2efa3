/*
 * Shows one wallet asset from the activity-scoped WalletViewModel. Each selectedAsset emission
 * picks the address to use, restarts the transaction-history collection, and fills in the address,
 * balance, fee estimate and chain icon. Transactions flow from the repository's
 * observeTransactions through collectTransactions into transactionsResult, which
 * TransactionsHandler renders. tokensState and the three buttons are wired once per view, outside
 * the asset observer. AssetTokensHandler maps the Loading, Success and Error states of a token
 * save onto the visibility of binding.k.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Asset
import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.AssetTokensResultHandler as FeeEstimateObserver
import com.walletconnect.ClickDispatcher
import com.walletconnect.FragmentClickListener6 as ReceiveClickDispatcher
import com.walletconnect.Result
import com.walletconnect.TokenListAdapter2
import com.walletconnect.AssetDetailBinding
import com.walletconnect.TransactionsHandler
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.web3j.crypto.Credentials

/**
 * Hilt builds Hilt_AssetDetailFragment, the superclass, from this annotation, so the two must stay
 * together.
 */
@AndroidEntryPoint
class AssetDetailFragment : Hilt_AssetDetailFragment() {

    lateinit var binding: AssetDetailBinding
    /**
     * Every fragment of the host activity shares this view model, so a selected asset, wallet or
     * chainName set in one fragment is seen in the others.
     */
    val viewModel: WalletViewModel by activityViewModels()
    lateinit var navigationHelper: TokenListAdapter2
    lateinit var asset: Asset
    lateinit var token: Token
    lateinit var credentials: Credentials
    /**
     * This address is derived from the current asset, but the Token built below uses the selected
     * wallet's credentials address instead.
     */
    lateinit var walletAddress: String
    private var transactionsJob: Job? = null
    // The adapter of the asset's token list under the name AssetTokensResultHandler uses.
    var tokenAdapter: TokenListAdapter2
        get() = navigationHelper
        set(value) {
            navigationHelper = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.logInfo("on Create AssetDetail ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // binding must exist before onViewCreated reads it.
        binding = AssetDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgSendAsset.isEnabled = false

        // Each emission of the selected asset rebinds the whole screen and registers new observers,
        // which nothing removes; the earlier transaction collection is cancelled.
        viewModel.selectedAsset.observe(viewLifecycleOwner, FunctionObserver <Asset>{
            this.asset = it
            AppLogger.log("asset is $it")
            // The asset's credentials must be a web3j Credentials, or this cast throws.
            credentials = asset.credentials as Credentials

            // TRX and BTC take the asset's own address, which must be non-null; all other names
            // use the Credentials address.
            walletAddress = when (asset.name) {
                "TRX", "BTC" -> {
                    asset.address!!
                }
                else -> {
                    (asset.credentials as Credentials).address
                }
            }

            viewModel.errorMessage.value = walletAddress
            transactionsJob?.cancel()
            // Because launchIn uses the view's lifecycleScope, the collection also ends when the
            // view is destroyed.
            transactionsJob = (viewModel.repository.walletRepository).observeTransactions(walletAddress).onEach(
                viewModel.collectTransactions()).launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.transactionsResult.observe(viewLifecycleOwner, FunctionObserver(TransactionsHandler.onResult))

            // Keep the first 9 and the last 7 characters of the address
            val address = walletAddress.subSequence(0, 9).toString()
                .plus("......")
                .plus(walletAddress.subSequence(walletAddress.length - 7, walletAddress.length)
                    .toString())
            val addressText = getString(R.string.asset_address, address)

            // A balance of 1.5 on ETH reads "1.5 ETH".
            val assetBalance = String.format("%s %s",asset.balance,asset.name)
            binding.apply {

                tvAssetAddress.text  = addressText
                tvAssetDetailBalance.text = assetBalance
            }

            val selectedAsset = asset

            val assetName = selectedAsset.name
            AppLogger.log("setAssetData $selectedAsset")

            // Throws if no wallet is selected yet.
            val currentWallet = viewModel.selectedWallet.value!!

            // Shadows the asset-derived walletAddress for the rest of this block.
            val walletAddress = (currentWallet.credentials as Credentials).address
            // Stored on the shared view model, so other fragments of the activity read this
            // asset's name.
            viewModel.chainName = selectedAsset!!.name

            token = Token(
                selectedAsset.name,
                null,
                selectedAsset.name,
                walletAddress,
                selectedAsset.balance,
            )

            val liveData = viewModel.getFeeEstimate(assetName, currentWallet, true)

            // Each emission creates a fresh LiveData; FeeEstimateObserver gets this fragment, the
            // asset name and the wallet.
            liveData.observe(viewLifecycleOwner, FunctionObserver(FeeEstimateObserver(this, assetName, currentWallet)))


                // Names not listed keep the previous image. Only BTC touches btnImportToken, and
                // no branch makes it visible again.
                when(it.name){
                    "BNB" -> {
                        binding.imgAssetDetail.setImageResource(R.drawable.bnb)
                    }

                    "ETH" -> {
                        binding.imgAssetDetail.setImageResource(R.drawable.eth)
                    }

                    "TRX" -> {
                        binding.imgAssetDetail.setImageResource(R.drawable.trx)
                    }

                    "BTC" -> {
                        binding.apply {
                            imgAssetDetail.setImageResource(R.drawable.btc)
                            binding.btnImportToken.visibility = View.GONE
                        }
                    }

                    "FTM" ->{
                        binding.imgAssetDetail.setImageResource(R.drawable.fantom)
                    }
                    "AVAX" ->{
                        binding.imgAssetDetail.setImageResource(R.drawable.avalanche)
                    }


                    "MATIC" ->{
                        binding.imgAssetDetail.setImageResource(R.drawable.polygon)
                    }

                    "ETH (OPTIMISM)" -> {
                        binding.imgAssetDetail.setImageResource(R.drawable.optimism)
                    }
                    "ETH2" -> {
                        binding.imgAssetDetail.setImageResource(R.drawable.eth)
                    }

                }
        })


        // Registered once per view, unlike the observers inside the asset callback.
        viewModel.tokensState.observe(viewLifecycleOwner,
            FunctionObserver<Any?> { SelectedAssetsHandler(this).invoke(it) })


        binding.imgRecieveAsset.setOnClickListener(ReceiveClickDispatcher(this, 6))
        binding.imgSendAsset.setOnClickListener(SendClickDispatcher(this, 7))
        binding.btnImportToken.setOnClickListener(ClickDispatcher(this, 6))

    }

    companion object {
        const val ZERO = 0
    }
}

/** Send on the asset screen: opens the send page for the asset shown. */
class SendClickDispatcher(private val fragment: AssetDetailFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // navigate throws if this fragment has no NavController or the action is not valid from
        // the current destination.
        fragment.findNavController().navigate(R.id.action_assetDetailFragment_to_fragmentSendAsset, null)
    }
}

/** Hands each state of the transaction history to the view model's transactionsResult. */
fun WalletViewModel.collectTransactions(): suspend (Result<List<Transaction>>) -> Unit = {
    transactionsResult.postValue(it)
}

/**
 * Saving the tokens picked in the import sheet (getTokenBalances): the progress bar runs until it
 * ends. The saved tokens reach the list through the wallet's token flow (AssetTokensResultHandler).
 */
class AssetTokensHandler(private val fragment: AssetDetailFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // Any other state leaves binding.k as it is.
        when (state) {
            is Result.Loading -> fragment.binding.k.visibility = View.VISIBLE
            is Result.Success<*> -> fragment.binding.k.visibility = View.GONE
            is Result.Error -> {
                // An error only hides binding.k and logs the message; nothing is shown to the
                // user.
                fragment.binding.k.visibility = View.GONE
                AppLogger.log("asset token save error ${state.message}")
            }
        }
    }
}
