package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.walletconnect.BitmapTransformation;

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, not served here): a FrameLayout that covers
 * what lies behind it. Instead of a live blur of the root view it paints the frame-clear drawable
 * under a scrim whose strength follows the blur radius, which hides the content as the blur does.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private BitmapTransformation algorithm;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Starts covering with the given algorithm; the root view is the content being hidden. */
    public BlurViewFacade setupWith(android.view.ViewGroup rootView, BitmapTransformation algorithm) {
        // rootView is ignored and algorithm is only kept; the library's BlurView blurs rootView's
        // content through algorithm.
        this.algorithm = algorithm;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    public BitmapTransformation getAlgorithm() {
        return algorithm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
        }
        // Radius 25 (the RenderScript maximum) or more gives an opaque grey.
        int alpha = (int) Math.min(255f, 130f + blurRadius * 5f);
        canvas.drawARGB(alpha, 0xDD, 0xE2, 0xE8);
        super.onDraw(canvas);
    }
}
