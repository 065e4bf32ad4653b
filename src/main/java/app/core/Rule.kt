package app.core

import app.core2.Config

/**
 * One of the shared default configs of [Config.Defaults]; kind says which. No default is switched on.
 */
class Rule(@JvmField val kind: Int) : Config {
    /**
     * Always false, whatever [kind] holds.
     */
    override fun isEnabled() = false
}
