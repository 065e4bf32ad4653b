/*
 * Produces keyframe animation values for any AnimationVector type: each play time is placed
 * between the nearest keyframe before it and the nearest after it, with the start and target
 * values standing in at 0 and at the duration. The gap is interpolated component by component
 * using the earlier keyframe's easing. Velocity is derived from the value method by a
 * one-millisecond finite difference, and the spec has no delay and always ends.
 */
package app.cache

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.ui.util.lerp

/**
 * Nanoseconds per millisecond.
 */
private const val MillisToNanos: Long = 1_000_000L

/**
 * Map keys are milliseconds from the start; each easing shapes the stretch from its keyframe to
 * the next, and keys below 0 or above the duration never win the search.
 */
class VectorKeyframesSpec<V : AnimationVector>(
    val keyframes: LinkedHashMap<Int, Pair<V, Easing>>,
    override val durationMillis: Int,
) : VectorizedDurationBasedAnimationSpec<V> {

    override val delayMillis: Int
        get() = 0

    /**
     * The last value and velocity that the value and velocity methods returned.
     */
    private lateinit var valueVector: V
    private lateinit var velocityVector: V

    /**
     * Returns the [V] value at [playTimeNanos].
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // Play time is truncated to whole milliseconds and clamped: 1_500_000 ns gives 1, and 2.5
        // s with a 1000 ms duration gives 1000.
        val playTimeMillis =
            (playTimeNanos / MillisToNanos).coerceIn(0L, durationMillis.toLong()).toInt()
        when {
            // An exact keyframe hit wins even at 0 or at the duration.
            keyframes.containsKey(playTimeMillis) -> return keyframes.getValue(playTimeMillis).first
            playTimeMillis >= durationMillis -> return targetValue
            playTimeMillis <= 0 -> return initialValue
        }

        var easing = LinearEasing as Easing
        var anchorPlayTimeMillis = 0
        var anchorVector = initialValue
        var nextVector = targetValue

        var nextPlayTimeMillis = durationMillis

        keyframes.forEach {
            val frameStart = it.key
            val frameData = it.value

            // The anchor is the latest keyframe strictly before the play time and the next one is
            // the earliest strictly after, so map order does not matter.
            if (playTimeMillis > frameStart && frameStart >= anchorPlayTimeMillis) {
                anchorPlayTimeMillis = frameStart
                anchorVector = frameData.first
                easing = frameData.second
            } else if (playTimeMillis < frameStart && frameStart <= nextPlayTimeMillis) {
                nextPlayTimeMillis = frameStart
                @Suppress("UNCHECKED_CAST")
                nextVector = frameData.first
            }
        }

        // With keyframes at 100 and 300 and play time 200, t = 0.5; the divisor stays positive
        // because the anchor lies strictly before the play time and the next keyframe strictly
        // after.
        val t = (playTimeMillis - anchorPlayTimeMillis) /
                (nextPlayTimeMillis - anchorPlayTimeMillis).toFloat()
        val easedT = easing.transform(t)

        // Each call returns a new vector: only Compose's own code can write into an AnimationVector.
        valueVector = anchorVector.withValues { i ->
            val startValue = anchorVector.valueAt(i)
            val endValue = nextVector.valueAt(i)
            lerp(startValue, endValue, easedT)
        }
        return valueVector
    }

    /**
     * Returns the velocity [V] at [playTimeNanos].
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        val playTimeMillis =
            (playTimeNanos / MillisToNanos).coerceIn(0L, durationMillis.toLong())
        // At time 0 there is no earlier sample, so the given initial velocity is returned.
        if (playTimeMillis <= 0L) {
            return initialVelocity
        }

        // Finite difference
        val previousValue = getValueFromNanos((playTimeMillis - 1) * MillisToNanos, initialValue, targetValue, initialVelocity)
        val currentValue = getValueFromNanos(playTimeMillis * MillisToNanos, initialValue, targetValue, initialVelocity)
        velocityVector = previousValue.withValues { i ->
            1000f * (currentValue.valueAt(i) - previousValue.valueAt(i))
        }
        return velocityVector
    }

    /**
     * Returns the duration in nanoseconds of the animation.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
        (durationMillis.toLong() + 0) * MillisToNanos

    override val isInfinite: Boolean
        get() = false
}
