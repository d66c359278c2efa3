/*
 * Shared click listener for two RecyclerView adapters: the kind field picks the branch, and
 * adapter, item and holder are cast to the types that branch expects. Kind 0 makes the clicked
 * wallet the selected one in a WalletAdapter and reports it. Any other kind forwards the clicked
 * ExchangeOptions to an ExchangeMarketAdapter's listener. All four fields are set once in the
 * constructor.
 */
package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.ExchangeOptions;
import com.ixmerex.domain.model.Wallet;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
        public final int kind;
        public final RecyclerView.Adapter adapter;
        public final Object item;

    @Override
    public final void onClick(View view) {

                    // The casts depend on kind: kind 0 with an adapter other than WalletAdapter,
                    // or any other kind with an adapter other than ExchangeMarketAdapter, throws
                    // ClassCastException on click.
                    switch (this.kind) {
                        case 0:
                    final WalletAdapter walletAdapter = (WalletAdapter) adapter;
                    final Wallet wallet = (Wallet) this.item;
                    final WalletAdapter.WalletViewHolder viewHolder = (WalletAdapter.WalletViewHolder) this.holder;
                    // These checks throw if any of the three cast values is null.
                    Intrinsics.checkNotNullParameter(walletAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(wallet, "$wallet");
                    Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                            // only one wallet stays selected
                            Iterator<Wallet> iterator = walletAdapter.wallets.iterator();
                            while (iterator.hasNext()) iterator.next().setSelected(false);
                    walletAdapter.notifyDataSetChanged();


                    // The loop just cleared every listed wallet, so a listed wallet is false here
                    // and the toggle selects it; clicking an already selected wallet therefore
                    // keeps it selected.
                    wallet.setSelected(!wallet.isSelected());
                    // The position is read at click time, so it reflects moves made since the row
                    // was bound.
                    walletAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    ItemClickListener<Wallet> itemClickListener = walletAdapter.getClickListener();
                    // The listener is optional; without one only the selection state changes.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(), wallet);
                    }
                            break;
                default:
                    final ExchangeMarketAdapter exchangeAdapter = (ExchangeMarketAdapter) adapter;
                    final ExchangeOptions options = (ExchangeOptions) item;
                    final ExchangeMarketAdapter.ExchangeViewHolder viewHolder2 = (ExchangeMarketAdapter.ExchangeViewHolder) holder;
                    int viewType = ExchangeMarketAdapter.ExchangeViewHolder.ITEM_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(exchangeAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(options, "$item");
                    Intrinsics.checkNotNullParameter(viewHolder2, "this$1");
                    ItemClickListener<ExchangeOptions> selectedOption = exchangeAdapter.selectedOption;
                    if (selectedOption != null) {
                        selectedOption.onItemClick(viewHolder2.getAdapterPosition(), options);
                    }
                    break;
            }
        }

    /**
     * Note that kind comes last here but is the first field assigned.
     */
    public ClickHandler(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;

    }

    public final RecyclerView.ViewHolder holder;
}
