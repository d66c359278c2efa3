/*
 * Shows mnemonic words in a RecyclerView, one card per word, labelled with its number counting
 * from one. The public mnemonics list is the only data source, and nothing in this class notifies
 * the adapter after that list changes. Creating a row inflates the item layout and looks up the
 * name and number views, throwing at once if either is absent. Binding then writes the word and
 * its number into the views held by the view holder.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MnemonicAdapter extends RecyclerView.Adapter<MnemonicAdapter.MnemonicViewHolder> {

    /**
     * Item count and every bind index straight into this list, so a change to it must be followed
     * by an adapter notification before rows are redrawn.
     */
    public ArrayList<String> mnemonics;

    public MnemonicAdapter() {
        this.mnemonics = new ArrayList<>();
    }

    @Override
    public MnemonicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mnemonic_item, parent, false);
        // Id reported when a required child view is missing
        int missingId = R.id.txt_mnemonic_name;
        MaterialTextView textName = (MaterialTextView) ViewLookup.findChildViewById(R.id.txt_mnemonic_name, view);
        if (textName != null) {
            // Advanced before each lookup so that the exception names the first view that could
            // not be found.
            missingId = R.id.txt_mnemonic_number;
            MaterialTextView textNumber = (MaterialTextView) ViewLookup.findChildViewById(R.id.txt_mnemonic_number, view);
            if (textNumber != null) {
                return new MnemonicViewHolder(new MnemonicItemBinding((MaterialCardView) view, textName, textNumber));
            }
        }
        // Reached only when a lookup returned null; for example, if the name view exists but the
        // number view does not, missingId is txt_mnemonic_number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(MnemonicViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String item = mnemonics.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mnemonics[position]");
        String mnemonic = item;
        // The number label is getAdapterPosition() + 1, so the first word shows "1"; it reads the
        // holder's current position rather than the position argument.
        MnemonicItemBinding binding = holder.binding;
        ((MaterialTextView) binding.textNumber).setText(String.valueOf(holder.getAdapterPosition() + 1));
        ((MaterialTextView) binding.textName).setText(mnemonic);
    }

    @Override
    public int getItemCount() {
        return mnemonics.size();
    }

    public static final class MnemonicViewHolder extends RecyclerView.ViewHolder {

        public final MnemonicItemBinding binding;

        /**
         * Keeps the binding so each bind reuses the text views found at creation; the card root
         * becomes the row's itemView.
         */
        public MnemonicViewHolder(MnemonicItemBinding binding) {
            super((MaterialCardView) binding.root);
            this.binding = binding;
        }
    }
}
