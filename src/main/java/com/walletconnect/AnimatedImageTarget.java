/*
 * Adapts an AnimatedDrawable to BaseTarget. Its size and first-frame setup come from the
 * drawable's shared FrameState, and recycle stops the animation and releases the frames, the
 * bitmap and the loads that state holds.
 */
package com.walletconnect;

import android.graphics.Bitmap;

public final class AnimatedImageTarget extends BaseTarget<AnimatedDrawable> {
    public AnimatedImageTarget(AnimatedDrawable animatedDrawable) {
        super(animatedDrawable);
    }

    @Override
    public final Class<AnimatedDrawable> getDataClass() {
        return AnimatedDrawable.class;
    }

    @Override
    public final int getSize() {
        // The size is the pending frame count plus extraSize; for example, 3 pending frames with
        // extraSize 100 gives 103.
        FrameState frameState = ((AnimatedDrawable) this.resource).drawableState.state;
        return frameState.pendingFrames.size() + frameState.extraSize;
    }

    /**
     * This reads firstFrame directly, so it needs a non-null first frame and must run before
     * recycle, which sets that field to null.
     */
    @Override
    public final void initialize() {
        ((AnimatedDrawable) this.resource).drawableState.state.firstFrame.prepareToDraw();
    }

    @Override
    public final void recycle() {
        AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.resource;
        animatedDrawable.stop();
        animatedDrawable.isRecycled = true;
        FrameState frameState = animatedDrawable.drawableState.state;
        frameState.frames.clear();
        Bitmap bitmap = frameState.firstFrame;
        // The first-frame bitmap goes back to bitmapPool, and the field is cleared so that a
        // second recycle cannot pool it twice.
        if (bitmap != null) {
            frameState.bitmapPool.put(bitmap);
            frameState.firstFrame = null;
        }
        frameState.isStarted = false;
        FrameState.FrameTarget frameTarget = frameState.startTarget;
        GlideRequestManager glideRequestManager = frameState.requestManager;
        // Each of the three frame targets is cleared through the request manager and then nulled;
        // a target that was never set is skipped.
        if (frameTarget != null) {
            glideRequestManager.clear(frameTarget);
            frameState.startTarget = null;
        }
        FrameState.FrameTarget frameTarget2 = frameState.endTarget;
        if (frameTarget2 != null) {
            glideRequestManager.clear(frameTarget2);
            frameState.endTarget = null;
        }
        FrameState.FrameTarget frameTarget3 = frameState.lastTarget;
        if (frameTarget3 != null) {
            glideRequestManager.clear(frameTarget3);
            frameState.lastTarget = null;
        }
        frameState.pendingFrames.clear();
        frameState.isRecycled = true;
    }
}
