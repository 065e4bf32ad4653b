/*
 * Stateless function that always returns null, used as defaultProvider's default factory.
 */
package app.core

object NullSupplier : () -> Nothing? {
	override fun invoke(): Nothing? {
		return null
	}
}
