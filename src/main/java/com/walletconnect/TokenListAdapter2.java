/*
 * Shows a list of tokens in a RecyclerView, each row with a name, network, two icons and an on/off
 * switch. onCreateViewHolder inflates a row layout and binds its child views into a
 * TokenItemBinding. onBindViewHolder fills a row from the token at that position and attaches
 * click handlers that receive both the token and this adapter. Rows come from setItems, which
 * copies the given list and redraws everything. The click listener field is only stored and
 * returned here, for the handlers to read.
 */
package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.domain.model.Token;

import io.ixmerex.R;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TokenListAdapter2 extends RecyclerView.Adapter {
    public final Context context;

    /**
     * This list is the only source for getItemCount and onBindViewHolder. It is replaced rather
     * than mutated by setItems.
     */
    public ArrayList<Token> tokens;
    public TokenClickListener listener;

    /**
     * Callbacks for a row being chosen and for its switch being toggled. This adapter itself only
     * stores the implementation.
     */
    public interface TokenClickListener {
        void onTokenSelected(Token token);

        void onTokenToggled(Token token);
    }

    public final class TokenViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public final TokenItemBinding binding;

        public TokenViewHolder(TokenItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public TokenListAdapter2(Context context) {
        this.context = context;
        this.tokens = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.tokens.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TokenViewHolder viewHolder = (TokenViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The position is an index into tokens, so the list must not change between notifying and
        // binding.
        Token t = (Token) this.tokens.get(position);
        Intrinsics.checkNotNullExpressionValue(t, "data[position]");
        Token token = t;
        TokenItemBinding tokenItemBinding = viewHolder.binding;
        tokenItemBinding.tvTokenName.setText(token.getSymbol());
        MaterialTextView materialTextView = tokenItemBinding.tvNetwork;
        ArrayList<Pair<String, String>> arrayList = CryptoTokens.chainNames;
        String networkName = token.getNetwok();
        // A token without a network makes Intrinsics.checkNotNull throw, so every token in the
        // list needs one.
        Intrinsics.checkNotNull(networkName);
        materialTextView.setText(CryptoTokens.chainNameBySymbol(networkName));
        // The switch shows the token's added state on every bind. This resets any state left over
        // from a recycled row.
        tokenItemBinding.switchToken.setChecked(token.isAdded());
        tokenItemBinding.switchToken.setOnClickListener(new TokenSwitchClickListener(token, this));
        viewHolder.itemView.setOnClickListener(new DispatchingClickListener(2, this, token));
        // The icon name prefers the image symbol and falls back to the plain symbol. For example,
        // a null image symbol with symbol "ETH" gives ".../crypto/eth.png" after lowercasing.
        String imageName = token.getImageSymbol() == null ? token.getSymbol() : token.getImageSymbol();
        Intrinsics.checkNotNull(imageName);
        String imgUrl = "https://cdn.tokens.example/crypto/".concat(imageName + ".png");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device language. The whole URL is
        // lowercased, not only the name.
        String lowerCase = imgUrl.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String networkImgUrl = token.getNetwok();
        Intrinsics.checkNotNull(networkImgUrl);
        // The network icon is built the same way from the network string, so network "BSC" becomes
        // ".../crypto/bsc.png".
        String lowerCase2 = "https://cdn.tokens.example/crypto/".concat(networkImgUrl + ".png").toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // If either image fails to load, the launcher icon is shown in its place.
        com.bumptech.glide.Glide.with(this.context).load(lowerCase).error(R.mipmap.ic_launcher).into(tokenItemBinding.imgToken);
        com.bumptech.glide.Glide.with(this.context).load(lowerCase2).error(R.mipmap.ic_launcher).into(tokenItemBinding.imgNetwork);
    }

    @Override
    public TokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View w = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_token_item, parent, false);
        // i always holds the ID being looked up at that moment. When a lookup returns null,
        // control falls through and the exception names that missing view.
        int i = R.id.img_network;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindingUtils.findChildViewById(R.id.img_network, w);
        if (appCompatImageView != null) {
            i = R.id.img_token;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindingUtils.findChildViewById(R.id.img_token, w);
            if (appCompatImageView2 != null) {
                i = R.id.layout_icons;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.layout_icons, w);
                if (constraintLayout != null) {
                    // The inflated root itself must be a ConstraintLayout, or this cast fails.
                    ConstraintLayout root = (ConstraintLayout) w;
                    i = R.id.switch_token;
                    SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindingUtils.findChildViewById(R.id.switch_token, w);
                    if (switchMaterial != null) {
                        i = R.id.tv_network;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindingUtils.findChildViewById(R.id.tv_network, w);
                        if (materialTextView != null) {
                            i = R.id.tv_token_name;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindingUtils.findChildViewById(R.id.tv_token_name, w);
                            if (materialTextView2 != null) {
                                TokenItemBinding binding = new TokenItemBinding(root, appCompatImageView, appCompatImageView2, switchMaterial, materialTextView, materialTextView2);
                                return new TokenViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(w.getResources().getResourceName(i)));
    }

    // The asset screen (AssetTokensResultHandler) sets the rows and their listener under these
    // names.
    public java.util.List<Token> getItems() {
        return this.tokens;
    }

    public void setItems(java.util.List<Token> items) {
        // Copying into a new list means later changes to the caller's list do not affect the rows.
        // Calling notifyDataSetChanged rebinds every visible row.
        this.tokens = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public TokenClickListener getItemListener() {
        return this.listener;
    }

    /**
     * Storing a listener does not rebind rows. The click handlers receive the adapter and can read
     * the listener when a click happens.
     */
    public void setItemListener(TokenClickListener itemListener) {
        this.listener = itemListener;
    }
}
