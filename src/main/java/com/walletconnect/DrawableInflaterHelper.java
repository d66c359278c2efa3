/*
 * Static pass-throughs to Android Drawable and TypedArray methods. Callers can build or inflate
 * drawables from an XML parser with a theme, and can read which configuration changes a typed
 * array depends on.
 */
package com.walletconnect;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableInflaterHelper {
    /**
     * Builds a drawable from the element the parser is positioned on, applying the given theme.
     */
    public static Drawable createFromXml(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    /**
     * Returns the configuration-change bit mask that the typed array's values depend on.
     */
    public static int getChangingConfigurations(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    /**
     * Fills an existing drawable from XML, passing any parse or IO errors to the caller.
     */
    public static void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(r, parser, attrs, theme);
    }
}
