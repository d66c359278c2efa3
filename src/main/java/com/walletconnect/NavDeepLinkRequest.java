/*
 * Holder whose kind field selects its role. Kind 0 is a navigation deep-link request holding a
 * URI, an action and a MIME type, and it can be built directly or from an Intent. The one-argument
 * constructor makes a kind 2 holder that stores a required value in uri and sets action to an
 * empty string. Only kind 0 has a custom toString, and other kinds fall back to Object's.
 */
package com.walletconnect;

import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class NavDeepLinkRequest {
    public int kind;
    public final Object uri;
    public Object action;
    public Object mimeType;

    public NavDeepLinkRequest(Intent intent) {
        // Takes the data URI, action and type from the Intent and marks the request as kind 0.
        this(intent.getData(), 0, intent.getAction(), intent.getType());
    }

    public NavDeepLinkRequest(Object uri, int kind, Object action, Object type) {
        this.kind = kind;
        this.uri = uri;
        this.action = action;
        this.mimeType = type;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("NavDeepLinkRequest");
                sb.append("{");
                // The fields are typed Object, so kind 0 relies on them holding Uri and String
                // values, and any other type throws ClassCastException here.
                final Uri uri = (Uri) this.uri;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(uri.toString());
                }
                final String action = (String) this.action;
                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }
                final String mimeType = (String) this.mimeType;
                if (mimeType != null) {
                    sb.append(" mimetype=");
                    sb.append(mimeType);
                }
                // For example, with only the action "VIEW" set, the result is "NavDeepLinkRequest{
                // action=VIEW }".
                sb.append(" }");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public NavDeepLinkRequest(Object debounceTime) {
        this.kind = 2;
        // A null argument throws NullPointerException.
        Intrinsics.checkNotNullParameter(debounceTime, "debounceTime");
        this.uri = debounceTime;
        this.action = "";
    }

}
