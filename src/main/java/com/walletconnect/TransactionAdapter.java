/*
 * Binds Transaction records to RecyclerView rows that show a coin icon, a date, a paid or received
 * label and an amount. The transaction's type string picks the icon and how the timestamp is read:
 * most types hold Unix seconds, TRX is formatted as milliseconds, and ETH2 holds a text timestamp
 * that is parsed first. Amounts are scaled by type: TRX is shown as stored, BTC is divided by
 * 10^8, and every other type goes from wei to ether through web3j. Row clicks go to the optional
 * transactionCallback with the bound transaction and its current adapter position.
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

import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.domain.model.Transaction;

import io.ixmerex.R;

import org.web3j.utils.Convert;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Used only to read the paid and received label strings.
     */
    public final Context context;
    /**
     * Log tag for the per-type bind messages.
     */
    public final String tag;
    /**
     * Read by getItemCount and onBindViewHolder; nothing here adds to it, so callers fill it and
     * notify the adapter.
     */
    public final ArrayList<Transaction> transactions;
    /**
     * Optional, and read when a click happens rather than at bind time, so setting it after rows
     * are bound still takes effect.
     */
    public ItemClickListener<Transaction> transactionCallback;

    public TransactionAdapter(Context context) {
        this.context = context;
        tag = "TransactionAdapter";
        transactions = new ArrayList<>();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item, parent, false);
        // Id reported when a required child view is missing
        int missingId = R.id.img_coin_transaction;
        AppCompatImageView imageCoin = (AppCompatImageView) ViewLookup.findChildViewById(R.id.img_coin_transaction, view);
        if (imageCoin != null) {
            // Advanced before each lookup so that the exception message names the first child view
            // that is missing.
            missingId = R.id.tv_date_trx;
            MaterialTextView textDate = (MaterialTextView) ViewLookup.findChildViewById(R.id.tv_date_trx, view);
            if (textDate != null) {
                missingId = R.id.tv_type_trx;
                MaterialTextView textType = (MaterialTextView) ViewLookup.findChildViewById(R.id.tv_type_trx, view);
                if (textType != null) {
                    missingId = R.id.tv_value_trx;
                    MaterialTextView textValue = (MaterialTextView) ViewLookup.findChildViewById(R.id.tv_value_trx, view);
                    if (textValue != null) {
                        return new TransactionViewHolder(new TransactionItemBinding((ConstraintLayout) view, imageCoin, textDate, textType, textValue));
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Transaction item = transactions.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        Transaction data = item;
        TransactionItemBinding binding = holder.binding;
        // Matching is exact and case-sensitive, so "eth" matches no case; a null or unlisted type
        // sets neither the icon nor the date, and only the amount, label and click listener are
        // written.
        if (data.getType() != null) switch (data.getType()) {
            case "BNB":
                Log.i(tag, "bind: in bnb");
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.bnb);
                // The stored value is in seconds and SimpleDateFormat.format takes milliseconds,
                // so "1700000000" becomes 1700000000000; a null timestamp throws
                // NullPointerException and non-numeric text throws NumberFormatException.
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
            case "BTC":
                Log.i(tag, "bind: in BTC " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.ic_bitcoin_svg);
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
            case "ETH":
                Log.i(tag, "bind: in eth");
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.eth);
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
            case "FTM":
                Log.i(tag, "bind: in fantom " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.fantom);
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
            case "ETH2":
                Log.i(tag, "bind: in eth2 " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.eth);
                Date date;
                try {
                    // ETH2 stores text rather than epoch seconds, so it is parsed with this
                    // pattern first and then reformatted to the date alone.
                    date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").parse(Objects.requireNonNull(data.getTimeStamp()));
                } catch (ParseException e) {
                    // rethrow lets the checked ParseException leave onBindViewHolder unchanged,
                    // even though that method cannot declare it.
                    throw rethrow(e);
                }
                String result = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                binding.textDate.setText(result);
                break;
            case "AVAX":
                Log.i(tag, "bind: in avalanche " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.avalanche);
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
            case "TRX":
                Log.i(tag, "bind: in trx " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.trx);
                // Unlike the other types, there is no multiplication by 1000 here, so the stored
                // value is taken as milliseconds.
                String result1 = new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())));
                binding.textDate.setText(result1);
                break;
            case "ETH (OPTIMISM)":
                Log.i(tag, "bind: in OPTIMISM " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.optimism);
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
            case "MATIC":
                Log.i(tag, "bind: in matic " + data.getTimeStamp());
                ((AppCompatImageView) binding.imageCoin).setImageResource(R.drawable.polygon);
                binding.textDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(Long.parseLong(Objects.requireNonNull(data.getTimeStamp())) * 1000)
                );
                break;
        }
        // A null or empty value shows "0". Otherwise BTC is divided by 10^8, so "150000000" shows
        // as "1.5", and every type other than TRX or BTC is divided by 10^18 through
        // Convert.fromWei. Text that does not parse as a number throws NumberFormatException.
        if (data.getValue() == null || data.getValue().length() == 0) {
            ((MaterialTextView) binding.textValue).setText("0");
        } else {
            ((MaterialTextView) binding.textValue).setText(Intrinsics.areEqual(data.getType(), "TRX")
                    ? data.getValue() != null ? data.getValue() : null
                    : Intrinsics.areEqual(data.getType(), "BTC")
                    ? new BigDecimal(data.getValue()).divide(BigDecimal.TEN.pow(8))
                    .toPlainString()
                    : Convert.fromWei(data.getValue(), Convert.Unit.ETHER).toPlainString());
        }

        ((MaterialTextView) binding.textType).setText(data.isSend()
                ? context.getString(R.string.you_paid)
                : context.getString(R.string.you_received));

        // The position is read at click time, so it reflects any moves since binding, while data
        // stays the transaction captured by this bind.
        holder.itemView.setOnClickListener(view -> {
            if (transactionCallback != null)
                transactionCallback.onItemClick(data, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at runtime, so the original
        // exception is thrown as is; the RuntimeException return type only lets callers write
        // throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * Keeps the binding so each bind reuses the four views found in onCreateViewHolder instead of
     * looking them up again.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {

        public final TransactionItemBinding binding;

        public TransactionViewHolder(TransactionItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
