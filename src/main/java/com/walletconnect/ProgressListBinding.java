/*
 * View binding that keeps a list's progress indicator and RecyclerView.
 */
package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressListBinding {
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;

    /**
     * The root ConstraintLayout argument is accepted but not stored.
     */
    public ProgressListBinding(ConstraintLayout constraintLayout, LinearProgressIndicator linearProgressIndicator, RecyclerView recyclerView) {
        this.progressIndicator = linearProgressIndicator;
        this.recyclerView = recyclerView;
    }
}
