package com.walletconnect;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A CharacterStyle that is used to draw emojis.
 */
public abstract class EmojiMetadataSpan extends ReplacementSpan {
    /**
     * A Paint.FontMetricsInt instance reused across multiple measure passes.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    /**
     * Ratio of font height to emoji height, overwritten by every getSize call; starts at 1.
     */
    public float scale = 1.0f;

    /**
     * Stores emoji metadata used by this span.
     */
    public final EmojiMetadataInfo metadata;

    /**
     * Constructor for the {@link EmojiMetadataSpan}.
     *
     * @param metadata the emoji metadata.
     */
    public EmojiMetadataSpan(EmojiMetadataInfo metadata) {
        if (metadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }
        this.metadata = metadata;
    }

    /**
     * Returns the emoji width scaled to the font height of the paint and copies
     * the paint's font metrics into {@code fontMetrics} when it is non-null.
     *
     * @param paint       the work paint. Do not modify.
     * @param text        the entire text.
     * @param start       the start character index.
     * @param end         the end character index.
     * @param fontMetrics if non-NULL, return metrics here
     * @return the scaled width of the emoji
     */
    @Override
    public final int getSize(Paint paint, CharSequence text,
                             int start, int end,
                             Paint.FontMetricsInt fontMetrics) {
        // Every call overwrites this shared metrics object and scale, so concurrent measurements
        // of one span interfere.
        Paint.FontMetricsInt actual = this.fontMetrics;
        paint.getFontMetricsInt(actual);

        // Example: ascent -40 and descent 10 give fontHeight 50.
        final float fontHeight = Math.abs(actual.descent - actual.ascent) * 1.0f;

        // Field 14 of the metadata entry holds the height, field 12 the width; absent fields read as 0.
        MetadataEntry heightEntry = metadata.getEntry();
        int heightOffset = heightEntry.offsetOf(14);
        // Example: height 25 gives scale 2.0. An absent height divides by zero, giving Infinity,
        // or NaN when fontHeight is also 0.
        scale = fontHeight / (heightOffset != 0 ? heightEntry.buffer.getShort(heightOffset + heightEntry.position) : (short) 0);

        // The height is read a second time; the result is not used.
        MetadataEntry repeatedEntry = metadata.getEntry();
        int repeatedOffset = repeatedEntry.offsetOf(14);
        if (repeatedOffset != 0) {
            repeatedEntry.buffer.getShort(repeatedOffset + repeatedEntry.position);
        }

        MetadataEntry widthEntry = metadata.getEntry();
        int widthOffset = widthEntry.offsetOf(12);
        // Width is scaled by the same factor and truncated; width 20 at scale 2.0 gives 40.
        short desiredWidth = (short) ((widthOffset != 0 ? widthEntry.buffer.getShort(widthOffset + widthEntry.position) : 0) * scale);

        if (fontMetrics != null) {
            // Only ascent, descent, top and bottom are copied; leading is left unchanged.
            fontMetrics.ascent = actual.ascent;
            fontMetrics.descent = actual.descent;
            fontMetrics.top = actual.top;
            fontMetrics.bottom = actual.bottom;
        }
        return desiredWidth;
    }
}
