package databinding

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The feedback screen: the text field and the send button. */
class FeedbackBinding(
    @JvmField val layout: ConstraintLayout,
    @JvmField val etContent: EditText,
    @JvmField val btnSend: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = layout

    /** The text field under the name the send button's handler uses. */
    @JvmField val etFeedback: EditText = etContent
}
