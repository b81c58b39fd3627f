/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package util;

import java.util.Arrays;

public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * Index of the greatest element below value (or equal to it, if inclusive; the first of equal
     * elements); -1 when there is none, or 0 if stayInBounds.
     */
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
