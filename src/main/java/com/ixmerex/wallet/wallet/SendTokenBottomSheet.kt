package com.ixmerex.wallet.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.BackClickListener
import com.ixmerex.domain.model.Wallet
import com.walletconnect.FragmentClickListener3
import com.walletconnect.Resource
import com.walletconnect.Result
import com.walletconnect.SelectedWalletObserver
import com.walletconnect.SendTokenBottomSheetBinding
import com.walletconnect.SheetShowListener
import com.walletconnect.TokenListAdapter3

/**
 * "Send" from the wallet home: lists the selected wallet's tokens with their balances; picking
 * one makes it the token to send and opens the send page. The search field filters the list.
 */
class SendTokenBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: SendTokenBottomSheetBinding
    val viewModel: WalletViewModel by activityViewModels()
    lateinit var adapter: TokenListAdapter3
    /**
     * The full, unfiltered list. The search watcher always filters from this list, never from what
     * the adapter shows.
     */
    var tokens = arrayListOf<Token>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SendTokenBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog exists by onViewCreated, so the show listener is attached before the sheet
        // appears.
        dialog?.setOnShowListener(SheetShowListener())
        adapter = TokenListAdapter3(requireContext())
        binding.recTokens.adapter = adapter
        // tokenLive carries the selected wallet; its state is handed on as a Resource.
        val walletObserver = SelectedWalletObserver(this)
        // Result.Success data is cast to Wallet, so any other payload throws ClassCastException.
        // States that are neither Result.Success nor Resource are ignored.
        viewModel.tokenLive.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            when (val any = state as Any?) {
                is Result.Success<*> -> walletObserver.invoke(Resource.Success(any.data as Wallet))
                is Resource<*> -> walletObserver.invoke(any as Resource<Wallet>)
                else -> Unit
            }
        }
        // Tag 6 selects the clear action in the shared listener.
        binding.imgClear.setOnClickListener(FragmentClickListener3(this, 6))
        binding.tvClose.setOnClickListener(BackClickListener(this, 0))
        binding.edtSearch.addTextChangedListener(SendTokenSearchWatcher(this))
    }

    companion object {
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun updateTokenList(sheet: SendTokenBottomSheet, tokens: ArrayList<Token>) {
            // The list is replaced whole and every row is redrawn, so no per-item change
            // animations run.
            sheet.adapter.tokens = tokens
            sheet.adapter.notifyDataSetChanged()
        }
    }
}

/** Narrows the send sheet's list to the tokens whose symbol or network holds the typed text. */
class SendTokenSearchWatcher(private val sheet: SendTokenBottomSheet) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {
        val query = s?.toString().orEmpty()
        // A blank query hands over sheet.tokens itself, not a copy. Matching ignores case, so
        // "eth" matches a symbol "ETH" or a network containing "Eth".
        val shown = if (query.isBlank()) sheet.tokens else ArrayList(sheet.tokens.filter {
            it.symbol.orEmpty().contains(query, true) || it.netwok.contains(query, true)
        })
        SendTokenBottomSheet.updateTokenList(sheet, shown)
    }
}
