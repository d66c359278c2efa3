package com.walletconnect;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of market_item, one coin row of the market lists; MarketAdapter looks the views up. */
public final class MarketRowBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgDst;
    public final AppCompatImageView imgFavorite;
    public final AppCompatImageView imgSrc;
    public final MaterialTextView txtMarketPrice;
    public final MaterialTextView txtMarketSymbol;
    public final MaterialTextView txtPriceLabel;

    /**
     * The argument order must match the field order used by bind(); all six views share
     * ConstraintLayout as their root.
     */
    public MarketRowBinding(ConstraintLayout root, AppCompatImageView imgDst, AppCompatImageView imgFavorite,
            AppCompatImageView imgSrc, MaterialTextView txtMarketPrice, MaterialTextView txtMarketSymbol,
            MaterialTextView txtPriceLabel) {
        this.root = root;
        this.imgDst = imgDst;
        this.imgFavorite = imgFavorite;
        this.imgSrc = imgSrc;
        this.txtMarketPrice = txtMarketPrice;
        this.txtMarketSymbol = txtMarketSymbol;
        this.txtPriceLabel = txtPriceLabel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** Binds a market_item row; also used by the trade screen's market list (CoinStatsAdapter). */
    public static MarketRowBinding bind(View rootView) {
        // id tracks the view being looked up, so the throw below names the first missing one;
        // later lookups are skipped.
        int id = R.id.img_dst;
        AppCompatImageView imgDst = rootView.findViewById(id);
        if (imgDst != null) {
            id = R.id.img_favorite;
            AppCompatImageView imgFavorite = rootView.findViewById(id);
            if (imgFavorite != null) {
                id = R.id.img_src;
                AppCompatImageView imgSrc = rootView.findViewById(id);
                if (imgSrc != null) {
                    id = R.id.txt_market_price;
                    MaterialTextView txtMarketPrice = rootView.findViewById(id);
                    if (txtMarketPrice != null) {
                        id = R.id.txt_market_symbol;
                        MaterialTextView txtMarketSymbol = rootView.findViewById(id);
                        if (txtMarketSymbol != null) {
                            id = R.id.txt_price_label;
                            MaterialTextView txtPriceLabel = rootView.findViewById(id);
                            if (txtPriceLabel != null) {
                                // Reached only when all six views exist. The root must be a
                                // ConstraintLayout for this cast.
                                return new MarketRowBinding((ConstraintLayout) rootView, imgDst, imgFavorite, imgSrc,
                                        txtMarketPrice, txtMarketSymbol, txtPriceLabel);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view that came back null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
