package helpers

object Equality {

    /** Whether two keys are equal, two nulls included. */
    @JvmStatic
    fun keysEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)
}
