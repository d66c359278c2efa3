/*
 * Shows a bottom sheet that lists the tokens of the wallet selected in the activity-scoped
 * WalletViewModel. Tapping a token selects it and navigates to the receive-asset screen.
 * onCreateView sets binding first, and then onViewCreated builds the adapter and observes
 * selectedWallet. Each success starts a LiveData of that wallet's tokens, which
 * ReceiveTokensObserver copies into tokens and passes to updateTokens. Focus on the search field
 * expands the sheet, SearchTokenCoroutine's search runs once the fragment is started, and
 * scrolling hides the keyboard.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.ad5
import com.walletconnect.BackClickListener
import com.walletconnect.ClickDispatcher
import com.walletconnect.FragmentTokenReceiveBottomSheetBinding
import com.walletconnect.ItemClickListener
import com.walletconnect.Result
import com.walletconnect.TokenListAdapter4
import io.ixmerex.R
import org.web3j.crypto.Credentials
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.walletconnect.AppLogger
import kotlinx.coroutines.CoroutineScope
import com.walletconnect.SearchTokenCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

class ReceiveTokenBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTokenReceiveBottomSheetBinding
    private val viewModel: WalletViewModel by activityViewModels()
    /**
     * Holds the latest emitted tokens. Its contents are replaced on each emission, while the
     * adapter gets a separate list with the same elements.
     */
    val tokens = ArrayList<Token>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before any token emission, because updateTokens reads
        // receiveTokenAdapter.
        receiveTokenAdapter = TokenListAdapter4(requireContext())
        receiveTokenAdapter.tokenClickListener = object : ItemClickListener<Token> {
            override fun onItemClick(position: Int, item: Token?) {
                // A null item only reaches the log line, so nothing is selected and there is no
                // navigation.
                if (item != null) {
                    viewModel.selectToken(item)
                    findNavController()
                        .navigate(R.id.action_tokenRecieveBottomSheet_to_fragmentRecieveAsset, null)
                }
                AppLogger.a.a("selectedToken is $item")
            }

            override fun onSymbolClick(symbol: String) {
            }
        }

        viewModel.selectedWallet.observe(viewLifecycleOwner) {
            // The view model holds the wallet itself; it is read as a success state here.
            when (val it = (it as Any?).let { w -> if (w is Wallet) Result.Success(w) else w }) {
                is Result.Loading -> {
                    AppLogger.a.a("selected wallet loading")
                }

                is Result.Success<*> -> {
                    // These casts throw ClassCastException when the data is not a Wallet or its
                    // credentials are not web3j Credentials.
                    val wallet = it.data as Wallet
                    val credentials = wallet.credentials as Credentials
                    AppLogger.a.a("wallet address " + credentials.address)
                    // Token list of the selected wallet, delivered as LiveData
                    (viewModel.repository.a as ad5).v(wallet).asLiveData()
                        .observe(viewLifecycleOwner, Observer(ReceiveTokensObserver(this, wallet)))
                }

                is Result.Error -> {
                    AppLogger.a.a("selected wallet Error " + it.message)
                }
            }
        }

        binding.tvCloseSearch.setOnClickListener(BackClickListener(this, 10))
        (binding.edtSearch as AppCompatEditText).setOnFocusChangeListener(ReceiveSearchFocusListener(this))
        // launchWhenStarted pauses the block while the fragment is below STARTED and cancels it
        // when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted(receiveTokenSearch(this))
        binding.imgClear.setOnClickListener(ClickDispatcher(this, 8))
        (binding.recTokens as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                AppLogger.a.a("scrolled")
                // Hide the keyboard once the list is scrolled
                val manager =
                    requireActivity().getSystemService("input_method") as InputMethodManager
                if (manager.isAcceptingText) {
                    manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
            }
        })
    }

    /**
     * Created in onViewCreated. The RecyclerView only receives it in updateTokens, so the list
     * stays empty until the first emission.
     */
    lateinit var receiveTokenAdapter: TokenListAdapter4



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTokenReceiveBottomSheetBinding.inflate(inflater, container)
        return binding.root
    }



    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun updateTokens(bs: ReceiveTokenBottomSheet, tokens: ArrayList<Token>?) {
            (bs.binding.recTokens as RecyclerView).adapter = bs.receiveTokenAdapter
            bs.receiveTokenAdapter.tokens = tokens as ArrayList<Token>
            bs.receiveTokenAdapter.notifyDataSetChanged()
        }
    }
}

/** Fills the receive list with the tokens of [wallet] once they arrive. */
class ReceiveTokensObserver(private val sheet: ReceiveTokenBottomSheet, private val wallet: Wallet) : (List<Token>) -> Unit {
    /**
     * The emission is copied once. sheet.tokens is cleared and refilled from that copy, and the
     * copy itself goes to the adapter. With 3 tokens emitted, both end up holding the same 3
     * tokens in separate lists.
     */
    override fun invoke(tokens: List<Token>) {
        AppLogger.log("receive tokens of ${wallet.walletName}: ${tokens.size}")
        val list = ArrayList(tokens)
        sheet.tokens.clear()
        sheet.tokens.addAll(list)
        ReceiveTokenBottomSheet.updateTokens(sheet, list)
    }
}

/** Opens the sheet fully while the search field has the focus, so the list stays above the keyboard. */
class ReceiveSearchFocusListener(private val sheet: ReceiveTokenBottomSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus leaves the sheet state unchanged, and a dialog that is not a
        // BottomSheetDialog is skipped by the safe cast.
        if (hasFocus) {
            (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/** Filters the receive list by the search text as it is typed (SearchTokenCoroutine). */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun receiveTokenSearch(sheet: ReceiveTokenBottomSheet): suspend CoroutineScope.() -> Unit = {
    SearchTokenCoroutine(sheet).search()
}
