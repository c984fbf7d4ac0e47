package elevation

import android.content.Context
import com.google.android.material.elevation.ElevationOverlayProvider

/** The theme's elevation overlay; [enabled] when the theme asks for it. */
open class ElevationOverlay(context: Context) : ElevationOverlayProvider(context) {
    @JvmField
    val enabled = isThemeElevationOverlayEnabled
}
