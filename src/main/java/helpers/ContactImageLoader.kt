/*
 * Fills an ImageView with a contact's photo from its URI. When there is no photo, it uses the
 * given placeholder drawable, or else draws a filled circle in the primary colour with the name's
 * first letter in white.
 */
package helpers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.simplemobiletools.smsmessenger.R

/** Shows a contact's photo or, without one, the placeholder given, else the first letter of the contact's name on a circle. */
class ContactImageLoader(val activity: Activity) {
    fun loadContactImage(path: String, imageView: ImageView, placeholderName: String, placeholderImage: Drawable? = null) {
        if (path.isNotEmpty()) {
            imageView.setImageURI(Uri.parse(path))
            // An empty path, or a URI that yields no drawable, falls through to the placeholder.
            if (imageView.drawable != null) return
        }
        imageView.setImageDrawable(placeholderImage ?: getContactLetterIcon(placeholderName))
    }

    private fun getContactLetterIcon(name: String): Drawable {
        // The size is 48dp in pixels; for example, a density of 2.0 gives a 96×96 bitmap.
        val size = (48 * activity.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(activity, R.color.color_primary) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.apply {
            color = Color.WHITE
            textSize = size / 2f
            textAlign = Paint.Align.CENTER
        }
        // Ascent is negative, so subtracting half of descent plus ascent from the centre puts the
        // glyph's middle on the centre. An empty name draws only the circle.
        canvas.drawText(name.take(1).uppercase(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return BitmapDrawable(activity.resources, bitmap)
    }
}
