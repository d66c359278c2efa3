/*
 * Shows a bottom sheet of tokens from the activity-scoped WalletViewModel and reports the tapped
 * one back to it. onCreateView inflates the binding that onViewCreated then wires up. The close
 * icon dismisses the sheet. The list gets a TokenAdapter whose click callback stores the token,
 * passes it to selectToken and dismisses. The list contents follow filteredTokens.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentShowTokenBinding
import com.walletconnect.ItemClickListener
import com.walletconnect.TokenAdapter

class UserTokenFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentShowTokenBinding

    /**
     * Scoped to the host activity, so a token selected here reaches every screen that shares this
     * ViewModel.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    private lateinit var selectedToken: Token

    companion object {
        private const val DEFAULT_INDEX = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentShowTokenBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.setOnClickListener { dismiss() }
        binding.tvAddCustomToken.visibility = View.GONE

        val adapter = TokenAdapter(
            object : ItemClickListener<Token> {
                override fun onItemClick(p: Int, data: Token?) {
                    selectedToken = data!!
                    viewModel.selectToken(selectedToken) // Notify ViewModel
                    dismiss() // Close the dialog
                }

                override fun onSymbolClick(symbol: String) {
                    TODO("Not yet implemented")
                }
            }
        )

        binding.recToken.adapter = adapter

        // Tokens are observed only after selectedAsset has emitted; from then on each
        // filteredTokens value replaces the adapter's list.
        viewModel.selectedAsset.observe(viewLifecycleOwner) { selectedAsset ->
            viewModel.filteredTokens.observe(viewLifecycleOwner) { tokens ->
                adapter.submitList(tokens)
            }
        }
    }
}
