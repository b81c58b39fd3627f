/*
 * Stand-in for the TextDrawable library's drawable: the builder's shape in its colour, a darker
 * border of the given thickness, and the text centred in white in the given font and size.
 */
package textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    private final TextDrawableBuilder builder;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(TextDrawableBuilder builder) {
        super(builder.shape);
        this.builder = builder;
        getPaint().setColor(builder.color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(builder.font);
        textPaint.setTextSize(builder.fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.borderThickness);
        borderPaint.setColor(Color.rgb((int) (Color.red(builder.color) * 0.9f),
                (int) (Color.green(builder.color) * 0.9f), (int) (Color.blue(builder.color) * 0.9f)));
    }

    /** No size of its own: the drawable fills whatever view shows it. */
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (builder.borderThickness > 0) {
            RectF rect = new RectF(bounds);
            rect.inset(builder.borderThickness / 2f, builder.borderThickness / 2f);
            if (builder.shape instanceof OvalShape) {
                canvas.drawOval(rect, borderPaint);
            } else {
                // A RoundRectShape also gets a square border here; the TextDrawable library draws
                // that border with rounded corners.
                canvas.drawRect(rect, borderPaint);
            }
        }
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(builder.text, bounds.centerX(), baseline, textPaint);
    }
}
