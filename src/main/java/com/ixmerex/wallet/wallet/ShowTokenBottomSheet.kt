package com.ixmerex.wallet.wallet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.App
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ClickDispatcher
import com.ixmerex.wallet.wallet.ShowTokenFocusHandler as FocusChangeHandler
import com.walletconnect.BackClickListener as FragmentClickListener4
import com.walletconnect.FragmentClickListener5
import com.walletconnect.ItemAddedCallback
import com.walletconnect.SheetShowListener
import com.walletconnect.ShowTokenBinding
import com.ixmerex.wallet.wallet.ShowTokenClickListener as TokenClickListener
import com.ixmerex.wallet.wallet.showTokenCollector as TokenCollector
import com.walletconnect.TokenListAdapter2
import com.ixmerex.wallet.wallet.ShowTokenAddressHandler as TokenStateHandler
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.util.ArrayList
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import com.walletconnect.onSearchTokens
import com.walletconnect.isSameToken

@AndroidEntryPoint
class ShowTokenBottomSheet : Hilt_ShowTokenBottomSheet() {

    lateinit var binding: ShowTokenBinding
    /**
     * Must be set before a custom token is added, because the saveToken call reads it.
     */
    lateinit var address : String
    lateinit var tokenAdapter: TokenListAdapter2
    val viewModel : WalletViewModel by activityViewModels()
    var tokens = arrayListOf<Token>()
    var confirmed : Boolean = false // set by the first toggle; closing the sheet then publishes the selection
    lateinit var selectedTokens : ArrayList<Token>

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bindingById = ShowTokenBinding.inflate(inflater, container, false)
        binding = bindingById
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppLogger.log("onDismiss selectedTokens ${selectedTokens}")
        // Once a switch was toggled, any dismiss (close, swipe or cancel) publishes the selection;
        // with no toggle the view model's tokensState stays unchanged.
        if(confirmed){
            // Sets the estimating flag before publishing the tokens, so observers of tokensState
            // already find isEstimating true.
            viewModel.isEstimating.value = true
            viewModel.tokensState.value = selectedTokens
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a new empty selection each time the view is created; onDismiss reads this and
        // would throw if the view was never created.
        selectedTokens = arrayListOf()
        tokenAdapter = TokenListAdapter2(requireContext())
        binding.recToken.adapter = tokenAdapter
        tokenAdapter.listener = TokenClickListener(this)
        viewModel.errorMessage.observe(viewLifecycleOwner,TokenStateHandler(this))
        lifecycleScope.launchWhenStarted(TokenCollector(this, null))
        binding.imgClear.setOnClickListener(ClickDispatcher(this,11))
        binding.tvClose.setOnClickListener(FragmentClickListener4(this,11))
        binding.txtAddCustomToken.setOnClickListener(FragmentClickListener5(this,12))
        binding.edtSearch.setOnFocusChangeListener(FocusChangeHandler(this,1))
    }

    class TokenAddedListener(val sheetLocal: ShowTokenBottomSheet) : ItemAddedCallback {
        override fun <T> onTokenAdded(token: T) {
            if (token is Token){
                (sheetLocal.tokenAdapter.tokens as ArrayList<Token>).add(token)
                // Must come after the add so that size-1 is the index of the new token; adding to
                // a list of three notifies position 3.
                sheetLocal.tokenAdapter.notifyItemInserted(sheetLocal.tokenAdapter.tokens.size-1)
                // The empty observer only subscribes to the returned LiveData, and the
                // subscription ends with the view's lifecycle.
                sheetLocal.viewModel.saveToken(token,sheetLocal.address).observe(sheetLocal.viewLifecycleOwner){ }
                App().analyticHolder.addCustomToken(token.netwok, token.symbol ?: "")
            }
        }
    }

    companion object {
        const val ZERO = 0
        const val DEFAULT_ID = 0

        @SuppressLint("NotifyDataSetChanged")
        fun showTokenItems(sheetLocal: ShowTokenBottomSheet, items: ArrayList<Token>) {
            AppLogger.log("show token items ${items.filter { it.symbol == "USDC.e" }}")
            // Replaces the adapter's list with the caller's list instead of copying it, so later
            // changes to items show up in the adapter. The full reset needs notifyDataSetChanged
            // rather than a ranged notify.
            sheetLocal.tokenAdapter.tokens = items
            sheetLocal.tokenAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(SheetShowListener())
        return dialog
    }
}

/** A row's switch adds its token to the sheet's selection or takes it out; closing confirms it. */
class ShowTokenClickListener(private val sheet: ShowTokenBottomSheet) : TokenListAdapter2.TokenClickListener {
    override fun onTokenSelected(token: Token) = onTokenToggled(token)

    // The selection is every known token the wallet keeps: saving it replaces the wallet's known tokens.
    override fun onTokenToggled(token: Token) {
        token.isAdded = !token.isAdded
        sheet.selectedTokens.removeAll { it.isSameToken(token) }
        if (token.isAdded) sheet.selectedTokens.add(token)
        sheet.confirmed = true
        // a tap on the row (not on its switch) shows the switch's new state too
        sheet.tokenAdapter.notifyItemChanged(sheet.tokenAdapter.tokens.indexOf(token))
    }
}

/** errorMessage carries the selected wallet's address (WalletFragment puts it there); its tokens fill the list. */
class ShowTokenAddressHandler(private val sheet: ShowTokenBottomSheet) : Observer<String> {
    private var listedAddress: String? = null

    override fun onChanged(value: String) {
        sheet.address = value
        // The home puts the same address again each time it reloads; a second list would undo the
        // switches already changed in the sheet.
        if (value == listedAddress) return
        listedAddress = value
        sheet.viewModel.getWalletBalance(value).observe(sheet.viewLifecycleOwner, FunctionObserver<Any?> { ShowTokenListObserver(sheet).invoke(it) })
    }
}

/** Opens the sheet fully while the search field has the focus. */
class ShowTokenFocusHandler(private val sheet: ShowTokenBottomSheet, private val id: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/** Fills the sheet with the wallet's token list, then filters it by the search text as it is typed. */
@Suppress("UNUSED_PARAMETER")
fun showTokenCollector(sheet: ShowTokenBottomSheet, unused: Any?): suspend CoroutineScope.() -> Unit = {
    sheet.viewModel.tokenList.observe(sheet.viewLifecycleOwner) { list ->
        sheet.tokens = ArrayList(list)
        ShowTokenBottomSheet.showTokenItems(sheet, ArrayList(list))
    }
    sheet.onSearchTokens()
}

/**
 * The known tokens (chain info) become the sheet's list, each marked added when the wallet holds it;
 * the added ones are the selection the toggles change (saving it replaces the wallet's known tokens).
 */
class ChainTokensHandler(private val sheet: ShowTokenBottomSheet, private val tokens: List<*>) : (Any?) -> Unit {
    override fun invoke(chainInfo: Any?) {
        val walletTokens = tokens.filterIsInstance<Token>().filter { it.isAdded }
        val known = (chainInfo as List<*>).filterIsInstance<Token>()
        known.forEach { token -> token.isAdded = walletTokens.any { it.isSameToken(token) } }
        sheet.selectedTokens.clear()
        sheet.selectedTokens.addAll(known.filter { it.isAdded })
        sheet.tokens = ArrayList(known)
        ShowTokenBottomSheet.showTokenItems(sheet, ArrayList(sheet.tokens))
    }
}
