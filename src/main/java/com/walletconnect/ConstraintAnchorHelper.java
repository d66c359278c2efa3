/*
 * Base for one axis of a widget's placement, owning a start node, an end node and a size node that
 * are linked to other nodes in both directions. resolveAnchors maps each of two constraints to a
 * target node. When both targets have j set, it fills in the size from the match mode if that size
 * is still open. It then sets start and end from the available span and the owner's bias.
 * Subclasses supply the check and the horizontal, vertical and baseline resolve steps.
 */
package com.walletconnect;

public abstract class ConstraintAnchorHelper implements vm0 {
  public final zm0 startAnchor = new zm0(this);
  public final zm0 endAnchor = new zm0(this);
  public nv3 resolution;
  public da0 owner;
  public int dimensionState = 0;
  public int dimensionBehaviour;
  public final hq0 dimension = new hq0(this);
  public boolean resolved = false;
  public int resolutionType = 1;
  public int matchConstraintMode;
  public ConstraintAnchorHelper(da0 owner) {
    this.owner = owner;
  }

  @Override
  public void a(vm0 dependency) {
  }

  public long getResolvedSize() {
    if (this.dimension.j) {
      return this.dimension.g;
    }
    return 0L;
  }

  /**
   * startAnchor lists endAnchor and this helper's own size node in l, keeps margin in h and the
   * passed dimension in i. endAnchor and the passed dimension each list startAnchor back in k. The
   * parameter dimension hides the field of the same name, and both are used here.
   */
  public final void addDependency(zm0 startAnchor, zm0 endAnchor, int margin, hq0 dimension) {
    startAnchor.l.add(endAnchor);
    startAnchor.l.add(this.dimension);
    startAnchor.h = margin;
    startAnchor.i = dimension;
    endAnchor.k.add(startAnchor);
    dimension.k.add(startAnchor);
  }

  /**
   * Same two-way link as addDependency, but the margin goes into f and no size node takes part.
   */
  public static void addTarget(zm0 startAnchor, zm0 endAnchor, int margin) {
    startAnchor.l.add(endAnchor);
    startAnchor.f = margin;
    endAnchor.k.add(startAnchor);
  }

  // Returns the node of the widget that the anchor's target belongs to, picked by the target's type.
  public static zm0 getTargetNode(w90 anchor) {
    w90 target = anchor.f;
    if (target != null) {
      da0 widget = target.d;
      // Ordinals 1 and 3 pick the start and end of widget.d, 2 and 4 those of widget.e, and 5
      // picks widget.e.k; any other type gives null.
      switch (target.e.ordinal()) {
        case 1:
          return widget.d.startAnchor;
        case 2:
          return widget.e.startAnchor;
        case 3:
          return widget.d.endAnchor;
        case 4:
          return widget.e.endAnchor;
        case 5:
          return widget.e.k;
        default:
          return null;
      }
    }
    return null;
  }

  public static zm0 getSourceAnchor(w90 anchor, int orientation) {
    w90 target = anchor.f;
    if (target != null) {
      da0 widget = target.d;
      // Unlike getTargetNode, the helper is chosen by orientation (0 picks d, otherwise e), and
      // the type only chooses start or end; types other than 1 to 4 give null.
      ConstraintAnchorHelper helper = (orientation == 0) ? widget.d : widget.e;
      switch (target.e.ordinal()) {
        case 1:
        case 2:
          return helper.startAnchor;
        case 3:
        case 4:
          return helper.endAnchor;
      }
    }
    return null;
  }

  public abstract boolean isSatisfied();

  public abstract void resolveHorizontal();

  public abstract void resolveVertical();

  public abstract void resolveBaseline();

  /**
   * Orientation 0 uses owner.u and owner.v as bounds, otherwise owner.x and owner.y. When the
   * upper bound is positive the result is min(upper, size); otherwise it is max(lower, size).
   * Example: lower 80, upper 0, size 50 gives 80; lower 80, upper 120, size 50 gives 50.
   */
  public final int clampDimension(int size, int orientation) {
    if (orientation == 0) {
      int max = this.owner.v;
      int value = Math.max(this.owner.u, size);
      if (max > 0) {
        value = Math.min(max, size);
      }
      if (value != size) {
        size = value;
      }
    } else {
      int max = this.owner.y;
      int value = Math.max(this.owner.x, size);
      if (max > 0) {
        value = Math.min(max, size);
      }
      if (value != size) {
        size = value;
      }
    }
    return size;
  }

