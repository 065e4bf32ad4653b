package app.cache

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.LinearEasing

/** A keyframes table that becomes a [VectorKeyframesSpec] once its values are converted to vectors. */
interface Transformable<T> {
    fun <V : AnimationVector> mapValues(source: Transform<T, V>): VectorKeyframesSpec<V>
}

/** Converts a value to its animation vector. */
fun interface Transform<T, V> {
    fun convert(value: T): V
}

/** The easing from a keyframe to the next one. */
typealias Delay = androidx.compose.animation.core.Easing

object Delays {
    @JvmField
    val None: Delay = LinearEasing
}
