// Stand-in for datatransport's merged cursor readers (outside code): each row of the cursor as the list of its
// column values.
package l0

import android.database.Cursor
import m8.t_2

class p_2(val kind: Int) : t_2.a_2<Cursor, Any> {
    override fun apply(value: Cursor): Any {
        val rows = ArrayList<List<String?>>()
        while (value.moveToNext()) rows += (0 until value.columnCount).map { value.getString(it) }
        return rows
    }
}
