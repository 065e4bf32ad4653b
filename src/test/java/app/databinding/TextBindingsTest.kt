/*
 * Inflates test layouts in a Robolectric activity and checks that each binding class returns the
 * inflated view as root and keeps the child views it is given. TextViewBinding's integer changes
 * what root accepts: with 1 a plain TextView works, with 0 only a MyTextView does and a TextView
 * throws ClassCastException.
 */
package app.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.simplemobiletools.commons.views.MyTextView
import com.simplemobiletools.smsmessenger.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextBindingsTest {
  @Test
  fun textBindingsBindTheirLayouts() {
    val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
    // The cast to T is unchecked, so a wrong layout type fails where the result is assigned, not
    // here.
    fun <T> inflate(layout: Int) = inflater.inflate(layout, null) as T

    val text = inflate<TextView>(R.layout.text_view)
    assertSame(text, app.binding.TextViewBinding(text, text).root)
    assertSame(text, TextViewBinding(text, text, 1).root)
    assertThrows(ClassCastException::class.java) { TextViewBinding(text, text, 0).root }
    val myText = inflate<MyTextView>(R.layout.my_text_view)
    assertSame(myText, TextViewBinding(myText, myText, 0).root)

    val linear = inflate<LinearLayout>(R.layout.linear_text)
    val linearBinding = LinearTextBinding(linear, linear.findViewById(R.id.text_title), linear.findViewById(R.id.text_view))
    assertSame(linear, linearBinding.root)
    assertSame(linear.findViewById(R.id.text_view), linearBinding.textView)

    val scroll = inflate<ScrollView>(R.layout.scroll_view)
    assertSame(scroll, ScrollViewBinding(scroll, scroll.findViewById(R.id.text_view)).root)
  }
}
