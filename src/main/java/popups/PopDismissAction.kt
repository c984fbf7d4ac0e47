package popups

import razerdp.basepopup.BasePopupWindow

/** Cancel click of a popup shown by the main screen: closes the popup. */
class PopDismissAction(val kind: Int, val listener: Any, val popup: BasePopupWindow) : Runnable {

    override fun run() {
        popup.dismiss()
    }
}
