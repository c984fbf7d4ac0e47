package database

/** Holds the shared database helper while it is in use. */
open class SQLiteDatabaseHolder
