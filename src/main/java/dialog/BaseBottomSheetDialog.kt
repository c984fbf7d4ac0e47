/*
 * Bottom sheet dialog that, once content is set, clears the background of the sheet's container
 * and opens fully expanded with the collapsed state skipped.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Bottom sheet that opens fully expanded and shows its content's own background. */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context), app.ui.SheetHolder {

    override fun setContentView(view: View) {
        // The sheet container is the parent only after super.setContentView has wrapped the view,
        // so the background can be cleared only after this call.
        super.setContentView(view)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }
}
