/*
 * Resolves a grouping widget's position from its member widgets through anchor dependencies. When
 * the owner is a ChainWidgetConfig, resolveHorizontal picks one anchor per member according to
 * chainStyle and links it to this rule's start anchor. It then links the owner's own run anchors
 * behind the start anchor. onResolved takes the smallest or largest member value plus margin, and
 * resolveVertical copies the resolved value into the owner's horizontal or vertical position.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChainConstraintRule extends ConstraintAnchorHelper {
    public ChainConstraintRule(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void resolveHorizontal() {
        ConstraintWidget constraintWidget = this.owner;
        // Owners that are not a ChainWidgetConfig get no links, and the start anchor is left
        // untouched.
        if (constraintWidget instanceof ChainWidgetConfig) {
            this.startAnchor.finalValue = true;
            ChainWidgetConfig chainWidgetConfig = (ChainWidgetConfig) constraintWidget;
            int style = chainWidgetConfig.chainStyle;
            boolean skipGone = chainWidgetConfig.skipGone;
            ArrayList dependencies = this.startAnchor.dependencies;
            int index = 0;
            // Style picks the member anchor: 0 is horizontal start, 1 horizontal end, 2 vertical
            // start and 3 vertical end. Any other style returns after only setting finalValue,
            // leaving dependencies empty.
            if (style != 0) {
                if (style != 1) {
                    if (style != 2) {
                        if (style != 3) {
                            return;
                        }
                        // Each branch sets type to the style plus 4, so styles 0 to 3 map to types
                        // 4 to 7.
                        this.startAnchor.type = 7;
                        while (index < chainWidgetConfig.widgetCount) {
                            ConstraintWidget widget = chainWidgetConfig.widgets[index];
                            if (skipGone || widget.visibility != 8) {
                                ConstraintAnchor anchor = widget.verticalRun.endAnchor;
                                // The member anchor gets the start anchor as a target and is added
                                // to the start anchor's dependencies, which is the list onResolved
                                // later scans for member values.
                                anchor.targets.add(this.startAnchor);
                                dependencies.add(anchor);
                            }
                            index++;
                        }
                    } else {
                        this.startAnchor.type = 6;
                        while (index < chainWidgetConfig.widgetCount) {
                            ConstraintWidget widget = chainWidgetConfig.widgets[index];
                            if (skipGone || widget.visibility != 8) {
                                ConstraintAnchor anchor = widget.verticalRun.startAnchor;
                                anchor.targets.add(this.startAnchor);
                                dependencies.add(anchor);
                            }
                            index++;
                        }
                    }
                    // Styles 2 and 3 link the owner's vertical run anchors; styles 0 and 1 link
                    // the horizontal ones below.
                    linkTarget(this.owner.verticalRun.startAnchor);
                    linkTarget(this.owner.verticalRun.endAnchor);
                    return;
                }
                this.startAnchor.type = 5;
                while (index < chainWidgetConfig.widgetCount) {
                    ConstraintWidget widget = chainWidgetConfig.widgets[index];
                    if (skipGone || widget.visibility != 8) {
                        ConstraintAnchor anchor = widget.horizontalRun.endAnchor;
                        anchor.targets.add(this.startAnchor);
                        dependencies.add(anchor);
                    }
                    index++;
                }
                linkTarget(this.owner.horizontalRun.startAnchor);
                linkTarget(this.owner.horizontalRun.endAnchor);
                return;
            }
            this.startAnchor.type = 4;
            while (index < chainWidgetConfig.widgetCount) {
                ConstraintWidget widget = chainWidgetConfig.widgets[index];
                if (skipGone || widget.visibility != 8) {
                    ConstraintAnchor anchor = widget.horizontalRun.startAnchor;
                    anchor.targets.add(this.startAnchor);
                    dependencies.add(anchor);
                }
                index++;
            }
            linkTarget(this.owner.horizontalRun.startAnchor);
            linkTarget(this.owner.horizontalRun.endAnchor);
        }
    }

    @Override
    public final void resolveVertical() {
        ConstraintWidget constraintWidget = this.owner;
        if (constraintWidget instanceof ChainWidgetConfig) {
            int style = ((ChainWidgetConfig) constraintWidget).chainStyle;
            if (style == 0 || style == 1) {
                // Styles 0 and 1 used horizontal member anchors, so the value goes to
                // horizontalPosition; every other style writes verticalPosition.
                constraintWidget.horizontalPosition = this.startAnchor.value;
            } else {
                constraintWidget.verticalPosition = this.startAnchor.value;
            }
        }
    }

    /**
     * Links in the opposite direction to the member loops: the given anchor lists the start anchor
     * as a dependency, and the start anchor lists it as a target.
     */
    public final void linkTarget(ConstraintAnchor constraintAnchor) {
        this.startAnchor.targets.add(constraintAnchor);
        constraintAnchor.dependencies.add(this.startAnchor);
    }

    @Override
    public final void onResolved(MeasureSpec measureSpec) {
        // The cast assumes the owner is a ChainWidgetConfig, the only case in which
        // resolveHorizontal adds any dependencies.
        ChainWidgetConfig chainWidgetConfig = (ChainWidgetConfig) this.owner;
        int style = chainWidgetConfig.chainStyle;
        ConstraintAnchor constraintAnchor = this.startAnchor;
        // min uses -1 as an unset marker. With no dependencies it stays -1 and max stays 0, so the
        // result is margin minus 1 or just margin.
        int min = -1;
        int max = 0;
        Iterator it = constraintAnchor.dependencies.iterator();
        while (it.hasNext()) {
            int value = ((ConstraintAnchor) it.next()).value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Start-anchor styles 0 and 2 take the lowest member value, end-anchor styles the highest.
        // For example, values 10, 40 and 25 with margin 8 resolve to 18 for style 0 and 48 for
        // style 1.
        if (style == 0 || style == 2) {
            constraintAnchor.resolve(min + chainWidgetConfig.margin);
        } else {
            constraintAnchor.resolve(max + chainWidgetConfig.margin);
        }
    }

    @Override
    public final void resolveBaseline() {
        this.resolution = null;
        this.startAnchor.clear();
    }

    @Override
    public final boolean isSatisfied() {
        // Always reports unsatisfied, whatever the anchor state.
        return false;
    }
}
