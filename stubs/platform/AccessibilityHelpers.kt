// Stand-in for a helper of Compose's accessibility code (platform.AccessibilityHelpers), a library internal.
package platform

object AccessibilityHelpers {
    @JvmStatic
    fun findScrollObserver(id: Int, observers: List<ScrollObserver>): ScrollObserver? = observers.firstOrNull { it.semanticsNodeId == id }
}
