/*
 * Shows one token of a previously chosen wallet. The token and wallet come from the
 * walletTokenPair of a WalletViewModel shared with the activity; they fill the title, icon,
 * balance and price, and address derivation starts when a wallet is present. Transaction history
 * arrives through the view model's transactionHistory LiveData, which switches the page between a
 * progress indicator, a list and an empty panel. The three listener classes reach that same view
 * model through the fragment, so a selection, a replaced pair or a published transaction is
 * already in place when the next screen opens. walletTokenPair must be set before the view is
 * created; otherwise only the history observer and the back button are wired.
 */
package com.ixmerex.wallet.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.bumptech.glide.Glide
import com.ixmerex.domain.model.Transaction
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.BackClickListener
import com.walletconnect.CryptoTokens
import com.walletconnect.ExchangeBinding
import com.walletconnect.FragmentClickListener6 as PageClickListener
import com.walletconnect.Result as Resource
import com.walletconnect.TransactionsAdapter
import io.ixmerex.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TokenDetailFragment : Fragment() {

    private lateinit var binding: ExchangeBinding

    /**
     * ownerProducer scopes this instance to the hosting activity, so this page and the receive,
     * send and transaction detail screens read and write the same state.
     */
    val viewModel by viewModels<WalletViewModel>(ownerProducer = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_token_detail, container, false)
        // onViewCreated relies on binding being assigned here; the lateinit property throws if it
        // is read before this point.
        binding = ExchangeBinding.bind(root)
        return root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values come from one nullable pair, so a missing pair leaves both null and skips
        // the whole token section below.
        val wallet = viewModel.walletTokenPair?.first
        val walletToken = viewModel.walletTokenPair?.second

        AppLogger.log("first is $wallet")
        AppLogger.log("secound is $walletToken")

        if (walletToken != null) {
            walletToken.let { token ->

                if (wallet != null) {

                    binding.tvTokenWalletName.text = wallet?.walletName

                    // The wallet's mnemonic must be non-null here, because the !! assertion throws
                    // a NullPointerException otherwise.
                    viewModel.deriveAddress(token, wallet?.mnemonic!!)
                }

                var title = ""
                var iconUrl = ""

                // A null contractAddress selects the first layout, where the title shows netwok
                // before symbol. A token with a contract shows its symbol first and then the chain
                // name resolved from netwok.
                if (token.contractAddress == null) {
                    title = String.format(
                        getString(R.string.token_detail_title),
                        token.netwok, token.symbol
                    )
                    // Layer-2 ETH networks share the ETH icon
                    val network = token.netwok
                    // For example, netwok "BTC" yields btc.png and "ETH (Arbitrum)" yields
                    // eth.png. Lowercasing with Locale.ROOT keeps the file name the same under
                    // every device locale.
                    iconUrl =
                        ("https://cdn.tokenicons.example/crypto/" + ((if (network != "ETH (Arbitrum)" && network != "ETH (OPTIMISM)") network else "eth") + ".png").lowercase(
                            Locale.ROOT
                        ))
                } else {
                    title = String.format(
                        getString(R.string.token_detail_title),
                        token.symbol, CryptoTokens.chainNameBySymbol(token.netwok)
                    )

                    // symbol must be non-null for the !! assertion; for example, "USDT" gives
                    // usdt.png.
                    iconUrl =
                        ("https://cdn.tokenicons.example/crypto/" + (token.symbol!! + ".png").lowercase(
                            Locale.ROOT
                        ))

                    // Only contract tokens toggle the custom card; for the other branch its
                    // visibility stays as the layout defines it.
                    if (token.isCustom) {
                        binding.cardCustom.visibility = View.VISIBLE
                    } else
                        binding.cardCustom.visibility = View.GONE
                }

                binding.tvTokenSymbolTitle.text = title
                // If the image cannot be loaded, Glide shows ic_error_fetch_token in its place.
                Glide.with(requireContext())
                    .load(iconUrl)
                    .error(R.drawable.ic_error_fetch_token)
                    .into(binding.imgToken)
                binding.tvTokenSymbol.text = token.symbol
                binding.tvTokenBalance.text =
                    if (token.balance == "Error") getString(R.string.pending)
                    else {
                        // balance must be non-null, and this assertion sits outside the try, so a
                        // null value is not caught.
                        val balance = token.balance!!
                        try {
                            DecimalFormat("0.######", DecimalFormatSymbols(Locale.US)).apply {
                                roundingMode = RoundingMode.FLOOR
                            }.format(balance.toDouble())

                        } catch (e: Exception) {
                            balance
                        }
                    }
                // The price is shown unformatted with a dollar sign appended.
                binding.tvTokenPrice.text = "${token.priceToUsdt}\$"


                binding.tvReceive.setOnClickListener(
                    ReceiveClickListener(
                        token,
                        this@TokenDetailFragment,
                        token,
                        wallet
                    )
                )
                binding.tvSend.setOnClickListener(
                    SendClickListener(
                        1, token, this@TokenDetailFragment
                    )
                )

                binding.pageAlertCustomToken.setOnClickListener(
                    PageClickListener(
                        this@TokenDetailFragment,
                        11
                    )
                )
            }
        }

        // Registered whether or not a token was found, and tied to viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        viewModel.transactionHistory.observe(viewLifecycleOwner) {

            when (it) {
                is Resource.Error -> {
                    AppLogger.log("token transactions error ${it.error}")
                    binding.progressTransactions.visibility = View.GONE
                }
                is Resource.Loading -> {
                    AppLogger.log("token transactions loading")
                    binding.progressTransactions.visibility = View.VISIBLE
                }
                is Resource.Success -> {
                    AppLogger.log("token transactions success ${it.data}")
                    val transactions = it.data
                    binding.progressTransactions.visibility = View.GONE
                    if (transactions.isNotEmpty()) {
                        // Each non-empty result builds a new adapter and replaces the previous
                        // one.
                        val adapter = TransactionsAdapter(
                            requireContext(),
                            TransactionSelectListener(this@TokenDetailFragment)
                        )
                        binding.nestedEmptyList.visibility = View.GONE
                        binding.recTransactions.adapter = adapter
                        // The cast requires the list to be an ArrayList; any other List
                        // implementation throws ClassCastException.
                        adapter.items = transactions as ArrayList<Transaction>
                    } else {

                        // The empty panel is made visible here and hidden again when a later
                        // result holds transactions; any earlier rows are detached.
                        binding.recTransactions.adapter = null
                        binding.nestedEmptyList.visibility = View.VISIBLE
                        binding.layoutEmpty.message.text =
                            getString(R.string.empty_transaction)

                    }
                }
            }
        }

        binding.imgArrowBack.setOnClickListener(BackClickListener(this@TokenDetailFragment, 13))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/** Receive on the token page: selects the token and opens its receive page with the QR code. */
