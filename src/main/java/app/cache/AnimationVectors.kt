package app.cache

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D

// Compose keeps indexing into an AnimationVector and writing it internal; these read its components and make
// new vectors through the public 1D..4D classes.

internal fun AnimationVector.valueAt(index: Int): Float = when (this) {
    is AnimationVector1D -> value
    is AnimationVector2D -> if (index == 0) v1 else v2
    is AnimationVector3D -> when (index) { 0 -> v1; 1 -> v2; else -> v3 }
    else -> (this as AnimationVector4D).let { when (index) { 0 -> it.v1; 1 -> it.v2; 2 -> it.v3; else -> it.v4 } }
}

/** A new vector of this one's size, with [value] of each index. */
@Suppress("UNCHECKED_CAST")
internal fun <V : AnimationVector> V.withValues(value: (Int) -> Float): V = when (this) {
    is AnimationVector1D -> AnimationVector1D(value(0))
    is AnimationVector2D -> AnimationVector2D(value(0), value(1))
    is AnimationVector3D -> AnimationVector3D(value(0), value(1), value(2))
    else -> AnimationVector4D(value(0), value(1), value(2), value(3))
} as V
