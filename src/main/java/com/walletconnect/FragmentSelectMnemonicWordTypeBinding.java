package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import io.ixmerex.R;

/** View binding of fragment_select_mnemonic_word_type.xml: the views its screen uses. */
public final class FragmentSelectMnemonicWordTypeBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card12Words;
    public final MaterialCardView card24Word;
    public final MaterialCardView cardImport;

    public FragmentSelectMnemonicWordTypeBinding(ConstraintLayout root, MaterialCardView card12Words, MaterialCardView card24Word, MaterialCardView cardImport) {
        this.root = root;
        this.card12Words = card12Words;
        this.card24Word = card24Word;
        this.cardImport = cardImport;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent, since the view is attached through
     * parent.addView. The parent passed to inflate only supplies layout params.
     */
    public static FragmentSelectMnemonicWordTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_select_mnemonic_word_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All three cards are required beneath view, and view is the layout root itself.
     */
    public static FragmentSelectMnemonicWordTypeBinding bind(View view) {
        MaterialCardView card12Words = ViewFinder.require(view, R.id.card_12_words);
        MaterialCardView card24Word = ViewFinder.require(view, R.id.card_24_word);
        MaterialCardView cardImport = ViewFinder.require(view, R.id.card_import);
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FragmentSelectMnemonicWordTypeBinding((ConstraintLayout) view, card12Words, card24Word, cardImport);
    }
}
