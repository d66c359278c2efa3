package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.WCAccount;

import java.util.ArrayList;
import java.util.List;

import io.ixmerex.R;

/**
 * The accounts a WalletConnect proposal would get, one row per chain: wallet name, address and
 * the chain's network name. Setting accounts replaces the whole list.
 */
public final class WCAccountAdapter extends RecyclerView.Adapter<WCAccountAdapter.AccountViewHolder> {
    /**
     * Starts empty, so the count is 0 before setAccounts.
     */
    public List<WCAccount> accounts = new ArrayList<>();

    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView network;

        AccountViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            network = itemView.findViewById(R.id.tv_network);
        }
    }

    public void setAccounts(List<WCAccount> accounts) {
        // The list is kept by reference, so changes made to it later show only after another
        // notify.
        this.accounts = accounts;
        // A full refresh: every row rebinds and no item animations run.
        notifyDataSetChanged();
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wc_account, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        WCAccount account = accounts.get(position);
        holder.name.setText(account.getWalletName());
        holder.address.setText(account.getWalletAddress());
        // The network name is looked up from the chain id on every bind.
        holder.network.setText(CryptoTokens.chainNameById(account.getChainId()));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
