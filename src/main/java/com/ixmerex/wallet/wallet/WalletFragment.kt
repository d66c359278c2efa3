/*
 * Shows the selected wallet's tokens and its total balance in a chosen currency, driven by
 * LiveData on a WalletViewModel shared with the activity. walletsLive toggles the refresh spinner,
 * and tokenLive yields the selected wallet, whose address feeds getWalletBalance; each balance
 * result passes through WalletTokensResultHandler before updateBalanceForCurrency redraws the
 * total. The tokens list and selectedWallet live on the fragment instance, so a rebuilt view
 * refills the list from them instead of observing tokenLive again. Clicks lead to the wallet list,
 * token list, receive, send and token detail destinations.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.App
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentClickListener7
import com.walletconnect.AppLogger
import com.walletconnect.FragmentWalletBinding
import com.walletconnect.Result
import com.walletconnect.WalletTokensAdapter
import com.walletconnect.WalletTokensResultHandler
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import org.web3j.crypto.Credentials
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class WalletFragment : Hilt_WalletFragment() {
    lateinit var binding: FragmentWalletBinding
    /**
     * Scoped to the activity, so the same view model instance and its LiveData outlive this
     * fragment's view and are shared with the other screens.
     */
    val viewModel: WalletViewModel by activityViewModels()
    private lateinit var walletTokensAdapter: WalletTokensAdapter
    /**
     * Reading this before onViewCreated has run throws UninitializedPropertyAccessException,
     * because walletTokensAdapter is lateinit.
     */
    val tokensAdapter: RecyclerView.Adapter<*>
        get() = walletTokensAdapter
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    private var selectedWallet: Wallet? = null
    /**
     * Holds the LiveData last returned by getWalletBalance, so its observers can be removed when
     * another wallet arrives.
     */
    private var walletBalance: androidx.lifecycle.LiveData<*>? = null
    @JvmField
    var tokens = ArrayList<Token>()
    @JvmField
    var walletAddress = ""
    fun getWalletAddress() = walletAddress
    @JvmField
    var totalBalanceInUsdt = BigDecimal(0)
    private var showNewWalletSheet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument gives false, so the success sheet only shows when the caller
            // passed true.
            showNewWalletSheet = it.getBoolean("isNewWallet")
        }
        // The tokens chosen in the token sheet are stored for the wallet (SelectedTokensObserver);
        // a choice made before this home was created is not stored again.
        val earlierChoice = viewModel.tokensState.value
        // The observer is tied to the fragment's lifecycle rather than the view's, so it stays
        // registered while the view is rebuilt; LiveData redelivers its current value on start,
        // and the identity check drops that replay.
        viewModel.tokensState.observe(this) { if (it !== earlierChoice) SelectedTokensObserver(this).invoke(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showNewWalletSheet) {
            SuccessWalletSheetFragment().show(childFragmentManager, null)
            // Reset so a view rebuilt on the same fragment instance does not show the sheet a
            // second time.
            showNewWalletSheet = false
        }

        walletTokensAdapter = WalletTokensAdapter(requireContext())
        binding.recWalletToken.adapter = walletTokensAdapter

        val appbarMax = resources.getDimensionPixelSize(R.dimen.dp48)
        val appbarMin = resources.getDimensionPixelSize(R.dimen.dp64)
        // With scale false, the refresh spinner travels between these two pixel offsets, clearing
        // the app bar.
        binding.swipeRefresh.setProgressViewOffset(false, appbarMax, appbarMin)

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val totalScroll = appBarLayout.totalScrollRange
            // i runs from 0 when the bar is expanded down to -totalScroll when it is collapsed, so
            // progress falls from 1 to 0; for example, with totalScroll 200 and i of -50 it is
            // 0.75.
            val progress: Float = 1 + i.toFloat() / totalScroll

            binding.tvCurrencyUnit.alpha = progress
            binding.tvBalance.alpha = progress
        })

        binding.swipeRefresh.setOnRefreshListener {
            // The reload answers through walletsLive below, whose Loading and Success or Error
            // states start and stop the spinner.
            viewModel.getAllWallet()
        }

        viewModel.walletsLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Result.Error -> {
                    AppLogger.log("get all wallet error")
                    binding.swipeRefresh.isRefreshing = false
                }
                is Result.Loading -> {
                    AppLogger.log("get all wallet loading")
                    binding.swipeRefresh.isRefreshing = true
                }
                is Result.Success -> {
                    AppLogger.log("get all wallet success")
                    binding.swipeRefresh.isRefreshing = false
                    // Only the first wallet marked as selected is used; if none is marked, the
                    // list is left as it was.
                    state.data.forEach { wallet ->
                        if (wallet.isSelected) {
                            // The rows are the tokens loaded for the selected wallet (tokens), so a late
                            // wallet list doesn't empty them.
                            setWalletTokens(tokens, wallet)
                            return@observe
                        }
                    }
                }
            }
        }

        // tokens is the class property, not the parameter of setWalletTokens; WalletTokensResultHandler
        // fills it. While it is empty this branch subscribes to tokenLive.
        if (tokens.isEmpty()){
            observeSelectedWallet()
        } else {
            // If selectedWallet is still null, nothing is redrawn here.
            selectedWallet?.let {
                AppLogger.log("wallet list not empty with wallet")
                setWalletTokens(tokens, it)
                val selectedNetwork = sharedPrefs.sharedCoinNetwork
                // The !! throws NullPointerException when no currency has been stored.
                updateBalanceForCurrency(selectedNetwork!!)
            }
        }

        viewModel.isSigning.observe(viewLifecycleOwner, {
            AppLogger.log("in new wallet selected observe $it")
            observeSelectedWallet()
        })

        viewModel.isEstimating.observe(viewLifecycleOwner, {
            AppLogger.log("in new token selected observe $it")
            observeSelectedWallet()
        })

        binding.tvMyWallet.setOnClickListener {
            findNavController().navigate(R.id.action_tab_wallet_to_wallet_list)
        }

        binding.imgUnit.setOnClickListener {
            viewModel.handleSelectedCurrency()
        }

        viewModel.isProcessing.observe(viewLifecycleOwner, {
            val selectedNetwork = sharedPrefs.sharedCoinNetwork
            AppLogger.log("currency changed $it to $selectedNetwork")
            // Rebinds every row after the currency switch, then redraws the total in the new unit.
            walletTokensAdapter.notifyDataSetChanged()
            updateBalanceForCurrency(selectedNetwork!!)

            App().getAnalytics().logEvent("change_currency",
                Bundle().apply { putString("currency", selectedNetwork) })
        })

        binding.fabAddToken.setOnClickListener {
            findNavController().navigate(R.id.action_tab_wallet_to_token_list)
        }

        binding.tvReceive.setOnClickListener {
            val bundle = Bundle().apply {
                putString("walletAddress", walletAddress)
            }

            findNavController().navigate(
                R.id.action_tab_wallet_to_receive,
                bundle
            )
        }

        // Send first opens the token sheet (FragmentClickListener7, tag 12); the picked token and wallet are the pair the send page reads.
        binding.tvSend.setOnClickListener(FragmentClickListener7(this, 12))

        viewModel.tokensState.observe(viewLifecycleOwner, {
            // Casting to Any? lets each branch test the emitted value's type.
            when (val it = it as Any?) {
                is Result.Loading -> {
                    AppLogger.log("state loading")
                }
                is Result.Success<*> -> {
                    AppLogger.log("state success")
                }
                is Result.Error -> {
                    AppLogger.log("state error ${it.message}")
                }
            }
        })
    }

    /**
     * Builds the chain that follows a wallet selection: each wallet from tokenLive becomes the
     * screen's wallet, and its address starts a balance load whose result fills the list and the
     * total.
     */
    private fun observeSelectedWallet() {
        viewModel.tokenLive.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Error -> {
                    AppLogger.log("selected wallet error ${it.message}")
                }
                is Result.Loading -> {
                    AppLogger.log("selected wallet loading")
                }
                is Result.Success -> {
                    AppLogger.log("selected wallet is ${it.data}")
                    val wallet = it.data
                    selectedWallet = wallet
                    // The receive, asset and transfer screens read the selected wallet from the view model.
                    viewModel.selectedWallet.value = wallet
                    // The cast throws ClassCastException if credentials holds another type; the
                    // web3j Credentials address is what the receive button passes on.
                    walletAddress = (wallet.credentials as Credentials).address
                    viewModel.errorMessage.value = walletAddress

                    binding.tvMyWallet.text = wallet.walletName

                    // getWalletBalance returns a new LiveData on each call, so the previous
                    // wallet's balance observer is removed before the new one is added.
                    walletBalance?.removeObservers(viewLifecycleOwner)
                    // also stores the new LiveData before observe, so the next selection can
                    // detach it.
                    viewModel.getWalletBalance(walletAddress).also { walletBalance = it }.observe(viewLifecycleOwner, {    s  ->

                        s?.let { state ->
                            when(state) {
                                is Result.Success -> {
                                    // Lists the tokens and loads their balances (WalletBalanceObserver).
                                    WalletTokensResultHandler(this, wallet).invoke(state)

                                    val selectedNetwork = sharedPrefs.sharedCoinNetwork
                                    // Runs after the handler, so the total reflects the balances
                                    // just received.
                                    updateBalanceForCurrency(selectedNetwork!!)
                                }
                                is Result.Loading -> {
                                    AppLogger.log("getWalletBalance loading")
                                }
                                is Result.Error -> {
                                    AppLogger.log("getWalletBalance error")
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    // Shows the total balance converted into the selected currency.
    fun updateBalanceForCurrency(selectedNetwork: String) {
        // Any value other than the three handled leaves the balance and unit text unchanged.
        when(selectedNetwork){
            "usdt" -> {
                binding.tvBalance.text = totalBalanceInUsdt.toPlainString()
                binding.tvCurrencyUnit.text = getString(R.string.usdt)
            }
            "irt" -> {
                // divide with a rounding mode keeps the dividend's scale: a stored price of 12345
                // becomes 1234.5, rounded HALF_EVEN to 1234.
                val tetherPrice = sharedPrefs.getTetherPrice()
                    ?.toBigDecimal()
                    ?.divide("10".toBigDecimal(), RoundingMode.HALF_EVEN) ?: return
                AppLogger.log("currency changed_tetherToIrt $tetherPrice")

                // With no tether price stored, the balance and unit text stay as they were.
                val valueResult = totalBalanceInUsdt
                    .multiply(tetherPrice)
                    .toPlainString()

                // The pattern groups thousands and keeps up to two decimals with US separators; a
                // total of 1.5 at a price of 60000 gives 90000, shown as "90,000", while 1234.567
                // shows as "1,234.57".
                val valueFormat = DecimalFormat(
                    "###,###.##", DecimalFormatSymbols(Locale.US)
                ).format(valueResult.toDouble())

                binding.tvBalance.text = valueFormat
                binding.tvCurrencyUnit.text = getString(R.string.rls)
            }
            "btc" -> {
                val usdtToBtcPrice = sharedPrefs.getBtcToUsdtPrice()?.toBigDecimal() ?: return
                AppLogger.log("currency changed_usdtToBtc $usdtToBtcPrice")

                // The stored price is used as a multiplier: for example, a total of 100 USDT times
                // 0.00002 gives 0.00200 BTC. A missing price leaves the text, as in the irt branch.
                binding.tvBalance.text = totalBalanceInUsdt
                    .multiply(usdtToBtcPrice)
                    .toPlainString()

                binding.tvCurrencyUnit.text = getString(R.string.btc)
            }
        }
    }

    /**
     * Fills the list and binds row clicks to the given wallet; the listener captures that wallet,
     * so rows opened later carry it even if the field changes.
     */
    fun setWalletTokens(tokens: ArrayList<Token>, wallet: Wallet) {
        binding.tvMyWallet.text = wallet.walletName

        walletTokensAdapter.differ.submitList(tokens)
        walletTokensAdapter.itemClickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val tokenDetail = ArrayList<Token>().apply {
                    // Reads the row from the list the adapter currently shows, which can differ
                    // from the tokens argument once a newer list has been submitted.
                    add(walletTokensAdapter.differ.currentList[position])
                }
                val bundle = Bundle().apply {
                    putSerializable("tokenDetail", tokenDetail)
                    putString("walletName", wallet.walletName)
                }
                // The token page reads the wallet and token from the view model (as TokenClickListener2 hands them on).
                viewModel.walletTokenPair = Pair(wallet, tokenDetail[0])
                // walletTokenPair is set before navigating so the destination finds it when it
                // starts.
                findNavController().navigate(R.id.action_tab_wallet_to_token_detail, bundle)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** Logs the token balances of the selected tokens as they load. */
object WalletBalanceLog {
    @JvmField
    val onResult: (Any?) -> Unit = { AppLogger.log("selected token balances $it") }
}
