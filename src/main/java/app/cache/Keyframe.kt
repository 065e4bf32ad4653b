package app.cache

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/**
 * An animation's state at a frame: its value, its velocity as a vector, the last frame's and the finish time
 * (Long.MIN_VALUE when unset) and whether it is running.
 */
class Keyframe<T, V : AnimationVector>(
    val converter: TwoWayConverter<T, V>,
    val value: T,
    val easing: V,
    val minimumOut: Long,
    val minimumIn: Long,
    val running: Boolean,
)

/** The velocity of a Float animation. */
typealias Easing = AnimationVector1D

object Converters {
    @JvmField
    val FLOAT = Float.VectorConverter
}
