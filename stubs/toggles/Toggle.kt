// Stand-in for an unknown library's toggle: it says whether it is active.
package toggles

interface Toggle {
    fun isActive(): Boolean
}
