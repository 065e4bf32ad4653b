/*
 * Holds one InputStream in a public final field set at construction.
 */
package app.vcard;

import java.io.InputStream;

public final class StreamHolder<T extends StreamHolder<?>> {

    public final InputStream stream;

    public StreamHolder(InputStream in) {
        stream = in;
    }
}
