/* Stand-in for the TextDrawable library's builder: the text, font, shape and colour to draw. */
package textdrawable;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public class TextDrawableBuilder {
    public int borderThickness;
    public Typeface font;
    public int fontSize;
    public RectShape shape;
    public int color;
    public String text;
}
