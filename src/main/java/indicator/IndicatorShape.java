/*
 * Describes an indicator's shape as either a rounded rectangle or a circle. Each variant is an
 * immutable value with field-wise equality. getWidth and getHeight give callers one bounding size
 * for both variants without knowing which one they hold.
 */
package indicator;

import com.applovin.exoplayer2.b.r0_2;

import kotlin.NoWhenBranchMatchedException;

/**
 * The shape of an indicator.
 */
public abstract class IndicatorShape {

  /**
   * The indicator is shaped like a rounded rectangle.
   */
  public static final class RoundedRectShape extends IndicatorShape {
    /**
     * Rectangle dimensions and corner radius, stored exactly as passed with no range checks.
     */
    public final float itemWidth;
    public final float itemHeight;
    public final float cornerRadius;

    public RoundedRectShape(float itemWidth, float itemHeight, float cornerRadius) {
      this.itemWidth = itemWidth;
      this.itemHeight = itemHeight;
      this.cornerRadius = cornerRadius;
    }

    // Each set bit in the mask takes that value from the given shape; an unset corner radius becomes 0
    public static RoundedRectShape copy(RoundedRectShape shape, float itemWidth, float itemHeight, int mask) {
      // Example: copy(shape, 10, 20, 5) sets bits 1 and 4, so the result takes width and corner
      // radius from shape and keeps the passed height of 20.
      if ((mask & 1) != 0) {
        itemWidth = shape.itemWidth;
      }
      if ((mask & 2) != 0) {
        itemHeight = shape.itemHeight;
      }
      float cornerRadius = 0.0F;
      if ((mask & 4) != 0) {
        cornerRadius = shape.cornerRadius;
      }
      return new RoundedRectShape(itemWidth, itemHeight, cornerRadius);
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof RoundedRectShape)) {
        return false;
      } else {
        RoundedRectShape that = (RoundedRectShape) other;
        // Float.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
        // matches the floatToIntBits-based hashCode.
        if (Float.compare(this.itemWidth, that.itemWidth) != 0) {
          return false;
        } else if (Float.compare(this.itemHeight, that.itemHeight) != 0) {
          return false;
        } else {
          return Float.compare(this.cornerRadius, that.cornerRadius) == 0;
        }
      }
    }

    public int hashCode() {
      // Folds the three float bit patterns together with multiplier 31, so equal shapes always get
      // equal hashes.
      int result = Float.floatToIntBits(this.itemWidth) * 31;
      result = (result + Float.floatToIntBits(this.itemHeight)) * 31;
      return result + Float.floatToIntBits(this.cornerRadius);
    }

    public String toString() {
      return r0_2.b(new StringBuilder("RoundedRect(itemWidth=").append(this.itemWidth).append(", itemHeight=").append(this.itemHeight).append(", cornerRadius="), this.cornerRadius, ')');
    }
  }

  /**
   * The indicator is shaped like a circle.
   */
  public static final class CircleShape extends IndicatorShape {
    /**
     * Radius; the diameter (radius * 2) is what getWidth and getHeight report.
     */
    public final float radius;

    public CircleShape(float radius) {
      this.radius = radius;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof CircleShape)) {
        return false;
      } else {
        CircleShape that = (CircleShape) other;
        return Float.compare(this.radius, that.radius) == 0;
      }
    }

    public int hashCode() {
      return Float.floatToIntBits(this.radius);
    }

    public String toString() {
      return r0_2.b(new StringBuilder("Circle(radius="), this.radius, ')');
    }
  }

  public IndicatorShape() {
  }

  /**
   * For a circle the width is the diameter, e.g. radius 4 gives 8. The constructor is public, so
   * any other subclass throws NoWhenBranchMatchedException here.
   */
  public final float getWidth() {
    if (this instanceof RoundedRectShape)
      return ((RoundedRectShape) this).itemWidth;
    else if (this instanceof CircleShape)
      return ((CircleShape) this).radius * 2;
    else throw new NoWhenBranchMatchedException();
  }

  /**
   * Mirrors getWidth: the rectangle's own height, or the circle's diameter, and it throws for any
   * other subclass.
   */
  public final float getHeight() {
    if (this instanceof RoundedRectShape)
      return ((RoundedRectShape) this).itemHeight;
    else if (this instanceof CircleShape)
      return ((CircleShape) this).radius * 2;
    else throw new NoWhenBranchMatchedException();
  }
}
