package com.walletconnect

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmerex.domain.model.Transaction
import io.ixmerex.R

/**
 * Rows of a token's transaction history: direction and amount, the other side's address and the
 * time. A tap hands the row's transaction to [onSelect].
 */
class TransactionsAdapter(
    private val context: Context,
    private val onSelect: (Transaction) -> Unit,
) : RecyclerView.Adapter<TransactionsAdapter.Holder>() {

    var items: ArrayList<Transaction> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // A new list redraws every row. Changing items in place is not reported to the view,
            // so assign a new list instead.
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.findViewById(R.id.tv_tx_row_value)
        val address: TextView = view.findViewById(R.id.tv_tx_row_address)
        val time: TextView = view.findViewById(R.id.tv_tx_row_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tx = items[position]
        // Falls back from symbol to type to empty, so the unit never prints as "null".
        val unit = tx.symbol ?: tx.type ?: ""
        // E.g. a send of 1.5 with symbol TRX shows "-1.5 TRX"; every other row gets "+".
        holder.value.text = (if (tx.isSend) "-" else "+") + "${tx.value} $unit"
        // Shows the other party: the recipient for sends, the sender otherwise.
        holder.address.text = if (tx.isSend) tx.to else tx.from
        holder.time.text = tx.timeStamp
        holder.itemView.setOnClickListener { onSelect(tx) }
    }
}
