package app.sqlite.query

/** A SQL statement with the arguments it binds to a program before it runs. */
interface SupportSqlQuery {
  val sql: String

  /**
   * Called before the statement runs, to bind the query's arguments to the program's parameters.
   */
  fun bindTo(program: SupportSqlProgram)
}

/** The prepared statement that a query's arguments are bound to: androidx.sqlite's. */
typealias SupportSqlProgram = androidx.sqlite.SQLiteStatement
