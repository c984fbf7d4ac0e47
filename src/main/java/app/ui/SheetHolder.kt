package app.ui

/** A sheet that can be closed. */
interface SheetHolder {
    fun dismiss()
}
