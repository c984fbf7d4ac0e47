/*
 * Contract for adding and removing consumers that receive PictureInPictureModeChangedInfo when
 * picture-in-picture mode changes.
 */
package app.window

import app.callback.Consumer

/**
 * Registers and unregisters [Consumer]s of [PictureInPictureModeChangedInfo].
 */
interface PictureInPictureListenerHolder {
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeChangedInfo>)
    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeChangedInfo>)
}
