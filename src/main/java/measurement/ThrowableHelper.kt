package measurement

object ThrowableHelper {

    /** Records the second throwable as suppressed by the first. */
    @JvmStatic
    fun addSuppressed(target: Throwable, suppressed: Throwable) {
        if (target !== suppressed) target.addSuppressed(suppressed)
    }
}
