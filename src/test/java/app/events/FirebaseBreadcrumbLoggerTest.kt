/*
 * Checks that events logged before a breadcrumb sink is registered never reach it, and that a
 * later event becomes one string: a four-character prefix, then JSON with the event name and its
 * bundle parameters, numbers kept as numbers.
 */
package app.events

import android.os.Bundle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseBreadcrumbLoggerTest {
    @Test
    fun eventsBecomeBreadcrumbsOnceASinkIsRegistered() {
        val logger = FirebaseBreadcrumbLogger()
        val breadcrumbs = ArrayList<String>()
        val parameters = Bundle().apply { putString("item", "sms"); putLong("count", 2) }
        logger.onEvent(parameters, "dropped")
        logger.registerBreadcrumbSink { breadcrumbs += it }
        logger.onEvent(parameters, "send")

        val breadcrumb = breadcrumbs.single()
        // The dollar signs are escaped so Kotlin reads them literally.
        assertEquals("\$A\$:", breadcrumb.take(4))
        val json = JSONObject(breadcrumb.drop(4))
        assertEquals("send", json.getString("name"))
        assertEquals("sms", json.getJSONObject("parameters").getString("item"))
        assertEquals(2L, json.getJSONObject("parameters").getLong("count"))
    }
}
