package query

/** Base of the wrappers in app.wrapper: the wrapped subject and the id of the wrapper's kind. */
open class QueryBuilder(@JvmField val subject: Any?, @JvmField val id: Int)
