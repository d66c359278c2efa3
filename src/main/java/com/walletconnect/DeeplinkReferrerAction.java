/*
 * Zero-argument function object whose action is chosen by the id given at construction. With id 0,
 * the captured ReferrerContext's referrer entries are scanned for deeplink referrers, and for each
 * one without a metrix_deeplink parameter, its metrix_token is sent through the token API. Any
 * other id disconnects the captured referrer connection. Both branches return Unit.
 */
package com.walletconnect;

import android.net.Uri;
import android.util.Base64;

import ir.metrix.referrer.ReferrerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DeeplinkReferrerAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. The captured object must have the type that branch casts to,
     * or invoke throws ClassCastException.
     */
    public final int id;
    public final Object captured;

    public DeeplinkReferrerAction(Object captured, int i) {
        super(0);
        this.id = i;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object obj = this.captured;
        switch (i) {
            case 0:
                ReferrerContext referrerContext = (ReferrerContext) obj;
                for (ReferrerData referrerData : (ArrayList<ReferrerData>) referrerContext.dataSource.getReferrerData()) {
                    String str = referrerData.referrer;
                    if (str != null) {
                        // The referrer is URL-decoded before the case-sensitive is_deeplink=true
                        // check, so an encoded is_deeplink%3Dtrue still matches.
                        String decode = Uri.decode(str);
                        if (decode != null && StringsKt.contains(decode, "is_deeplink=true", false)) {
                            String deeplink = StringHelper.extractParam(decode, "metrix_deeplink");
                            Uri parse;
                            try {
                                // Flag 8 is Base64.URL_SAFE, and the decoded bytes are read as
                                // UTF-8. Bad Base64 throws IllegalArgumentException, which skips
                                // the whole entry, token included. Uri.parse itself returns
                                // non-null, so parse is null only when the parameter is absent.
                                parse = deeplink == null ? null : Uri.parse(new String(Base64.decode(deeplink, 8), Charsets.UTF_8));
                            } catch (IllegalArgumentException e) {
                                continue;
                            }
                            Unit unit = parse == null ? null : Unit.INSTANCE;
                            // without an embedded deeplink the referrer's token is sent instead
                            if (unit == null) {
                                String[] arr = {"Deeplink"};
                                try {
                                    // The token is read from the raw, undecoded referrer, unlike
                                    // the deeplink check above.
                                    String metrixToken = StringHelper.extractParam(str, "metrix_token");
                                    if (metrixToken != null) {
                                        TokenApi tokenApi = referrerContext.tokenApi;
                                        Objects.requireNonNull(tokenApi);
                                        ApiCall<Void> sendToken = tokenApi.service.sendToken(metrixToken);
                                        TokenCallback tokenCallback = new TokenCallback(referrerContext);
                                        int i2 = TokenConstants.MARKER;
                                        Intrinsics.checkNotNullParameter(sendToken, "<this>");
                                        // The call is enqueued with a TokenCallback wrapping the
                                        // context and an empty tag array.
                                        sendToken.enqueue(new TokenCallbackAdapter(new String[0], tokenCallback));
                                    }
                                } catch (Exception e) {
                                    // Any exception while extracting or sending the token is
                                    // logged here with the Deeplink tag, so the loop goes on to
                                    // the remaining entries.
                                    MetrixLogger.LogEvent newEvent = AppLogger2.logger.newEvent();
                                    newEvent.throwable = e;
                                    newEvent.withTags(Arrays.copyOf(arr, 1));
                                    newEvent.send();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;

            default:
                ((BazaarReferrerConnection) obj).disconnect();
                return Unit.INSTANCE;
        }
    }
}
