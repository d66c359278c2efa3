/*
 * Shows tokens in a RecyclerView, one card per token with its symbol, the chain name of its
 * network and a logo loaded with Glide. onCreateViewHolder inflates the item layout and fails fast
 * if any of its three child views is absent. onBindViewHolder fills those views from the token at
 * that position and attaches a click listener built from the adapter, the token and the holder.
 * The list starts empty and is a public field, so code that replaces or edits it must notify the
 * adapter for the view to refresh.
 */
package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.domain.model.Token;

import io.ixmerex.R;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class TokenListAdapter4 extends RecyclerView.Adapter {
    public ItemClickListener<Token> tokenClickListener;
    /**
     * Backing data read directly by getItemCount and onBindViewHolder, so adapter positions index
     * straight into it.
     */
    public ArrayList<Token> tokens;
    public final Context context;

    public final class TokenViewHolder extends RecyclerView.ViewHolder {
        public final ReceiveTokenItemBinding binding;

        public TokenViewHolder(ReceiveTokenItemBinding receiveTokenItemBinding) {
            super((MaterialCardView) receiveTokenItemBinding.root);
            this.binding = receiveTokenItemBinding;
        }
    }

    public TokenListAdapter4(Context context) {
        this.context = context;
        this.tokens = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.tokens.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates every holder this adapter binds.
        TokenViewHolder holder = (TokenViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.tokens.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "tokenList[position]");
        Token token = (Token) obj;
        ReceiveTokenItemBinding receiveTokenItemBinding = holder.binding;
        MaterialTextView tvSymbol = (MaterialTextView) receiveTokenItemBinding.tvTokenSymbol;
        tvSymbol.setText(token.getSymbol());
        MaterialTextView tvNetwork = (MaterialTextView) receiveTokenItemBinding.tvTokenNetwork;
        // The token's network symbol is mapped to a chain name for display.
        tvNetwork.setText(CryptoTokens.chainNameBySymbol(token.getNetwok()));
        // The image symbol takes priority over the symbol when set; e.g. symbol USDT with no image
        // symbol gives USDT.png, lowercased to usdt.png.
        String imageSymbol = token.getImageSymbol() != null ? token.getImageSymbol() : token.getSymbol();
        Intrinsics.checkNotNull(imageSymbol);
        // Locale.ROOT keeps the lowercased file name the same whatever the device language.
        String fileName = (imageSymbol + ".png").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String logoUrl = "https://cdn.tokenapp.example/crypto/".concat(fileName);
        // The launcher icon is the error fallback only on the two ETH networks; every other
        // network falls back to a dedicated fetch-error drawable.
        int launcherIcon = R.mipmap.ic_launcher;
        // ETH on Arbitrum and Optimism: the native coin (no contract address) shows the ETH logo
        if (Intrinsics.areEqual(token.getNetwok(), "ETH (Arbitrum)") || Intrinsics.areEqual(token.getNetwok(), "ETH (OPTIMISM)")) {
            Context context = this.context;
            if (token.getContractAddress() == null) {
                RequestBuilder request = Glide.with(context).load("https://cdn.tokenapp.example/crypto/eth.png");
                ((RequestBuilder) request.error(launcherIcon)).into((AppCompatImageView) receiveTokenItemBinding.imgToken);
            } else {
                // A token with a contract address on those networks loads its own logo file
                // instead.
                RequestBuilder request = Glide.with(context).load(logoUrl);
                ((RequestBuilder) request.error(launcherIcon)).into((AppCompatImageView) receiveTokenItemBinding.imgToken);
            }
        } else {
            Context context = this.context;
            RequestBuilder request = Glide.with(context).load(logoUrl);
            ((RequestBuilder) request.error(R.drawable.ic_error_fetch_token)).into((AppCompatImageView) receiveTokenItemBinding.imgToken);
        }
        ((MaterialCardView) receiveTokenItemBinding.root).setOnClickListener(new TokenItemClickListener(this, token, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.receive_token_item, viewGroup, false);
        // missingId is advanced before each lookup so the exception names the first child view
        // that was not found.
        int missingId = R.id.img_token;
        AppCompatImageView appCompatImageView = (AppCompatImageView) CurrencyUtils.findChildViewById(R.id.img_token, inflate);
        if (appCompatImageView != null) {
            missingId = R.id.tv_token_network;
            MaterialTextView materialTextView = (MaterialTextView) CurrencyUtils.findChildViewById(R.id.tv_token_network, inflate);
            if (materialTextView != null) {
                missingId = R.id.tv_token_symbol;
                MaterialTextView materialTextView2 = (MaterialTextView) CurrencyUtils.findChildViewById(R.id.tv_token_symbol, inflate);
                if (materialTextView2 != null) {
                    // The layout's root must be a MaterialCardView, since it is cast here and in
                    // onBindViewHolder.
                    return new TokenViewHolder(new ReceiveTokenItemBinding((MaterialCardView) inflate, appCompatImageView, materialTextView, materialTextView2));
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
