// Stand-in for the event store of Google's datatransport library (outside code): a_2 maps a value, A applies
// one to a cursor and closes the cursor, MetadataEntry is one key and value of an event's metadata.
package m8;

import android.database.Cursor;

public final class t_2 {
    public interface a_2<T, U> {
        U apply(T value);
    }

    public static <T> T A(Cursor cursor, a_2<? super Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MetadataEntry && java.util.Objects.equals(key, ((MetadataEntry) other).key)
                    && java.util.Objects.equals(value, ((MetadataEntry) other).value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(key, value);
        }
    }
}
