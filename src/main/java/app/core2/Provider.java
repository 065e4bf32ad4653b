/*
 * Declares a factory for TypedValueAdapter; the nested default implementation builds a new one
 * with argument 7 on each call.
 */
package app.core2;

import color.TypedValueAdapter;

public interface Provider {
    TypedValueAdapter create();

    final class DefaultProvider implements Provider {
        @Override
        public final TypedValueAdapter create() {
            return new TypedValueAdapter(7);
        }
    }
}
