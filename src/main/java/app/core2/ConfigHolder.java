/*
 * Fills four Config slots from the shared defaults: primary, secondary and tertiary all point to
 * Defaults.defaultOptions, and fallback points to Defaults.defaultPolicy.
 */
package app.core2;

import com.yandex.mobile.ads.impl.td2;

import app.core.Rule;

public final class ConfigHolder {
    public final Config primary;
    public final Config secondary;
    public final Config tertiary;
    public final Config fallback;

    public ConfigHolder() {
        this(0);
    }

    /**
     * The value argument is not read, so every instance gets the same shared objects.
     */
    public ConfigHolder(int value) {
        Rule designed = Config.Defaults.defaultOptions;
        td2 fallbackConfig = Config.Defaults.defaultPolicy;
        this.primary = designed;
        this.secondary = this.primary;
        this.tertiary = this.secondary;
        this.fallback = fallbackConfig;
    }
}
