package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.walletconnect.BitmapTransformation;

/**
 * Stand-in for BlurView's view (com.github.Dimezis:BlurView, not served here), with the members the
 * phrase screens call. It does not blur: once set up it covers what lies behind it with the frame
 * drawable (or an opaque white), so hidden content stays hidden until the view is removed or made
 * GONE.
 */
public class BlurView extends FrameLayout {
    private final BlurViewFacade facade = new BlurViewFacade();

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The settings chain setupWith returns. */
    public final class BlurViewFacade {
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            if (drawable != null) {
                setBackground(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable);
            }
            return this;
        }

        public BlurViewFacade setBlurRadius(float radius) {
            return this;
        }

        public BlurViewFacade setBlurEnabled(boolean enabled) {
            setVisibility(enabled ? VISIBLE : GONE);
            return this;
        }
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BitmapTransformation algorithm) {
        setBackgroundColor(Color.WHITE);
        return facade;
    }
}
