/*
 * Shows a bottom sheet that lists wallets from the activity-scoped WalletViewModel and offers two
 * buttons that post a fragment result and close the sheet. onCreateView inflates the layout,
 * checks that five required children exist and keeps four views in a jc1 binding. onViewCreated
 * then makes an h5 adapter, gives it a callback for item taps and fills it from walletsLive.
 * Because the view model comes from activityViewModels(), walletsLive and walletUseCase are shared
 * with the host activity and any other fragment of it that asks the same way.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentClickListener2
import com.walletconnect.FragmentClickListener5
import com.walletconnect.h5
import com.walletconnect.h6
import com.walletconnect.in0
import com.walletconnect.jc1
import com.walletconnect.Result
import com.walletconnect.ns
import com.walletconnect.uq4
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@AndroidEntryPoint
class SelectActivieWalletBottomSheet() : Hilt_SelectActivieWalletBottomSheet() {
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels()
     * gets this same instance.
     */
    val viewModel: WalletViewModel by activityViewModels()
    /**
     * Assigned only once every required view is found in onCreateView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: jc1
    /**
     * Created in onViewCreated, so each new view of the sheet gets a fresh adapter.
     */
    private lateinit var activeWalletAdapter: h5
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_activie_wallet_bottom_sheet, container, false)
        // Every required child view must be present; the first missing id is reported
        var missingId = R.id.btn_import_wallet
        val btnImportWallet = ns.G(R.id.btn_import_wallet, view) as MaterialTextView?
        if (btnImportWallet != null) {
            missingId = R.id.btn_new_wallet
            val btnNewWallet = ns.G(R.id.btn_new_wallet, view) as MaterialButton?
            if (btnNewWallet != null) {
                missingId = R.id.rec_wallets
                val recWallets = ns.G(R.id.rec_wallets, view) as RecyclerView?
                if (recWallets != null) {
                    missingId = R.id.tv_wallet_list
                    if (ns.G(R.id.tv_wallet_list, view) as MaterialTextView? != null) {
                        missingId = R.id.view_bottom_sheet_toggle
                        if (ns.G(R.id.view_bottom_sheet_toggle, view) as View? != null) {
                            // tv_wallet_list and view_bottom_sheet_toggle are only checked for
                            // presence; the binding keeps the root and the other three views.
                            binding = jc1(view as ConstraintLayout, btnImportWallet, btnNewWallet, recWallets)
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message names the exact
        // id left in missingId when the chain stopped.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeWalletAdapter = h5()
        activeWalletAdapter.b = object : h6<Wallet> {
            // Null items are skipped; walletId!! throws a NullPointerException for a wallet
            // without an id, and the id is converted with toInt() before being passed on.
            override fun a(pos: Int, item: Wallet?) {
                item?.let {
                    // Observed with viewLifecycleOwner, so WalletSelectStateHandler stops getting
                    // updates once the sheet's view is destroyed.
                    in0.h(viewModel.walletUseCase.a.I(item.walletId!!.toInt())).observe(viewLifecycleOwner, WalletSelectStateHandler(this@SelectActivieWalletBottomSheet))
                }
            }

            override fun b(symbol: String) {
            }

        }
        // Bound to viewLifecycleOwner; LiveData hands its current value to each new observer, so a
        // recreated view is filled from the latest result.
        viewModel.walletsLive.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Result.Loading -> {
                    uq4.a.a("wallets loading")
                }

                is Result.Success -> {
                    uq4.a.a("wallets Success ${resource.data}")
                    val wallets = resource.data
                    // The adapter is attached on each Success and then given the new list, while
                    // Loading and Error only log and leave the list already shown.
                    binding.c.adapter = activeWalletAdapter
                    activeWalletAdapter.a = wallets as ArrayList<Wallet>

                }

                is Result.Error -> {
                    uq4.a.a("wallets Error ${resource.message}")
                }

            }
        }

        binding.b.setOnClickListener {
            // setFragmentResult goes through the parent fragment manager, so the result is set
            // while the sheet is still attached, before dismiss().
            setFragmentResult(
                "requestKey",
                Bundle().apply { putString("bundleKey", "importWallet") })
            // Nothing listens for the result: the sheet's own create click (listener 10) goes on.
            FragmentClickListener2(this, 10).onClick(it)
            // Closing comes last, after the result is set and the listener has run.
            dismiss()
        }
        binding.a.setOnClickListener {
            setFragmentResult(
                "requestKey",
                Bundle().apply { putString("bundleKey", "importWallet") })
            // Nothing listens for the result: the sheet's own import click (listener 10) goes on.
            FragmentClickListener5(this, 10).onClick(it)
            // Same order as the other button: result first, then the listener, then dismiss().
            dismiss()
        }

    }
}
