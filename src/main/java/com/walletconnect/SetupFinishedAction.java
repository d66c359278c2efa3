/*
 * Handles a setup result posted by InstallReferrerHandler. On success it reads the referrer
 * details and passes them on as ReferrerData. Otherwise it retries or reports the source
 * unavailable. In every case it then ends the client connection.
 */
package com.walletconnect;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import ir.metrix.referrer.ReferrerData;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetupFinishedAction extends LambdaBase implements Function0 {
    public final int responseCode;
    public final InstallReferrerHandler handler;

    public SetupFinishedAction(int responseCode, InstallReferrerHandler handler) {
        super(0);
        this.responseCode = responseCode;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        InstallReferrerHandler installReferrerHandler = handler;
        switch (responseCode) {
            // Code 0, the library's OK response, reads the details; a RemoteException leaves them
            // null and schedules a retry instead of reporting.
            case 0: {
                ReferrerDetails referrerData;
                try {
                    Object value = installReferrerHandler.referrerClient.getValue();
                    Intrinsics.checkNotNullExpressionValue(value,"<get-referrerClient>(...)");
                    referrerData = ((InstallReferrerClient) value).getInstallReferrer();
                } catch (RemoteException exception) {
                    installReferrerHandler.scheduleRetry();
                    referrerData = null;
                }
                if (referrerData != null) {
                    // The client reports both timestamps in seconds, so both are wrapped with the
                    // SECONDS unit.
                    TimeUnit unit = TimeUnit.SECONDS;
                    installReferrerHandler.onReferrerData(new ReferrerData(true, ReferrerSourceType.GOOGLE_PLAY.name(),
                            new DurationValue(referrerData.getInstallBeginTimestampSeconds(), unit),
                            new DurationValue(referrerData.getReferrerClickTimestampSeconds(), unit),
                            referrerData.getInstallReferrer()));
                }
                break;
            }
            // Code 1 retries and code 2 is reported unavailable at once; any other code only
            // closes the connection below.
            case 1:
                installReferrerHandler.scheduleRetry();
                break;
            case 2:
                installReferrerHandler.handleUnavailable();
                break;
        }
        // Runs after every branch, so the connection closes even when a retry is pending; the
        // retry's fallback starts the connection again on the same client.
        Object value2 = installReferrerHandler.referrerClient.getValue();
        Intrinsics.checkNotNullExpressionValue(value2,"<get-referrerClient>(...)");
        ((InstallReferrerClient) value2).endConnection();
        return Unit.INSTANCE;
    }
}
