/*
 * Measures a wrapped edge size plus a fixed offset and clamps the result at zero. The constructor
 * collapses nested offset wrappers, so base is never itself an OffsetEdgeSize.
 */
package media.graphics;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetEdgeSize implements EdgeSize {
  public final EdgeSize base;
  public final float offset;

  /**
   * Example: new OffsetEdgeSize(2, new OffsetEdgeSize(3, s)) ends with base s and offset 5, so
   * measure passes through only one wrapper.
   */
  public OffsetEdgeSize(float offset, EdgeSize base) {
    // Flatten nested offsets into a single wrapper around the innermost size
    while (base instanceof OffsetEdgeSize) {
      OffsetEdgeSize offsetEdgeSize = (OffsetEdgeSize) base;
      base = offsetEdgeSize.base;
      offset += offsetEdgeSize.offset;
    }
    this.base = base;
    this.offset = offset;
  }

  @Override
  public float measure(RectF bounds) {
    // A negative total clamps to zero: a base that measures 10 with offset -15 yields 0, not -5.
    return Math.max(0.0f, base.measure(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetEdgeSize)) {
      return false;
    }

    OffsetEdgeSize that = (OffsetEdgeSize) o;
    // Nesting is flattened, so wrappers built in different layers compare equal when they share
    // the same innermost size and total offset.
    return base.equals(that.base) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    // The hash uses the same two fields that equals compares, with offset boxed as a Float.
    return Arrays.hashCode(new Object[]{base, offset});
  }
}
