package com.walletconnect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.core.graphics.drawable.DrawableKt;
import com.bumptech.glide.Glide;
import java.util.Objects;

/**
 * Static helpers the shrinker gathered under one name: view lookups of the view bindings, icon
 * loading, toasts, the rial checks of the trade screens and a null check. The precision lookups
 * that ConfirmTradeSheet calls here (pairAmountFormat, pairPriceFormat, currencyFormat) are
 * CoinPrecisions', and PackageNameMap's tail is kotlin-reflect's: neither is written here.
 */
public final class CurrencyUtils {
    private CurrencyUtils() {
    }

    /** ViewBindings.findChildViewById: the first child of rootView holding a view with this id. */
    public static View findChildViewById(int id, View rootView) {
        // A leaf view has no children to search, so the result is null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // rootView itself is never matched, only its descendants. Children are searched in
            // order, and the first hit wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static void loadImage(ImageView imageView, String url, Context context) {
        // Glide.with(context) ties the load to that context's lifecycle. Glide throws when the
        // context is an Activity that is already destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Bitmap getbitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        return DrawableKt.toBitmap(drawable, width, height, config);
    }

    /** The rial code "rls" is shown (and its icon named) as toman, "irt". */
    public static String normalizeSymbol(String symbol) {
        // Case is ignored when matching, but any other symbol comes back unchanged. For example,
        // "RLS" gives "irt" and "Btc" stays "Btc".
        return "rls".equalsIgnoreCase(symbol) ? "irt" : symbol;
    }

    /** Rial/toman amounts are large whole numbers: quoted per 10,000 and shown without decimals. */
    public static boolean isRial(String currency) {
        // A null currency gives false rather than throwing.
        return "rls".equalsIgnoreCase(currency) || "irt".equalsIgnoreCase(currency);
    }

    public static boolean isHighDenomination(String currency) {
        return isRial(currency);
    }

    public static boolean amountStyle(String currency) {
        return isRial(currency);
    }

    public static <T> T requireNonNull(T object, String message) {
        // Returns object itself when it is not null, so the call can be used inline.
        return Objects.requireNonNull(object, message);
    }
}
