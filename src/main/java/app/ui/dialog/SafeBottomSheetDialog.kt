/*
 * Wraps show so that any Exception it throws is printed and swallowed, and because show is final,
 * subclasses cannot override it.
 */
package app.ui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class SafeBottomSheetDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId) {

    final override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
