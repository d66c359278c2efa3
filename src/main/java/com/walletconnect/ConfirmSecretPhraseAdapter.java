package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Phrase;

import java.util.ArrayList;
import java.util.List;

import io.ixmerex.R;

/**
 * The shuffled words of the confirm-phrase screen. Tapping a word selects it and numbers it in tap
 * order (PhraseClickListener); when as many words as the phrase has are selected, the listener is
 * told, and it records in {@link #confirmed} whether the order was right.
 */
public final class ConfirmSecretPhraseAdapter extends RecyclerView.Adapter<ConfirmSecretPhraseAdapter.ViewHolder> {

    /** Told once the selection is complete. */
    public interface OnPhrasesSelectedListener {
        void onPhrasesSelected(List<Phrase> selected);
    }

    public final Context context;
    /** How many words the phrase has (12 or 24). */
    public final int phraseCount;
    /**
     * setItems stores the caller's list itself, not a copy.
     */
    public List<Phrase> items = new ArrayList<>();
    /**
     * Tapped words; emptied whenever setItems runs.
     */
    public final List<Phrase> selectedPhrases = new ArrayList<>();
    public OnPhrasesSelectedListener listener;
    /** Whether the last complete selection matched the phrase. */
    public boolean confirmed = false;

    public ConfirmSecretPhraseAdapter(Context context, int phraseCount) {
        this.context = context;
        this.phraseCount = phraseCount;
    }

    /**
     * Resets the selection and the confirmed flag, then redraws every row.
     */
    public void setItems(List<Phrase> items) {
        this.items = items;
        selectedPhrases.clear();
        confirmed = false;
        notifyDataSetChanged();
    }

    public List<Phrase> getItems() {
        return items;
    }

    public void setListener(OnPhrasesSelectedListener listener) {
        this.listener = listener;
    }

    public OnPhrasesSelectedListener getListener() {
        return listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Phrase item = items.get(position);
        holder.tvPhrase.setText(item.getTitle());
        // A selected word shows its place in the tap order.
        holder.tvNum.setText(item.isSelected() ? String.valueOf(item.getPosition()) : "");
        holder.itemView.setSelected(item.isSelected());
        // A new listener on every bind, so it holds the item now bound to this holder.
        holder.itemView.setOnClickListener(new PhraseClickListener(item, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvPhrase;
        public final TextView tvNum;

        public ViewHolder(View view) {
            super(view);
            tvPhrase = ViewFinder.require(view, R.id.tv_phrase);
            tvNum = ViewFinder.require(view, R.id.tv_num);
        }
    }
}
