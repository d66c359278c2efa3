/*
 * Shape keyframe animation. interpolate blends a keyframe's start and end ShapeData at fraction f
 * into one reused ShapeData, then rebuilds one reused Path from it. Both objects are fields, so
 * the Path returned by one call is overwritten by the next. Building the path moves a static pen
 * position, PathUtils.currentPoint, so path building relies on running on one thread at a time.
 */
package com.walletconnect;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class ShapeKeyframeInterpolator extends KeyframeAnimation {
    public final ShapeData shapeData = new ShapeData();
    /**
     * Returned from every interpolate call and reset at the start of each, so callers must draw it
     * before the next frame.
     */
    public final Path path = new Path();

    public ShapeKeyframeInterpolator(List list) {
        super(list);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float f) {
        int i;
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;
        ShapeData shapeData = this.shapeData;
        if (shapeData.initialPoint == null) {
            shapeData.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        shapeData.closed = startShape.closed || endShape.closed;
        // A mismatch only logs a warning; interpolation continues with the smaller curve count.
        if (startShape.curves.size() != endShape.curves.size()) {
            Object[] counts = {Integer.valueOf(startShape.curves.size()), Integer.valueOf(endShape.curves.size())};
            StringBuilder message = new StringBuilder();
            message.append("Curves must have the same number of control points. Shape 1: " + counts[0] + "\tShape 2: " + counts[1]);
            DebugLog.warning(message.toString());
        }
        // If the start shape has 4 curves and the end shape has 3, min is 3: a warning is logged
        // and the output has 3 curves, dropping the fourth.
        int min = Math.min(startShape.curves.size(), endShape.curves.size());
        // Resizes the reused list to min by appending new CubicCurves or removing from the end, so
        // existing curve objects are kept and updated.
        if (shapeData.curves.size() < min) {
            for (int index = shapeData.curves.size(); index < min; index++) {
                shapeData.curves.add(new CubicCurve());
            }
        } else if (shapeData.curves.size() > min) {
            for (int index = shapeData.curves.size() - 1; index >= min; index--) {
                shapeData.curves.remove(shapeData.curves.size() - 1);
            }
        }
        PointF startPoint = startShape.initialPoint;
        PointF endPoint = endShape.initialPoint;
        float startX = startPoint.x;
        PointF currentPoint = PathUtils.currentPoint;
        // Each coordinate is blended from its start and end values with fraction f through
        // LogFormat.lerp; the same call shape is used for every point below.
        float x = LogFormat.lerp(endPoint.x, startX, f, startX);
        float startY = startPoint.y;
        float y = LogFormat.lerp(endPoint.y, startY, f, startY);
        if (shapeData.initialPoint == null) {
            shapeData.initialPoint = new PointF();
        }
        shapeData.initialPoint.set(x, y);
        // Every index below min exists in both shapes' lists, so both get calls stay in range.
        for (int index = shapeData.curves.size() - 1; index >= 0; index--) {
            CubicCurve startCurve = (CubicCurve) startShape.curves.get(index);
            CubicCurve endCurve = (CubicCurve) endShape.curves.get(index);
            PointF startA = startCurve.pointA;
            PointF endA = endCurve.pointA;
            ((CubicCurve) shapeData.curves.get(index)).pointA.set(LogFormat.lerp(endA.x, startA.x, f, startA.x), LogFormat.lerp(endA.y, startA.y, f, startA.y));
            ((CubicCurve) shapeData.curves.get(index)).pointB.set(LogFormat.lerp(endCurve.pointB.x, startCurve.pointB.x, f, startCurve.pointB.x), LogFormat.lerp(endCurve.pointB.y, startCurve.pointB.y, f, startCurve.pointB.y));
            ((CubicCurve) shapeData.curves.get(index)).pointC.set(LogFormat.lerp(endCurve.pointC.x, startCurve.pointC.x, f, startCurve.pointC.x), LogFormat.lerp(endCurve.pointC.y, startCurve.pointC.y, f, startCurve.pointC.y));
        }
        Path path = this.path;
        path.reset();
        PointF initialPoint = shapeData.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // Tracks the pen position so each segment can be tested for being straight.
        PathUtils.currentPoint.set(initialPoint.x, initialPoint.y);
        for (i = 0; i < shapeData.curves.size(); i++) {
            CubicCurve curve = (CubicCurve) shapeData.curves.get(i);
            PointF controlPoint1 = curve.pointA;
            PointF controlPoint2 = curve.pointB;
            PointF vertex = curve.pointC;
            // A curve whose first control point sits on the pen and whose second equals its end
            // point is straight, so lineTo is used. With the pen at (0,0) and a curve A (0,0), B
            // (10,5), C (10,5), this draws lineTo(10,5).
            if (controlPoint1.equals(PathUtils.currentPoint) && controlPoint2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            // Advances the pen to this curve's end so the next curve is tested from there.
            PathUtils.currentPoint.set(vertex.x, vertex.y);
        }
        if (shapeData.closed) {
            path.close();
        }
        return path;
    }
}
