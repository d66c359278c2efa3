/*
 * Supplies the Path for one animated shape, rebuilding it only after something marks it stale. The
 * shape's keyframe animation and each trim item of type 1 register this object as a listener.
 * Their changes call invalidatePath, which clears the valid flag and asks the drawable to redraw.
 * The next getPath copies the animation's current path, sets even-odd fill and applies the
 * collected trims. The same Path instance is returned on every call, so callers see it change in
 * place.
 */
package com.walletconnect;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapePathContent implements PathItem, KeyframeAnimation.Listener {
    public final Path path = new Path();
    public final PathShapeGroup trimPaths = new PathShapeGroup();
    public final boolean hidden;
    public final AnimatedDrawable drawable;
    public final ShapeAnimation shapeAnimation;
    /**
     * Starts false, so the first getPath always builds the path.
     */
    public boolean isPathValid;

    public ShapePathContent(AnimatedDrawable drawable, AnimationLayer layer, ShapeDefinition shape) {
        this.hidden = shape.hidden;
        this.drawable = drawable;
        KeyframeAnimation<ShapePathData, Path> animation = shape.shapePath.createAnimation();
        this.shapeAnimation = (ShapeAnimation) animation;
        // The animation is added to the layer and observed here, so each change to its value
        // invalidates the cached path.
        layer.addAnimation(animation);
        animation.addListener(this);
    }

    @Override
    public final void invalidatePath() {
        this.isPathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void processContents(List<ContentItem> list, List<ContentItem> list2) {
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            ContentItem content = (ContentItem) ((ArrayList) list).get(i);
            if (content instanceof PathTrimmer) {
                PathTrimmer trimPath = (PathTrimmer) content;
                // Only trim items of type 1 are collected and listened to; every other content
                // item in the list is ignored.
                if (trimPath.type == 1) {
                    this.trimPaths.contents.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        boolean valid = this.isPathValid;
        Path path = this.path;
        if (valid) {
            return path;
        }
        path.reset();
        // A hidden shape yields the empty path left by reset, still marked valid so it is not
        // rebuilt on each call.
        if (this.hidden) {
            this.isPathValid = true;
            return path;
        }
        Path shapePath = (Path) this.shapeAnimation.getValue();
        path.set(shapePath);
        path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.applyTo(path);
        this.isPathValid = true;
        return path;
    }
}
