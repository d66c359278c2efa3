/*
 * Builds an InstallReferrerClient for the stored Context. InstallReferrerHandler wraps it in a
 * LazyValue, so it runs only when the client is first needed.
 */
package com.walletconnect;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

public final class ReferrerClientFactory extends LambdaBase implements Function0 {
    public final Context context;

    public ReferrerClientFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return InstallReferrerClient.newBuilder(context).build();
    }
}
