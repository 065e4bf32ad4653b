/*
 * Three indicator style constants; their declaration order fixes each ordinal() value.
 */
package indicator;

public enum IndicatorStyle {
  SCALE,

  WORM,

  SLIDER
}
