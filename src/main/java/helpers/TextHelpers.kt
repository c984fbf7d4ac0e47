package helpers

import android.widget.TextView

object TextHelpers {

    /** Shows the two texts one after the other in the label. */
    @JvmStatic
    fun setJoinedText(first: String, second: String, label: TextView) {
        label.text = first + second
    }
}
