/*
 * Holds one list that serves both as trim paths applied to a Path and as keyframes that decide
 * which animation is built.
 */
package com.walletconnect;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public final class PathShapeGroup implements AnimatableValueSource {

    public final List items;

    public PathShapeGroup() {
        this.items = new ArrayList();
    }

    public final void applyTrimPaths(Path path) {
        List list = this.items;
        // Walks the list from last to first, skipping null and hidden entries, and turns
        // percentages and degrees into fractions: start 25, end 75 and offset 90 become 0.25, 0.75
        // and 0.25.
        for (int size = list.size() - 1; size >= 0; size--) {
            TrimPath trimPath = (TrimPath) list.get(size);
            PathMeasure pathMeasure = PathUtils.pathMeasure;
            if (trimPath != null && !trimPath.hidden) {
                PathUtils.applyTrimPath(path, trimPath.start.floatValue() / 100.0f, trimPath.end.floatValue() / 100.0f, trimPath.offset.floatValue() / 360.0f);
            }
        }
    }

    @Override
    public final boolean isStatic() {
        List list = this.items;
        // Static only with exactly one keyframe that is itself static; an empty list gives false.
        return list.size() == 1 && ((KeyframeEntry) list.get(0)).isStatic();
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        List list = this.items;
        // Decided by the first keyframe alone; an empty list throws IndexOutOfBoundsException.
        return ((KeyframeEntry) list.get(0)).isStatic() ? new PointAnimation(list) : new PathAnimation(list);
    }

    @Override
    public final List getKeyframes() {
        return this.items;
    }

    public PathShapeGroup(ArrayList arrayList) {
        this.items = arrayList;
    }
}
