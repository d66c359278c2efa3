/*
 * RecyclerView adapter that shows one row per Coin in a market list. onCreateViewHolder inflates
 * the market_item layout and wraps its seven child views in a MarketRowBinding. onBindViewHolder
 * normalizes the coin's price, picks the quote currency from marketType or from the symbol text,
 * multiplies rial prices by rlsPrice, and fills the price, label, quote icon, symbol, coin icon
 * and bookmark icon. setCoins and setRlsPrice change the shared state that later binds read.
 */
package com.walletconnect;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.domain.model.Coin;

import io.ixmerex.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketViewHolder> {

    /**
     * Read by position in onBindViewHolder and for the row count; setCoins swaps in a new list.
     */
    public ArrayList<Coin> coins;
    public ItemClickListener<Coin> coinDiffer;
    public final Context context;
    /**
     * Holds only the binding of the row most recently created; each holder keeps its own binding,
     * which binds use.
     */
    public MarketRowBinding binding;
    /**
     * Records the quote currency text of the last bound row or of the last setRlsPrice call.
     */
    public String descSymbol;
    /**
     * Multiplier applied to rial prices; it starts at 1.0, so rial prices show unscaled until
     * setRlsPrice is called.
     */
    public double rlsPrice;
    /**
     * Passed through EnumOrdinals.ordinal to choose a case in onBindViewHolder; it starts at 2.
     */
    public int marketType;

    @Override
    public MarketAdapter.MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item,
                parent, false);
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names exactly that missing view.
        int id=R.id.img_dst;
        AppCompatImageView imgDst = (AppCompatImageView) CurrencyUtils.findChildViewById(id, itemView);
        if (imgDst != null) {
            id=R.id.img_favorite;
            AppCompatImageView favorit = (AppCompatImageView) CurrencyUtils.findChildViewById(id, itemView);
            if (favorit != null) {
                id=R.id.img_src;
                AppCompatImageView imgSrc = (AppCompatImageView) CurrencyUtils.findChildViewById(id, itemView);
                if (imgSrc != null) {
                    id=R.id.layout_icons;
                    ConstraintLayout layoutIcons = (ConstraintLayout) CurrencyUtils.findChildViewById(id, itemView);
                    if (layoutIcons != null) {
                        id=R.id.txt_market_price;
                        MaterialTextView txtMarketPrice = (MaterialTextView) CurrencyUtils.findChildViewById(id, itemView);
                        if (txtMarketPrice != null) {
                            id=R.id.txt_market_symbol;
                            MaterialTextView txtMarketSymbol = (MaterialTextView) CurrencyUtils.findChildViewById(id, itemView);
                            if (txtMarketSymbol != null) {
                                id=R.id.txt_price_label;
                                MaterialTextView txtPriceLabel = (MaterialTextView) CurrencyUtils.findChildViewById(id, itemView);
                                if (txtPriceLabel != null) {
                                    binding = new MarketRowBinding((ConstraintLayout) itemView, imgDst, favorit, imgSrc,
                                            txtMarketPrice, txtMarketSymbol, txtPriceLabel);
                                    return new MarketViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the seven child views is absent from the inflated layout.
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId + itemView.getResources().getResourceName(id));
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws IndexOutOfBoundsException if position is not a valid index into coins.
        Coin coin=coins.get(position);

        String s = coin.getSymbol();
        String price = coin.getPrice();
        // "default" is a sentinel price left as text; any other price must parse as a decimal or
        // BigDecimal throws NumberFormatException. For example, "12.5000" becomes "12.5".
        if (!Intrinsics.areEqual(price,"default")) {
            price = new BigDecimal(price).stripTrailingZeros().toPlainString();
        }
        switch (EnumOrdinals.ordinal(marketType)) {
            // rial market
            case 0:
                s = StringEdits.removeText("RLS", s);
                // A "default" price is shown as is, without rial scaling.
                if (!Intrinsics.areEqual(price,"default")) {
                // String.valueOf on a large double can give exponent form, such as 10000000.0
                // giving "1.0E7"; passing it through BigDecimal and toPlainString turns that into
                // "10000000".
                String rlsWithoutExpo = new BigDecimal(String.valueOf(Double.parseDouble(price) * rlsPrice)).stripTrailingZeros().toPlainString();
                Intrinsics.checkNotNullExpressionValue(rlsWithoutExpo, "price.toDouble() * rlsPr…ngZeros().toPlainString()");
                // Rounds to at most two decimals, then adds comma grouping, with Locale.US fixing
                // '.' and ',' whatever the device locale. For example, price "0.5" with rlsPrice
                // 4000.25 gives 2000.125, which rounds half-even to "2000.12" and is shown as
                // "2,000.12".
                String rlsRounded = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(rlsWithoutExpo));
                String rlsGrouped = new DecimalFormat("###,###.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(rlsRounded));
                Intrinsics.checkNotNullExpressionValue(rlsGrouped, "result");
                holder.binding.txtMarketPrice.setText(rlsGrouped);
                } else
                    holder.binding.txtMarketPrice.setText(price);
                descSymbol = context.getString(R.string.rls);
                AppLogger.INSTANCE.log("descSymbol " + descSymbol);
                holder.binding.imgDst.setImageResource(R.drawable.irt);
                holder.binding.txtPriceLabel.setText(context.getString(R.string.rls_));
                break;
            // tether market
            case 1:
                // Tether and bitcoin prices are shown as the normalized price, with no scaling.
                s = StringEdits.removeText("USDT", s);
                holder.binding.txtMarketPrice.setText(price);
                descSymbol = context.getString(R.string.usdt);
                AppLogger.INSTANCE.log("descSymbol " + descSymbol);
                holder.binding.imgDst.setImageResource(R.drawable.usdt);
                holder.binding.txtPriceLabel.setText(context.getString(R.string.usdt_));
                break;
            // bitcoin market
            case 2:
                s = StringEdits.removeText("BTC", s);
                holder.binding.txtMarketPrice.setText(price);
                descSymbol = context.getString(R.string.btc);
                holder.binding.imgDst.setImageResource(R.drawable.btc);
                holder.binding.txtPriceLabel.setText(context.getString(R.string.btc_));
                break;
            // favourites
            case 3:
                Log.e("MarketAdapter", "bindData: type in fav " + marketType);
                Log.e("MarketAdapter", "bindData: type in fav symbol  " + s);
                String showSymbol;
                // Only this case changes the favourite icon's visibility.
                holder.binding.imgFavorite.setVisibility(View.GONE);
                String to;
                String formattedWithoutExpo;
                // USDT is matched anywhere in the symbol and checked first; BTC only as a suffix.
                if (StringSearch.contains(s, "USDT")) {
                    to = "USDT";
                    s = StringEdits.removeText(to, s);
                    holder.binding.txtMarketPrice.setText(price);
                    descSymbol = context.getString(R.string.usdt);
                    holder.binding.imgDst.setImageResource(R.drawable.usdt);
                    holder.binding.txtPriceLabel.setText(Intrinsics.areEqual(price,"default")?"":context.getString(R.string.usdt_));
                } else if (s.endsWith("BTC")) {
                    String showSymbol2;
                    showSymbol2 = "BTC";
                    s = StringEdits.removeText(showSymbol2, s);

                    holder.binding.txtMarketPrice.setText(price);
                    descSymbol = context.getString(R.string.btc);
                    holder.binding.imgDst.setImageResource(R.drawable.btc);
                    holder.binding.txtPriceLabel.setText(context.getString(R.string.btc_));
                } else {
                    // Any symbol that matches neither USDT nor BTC is treated as a rial market and
                    // its price is scaled by rlsPrice.
                    showSymbol = "RLS";
                    s = StringEdits.removeText(showSymbol, s);
                    descSymbol = context.getString(R.string.rls);
                    if (!Intrinsics.areEqual(price,"default")) {
                        formattedWithoutExpo = String.valueOf(Double.parseDouble(price) * rlsPrice);
                        String withoutExpo3 = new BigDecimal(formattedWithoutExpo).stripTrailingZeros().toPlainString();
                        Intrinsics.checkNotNullExpressionValue(withoutExpo3, "price.toDouble() * rlsPr…ngZeros().toPlainString()");
                        String with2format = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(withoutExpo3));
                        String price2 = new DecimalFormat("###,###.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(with2format));
                        Intrinsics.checkNotNullExpressionValue(price2, "result");
                        holder.binding.txtMarketPrice.setText(price2);
                    }else
                        holder.binding.txtMarketPrice.setText(price);
                    holder.binding.imgDst.setImageResource(R.drawable.irt);
                    holder.binding.txtPriceLabel.setText(context.getString(R.string.rls_));
                }
                String type = coin.getType();
                // A non-null coin type overrides the price text set above with the raw stripped
                // price; for "RLS" it is then replaced by the rial-scaled amount. A "default"
                // price is shown as is, without parsing.
                if (type != null) {
                    String price1 = coin.getPrice();
                    // Throws if the coin has no price.
                    Intrinsics.checkNotNullParameter(price1, "number");
                    if (!Intrinsics.areEqual(price1,"default")) {
                    BigDecimal priceDecimal = new BigDecimal(price1);
                    price1 = priceDecimal.stripTrailingZeros().toPlainString();
                    }
                    Intrinsics.checkNotNullExpressionValue(price1, "res");
                    holder.binding.txtMarketPrice.setText(price1);
                    switch (type) {
                        case "RLS":
                            holder.binding.txtPriceLabel.setText(context.getText(R.string.rls_));
                            holder.binding.imgDst.setImageResource(R.drawable.irt);
                            if (!Intrinsics.areEqual(price1,"default")) {
                            // Scales the coin's unstripped price, which has the same numeric value
                            // as price1, and formats it with AmountFormatter instead of the
                            // DecimalFormat pair used elsewhere.
                            String formattedWithoutExpo1 = String.valueOf(Double.parseDouble(coin.getPrice()) * rlsPrice);
                            String withoutExpo2 = new BigDecimal(formattedWithoutExpo1).stripTrailingZeros().toPlainString();
                            String newPrice = withoutExpo2.equals("default")?withoutExpo2: AmountFormatter.format(AmountFormatter.parse(withoutExpo2));
                            holder.binding.txtMarketPrice.setText(newPrice);
                            }
                    }
                }
                break;
            // quote currency read from the symbol
            case 4:
                // Same quote detection as the favourites case, but it keeps the favourite icon and
                // ignores the coin's type.
                if (StringSearch.contains(s, "USDT")) {
                    String showSymbol3;
                    showSymbol3 = "USDT";
                    s = StringEdits.removeText(showSymbol3, s);
                    holder.binding.txtMarketPrice.setText(price);
                    descSymbol = context.getString(R.string.usdt);
                    holder.binding.imgDst.setImageResource(R.drawable.usdt);
                    holder.binding.txtPriceLabel.setText(context.getString(R.string.usdt_));
                }
            else if (s.endsWith("BTC")) {
                    String showSymbol4;
                    showSymbol4 = "BTC";
                    s = StringEdits.removeText(showSymbol4, s);
                    holder.binding.txtMarketPrice.setText(price);
                    descSymbol = context.getString(R.string.btc);
                    holder.binding.imgDst.setImageResource(R.drawable.btc);
                    holder.binding.txtPriceLabel.setText(context.getString(R.string.btc_));
                } else
            if (s.endsWith("RLS")) {
                    String showSymbol5;
                    showSymbol5 = "RLS";
                    s = StringEdits.removeText(showSymbol5, s);
                    if (!Intrinsics.areEqual(price,"default")) {
                    String formattedWithoutExpo2 = String.valueOf(Double.parseDouble(price) * rlsPrice);
                    String withoutExpo2 = new BigDecimal(formattedWithoutExpo2).stripTrailingZeros().toPlainString();
                    String formatted2 = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(withoutExpo2));
                    String newPrice = new DecimalFormat("###,###.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(formatted2));
                    Intrinsics.checkNotNullExpressionValue(newPrice, "result");
                    holder.binding.txtMarketPrice.setText(newPrice);
                    } else
                        holder.binding.txtMarketPrice.setText(price);
                    descSymbol = context.getString(R.string.rls);
                    AppLogger.INSTANCE.log("descSymbol " + descSymbol);
                    holder.binding.imgDst.setImageResource(R.drawable.irt);
                    holder.binding.txtPriceLabel.setText(context.getString(R.string.rls_));
                }
                break;
            default:
        }
        // The symbol has been shortened by StringEdits.removeText with the chosen quote code in
        // every case except default.
        holder.binding.txtMarketSymbol.setText(s);
        // Locale.ROOT keeps the lowercase mapping independent of the device locale, so the icon
        // file name is stable; for example, in the tether market "BTCUSDT" becomes "btc".
        String typeImg = s.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(typeImg, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String img = "https://cdn.coinicons.example/crypto/" + typeImg + ".png";
        AppLogger.INSTANCE.log("img is " + img);
        // The launcher icon is shown while the remote coin icon is loading.
        Glide.with(context).load(img).placeholder(R.mipmap.ic_launcher).into((AppCompatImageView) holder.binding.imgSrc);
        // The bookmark icon is filled or outlined from the coin's bookmark flag on every bind, so
        // recycled rows never keep a stale state.
        boolean book = coin.isBookmark();
        if (book)
        ((AppCompatImageView) holder.binding.imgFavorite).setImageResource(R.drawable.ic_favorite_filled);
        else
            ((AppCompatImageView) holder.binding.imgFavorite).setImageResource(R.drawable.ic_favorite_outlined);

        // New listeners are set on every bind, so each one refers to the coin now shown in this
        // row.
        holder.binding.root.setOnClickListener(new MarketItemClickListener(this, coin));
        holder.binding.imgFavorite.setOnClickListener(new FavoriteClickListener(coin, this,holder,0));
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    /**
     * Stores the given list itself and redraws every row, since no per-item change information is
     * available.
     */
    public final void setCoins(ArrayList<Coin> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        coins = value;
        notifyDataSetChanged();
    }
    /**
     * Starts with an empty coin list, so the adapter shows no rows until setCoins is called.
     */
    public MarketAdapter(Context context) {
        super();
        this.context = context;
        this.coins = new ArrayList<>();
        String string = context.getString(R.string.usdt);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.usdt)");
        descSymbol=string;
        rlsPrice=1.0;
        marketType=2;
    }
    /**
     * Changing the rate does not notify the adapter, so rows already bound keep their old prices
     * until they are bound again.
     */
    public void setRlsPrice(double rlsPrice) {
        this.rlsPrice = rlsPrice;
        String string = context.getString(R.string.rls);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.rls)");
        descSymbol=string;
    }
    /**
     * Keeps the row's binding so each bind can reach its views without looking them up again.
     */
    public final class MarketViewHolder extends RecyclerView.ViewHolder {
        public final MarketRowBinding binding;
        public MarketViewHolder(MarketRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
