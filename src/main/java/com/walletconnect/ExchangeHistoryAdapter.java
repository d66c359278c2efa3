/*
 * Shows a paged list of currency exchange records in a RecyclerView, one card per record.
 * onCreateViewHolder inflates the item layout, checks that each expected child view exists and
 * wraps the views it writes to in a binding held by ViewHolder. onBindViewHolder then fills that
 * binding from the record at the position, using the shared preferences for currency signs,
 * decimal precision and the date language. Which amount, icon and label goes to which side, and
 * how the rate line is written, depends on whether the record is a sell.
 */
package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.domain.model.ExchangeHistory;

import io.ixmerex.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeHistoryAdapter extends PagingDataAdapter<ExchangeHistory, ExchangeHistoryAdapter.ViewHolder> {
    /**
     * Read on every bind for currency signs, per-sign precision and the language used to format
     * the date.
     */
    public final SharedPrefs prefs;

    /**
     * areItemsTheSame compares two items by equality. areContentsTheSame always returns false, so no two items ever count as
     * the same entry and any change rebinds every row.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<ExchangeHistory> {
        @Override
        public final boolean areItemsTheSame(ExchangeHistory exchangeHistory, ExchangeHistory exchangeHistory2) {
            ExchangeHistory oldItem = exchangeHistory;
            ExchangeHistory newItem = exchangeHistory2;
            // Intrinsics.areEqual is null-safe equality: two nulls match, and otherwise it
            // delegates to ExchangeHistory.equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(ExchangeHistory exchangeHistory, ExchangeHistory exchangeHistory2) {
            return false;
        }
    }

    public ExchangeHistoryAdapter(SharedPrefs sharedPrefs) {
        // The diff callback decides how PagingDataAdapter matches old and new rows when new paged
        // data is submitted.
        super(new DiffCallback());
        this.prefs = sharedPrefs;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        String str;
        ViewHolder holder = viewHolder;
        // PagingDataAdapter.getItem also tells the pager which position was read
        Object o = getItem(i);
        ExchangeHistory item = (ExchangeHistory) o;
        // Paging can return null for a placeholder that has not loaded yet; such a row is not
        // touched, so a recycled holder keeps whatever it last showed.
        if (item != null) {
            HashMap<String, String> hashMap = CurrencyHelper.signs;
            // sign is the display code of the source currency and sign2 that of the destination;
            // both drive the icons, labels and precision below.
            String sign = CurrencyHelper.getSign(item.getSrcCurrency(), this.prefs);
            String sign2 = CurrencyHelper.getSign(item.getDstCurrency(), this.prefs);
            AppLogger.Logger logger = AppLogger.LOGGER;
            logger.debug("src " + item.getSrcCurrency() + " sign: " + sign);
            logger.debug("dst " + item.getDstCurrency() + " sign: " + sign2);
            this.prefs.getSharedLanguage();
            ExchangeHistoryItemBinding binding = holder.binding;
            String sharedLanguage = this.prefs.getSharedLanguage();
            // A null saved language becomes an empty string before it reaches the date formatter.
            binding.txtDate.setText(DateFormatter.format(item.getCreated_at(), sharedLanguage == null ? "" : sharedLanguage));
            // A sell pays in the source currency and receives the destination, so received =
            // amount × price, each side formatted with its own currency's precision. Example:
            // amount 2 and price 1.5 give a received value of 3.0 before formatting.
            if (item.isSell()) {
                binding.txtAmountPayment.setText(AmountFormatter.format(item.getAmount(), CurrencyHelper.getPrecision(sign, this.prefs), CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isHighDenomination(sign)));
                binding.txtAmountRecived.setText(AmountFormatter.format(item.getAmount() * item.getPrice(), CurrencyHelper.getPrecision(sign2, this.prefs), CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isHighDenomination(sign2)));
                // Here the in-frame icon shows the destination currency and the out-frame icon the
                // source; the buy branch swaps both.
                String g = "https://cdn.coinapp.example/crypto/" + sign2 + ".png";
                AppCompatImageView appCompatImageView = binding.imgBelowFrameIn;
                Context context = appCompatImageView.getContext();
                CurrencyUtils.loadImage(appCompatImageView, g, context);
                String g2 = "https://cdn.coinapp.example/crypto/" + sign + ".png";
                AppCompatImageView appCompatImageView2 = binding.imgBelowFrameOut;
                Context context2 = appCompatImageView2.getContext();
                CurrencyUtils.loadImage(appCompatImageView2, g2, context2);
                // The labels follow the icons: the destination sign sits in txtAmountSrc and the
                // source sign in txtAmountSrcPayment.
                binding.txtAmountSrc.setText(sign2);
                binding.txtAmountSrcPayment.setText(sign);
                // The rate line gives one source unit in destination units, so a price of 1.5
                // reads as one source unit equal to 1.5 destination units after formatting.
                StringBuilder d = StringBuilders.of("1 ", sign, " = ");
                d.append(AmountFormatter.format(item.getPrice(), CurrencyHelper.getPrecision(sign2, this.prefs), CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isHighDenomination(sign2)));
                d.append(' ');
                d.append(sign2);
                str = d.toString();
            } else {
                // A buy mirrors the sell branch: the payment is price × amount in destination
                // precision and the received value is the amount in source precision.
                double amount = item.getAmount();
                binding.txtAmountPayment.setText(AmountFormatter.format(item.getPrice() * amount, CurrencyHelper.getPrecision(sign2, this.prefs), CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isHighDenomination(sign2)));
                binding.txtAmountRecived.setText(AmountFormatter.format(item.getAmount(), CurrencyHelper.getPrecision(sign, this.prefs), CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isHighDenomination(sign)));
                String g3 = "https://cdn.coinapp.example/crypto/" + sign + ".png";
                AppCompatImageView appCompatImageView3 = binding.imgBelowFrameIn;
                Context context3 = appCompatImageView3.getContext();
                CurrencyUtils.loadImage(appCompatImageView3, g3, context3);
                String g4 = "https://cdn.coinapp.example/crypto/" + sign2 + ".png";
                AppCompatImageView appCompatImageView4 = binding.imgBelowFrameOut;
                Context context4 = appCompatImageView4.getContext();
                CurrencyUtils.loadImage(appCompatImageView4, g4, context4);
                binding.txtAmountSrc.setText(sign);
                binding.txtAmountSrcPayment.setText(sign2);
                // The rate is inverted to give source units per destination unit. For a
                // high-denomination destination the line starts with 10,000 and the value is 1 /
                // (price / 10) × 10000; a price of 20 gives 1 / 2 × 10000 = 5000. Otherwise it is
                // 1 / price, so a price of 4 gives 0.25. Double division by a zero price yields
                // infinity instead of throwing. Two spaces come before the trailing sign.
                str = (CurrencyUtils.isHighDenomination(sign2) ? "10,000" : "1") + " " + sign2 + " = "
                        + AmountFormatter.format(CurrencyUtils.isHighDenomination(sign2)
                                ? 1 / (item.getPrice() / 10) * 10000 : 1 / item.getPrice(),
                        CurrencyHelper.getPrecision(sign, this.prefs), CryptoTokens.ValueKind.AMOUNT, CurrencyUtils.isHighDenomination(sign))
                        + "  " + sign;
            }
            // Both branches set str, so a non-null item always replaces the rate text.
            binding.txtExchangeRateImpl.setText(str);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_history_item, parent, false);
        // i2 tracks the ID being checked; when a lookup returns null the nesting falls through
        // with i2 naming that view, so the exception reports the first missing one. Example: if
        // txt_date is absent, the message names txt_date.
        int i2 = R.id.gl_center;
        Guideline guideline = (Guideline) CurrencyUtils.findChildViewById(R.id.gl_center, inflate);
        if (guideline != null) {
            i2 = R.id.img_below_frame_in;
            AppCompatImageView appCompatImageView = (AppCompatImageView) CurrencyUtils.findChildViewById(R.id.img_below_frame_in, inflate);
            if (appCompatImageView != null) {
                i2 = R.id.img_below_frame_out;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) CurrencyUtils.findChildViewById(R.id.img_below_frame_out, inflate);
                if (appCompatImageView2 != null) {
                    i2 = R.id.lnr_amount;
                    LinearLayout linearLayout = (LinearLayout) CurrencyUtils.findChildViewById(R.id.lnr_amount, inflate);
                    if (linearLayout != null) {
                        i2 = R.id.lnr_amount_payment;
                        LinearLayout linearLayout2 = (LinearLayout) CurrencyUtils.findChildViewById(R.id.lnr_amount_payment, inflate);
                        if (linearLayout2 != null) {
                            i2 = R.id.txt_amount_payment;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_amount_payment, inflate);
                            if (appCompatTextView != null) {
                                i2 = R.id.txt_amount_recived;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_amount_recived, inflate);
                                if (appCompatTextView2 != null) {
                                    i2 = R.id.txt_amount_src;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_amount_src, inflate);
                                    if (appCompatTextView3 != null) {
                                        i2 = R.id.txt_amount_src_payment;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_amount_src_payment, inflate);
                                        if (appCompatTextView4 != null) {
                                            i2 = R.id.txt_date;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_date, inflate);
                                            if (appCompatTextView5 != null) {
                                                i2 = R.id.txt_exchange_rate;
                                                // This view, gl_center, both amount rows,
                                                // txt_payment_amount and txt_receive_amount are only
                                                // checked for presence and are not passed to the
                                                // binding.
                                                if (((AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_exchange_rate, inflate)) != null) {
                                                    i2 = R.id.txt_exchange_rate_impl;
                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_exchange_rate_impl, inflate);
                                                    if (appCompatTextView6 != null) {
                                                        i2 = R.id.txt_payment_amount;
                                                        if (((MaterialTextView) CurrencyUtils.findChildViewById(R.id.txt_payment_amount, inflate)) != null) {
                                                            i2 = R.id.txt_receive_amount;
                                                            if (((AppCompatTextView) CurrencyUtils.findChildViewById(R.id.txt_receive_amount, inflate)) != null) {
                                                                // The root is cast to MaterialCardView, so the
                                                                // layout's top element must be of that type or a
                                                                // ClassCastException follows.
                                                                return new ViewHolder(new ExchangeHistoryItemBinding((MaterialCardView) inflate, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; its resource name goes into the
        // message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it carries the
     * binding so that binding needs no view lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ExchangeHistoryItemBinding binding;

        public ViewHolder(ExchangeHistoryItemBinding itemBinding) {
            // The binding's root becomes the item view that RecyclerView recycles.
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }
}