  public final void resolveAnchors(w90 start, w90 end, int orientation) {
    zm0 startNode = getTargetNode(start);
    zm0 endNode = getTargetNode(end);
    // Both constraints must map to a node, since a null from getTargetNode makes the j read throw
    // NullPointerException. Example: target g values 0 and 200 with margins 8 and 8 give start 8,
    // end 192 and available 184.
    if ((startNode.j) && (endNode.j)) {
      int startPosition = startNode.g + start.e();
      int endPosition = endNode.g - end.e();
      int available = endPosition - startPosition;
      // Mode 0 takes the clamped span. Mode 1 takes the smaller of the clamped m and the span.
      // Mode 2 takes a percent of the parent, and mode 3 a ratio of the other axis.
      if (!this.dimension.j && this.dimensionBehaviour == 3) {
        int matchConstraintMode = this.matchConstraintMode;
        if (matchConstraintMode != 0) {
          if (matchConstraintMode != 1) {
            if (matchConstraintMode != 2) {
              // The ratio case is skipped when both of the owner's axes have behaviour 3 and mode
              // 3.
              if ((matchConstraintMode == 3) && ((this.owner.d.dimensionBehaviour != 3) || (this.owner.d.matchConstraintMode != 3) || (this.owner.e.dimensionBehaviour != 3) || (this.owner.e.matchConstraintMode != 3))) {
                zm0 otherDimension = null;
                if (orientation == 0) {
                  otherDimension = this.owner.e.dimension;
                } else {
                  otherDimension = this.owner.d.dimension;
                }
                if (otherDimension.j) {
                  float ratio = (float) this.owner.Y;
                  int size;
                  if (orientation == 1) {
                    // Vertical divides the other axis by owner.Y and horizontal multiplies; adding
                    // 0.5 before the cast rounds. Example: ratio 1.5 turns 200 into 300
                    // horizontally and 300 into 200 vertically.
                    size = (int) (otherDimension.g / ratio + 0.5f);
                    this.dimension.d(size);
                  } else {
                    size = (int) (otherDimension.g * ratio + 0.5f);
                    this.dimension.d(size);
                  }
                }
              }
            } else {
              da0 parent = this.owner.V;
              if (parent != null) {
                zm0 parentDimension = null;
                if (orientation == 0) {
                  parentDimension = parent.d.dimension;
                } else {
                  parentDimension = parent.e.dimension;
                }
                if (parentDimension.j) {
                  // Uses owner.w for orientation 0 and owner.z otherwise, then rounds and clamps.
                  // Example: parent 400 at 0.25 gives 100. With no parent, or a parent size
                  // without j, the size stays open.
                  float percent = (float) ((orientation == 0) ? this.owner.w : this.owner.z);
                  this.dimension.d(clampDimension((int) (parentDimension.g * percent + 0.5f), orientation));
                }
              }
            }
          } else {
            this.dimension.d(Math.min(clampDimension(this.dimension.m, orientation), available));
          }
        } else {
          this.dimension.d(clampDimension(available, orientation));
        }
      }
      if (!this.dimension.j) {
        return;
      }
      // A size that exactly fills the span puts start and end on the margin-adjusted positions
      // with no bias.
      if (this.dimension.g == available) {
        this.startAnchor.d(startPosition);
        this.endAnchor.d(endPosition);
        return;
      }
      float bias = (orientation == 0) ? this.owner.f0 : this.owner.g0;
      // When both constraints hit one node, the margins are dropped and the bias is forced to 0.5,
      // which centers on that node.
      if (startNode == endNode) {
        startPosition = startNode.g;
        endPosition = endNode.g;
        bias = 0.5f;
      }
      // Leftover space times bias goes before the start. Example: start 8, end 192, size 100, bias
      // 0.5 gives (int)(8.5 + 42) = 50; the end is then startAnchor.g plus the size.
      this.startAnchor.d((int) (startPosition + 0.5f + (endPosition - startPosition - this.dimension.g) * bias));
      this.endAnchor.d(this.startAnchor.g + this.dimension.g);
    }
  }

}
