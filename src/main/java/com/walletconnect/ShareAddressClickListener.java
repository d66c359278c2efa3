/*
 * Shares a receive address through the system chooser, attaching a cached image by content URI and
 * the address as text, then logs a share_address analytics event. The event records the fragment's
 * token symbol and network, each replaced by an empty string when the token or the field is null.
 */
package com.walletconnect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.domain.model.Token;
import com.ixmerex.wallet.wallet.FragmentReceiveAsset;

import java.io.File;

public final class ShareAddressClickListener implements View.OnClickListener {

    public final FragmentReceiveAsset fragment;
    public final String address;

    public ShareAddressClickListener(FragmentReceiveAsset fragmentReceiveAsset, String str) {
        this.fragment = fragmentReceiveAsset;
        this.address = str;
    }

    @Override
    public final void onClick(View view) {
        int i = FragmentReceiveAsset.initialValue;
        FragmentReceiveAsset fragmentReceiveAsset = this.fragment;
        dx1.f(fragmentReceiveAsset, "this$0");
        String str = this.address;
        dx1.f(str, "$address");
        // Nothing here writes the image; the URI points at cacheDir/images/image.jpg, which the
        // provider for this authority must map, or getUriForFile throws IllegalArgumentException.
        File file = new File(fragmentReceiveAsset.requireActivity().getCacheDir(), "images");
        File file2 = new File(file, "image.jpg");
        Uri a = FileProvider.getUriForFile(fragmentReceiveAsset.requireActivity(), "io.ixmerex", file2);
        if (a != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", a);
            intent.putExtra("android.intent.extra.TEXT", str);
            intent.setType("image/*");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app read the content
            // URI.
            intent.addFlags(1);
            fragmentReceiveAsset.startActivity(Intent.createChooser(intent, "Share Address"));
        }
        // The event is logged whether or not the chooser was started.
        AnalyticsHolder e = WalletTracker.getAnalyticsHolder();
        Token token = fragmentReceiveAsset.token;
        String network = "";
        String symbol;
        // A null token or null symbol both yield an empty symbol.
        if (token == null || (symbol = token.getSymbol()) == null) {
            symbol = "";
        }
        Token token2 = fragmentReceiveAsset.token;
        if (token2 != null) {
            String netwok = token2.getNetwok();
            if (netwok != null) {
                network = netwok;
            }
        }
        Bundle b = new Bundle();
        b.putString("token", symbol);
        b.putString("network", network);
        ((FirebaseAnalytics) e.analytics).logEvent("share_address", b);
    }
}
