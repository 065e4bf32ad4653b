/*
 * Declares an enable check and holds two shared default instances built from fixed constructor
 * arguments.
 */
package app.core2;

import com.yandex.mobile.ads.impl.td2;

import app.core.Rule;

public interface Config {
    boolean isEnabled();

    final class Defaults {
        public static final td2 defaultPolicy = new td2(6);
        public static final Rule defaultOptions = new Rule(4);
    }
}
