/*
 * Robolectric tests for paging helpers in one activity: a touch handler that starts horizontal
 * nested scrolling once a drag passes its slop, an adapter wrapping another PagerAdapter, a task
 * reporting a ViewPager2's width, a long-click listener, and title and state holders. settle runs
 * main-looper work queued within 100 ms, so layout and posted tasks finish before each check.
 */
package app.pager

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.swipe.HorizontalSwipeHandler
import app.wiring.WidthCallback
import app.wiring.WidthReporter
import config.PageConfig
import events.PageEvent
import kotlin.NoWhenBranchMatchedException
import longclick.LongClickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pagestate.ItemTitles
import pagestate.PageSourceImpl
import pagestate.PageState
import scroll.PageScrollListener
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagingPartsTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

  @Test
  fun swipeHandlerClaimsHorizontalDragsPastTheSlop() {
    // The parent accepts only horizontal nested scrolling, so hasNestedScrollingParent shows
    // whether the handler started it on that axis.
    val parent = object : FrameLayout(activity) {
      override fun onStartNestedScroll(child: View, target: View, axes: Int) = axes == View.SCROLL_AXIS_HORIZONTAL
    }
    val view = View(activity).also(parent::addView)
    val handler = HorizontalSwipeHandler(view, 8f)
    fun touch(action: Int, x: Float, y: Float) = handler.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    touch(MotionEvent.ACTION_DOWN, 0f, 0f)
    // 10 across and 12 down, with a slop of 8: no nested scroll starts yet.
    touch(MotionEvent.ACTION_MOVE, 10f, 12f)
    assertFalse(view.hasNestedScrollingParent())
    // At 20 across and still 12 down the drag is claimed and horizontal nested scrolling starts.
    touch(MotionEvent.ACTION_MOVE, 20f, 12f)
    assertTrue(handler.isDragging && view.hasNestedScrollingParent())
    touch(MotionEvent.ACTION_CANCEL, 20f, 12f)
    // Cancel ends both the drag and the nested scroll.
    assertFalse(handler.isDragging || view.hasNestedScrollingParent())
  }

  @Test
  fun delegatingAdapterShowsTheDelegatesPagesAndRelaysItsChanges() {
    class Pages(var titles: List<String>) : PagerAdapter() {
      override fun getCount() = titles.size
      override fun isViewFromObject(view: View, obj: Any) = view === obj
      override fun instantiateItem(container: ViewGroup, position: Int) =
          TextView(container.context).apply { text = titles[position]; container.addView(this) }
      override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
      /**
       * POSITION_NONE makes the pager rebuild every page on a data change, so shown() then sees
       * only the new titles.
       */
      override fun getItemPosition(obj: Any) = POSITION_NONE
      override fun getPageTitle(position: Int) = titles[position].uppercase()
    }
    val pages = Pages(listOf("a", "b"))
    val pager = ViewPager(activity).also(activity::setContentView)
    pager.adapter = DelegatingPagerAdapter(pages)
    settle()
    fun shown() = (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }.sorted()
    assertEquals(listOf("a", "b"), shown())
    // The title comes from the wrapped adapter, which uppercases it.
    assertEquals("B", pager.adapter!!.getPageTitle(1))
    pages.titles = listOf("c")
    // Only the wrapped adapter is notified; the pager still updates, so the wrapper passes the
    // change on.
    pages.notifyDataSetChanged()
    settle()
    assertEquals(listOf("c"), shown())
  }

  @Test
  fun widthReporterReportsThePagersLaidOutWidth() {
    val pager = ViewPager2(activity).also(activity::setContentView)
    // Lets the pager lay out first, so it has a width when the reporter runs.
    settle()
    var reported = -1
    // The posted reporter runs on the next settle; reported starts at -1, so a missed call fails
    // the first check.
    pager.post(WidthReporter(pager, WidthCallback { reported = it; Unit }, pager))
    settle()
    assertTrue(reported > 0)
    assertEquals(pager.width, reported)
  }

  @Test
  fun longClickAdapterRunsItsCallbackAndHandlesThePress() {
    var runs = 0
    val view = View(activity).apply { setOnLongClickListener(LongClickAdapter { runs++ }) }
    assertTrue(view.performLongClick())
    assertEquals(1, runs)
    // Without a callback the listener still reports the press as handled.
    assertTrue(LongClickAdapter(null).onLongClick(view))
  }

  @Test
  fun pageStateAndTitlesKeepWhatTheyAreGiven() {
    val events = listOf<(PageEvent.Item) -> PageEvent>(PageEvent::Changed, PageEvent::Scrolled, PageEvent::Clicked,
        PageEvent::Dragged, PageEvent::Started, PageEvent::Stopped, PageEvent::Tapped, PageEvent::Reset)
    // Each of the eight event kinds wraps an item whose title comes back unchanged.
    events.forEachIndexed { i, event -> assertEquals("page $i", ItemTitles.titleOf(event(PageEvent.Item("page $i")))) }
    // Null matches no branch of the when in titleOf.
    assertThrows(NoWhenBranchMatchedException::class.java) { ItemTitles.titleOf(null) }
    val source = PageSourceImpl()
    val config = PageConfig()
    val listener = object : PageScrollListener {}
    val state = PageState(source, config, listener)
    assertSame(source, state.source)
    assertSame(config, state.config)
    assertSame(listener, state.scrollListener)
    assertTrue(state.initialized)
  }
}
