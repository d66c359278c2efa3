/*
 * Authenticator that passes each route and response, together with the stored token and
 * DependencyScope, to a lambda in the core network module; that lambda decides which request is
 * returned.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$5;

public final class NetworkInterceptor implements RequestAuthenticator {
    public final String token;
    public final DependencyScope config;
    public NetworkInterceptor(DependencyScope config, String packageName) {
        // The packageName argument is what gets stored as token.
        this.token = packageName;
        this.config = config;
    }

    @Override
    public final HttpRequest authenticate(ConnectionRoute route, HttpResponse response) {
        return CoreNetworkModuleKt$coreAndroidNetworkModule$1$5.invoke$lambda$1(this.token, this.config, route, response);
    }

}
