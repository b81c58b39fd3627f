/* Stand-in for a Material-style shape drawing class; only what library-internal files use. */
package media.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable over a shared state; it draws nothing of its own here. */
public class ShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    /** Set when the path must be rebuilt. */
    public boolean dirty;

    public ShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
    }

    /**
     * The filter is ignored here; Material's shape drawable keeps it and redraws.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
