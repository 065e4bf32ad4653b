/*
 * Models indicator spacing as one of two immutable value types behind a shared interface.
 * DefaultSpacing holds only a distance between item centres. StretchSpacing holds an item spacing
 * together with a cap on visible items. Both compare and hash field by field, so equal settings
 * are interchangeable as map keys.
 */
package indicator;

import com.applovin.exoplayer2.b.r0_2;

public interface SpacingStyle {
  final class DefaultSpacing implements SpacingStyle {
    /**
     * Distance measured centre to centre, so it includes the item size rather than just the gap.
     */
    public final float spaceBetweenCenters;

    public DefaultSpacing(float spaceBetweenCenters) {
      this.spaceBetweenCenters = spaceBetweenCenters;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof DefaultSpacing)) {
        return false;
      } else {
        DefaultSpacing that = (DefaultSpacing) other;
        // Float.compare keeps equality consistent with floatToIntBits in hashCode, including NaN.
        return Float.compare(this.spaceBetweenCenters, that.spaceBetweenCenters) == 0;
      }
    }

    public int hashCode() {
      return Float.floatToIntBits(this.spaceBetweenCenters);
    }

    public String toString() {
      return r0_2.b(new StringBuilder("Default(spaceBetweenCenters="), this.spaceBetweenCenters, ')');
    }
  }

  final class StretchSpacing implements SpacingStyle {
    /**
     * Spacing between items; unlike spaceBetweenCenters, it does not include the item size.
     */
    public final float itemSpacing;
    /**
     * Visible-item limit; no bound is checked here, so zero or negative values are stored as
     * given.
     */
    public final int maxVisibleItems;

    public StretchSpacing(float itemSpacing, int maxVisibleItems) {
      this.itemSpacing = itemSpacing;
      this.maxVisibleItems = maxVisibleItems;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof StretchSpacing)) {
        return false;
      } else {
        StretchSpacing that = (StretchSpacing) other;
        if (Float.compare(this.itemSpacing, that.itemSpacing) != 0) {
          return false;
        } else {
          return this.maxVisibleItems == that.maxVisibleItems;
        }
      }
    }

    public int hashCode() {
      // Standard 31-multiplier combination of the float bits and the int count.
      return Float.floatToIntBits(this.itemSpacing) * 31 + this.maxVisibleItems;
    }

    public String toString() {
      return new StringBuilder("Stretch(itemSpacing=").append(this.itemSpacing).append(", maxVisibleItems=").append(this.maxVisibleItems).append(')').toString();
    }
  }
}
