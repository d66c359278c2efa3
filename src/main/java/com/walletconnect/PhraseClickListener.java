package com.walletconnect;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixmerex.domain.model.Phrase;

import java.util.List;

import io.ixmerex.R;

// Toggles a phrase's selection and keeps the numbering of the selected phrases in order.
public final class PhraseClickListener implements View.OnClickListener, ConfirmSecretPhraseAdapter.OnPhrasesSelectedListener {

    public final Phrase item;
    public final ConfirmSecretPhraseAdapter adapter;
    public final ConfirmSecretPhraseAdapter.ViewHolder holder;

    public PhraseClickListener(Phrase item, ConfirmSecretPhraseAdapter adapter, ConfirmSecretPhraseAdapter.ViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The toggle happens first, so the branch below reads the new state, not the old one.
        item.setSelected(!item.isSelected());

        if (item.isSelected()) {
            // Selected: add to the working list and assign position
            adapter.selectedPhrases.add(item);
            // Positions are 1-based: the list size after adding, so the first phrase picked gets 1
            // and the third gets 3.
            item.setPosition(adapter.selectedPhrases.size());
            // Redraw just this row
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
            // When the list is full, notify the listener
            if (adapter.selectedPhrases.size() == adapter.phraseCount) {
                // The listener is optional; when it is null, a full selection just goes
                // unreported.
                ConfirmSecretPhraseAdapter.OnPhrasesSelectedListener clb = adapter.listener;
                if (clb != null) {
                    clb.onPhrasesSelected(adapter.selectedPhrases);
                }
            }
        } else {
            // Deselected: remove from list, then renumber all remaining rows
            adapter.selectedPhrases.remove(item);
            // Renumber from 1 in list order so removal leaves no gap, e.g. removing the 2nd of
            // 1,2,3 leaves 1,2.
            int index = 0;
            for (Object element : adapter.selectedPhrases) {
                int position = index + 1;
                if (index < 0) {
                    Iterables.throwIndexOverflow();
                    throw null;
                }
                ((Phrase) element).setPosition(position);
                index = position;
            }
            // Other rows' numbers may have changed, so every row is redrawn, not just this one.
            adapter.notifyDataSetChanged();
        }
        Log.e("ConfirmSecretPhraseAdapter", "selectedMnemonics " + adapter.selectedPhrases.size());
    }
    // The screen-level role: told by the adapter when the selection is complete.
    public List<String> words;
    public Fragment fragment;

    /** Checks a complete selection of the confirm-phrase screen against the phrase's words, in order. */
    public PhraseClickListener(List<String> words, Fragment fragment, ConfirmSecretPhraseAdapter adapter) {
        this.item = null;
        this.adapter = adapter;
        this.holder = null;
        this.words = words;
        this.fragment = fragment;
    }

    @Override
    public void onPhrasesSelected(List<Phrase> selected) {
        boolean inOrder = selected.size() == words.size();
        for (int i = 0; inOrder && i < selected.size(); i++) {
            inOrder = selected.get(i).getTitle().equals(words.get(i));
        }
        adapter.confirmed = inOrder;
        View root = fragment.requireView();
        root.findViewById(R.id.btn_continue_confirm).setEnabled(inOrder);
        // A wrong order shows the message card; the right one hides it.
        View snack = root.findViewById(R.id.layout_snack);
        if (snack != null) {
            snack.setVisibility(inOrder ? View.GONE : View.VISIBLE);
        }
    }
}
