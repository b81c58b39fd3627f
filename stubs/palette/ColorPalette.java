/* Stand-in for the TextDrawable library's colour generator: a fixed list of material colours. */
package palette;

import java.util.Arrays;
import java.util.List;

public final class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffffb74d, 0xffa1887f));

    public final List<Integer> colors;

    private ColorPalette(List<Integer> colors) {
        this.colors = colors;
    }
}
