package app.cache

import androidx.compose.animation.core.AnimationVector

/** A keyframes table that becomes a [VectorKeyframesSpec] once its values are converted to vectors. */
interface Transformable<T> {
    /**
     * The caller picks V through the [Transform] it passes in.
     */
    fun <V : AnimationVector> mapValues(source: Transform<T, V>): VectorKeyframesSpec<V>
}

/** Converts a value to its animation vector. */
fun interface Transform<T, V> {
    fun convert(value: T): V
}
