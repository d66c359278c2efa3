/*
 * Stateless static wrappers around single platform and JDK calls. They cover the hand system
 * pointer icon, LocaleList equality, endpoint identification on SSL parameters, predicate-based
 * list removal, a null check with a supplied message, deleting the db_key_store shared
 * preferences, and reading a socket option from a channel.
 */
package com.walletconnect;

import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.io.IOException;
import java.net.SocketOption;
import java.nio.channels.NetworkChannel;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLParameters;

public final class PlatformCompat {
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * Equality is tested from the LocaleList side, so a null obj yields false instead of throwing.
     */
    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

  public static void enableHttpsHostnameVerification(SSLParameters sslParams){
    // With "HTTPS", the TLS handshake checks the server certificate against the host name.
    sslParams.setEndpointIdentificationAlgorithm("HTTPS");
  }

  public static void removeMatching(List list, RemovalFilter predicate) {
    list.removeIf(predicate);
  }

  public static void requireNotNull(Object resolution, MessageSupplier supplier) {
    Objects.requireNonNull(resolution, supplier);
  }

  public static void clearKeyStore(Context context) {
    context.deleteSharedPreferences("db_key_store");
  }

  public static <T> T getSocketOption(NetworkChannel channel, SocketOption<T> option) throws IOException {
    return channel.getOption(option);
  }

}