class ReceiveClickListener(
    private val token: Token,
    private val fragment: TokenDetailFragment,
    private val selected: Token,
    private val wallet: Wallet?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.selectToken(selected)
        // The token's own walletAddress wins over the wallet's; if both are null, the bundle
        // carries a null string.
        val bundle = Bundle().apply { putString("walletAddress", token.walletAddress ?: wallet?.walletAddress) }
        fragment.findNavController().navigate(R.id.action_tab_wallet_to_receive, bundle)
    }
}

/** Send on the token page: makes the page's wallet and token the pair the send screen reads. */
class SendClickListener(private val id: Int, private val token: Token, private val fragment: TokenDetailFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // If the pair was cleared after the page opened, the click returns without navigating.
        val wallet = fragment.viewModel.walletTokenPair?.first ?: return
        // Keeps the current wallet and puts this listener's token in the pair.
        fragment.viewModel.walletTokenPair = Pair(wallet, token)
        fragment.findNavController().navigate(R.id.action_tab_wallet_to_send_coin, null)
    }
}

/** A tapped history row: published as the transaction to show, then its detail page opens. */
class TransactionSelectListener(private val fragment: TokenDetailFragment) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        // Set before navigating, so the detail page finds the transaction when it opens.
        fragment.viewModel.transactionUpdate.value = transaction
        fragment.findNavController().navigate(R.id.action_tokenDetailFragment_to_transactionDetailFragment, null)
    }
}
