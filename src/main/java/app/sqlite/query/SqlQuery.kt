/*
 * Wraps a SQL string with optional arguments and binds those arguments to a program by position on
 * request.
 */
package app.sqlite.query

class SqlQuery(
    val query: String,
    val bindArgs: Array<Any?>?,
) : SupportSqlQuery {
  /**
   * A query with no arguments, for which bindTo binds nothing.
   */
  constructor(query: String) : this(query, null)

  override val sql: String
    get() = query

  override fun bindTo(program: SupportSqlProgram) {
    ArgBinder.bindArgs(program, bindArgs)
  }

  object ArgBinder {
    @JvmStatic
    fun bindArgs(program: SupportSqlProgram, args: Array<Any?>?) {
      // A null array binds nothing.
      if (args == null) return
      for ((i, arg) in args.withIndex()) {
        /*
         * Indices in SQLite start at 1
         */
        val position = i + 1
        // Floats widen to double. All integer types, and Boolean as 1 or 0, bind as long. Any
        // unsupported type throws IllegalArgumentException.
        when (arg) {
          null -> program.bindNull(position)
          is ByteArray -> program.bindBlob(position, arg)
          is Float -> program.bindDouble(position, arg.toDouble())
          is Double -> program.bindDouble(position, arg)
          is Long -> program.bindLong(position, arg)
          is Int -> program.bindLong(position, arg.toLong())
          is Short -> program.bindLong(position, arg.toLong())
          is Byte -> program.bindLong(position, arg.toLong())
          is String -> program.bindText(position, arg)
          is Boolean -> program.bindLong(position, if (arg) 1 else 0)
          else ->
              throw IllegalArgumentException(
                  "Cannot bind $arg at index $position" +
                      " Supported types: Null, ByteArray, Float, Double," +
                      " Long, Int, Short, Byte, String",
              )
        }
      }
    }
  }
}
