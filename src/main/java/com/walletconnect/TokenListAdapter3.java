/*
 * RecyclerView adapter that shows a list of tokens as cards. onCreateViewHolder inflates the item
 * layout and gathers its image and three text views into a SendTokenItemBinding, throwing if any
 * is missing. onBindViewHolder fills in the network, symbol and balance text, loads an icon from a
 * fixed CDN path built from the token, and attaches a click listener. The tokens list is public
 * and mutable and is read directly by getItemCount and onBindViewHolder. As with any RecyclerView
 * adapter, changes to it appear only after the adapter is notified.
 */
package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.domain.model.Token;

import io.ixmerex.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TokenListAdapter3 extends RecyclerView.Adapter {


    /**
     * Not read by the adapter's own methods; each row's click listener is given the adapter and
     * may use it.
     */
    public ItemClickListener<Token> tokenClickListener;
    public final Context context;
    /**
     * Row data; the bound position indexes straight into it.
     */
    public ArrayList<Token> tokens;


    public TokenListAdapter3(Context context) {
        this.context = context;
        this.tokens = new ArrayList<>();
    }




    /**
     * Keeps the item binding so each bind reaches its views without looking them up again.
     */
    public final class TokenViewHolder extends RecyclerView.ViewHolder {
        public final SendTokenItemBinding binding;

        public TokenViewHolder(SendTokenItemBinding sendTokenItemBinding) {
            super((MaterialCardView) sendTokenItemBinding.root);
            this.binding = sendTokenItemBinding;
        }

        public static final int $stable = 0;





    }
    @Override
    public int getItemCount() {
        return this.tokens.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(io.ixmerex.R.layout.send_token_item, parent, false);
        // i2 always holds the id being checked, so the exception names the first missing view.
        int i2 = io.ixmerex.R.id.img_token;
        AppCompatImageView appCompatImageView = (AppCompatImageView) CurrencyUtils.findChildViewById(io.ixmerex.R.id.img_token, inflate);
        if (appCompatImageView != null) {
            i2 = io.ixmerex.R.id.tv_token_balance;
            MaterialTextView materialTextView = (MaterialTextView) CurrencyUtils.findChildViewById(io.ixmerex.R.id.tv_token_balance, inflate);
            if (materialTextView != null) {
                i2 = io.ixmerex.R.id.tv_token_network;
                MaterialTextView materialTextView2 = (MaterialTextView) CurrencyUtils.findChildViewById(io.ixmerex.R.id.tv_token_network, inflate);
                if (materialTextView2 != null) {
                    i2 = io.ixmerex.R.id.tv_token_symbol;
                    MaterialTextView materialTextView3 = (MaterialTextView) CurrencyUtils.findChildViewById(io.ixmerex.R.id.tv_token_symbol, inflate);
                    if (materialTextView3 != null) {
                        SendTokenItemBinding sendTokenItemBinding = new SendTokenItemBinding((MaterialCardView) inflate, appCompatImageView, materialTextView, materialTextView2, materialTextView3, 2);
                        return new TokenViewHolder(sendTokenItemBinding);
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, a layout without the balance text
        // view reports that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TokenViewHolder tokenViewHolder = (TokenViewHolder) holder;
        // The position must lie within tokens; an index past the end throws.
        Object obj = this.tokens.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "tokenList[position]");
        Token token = (Token) obj;
        String str = null;
        // Tokens with a contract address show the chain name in the network view and the symbol in
        // the symbol view. Other tokens show the symbol in the network view and the network string
        // in the symbol view.
        if (token.getContractAddress() != null) {
            TextView textView = (MaterialTextView) tokenViewHolder.binding.network;
            ArrayList<Pair<String, String>> chainPairs = CryptoTokens.chainNames;
            textView.setText(CryptoTokens.chainNameBySymbol(token.getNetwok()));
            ((MaterialTextView) tokenViewHolder.binding.symbol).setText(token.getSymbol());
        } else {
            ((MaterialTextView) tokenViewHolder.binding.network).setText(token.getSymbol());
            ((MaterialTextView) tokenViewHolder.binding.symbol).setText(token.getNetwok());
        }
        String balance = token.getBalance();
        // With a null balance, this call does not set the balance view.
        if (balance != null) {
            TextView textView2 = (MaterialTextView) tokenViewHolder.binding.balance;
            // The literal Error is shown as the pending string resource instead of a number.
            if (Intrinsics.areEqual(balance, "Error")) {
                balance = this.context.getString(io.ixmerex.R.string.pending);
            } else {
                try {
                    // US symbols force a dot separator. Up to six decimals are kept, rounded down,
                    // and trailing zeros are dropped, so 1.23456789 becomes 1.234567 and 2.50
                    // becomes 2.5.
                    DecimalFormat decimalFormat = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.US));
                    decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                    // A balance that does not parse as a double is shown unchanged, because the
                    // exception is swallowed.
                    balance = decimalFormat.format(Double.parseDouble(balance));
                    Intrinsics.checkNotNullExpressionValue(balance, "{\n                val wi\u2026toDouble())\n            }");
                } catch (Exception unused) {
                }
            }
            textView2.setText(balance);
        }
        // Icon name: contract tokens use the image symbol, or the symbol when that is null. The
        // two listed network strings use eth, and any other token uses its network string.
        if (token.getContractAddress() != null) {
            if (token.getImageSymbol() == null) {
                str = token.getSymbol();
            } else {
                str = token.getImageSymbol();
            }
            // Fails if both the image symbol and the symbol are null.
            Intrinsics.checkNotNull(str);
        } else if (Intrinsics.areEqual(token.getNetwok(), "ETH (OPTIMISM)") || Intrinsics.areEqual(token.getNetwok(), "ETH (Arbitrum)")) {
            str = "eth";
        } else {
            str = token.getNetwok();
            Intrinsics.checkNotNullParameter(str, "input");
        }
        // Lowercased with the ROOT locale so the file name does not depend on the device locale;
        // for example, BTC gives btc.png.
        String fileName = str.concat(".png").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Appended to a fixed base path. Glide loads that address into the image view and shows
        // ic_error_fetch_token if loading fails.
        String imageUrl = "https://cdn.app-assets.example/crypto/".concat(fileName);
        ((RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(imageUrl).error(io.ixmerex.R.drawable.ic_error_fetch_token)).into((AppCompatImageView) tokenViewHolder.binding.image);
        ((MaterialCardView) tokenViewHolder.binding.root).setOnClickListener(new TokenItemClickListener(this, token, tokenViewHolder, 1));

    }

}
