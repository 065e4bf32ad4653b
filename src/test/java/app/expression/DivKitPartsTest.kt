/*
 * Small checks on separate parts: timer tasks that pass their actions to an action handler,
 * parenthesis tokens, a storage provider, indicator shapes and spacing styles, and the
 * isValidValue and isValid results of several classes for fixed constructor arguments and inputs.
 */
package app.expression

import actions.ActionHandler
import app.core.SegmentResolver
import app.tokens.CloseParenToken
import app.tokens.OpenParenToken
import app.transaction.FixedStorageProvider
import com.applovin.exoplayer2.b.z_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.g.p_2
import com.applovin.exoplayer2.e.h.j_2
import com.yandex.div.storage.a_2
import com.yandex.div.storage.c
import com.yandex.div.storage.f_2
import evaluation.ExpressionResolver
import host.HostView
import indicator.IndicatorShape.CircleShape
import indicator.IndicatorShape.RoundedRectShape
import indicator.SpacingStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import app.ui.ValueValidator as UiValidator

class DivKitPartsTest {
    @Test
    fun timerTasksRunTheirActionsOnceAViewIsAttached() {
        val handled = ArrayList<String>()
        val handler = object : ActionHandler() {
            override fun handleAction(action: Any, view: HostView, resolver: ExpressionResolver, source: String): Boolean {
                handled += "$source:$action"
                return true
            }
        }
        val controller = TimerController(handler, listOf("start"), listOf("end"))
        TimerStartTask(controller).run()
        // No host view is set yet, so running the start task hands nothing to the handler.
        assertEquals(emptyList<String>(), handled)
        controller.hostView = HostView(ExpressionResolver())
        TimerStartTask(controller).run()
        TimerEndTask(controller).run()
        // Both actions reach the handler with the source "timer", start before end.
        assertEquals(listOf("timer:start", "timer:end"), handled)
    }

    @Test
    fun tokensStorageAndIndicatorParts() {
        assertEquals("()", "${OpenParenToken.INSTANCE}${CloseParenToken.INSTANCE}")
        val storage = f_2()
        // The provider returns the storage object passed second, not a copy.
        assertSame(storage, FixedStorageProvider(a_2(), storage, c()).storage)

        val rect = RoundedRectShape(10f, 4f, 2f)
        // A circle of radius 4 is 8 wide and 8 high.
        assertEquals(listOf(10f, 4f, 8f, 8f), listOf(rect.width, rect.height, CircleShape(4f).width, CircleShape(4f).height))
        // Mask 5 sets bits 0 and 2, so width and corner radius come from rect, the 0 given for
        // width is ignored, and only the height 6 is taken.
        assertEquals(RoundedRectShape(10f, 6f, 2f), RoundedRectShape.copy(rect, 0f, 6f, 5))
        assertEquals(rect.hashCode(), RoundedRectShape(10f, 4f, 2f).hashCode())
        // Hash codes change with the height.
        assertNotEquals(rect.hashCode(), RoundedRectShape(10f, 5f, 2f).hashCode())
        assertEquals("RoundedRect(itemWidth=10.0, itemHeight=4.0, cornerRadius=2.0)", rect.toString())
        assertEquals("Stretch(itemSpacing=2.0, maxVisibleItems=5)", SpacingStyle.StretchSpacing(2f, 5).toString())
    }

    @Test
    fun validatorsAcceptAndRejectAsWritten() {
        assertTrue(p_2(13).isValidValue(360L))
        assertFalse(p_2(13).isValidValue(361L))
        assertFalse(b0_2(9).isValidValue(100L))
        assertFalse(UiValidator(19).isValidValue(0.0))
        assertFalse(SegmentResolver(16).isValidValue(0L))
        assertTrue(j_2(2).isValid(emptyList()))
        assertFalse(j_2(14).isValid(listOf(1)))
        assertFalse(b0_2(3).isValid(listOf(1)))
        assertThrows(ClassCastException::class.java) { z_2(16).isValidValue(1L) }
    }
}
