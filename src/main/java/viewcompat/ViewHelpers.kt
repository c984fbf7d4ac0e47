package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

/** A view's running property animator. */
class ViewAnimator(view: View) {
    @JvmField
    val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(view)
}

/** View helpers that work on every API level. */
object ViewHelpers {
    @JvmField
    val animators = WeakHashMap<View, ViewAnimator>()

    object Lollipop {
        @JvmStatic
        fun getElevation(view: View): Float = ViewCompat.getElevation(view)
    }
}
