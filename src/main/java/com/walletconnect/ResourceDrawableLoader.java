package com.walletconnect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource from context2, first through AppCompat with an optional theme wrapper
 * and otherwise through ResourcesCompat with an explicit theme.
 */
public final class ResourceDrawableLoader
{
    /**
     * Cleared permanently on NoClassDefFoundError, so later calls skip the AppCompat path; it is
     * volatile so other threads see the change.
     */
    public static volatile boolean useCompatLoading = true;

    public static Drawable loadDrawable(Context context, Context context2, int drawableResId, Resources.Theme theme)
    {
        if (useCompatLoading) {
            try {
                // With a theme, the context is wrapped so AppCompat resolves attributes against
                // that theme.
                Context wrapperCtx = theme != null ? new androidx.appcompat.view.ContextThemeWrapper(context2, theme) : context2;
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(wrapperCtx, drawableResId);
            }
            catch (Resources.NotFoundException ignore) {
            }
            catch (IllegalStateException e) {
                // The exception is swallowed only when the two contexts come from different
                // packages, which falls back to ContextCompat; for the same package it is
                // rethrown.
                String packageName = context.getPackageName();
                String sourcePackageName = context2.getPackageName();
                if (!packageName.equals(sourcePackageName)) {
                    return androidx.core.content.ContextCompat.getDrawable(context2, drawableResId);
                } else {
                    throw e;
                }
            }
            catch (NoClassDefFoundError e) {
                useCompatLoading = false;
            }
        }
        // Also reached after a NotFoundException; a null theme falls back to context2's own theme.
        Resources.Theme restTheme = theme == null ? context2.getTheme() : theme;
        final Resources resources = context2.getResources();
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, drawableResId, restTheme);
    }
}
