// Stand-in for the event store of Google's datatransport library (outside code): a_2 maps a value, A applies
// one to a cursor and closes the cursor.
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
}
