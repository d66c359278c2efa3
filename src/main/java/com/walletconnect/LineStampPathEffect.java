/*
 * Bends a transition's motion along a fixed pattern shape. The constructor normalises the given
 * pattern so its start lands at the origin and its end at (1,0). getPath then scales, rotates and
 * moves that unit pattern so it runs from the requested start point to the end point. The
 * constructor and every getPath call reuse the single matrix field.
 */
package com.walletconnect;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class LineStampPathEffect extends androidx.transition.PathMotion {
    public final Matrix matrix;
    public final Path path;

    public LineStampPathEffect(Path path) {
        Path normalized = new Path();
        this.path = normalized;
        this.matrix = new Matrix();

        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float[] point = new float[2];
        pathMeasure.getPosTan(length, point, (float[]) null);
        float endX = point[0];
        float endY = point[1];
        pathMeasure.getPosTan(0.0f, point, (float[]) null);
        float startX = point[0];
        float startY = point[1];
        // A pattern that ends where it starts has zero chord length, which would make the scale
        // below a division by zero.
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }

        // map the pattern so it runs from (0,0) to (1,0)
        this.matrix.setTranslate(-startX, -startY);
        float dx = endX - startX;
        float dy = endY - startY;
        // Example: a pattern from (0,0) to (3,4) has chord 5, so it is scaled by 0.2 and rotated
        // by about -53 degrees.
        float scale = 1.0f / ((float) Math.sqrt((double) ((dy * dy) + (dx * dx))));
        this.matrix.postScale(scale, scale);
        this.matrix.postRotate((float) Math.toDegrees(-Math.atan2((double) dy, (double) dx)));
        path.transform(this.matrix, normalized);
    }

    @Override
    public final Path getPath(float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        // Reverses the constructor's mapping: scale by the chord length, rotate to the chord
        // angle, then move to the start point. Each post step applies after the one before it.
        float length = (float) Math.sqrt((double) ((dy * dy) + (dx * dx)));
        this.matrix.setScale(length, length);
        this.matrix.postRotate((float) Math.toDegrees(Math.atan2((double) dy, (double) dx)));
        this.matrix.postTranslate(startX, startY);
        Path result = new Path();
        this.path.transform(this.matrix, result);
        return result;
    }
}
