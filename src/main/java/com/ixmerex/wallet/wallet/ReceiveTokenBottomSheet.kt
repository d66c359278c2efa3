package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.ac
import com.walletconnect.ad5
import com.walletconnect.cn3
import com.walletconnect.en2
import com.walletconnect.fn2
import com.walletconnect.h6
import com.walletconnect.in0
import com.walletconnect.ms3
import com.walletconnect.sd1
import com.walletconnect.uq4
import com.walletconnect.xm3
import com.walletconnect.ym3
import com.walletconnect.zm3
import io.ixmerex.R
import org.web3j.crypto.Credentials

/**
 * Lists the selected wallet's tokens; picking one stores it in the shared view model and navigates
 * to the receive screen.
 */
class ReceiveTokenBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: sd1
    private val viewModel: WalletViewModel by activityViewModels()
    val tokens = ArrayList<Token>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveTokenAdapter = xm3(requireContext())
        receiveTokenAdapter.b = object : h6<Token> {
            override fun a(position: Int, item: Token?) {
                // A null item still gets logged but neither selects nor navigates.
                if (item != null) {
                    viewModel.selectToken(item)
                    ac.l(this@ReceiveTokenBottomSheet)
                        .g(R.id.action_tokenRecieveBottomSheet_to_fragmentRecieveAsset, null)
                }
                uq4.a.a("selectedToken is $item")
            }

            override fun b(symbol: String) {
            }
        }

        // Each successful wallet emission adds a new token observer, so several can be live for
        // one view.
        viewModel.selectedWallet.observe(viewLifecycleOwner) {
            when (it) {
                is ms3.b -> {
                    uq4.a.a("selected wallet loading")
                }

                is ms3.c -> {
                    val wallet = it.a as Wallet
                    // The cast fails with an exception if the wallet holds credentials of another
                    // type.
                    val credentials = wallet.credentials as Credentials
                    uq4.a.a("wallet address " + credentials.address)
                    // Token list of the selected wallet, delivered as LiveData
                    in0.h((viewModel.repository.a as ad5).v(wallet))
                        .observe(viewLifecycleOwner, Observer(zm3(this, wallet)))
                }

                is ms3.a -> {
                    uq4.a.a("selected wallet Error " + it.a)
                }
            }
        }

        binding.d.setOnClickListener(en2(this, 10))
        (binding.h as AppCompatEditText).setOnFocusChangeListener(ym3(this))
        ac.o(this).j(cn3(this, null))
        binding.b.setOnClickListener(fn2(this, 8))
        (binding.i as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                uq4.a.a("scrolled")
                // Hide the keyboard once the list is scrolled
                val manager =
                    requireActivity().getSystemService("input_method") as InputMethodManager
                // Only hides the keyboard when an editor is taking input, so plain scrolling
                // leaves other windows alone.
                if (manager.isAcceptingText) {
                    manager.hideSoftInputFromWindow(binding.a().windowToken, 0)
                }
            }
        })
    }

    /**
     * Created in onViewCreated; touching it earlier throws an uninitialized-property exception.
     */
    lateinit var receiveTokenAdapter: xm3



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated, which reads binding for listeners and the list.
        binding = sd1.b(inflater, container)
        return binding.a
    }



    companion object {
        const val DEFAULT_ID = 0

        /**
         * Assigns the adapter each call and replaces its whole list, so a full rebind follows
         * every update.
         */
        @JvmStatic
        fun updateTokens(bs: ReceiveTokenBottomSheet, tokens: ArrayList<Token>?) {
            (bs.binding.i as RecyclerView).adapter = bs.receiveTokenAdapter
            // A null list fails this cast with an exception rather than clearing the adapter.
            bs.receiveTokenAdapter.c = tokens as ArrayList<Token>
            bs.receiveTokenAdapter.notifyDataSetChanged()
        }
    }
}
