/*
 * Builds and caches an Android Path for an animated star or polygon. The constructor creates
 * keyframe animations for point count, position, rotation, radii and roundedness, hands them to
 * the layer and listens to each. Any value change or trim path change therefore calls invalidate,
 * which marks the cached path stale and asks the host drawable to redraw. getPath rebuilds the
 * outline only while stale, from the current animation values; it then moves the outline to the
 * animated position, applies the collected trim paths and caches the result. addValueCallback
 * routes a property to its animation.
 */
package com.walletconnect;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class StarShapeContent implements PathProvider, KeyframeAnimation.UpdateListener, KeyPathResolvable {
    /**
     * Cache flag: getPath rebuilds only while this is false, and invalidate resets it.
     */
    public boolean pathValid;
    public final FloatAnimation innerRadius;
    public final FloatAnimation innerRoundedness;
    public final FloatAnimation outerRadius;
    public final FloatAnimation outerRoundedness;
    public final FloatAnimation points;
    public final KeyframeAnimation<?, PointF> position;
    public final FloatAnimation rotation;
    /**
     * Compared with 1 to decide whether inner radius and roundedness animations exist; getPath
     * maps it through MarketTypeMapper.ordinal to choose star or polygon geometry.
     */
    public final int shapeType;
    public final String name;
    public final boolean hidden;
    public final ShapeDrawableHost drawable;
    /**
     * Reused across rebuilds: getPath resets it rather than allocating, so callers get the same
     * Path object each time.
     */
    public final Path path = new Path();
    /**
     * Filled by setContents and applied to path at the end of each rebuild.
     */
    public final PathShapeGroup trimPaths = new PathShapeGroup();

    public StarShapeContent(ShapeDrawableHost drawable, BaseShapeLayer layer, StarShape shape) {
        this.drawable = drawable;
        this.name = shape.name;
        this.shapeType = shape.type;
        this.hidden = shape.hidden;
        KeyframeAnimation<Float, Float> pointsAnimation = shape.points.createAnimation();
        this.points = (FloatAnimation) pointsAnimation;
        this.position = shape.position.createAnimation();
        KeyframeAnimation<Float, Float> rotationAnimation = shape.rotation.createAnimation();
        this.rotation = (FloatAnimation) rotationAnimation;
        KeyframeAnimation<Float, Float> outerRadiusAnimation = shape.outerRadius.createAnimation();
        this.outerRadius = (FloatAnimation) outerRadiusAnimation;
        KeyframeAnimation<Float, Float> outerRoundednessAnimation = shape.outerRoundedness.createAnimation();
        this.outerRoundedness = (FloatAnimation) outerRoundednessAnimation;
        KeyframeAnimation<Float, Float> innerRoundednessAnimation;
        // Inner radius and roundedness exist only for star shapes.
        if (this.shapeType == 1) {
            this.innerRadius = (FloatAnimation) shape.innerRadius.createAnimation();
            innerRoundednessAnimation = shape.innerRoundedness.createAnimation();
        } else {
            // Other shape types leave both inner animations null; addValueCallback checks for
            // that.
            innerRoundednessAnimation = null;
            this.innerRadius = null;
        }
        this.innerRoundedness = (FloatAnimation) innerRoundednessAnimation;
        // Layer and listener registration follow the same star-only rule as creation, so a
        // non-star shape never registers the null inner animations.
        layer.addAnimation(pointsAnimation);
        layer.addAnimation(this.position);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(outerRadiusAnimation);
        layer.addAnimation(outerRoundednessAnimation);
        if (this.shapeType == 1) {
            layer.addAnimation(this.innerRadius);
            layer.addAnimation(this.innerRoundedness);
        }
        pointsAnimation.addUpdateListener(this);
        this.position.addUpdateListener(this);
        rotationAnimation.addUpdateListener(this);
        outerRadiusAnimation.addUpdateListener(this);
        outerRoundednessAnimation.addUpdateListener(this);
        if (this.shapeType == 1) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundedness.addUpdateListener(this);
        }
    }

    @Override
    public final void invalidate() {
        // Called by every registered animation and trim path whenever its value changes.
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<ShapeContent> list, List<ShapeContent> list2) {
        // Only trim paths of type 1 from the first list are kept. This object listens to each of
        // them, so trim changes also invalidate the path.
        for (int i = 0; i < list.size(); i++) {
            ShapeContent content = list.get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                if (trimPath.type == 1) {
                    this.trimPaths.items.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path and skips trimming.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        int shape = MarketTypeMapper.ordinal(this.shapeType);
        if (shape == 0) {
            // Star
            float numPoints = ((Float) this.points.getValue()).floatValue();
            // Rotation is in degrees; subtracting 90 puts the first point straight up, since y
            // grows downward on screen. With rotation 0, currentAngle is -π/2.
            double currentAngle = Math.toRadians((this.rotation != null ? ((Float) this.rotation.getValue()).floatValue() : 0.0) - 90.0);
            double pointCount = numPoints;
            // A full turn is split by the possibly fractional point count. With 5 points each
            // point spans 72 degrees, and halfAnglePerPoint, 36 degrees, is the step between an
            // outer vertex and the next inner one.
            float anglePerPoint = (float) (6.283185307179586 / pointCount);
            float halfAnglePerPoint = anglePerPoint / 2.0F;
            // Fractional part of the count, e.g. 0.5 for 5.5 points; a whole count gives 0 and
            // skips all partial handling.
            float partialPointAmount = numPoints - (int) numPoints;
            if (partialPointAmount != 0.0F) {
                // For 5.5 points, anglePerPoint is about 65.45 degrees and the half step about
                // 32.73, so the start moves by 0.5 × 32.73 ≈ 16.36 degrees.
                currentAngle += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
            }
            float outerRadiusValue = ((Float) this.outerRadius.getValue()).floatValue();
            float innerRadiusValue = ((Float) this.innerRadius.getValue()).floatValue();
            float innerRoundednessValue;
            if (this.innerRoundedness != null) {
                // Roundedness is stored as a percentage, so 50 becomes 0.5; a null animation means
                // no rounding.
                innerRoundednessValue = ((Float) this.innerRoundedness.getValue()).floatValue() / 100.0F;
            } else {
                innerRoundednessValue = 0.0F;
            }
            float outerRoundednessValue;
            if (this.outerRoundedness != null) {
                outerRoundednessValue = ((Float) this.outerRoundedness.getValue()).floatValue() / 100.0F;
            } else {
                outerRoundednessValue = 0.0F;
            }
            float x;
            float y;
            double angle;
            float partialPointRadius;
            if (partialPointAmount != 0.0F) {
                // With a partial point, the outline starts at a radius LogFormat.interpolate
                // derives from the outer and inner radii and the fraction. The first step is then
                // anglePerPoint × fraction / 2, 16.36 degrees for 5.5 points, instead of a half
                // step.
                partialPointRadius = LogFormat.interpolate(outerRadiusValue, innerRadiusValue, partialPointAmount, innerRadiusValue);
                double radius = partialPointRadius;
                x = (float) (Math.cos(currentAngle) * radius);
                y = (float) (radius * Math.sin(currentAngle));
                this.path.moveTo(x, y);
                angle = currentAngle + anglePerPoint * partialPointAmount / 2.0F;
            } else {
                // Whole count: start at the outer radius and take a half step toward the first
                // inner vertex.
                double radius = outerRadiusValue;
                x = (float) (Math.cos(currentAngle) * radius);
                y = (float) (radius * Math.sin(currentAngle));
                this.path.moveTo(x, y);
                angle = currentAngle + halfAnglePerPoint;
                partialPointRadius = 0.0F;
            }
            // Two vertices per point, rounding a partial point up: 5 points give 10 vertices, 5.5
            // give 12.
            double totalPoints = Math.ceil(pointCount) * 2.0;
            int i = 0;
            int longSegment = 0;
            while (true) {
                double index = i;
                if (!(index < totalPoints)) {
                    break;
                }
                // longSegment starts at 0 and flips after every vertex, so after the outer start
                // the vertices go inner, outer, inner and so on. With 5 points the tenth vertex is
                // outer, at 270 degrees, back on the start.
                float radius = longSegment != 0 ? outerRadiusValue : innerRadiusValue;
                float dTheta;
                // These checks test partialPointRadius, so they apply only when the interpolated
                // start radius is non-zero. The step after vertex totalPoints - 2 shrinks to the
                // partial step, and the last vertex takes the start radius, landing on the start
                // point: for 5.5 points, 16.36 + 10 × 32.73 + 16.36 = 360 degrees.
                if (partialPointRadius != 0.0F && index == totalPoints - 2.0) {
                    dTheta = anglePerPoint * partialPointAmount / 2.0F;
                } else {
                    dTheta = halfAnglePerPoint;
                }
                if (partialPointRadius != 0.0F && index == totalPoints - 1.0) {
                    radius = partialPointRadius;
                }
                double radiusValue = radius;
                float newX = (float) (Math.cos(angle) * radiusValue);
                float newY = (float) (radiusValue * Math.sin(angle));
                // Without any rounding every edge is a straight line.
                if (innerRoundednessValue == 0.0F && outerRoundednessValue == 0.0F) {
                    this.path.lineTo(newX, newY);
                } else {
                    // Control handles point perpendicular to each endpoint's radius, at its angle
                    // minus 90 degrees.
                    double cp1Theta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                    float cp1Dx = (float) Math.cos(cp1Theta);
                    float cp1Dy = (float) Math.sin(cp1Theta);
                    double cp2Theta = (float) (Math.atan2(newY, newX) - 1.5707963267948966);
                    float cp2Dx = (float) Math.cos(cp2Theta);
                    float cp2Dy = (float) Math.sin(cp2Theta);
                    // Each handle's length uses the radius and roundedness of its own endpoint's
                    // kind, times a fixed factor. longSegment 1 means the new vertex is outer and
                    // the previous one inner, so cp1 takes inner values and cp2 takes outer
                    // values.
                    float cp1Radius = (longSegment != 0 ? innerRadiusValue : outerRadiusValue) * (longSegment != 0 ? innerRoundednessValue : outerRoundednessValue) * 0.47829F;
                    float cp1x = cp1Dx * cp1Radius;
                    float cp1y = cp1Radius * cp1Dy;
                    float cp2Radius = (longSegment != 0 ? outerRadiusValue : innerRadiusValue) * (longSegment != 0 ? outerRoundednessValue : innerRoundednessValue) * 0.47829F;
                    float cp2x = cp2Dx * cp2Radius;
                    float cp2y = cp2Radius * cp2Dy;
                    // Handles touching the partial point are shortened by the fraction: the start
                    // handle of the first curve and the end handle of the last.
                    if (partialPointAmount != 0.0F) {
                        if (i == 0) {
                            cp1x *= partialPointAmount;
                            cp1y *= partialPointAmount;
                        } else if (index == totalPoints - 1.0) {
                            cp2x *= partialPointAmount;
                            cp2y *= partialPointAmount;
                        }
                    }
                    // The start handle is subtracted from the previous vertex and the end handle
                    // added to the new one, both along the perpendicular directions computed
                    // above.
                    this.path.cubicTo(x - cp1x, y - cp1y, newX + cp2x, newY + cp2y, newX, newY);
                }
                angle += (double) dTheta;
                longSegment ^= 1;
                i++;
                x = newX;
                y = newY;
            }
            // The outline is built around the origin, then shifted to the animated position.
            PointF point = this.position.getValue();
            this.path.offset(point.x, point.y);
            this.path.close();
        } else if (shape == 1) {
            // Polygon
            int numPoints = (int) Math.floor(((Float) this.points.getValue()).floatValue());
            double currentAngle = Math.toRadians((this.rotation != null ? ((Float) this.rotation.getValue()).floatValue() : 0.0) - 90.0);
            double pointCount = numPoints;
            float roundedness = ((Float) this.outerRoundedness.getValue()).floatValue() / 100.0F;
            float radius = ((Float) this.outerRadius.getValue()).floatValue();
            double radiusValue = radius;
            float x = (float) (Math.cos(currentAngle) * radiusValue);
            float y = (float) (Math.sin(currentAngle) * radiusValue);
            this.path.moveTo(x, y);
            // With 6 points the vertices are 60 degrees apart. The loop draws ceil(6) = 6 edges
            // starting from the top vertex, and the last edge lands back on it.
            double anglePerPoint = (float) (6.283185307179586 / pointCount);
            double angle = currentAngle + anglePerPoint;
            double totalPoints = Math.ceil(pointCount);
            for (int i = 0; i < totalPoints; i++) {
                float newX = (float) (Math.cos(angle) * radiusValue);
                float newY = (float) (Math.sin(angle) * radiusValue);
                if (roundedness != 0.0F) {
                    double cp1Theta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                    float cp1Dx = (float) Math.cos(cp1Theta);
                    float cp1Dy = (float) Math.sin(cp1Theta);
                    double cp2Theta = (float) (Math.atan2(newY, newX) - 1.5707963267948966);
                    float cp2Dx = (float) Math.cos(cp2Theta);
                    float cp2Dy = (float) Math.sin(cp2Theta);
                    // Polygon handles are a quarter of radius × roundedness long, the same at both
                    // ends.
                    float cpRadius = radius * roundedness * 0.25F;
                    this.path.cubicTo(x - cp1Dx * cpRadius, y - cp1Dy * cpRadius, cp2Dx * cpRadius + newX, cpRadius * cp2Dy + newY, newX, newY);
                } else {
                    this.path.lineTo(newX, newY);
                }
                y = newY;
                angle += anglePerPoint;
                x = newX;
            }
            PointF point = this.position.getValue();
            this.path.offset(point.x, point.y);
            this.path.close();
        }
        // Runs after either branch. A shape value matching neither branch ends here with an empty
        // path that is still trimmed and cached as valid.
        this.path.close();
        this.trimPaths.applyTo(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(ValuePath valuePath, int i, ArrayList arrayList, ValuePath currentPath) {
        KeyPathUtils.resolveKeyPath(valuePath, i, arrayList, currentPath, this);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object obj) {
        KeyframeAnimation animation;
        // Properties are matched by identity; any property not handled here is ignored.
        if (obj == AnimatableProperty.POINTS) {
            animation = this.points;
        } else if (obj == AnimatableProperty.ROTATION) {
            animation = this.rotation;
        } else if (obj == AnimatableProperty.POSITION) {
            animation = this.position;
        } else if (obj == AnimatableProperty.INNER_RADIUS) {
            // Inner radius and roundedness are null for non-star shapes, so their callbacks are
            // dropped there.
            KeyframeAnimation innerRadiusAnimation = this.innerRadius;
            if (innerRadiusAnimation != null) {
                innerRadiusAnimation.setValueCallback(callback);
                return;
            }
            return;
        } else if (obj == AnimatableProperty.OUTER_RADIUS) {
            animation = this.outerRadius;
        } else if (obj == AnimatableProperty.INNER_ROUNDEDNESS) {
            KeyframeAnimation innerRoundednessAnimation = this.innerRoundedness;
            if (innerRoundednessAnimation != null) {
                innerRoundednessAnimation.setValueCallback(callback);
                return;
            }
            return;
        } else if (obj != AnimatableProperty.OUTER_ROUNDEDNESS) {
            return;
        } else {
            animation = this.outerRoundedness;
        }
        animation.setValueCallback(callback);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
