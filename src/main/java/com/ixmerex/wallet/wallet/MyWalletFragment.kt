/*
 * Shows the wallet screen and may open a SuccessWalletSheetFragment on top of it. onCreate reads
 * the isNewWallet flag from the arguments, and onViewCreated uses that flag and then watches the
 * wallet list of the activity-scoped WalletViewModel for as long as the view lives. Each lifecycle
 * callback passes its own name to uq4.a.a after calling super.
 */
package com.ixmerex.wallet.wallet

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.Result
import com.walletconnect.uq4
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import io.ixmerex.databinding.FragmentMyWalletBinding

@AndroidEntryPoint
class MyWalletFragment : Hilt_MyWalletFragment() {

    /**
     * This stays false unless onCreate finds arguments, and onCreate always runs before
     * onViewCreated reads it.
     */
    var isNewWallet = false
    private val viewModel: WalletViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = FragmentMyWalletBinding.bind(
            layoutInflater.inflate(R.layout.fragment_my_wallet, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uq4.a.a("onViewCreated")
        if (isNewWallet) {
            // Each new view shows the sheet again while the flag is still true, for example after
            // returning from the back stack.
            SuccessWalletSheetFragment().show(childFragmentManager, null)
        }

        // Tying the observer to viewLifecycleOwner ends it at onDestroyView and starts a new one
        // with each new view. Every Result state only writes a log line.
        viewModel.walletsLive.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    Log.i("MyWalletFragment", "onViewCreated: ")
                }

                is Result.Success -> {
                    Log.i("MyWalletFragment", "onViewCreated: ")
                }

                is Result.Error -> {
                    Log.i("MyWalletFragment", "onViewCreated: ")
                }

            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uq4.a.a("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the key is missing, getBoolean returns false.
            isNewWallet = requireArguments().getBoolean("isNewWallet")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uq4.a.a("onDestroyView")

    }

    override fun onDetach() {
        super.onDetach()
        uq4.a.a("onDetach")
    }

}
