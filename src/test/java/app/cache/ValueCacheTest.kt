/*
 * Builds a keyframe animation spec from a ValueCache of three float keyframes and checks its
 * values, velocities and duration, and that caches compare equal by content. Times are given in
 * milliseconds and scaled to nanoseconds; start, end and initial velocity are fixed
 * one-dimensional vectors.
 */
package app.cache

import androidx.compose.animation.core.AnimationVector1D
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ValueCacheTest {
    // Keyframes 0 ms -> 0, 100 ms -> 100, 200 ms -> 40 over 300 ms, linear between frames.
    private fun spec(): VectorKeyframesSpec<AnimationVector1D> {
        val data = ValueCache.CacheData<Float>()
        data.putEntry(0, 0f)
        data.putEntry(100, 100f)
        data.putEntry(200, 40f)
        return ValueCache(data).mapValues { AnimationVector1D(it) }
    }

    private val start = AnimationVector1D(-10f)
    private val end = AnimationVector1D(60f)
    private val still = AnimationVector1D(0f)

    private fun VectorKeyframesSpec<AnimationVector1D>.at(ms: Long) = getValueFromNanos(ms * 1_000_000, start, end, still).value

    private fun VectorKeyframesSpec<AnimationVector1D>.velocityAt(ms: Long) =
        getVelocityFromNanos(ms * 1_000_000, start, end, still).value

    @Test
    fun valuesAtAndBetweenKeyframes() {
        val spec = spec()
        assertEquals(0f, spec.at(0), 0f)
        assertEquals(25f, spec.at(25), 1e-4f)
        assertEquals(100f, spec.at(100), 0f)
        assertEquals(70f, spec.at(150), 1e-4f)
        // Past the last keyframe the value runs from 40 at 200 ms to the end value 60 at 300 ms,
        // so 250 ms gives 50.
        assertEquals(50f, spec.at(250), 1e-4f)
        assertEquals(60f, spec.at(400), 0f)
        assertEquals(300_000_000L, spec.getDurationNanos(start, end, still))
    }

    @Test
    fun velocitiesFollowTheSlopeBetweenKeyframes() {
        val spec = spec()
        assertEquals(1000f, spec.velocityAt(50), 1e-2f)
        // Velocities are per second: 0 to 100 over 0.1 s is 1000, and 100 to 40 over 0.1 s is
        // -600.
        assertEquals(-600f, spec.velocityAt(150), 1e-2f)
        assertEquals(0f, spec.velocityAt(0), 0f)
    }

    @Test
    fun cachesWithTheSameKeyframesAreEqual() {
        val a = ValueCache.CacheData<Float>().apply { putEntry(10, 1f) }
        val b = ValueCache.CacheData<Float>().apply { putEntry(10, 1f) }
        assertEquals(ValueCache(a), ValueCache(b))
        b.putEntry(10, 2f)
        assertNotEquals(ValueCache(a), ValueCache(b))
    }
}
