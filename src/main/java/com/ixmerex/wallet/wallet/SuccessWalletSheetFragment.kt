/*
 * Shows a bottom sheet with a card, a text view and a start button. onCreateView inflates the
 * layout, checks that the three views exist and wraps them with the root in CardViewHolder, and
 * onViewCreated wires the button. Tapping the button pops the navigation back stack, the only
 * listener set here.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.walletconnect.CardViewHolder
import com.walletconnect.navController
import io.ixmerex.R

/**
 * Success wallet bottom sheet
 *
 */
class SuccessWalletSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, before onViewCreated reads btnStart from it.
     */
    private lateinit var binding: CardViewHolder


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = layoutInflater.inflate(
            R.layout.fragment_success_wallet_sheet, container, false
        )

        // Every view of the layout must be present, as with a generated view binding
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Each lookup throws with the missing resource's name, so a layout lacking one of these
        // ids fails at inflation.
        val btnStart = requireChild<MaterialButton>(R.id.btn_start)
        val cardSheet = requireChild<MaterialCardView>(R.id.card_sheet)
        val tvCreatedWallet = requireChild<MaterialTextView>(R.id.tv_created_wallet)

        binding = CardViewHolder(
            view as ConstraintLayout,
            btnStart,
            cardSheet,
            tvCreatedWallet,
            2
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnStart.setOnClickListener {
            navController(this).popBackStack()
        }
    }
}
