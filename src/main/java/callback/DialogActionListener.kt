package callback

/** The action of a dialog's main button. */
fun interface DialogActionListener {
    fun onClick()
}
