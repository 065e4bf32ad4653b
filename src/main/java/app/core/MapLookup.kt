/*
 * Exposes a nullable selection registry through composition and checks id membership, with null
 * counting as absent.
 */
package app.core

import androidx.compose.runtime.compositionLocalOf

val defaultProvider = compositionLocalOf<SelectionRegistry?>(defaultFactory = NullSupplier)

fun containsKey(registry: SelectionRegistry?, id: Long): Boolean {
	return registry?.rangesById()?.containsKey(id) ?: false
}
