/*
 * Animates between two ARGB colors in linear light. Each color channel is decoded with a 2.2 power
 * curve, blended by fraction through ArithmeticOutline.subMulAdd, re-encoded with the inverse
 * power and packed back into an int. Alpha is blended without the curve. A single shared instance
 * is created when the class loads.
 */
package com.walletconnect;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {

    public static final GammaColorEvaluator instance;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startArgb = (Integer)startValue;
        int endArgb = (Integer)endValue;

        float startA = (float)(startArgb >> 24 & 255) / 255.0F;
        // Each channel byte is scaled to 0..1 and then raised to 2.2. For example, 128 gives
        // 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.220.
        float startR = (float) Math.pow((double)((float)(startArgb >> 16 & 255) / 255.0F), 2.2D);
        float startG = (float) Math.pow((double)((float)(startArgb >> 8 & 255) / 255.0F), 2.2D);
        float startB = (float) Math.pow((double)((float)(startArgb & 255) / 255.0F), 2.2D);
        float endA = (float)(endArgb >> 24 & 255) / 255.0F;
        float endR = (float) Math.pow((double)((float)(endArgb >> 16 & 255) / 255.0F), 2.2D);
        float endG = (float) Math.pow((double)((float)(endArgb >> 8 & 255) / 255.0F), 2.2D);
        float endB = (float) Math.pow((double)((float)(endArgb & 255) / 255.0F), 2.2D);
        float a = ArithmeticOutline.subMulAdd(endA, startA, fraction, startA);
        float r = ArithmeticOutline.subMulAdd(endR, startR, fraction, startR);
        float g = ArithmeticOutline.subMulAdd(endG, startG, fraction, startG);
        float b = ArithmeticOutline.subMulAdd(endB, startB, fraction, startB);
        // Convert back from linear space to gamma-encoded channel values
        float rOut = (float) Math.pow((double)r, 0.45454545454545453D) * 255.0F;
        float gOut = (float) Math.pow((double)g, 0.45454545454545453D) * 255.0F;
        float bOut = (float) Math.pow((double)b, 0.45454545454545453D) * 255.0F;

        // Each channel is rounded back to 0..255 before shifting. For example, 0.220 raised to
        // 1/2.2 is about 0.502, and times 255 that is ≈128, so an unblended byte survives the
        // round trip.
        int alpha = Math.round(a * 255.0F) << 24;
        int rgb = Math.round(rOut) << 16 | alpha | Math.round(gOut) << 8;

        return Math.round(bOut) | rgb;
    }

    static {
        instance = new GammaColorEvaluator();
    }
}
