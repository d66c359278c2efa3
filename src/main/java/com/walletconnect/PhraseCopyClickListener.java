package com.walletconnect;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixmerex.wallet.menu.ClipboardKt;

/**
 * Copy button of a recovery-phrase screen: puts the phrase text built by the binder on the
 * clipboard. The int argument is not used.
 */
public final class PhraseCopyClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final StringBuilder phrase;

    public PhraseCopyClickListener(Fragment fragment, StringBuilder phrase, int i) {
        this.fragment = fragment;
        this.phrase = phrase;
    }

    @Override
    public void onClick(View view) {
        // The builder is turned into text at tap time, so anything appended after binding is
        // copied too.
        ClipboardKt.copyToClipboard(fragment.requireContext(), phrase.toString());
    }
}
