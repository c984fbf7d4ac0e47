package logging

/** The ads' log: writes through [Logger] under the ads' tag. */
class AdLog private constructor() {

    private val log = Logger.tag("AdLog")

    fun info(msg: String?) = log.info(msg)

    fun error(t: Throwable?) = Logger.error(t)

    companion object {
        private val instanceLazy by lazy { AdLog() }

        @JvmStatic
        fun getInstance(): AdLog = instanceLazy
    }
}
