package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmerex.domain.model.Wallet
import io.ixmerex.R

/**
 * The user's wallets as rows (name and address). A tap selects that row alone and tells
 * [itemClickListener]; the row whose address is [selectedAddress] is shown as the current one.
 */
open class WalletAdapter : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {
    @JvmField
    var wallets: MutableList<Wallet> = mutableListOf()

    /** The same list as [wallets], under the name the wallet sheets use. */
    var items: MutableList<Wallet>
        get() = wallets
        set(value) {
            wallets = value
            // Replacing the list redraws every row; assigning wallets directly does not, so
            // whoever does that must notify the adapter.
            notifyDataSetChanged()
        }

    @JvmField
    var itemClickListener: ItemClickListener<Wallet>? = null

    /**
     * This is another name for itemClickListener, and both read and write the same field.
     */
    var clickListener: ItemClickListener<Wallet>?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    var selectedAddress: String? = null
        set(value) {
            field = value
            // Every row is rebound, so the row that lost the address is cleared as the new one is
            // marked.
            notifyDataSetChanged()
        }

    /** Rows take taps only while enabled. */
    var enabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder =
        WalletViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wallet_item, parent, false))

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val wallet = wallets[position]
        holder.name.text = wallet.walletName
        holder.address.text = wallet.walletAddress.orEmpty()
        // A null selectedAddress matches no row, not even a wallet whose address is null.
        holder.itemView.isSelected =
            wallet.isSelected || (selectedAddress != null && selectedAddress == wallet.walletAddress)
        holder.itemView.setOnClickListener {
            if (!enabled) return@setOnClickListener
            // Only one wallet stays selected: all are cleared, then the tapped one toggles.
            wallets.forEach { it.isSelected = false }
            wallet.isSelected = true
            // This setter rebinds all rows, so the flags cleared just above show at once.
            selectedAddress = wallet.walletAddress
            // The position is read at tap time, so it follows moves; it is NO_POSITION (-1) once
            // the row is gone.
            itemClickListener?.onItemClick(holder.bindingAdapterPosition, wallet)
        }
    }

    override fun getItemCount(): Int = wallets.size

    class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewFinder.require(view, R.id.tv_wallet_name)
        val address: TextView = ViewFinder.require(view, R.id.tv_wallet_address)
    }
}
