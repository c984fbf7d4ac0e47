/*
 * Contract for adding and removing consumers notified with MultiWindowModeChangedInfo when
 * multi-window mode changes.
 */
package app.window

import app.callback.Consumer

/**
 * Registers and unregisters [Consumer]s of [MultiWindowModeChangedInfo].
 */
interface MultiWindowModeListenerHolder {
    fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeChangedInfo>)
    fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeChangedInfo>)
}
