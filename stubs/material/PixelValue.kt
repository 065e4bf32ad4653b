// Stand-in for Material 3's remembered size in pixels (material.PixelValue), a library internal.
package material

class PixelValue(val pixels: Int)
