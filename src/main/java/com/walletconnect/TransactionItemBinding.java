package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** View binding of transaction_item, one row of TransactionAdapter (the adapter looks the views up). */
public final class TransactionItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageCoin;
    public final MaterialTextView textDate;
    public final MaterialTextView textType;
    public final MaterialTextView textValue;

    /**
     * Only stores the views; the adapter looks them up, so nothing here checks for null. getRoot
     * returns the row's top layout.
     */
    public TransactionItemBinding(ConstraintLayout root, AppCompatImageView imageCoin, MaterialTextView textDate,
            MaterialTextView textType, MaterialTextView textValue) {
        this.root = root;
        this.imageCoin = imageCoin;
        this.textDate = textDate;
        this.textType = textType;
        this.textValue = textValue;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
