package app.ui.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Any drag snaps the sheet straight to expanded, so it never rests partway.
 */
class BottomSheetExpandCallback(private val behavior: BottomSheetBehavior<View>): BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Expand the sheet fully as soon as the user starts dragging it
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
