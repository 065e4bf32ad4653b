// Stand-in for the block Compose's accessibility code observes for scroll changes (platform.ScrollChangeTask):
// it reads the node's scroll positions, so a change to either is seen.
package platform

class ScrollChangeTask(val delegate: AccessibilityDelegate, val observer: ScrollObserver) : () -> Unit {
    override fun invoke() {
        observer.horizontalRange?.value?.invoke()
        observer.verticalRange?.value?.invoke()
    }
}
