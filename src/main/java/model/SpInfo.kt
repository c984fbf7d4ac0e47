package model

import androidx.annotation.Keep
import java.io.Serializable

/** A stored setting with the time it was last changed (0 when never changed), for syncing. */
@Keep
data class SpInfo<T>(var value: T?, var updateTime: Long = 0L) : Serializable {
    // The change time under the name that some callers use.
    val time: Long
        get() = updateTime
}
