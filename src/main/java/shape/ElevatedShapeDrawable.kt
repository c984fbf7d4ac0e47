package shape

import android.content.Context
import com.google.android.material.shape.MaterialShapeDrawable
import elevation.ElevationOverlay

/** A Material shape drawable whose elevation overlay takes the elevation of its parents into account. */
open class ElevatedShapeDrawable() : MaterialShapeDrawable() {
    @JvmField
    val state = DrawableState()

    constructor(context: Context) : this() {
        initializeElevationOverlay(context)
        state.elevationOverlay = ElevationOverlay(context)
    }

    /** Applies the parents' summed elevation to the overlay colour. */
    fun updateShadowZ() = setParentAbsoluteElevation(state.parentElevation)

    class DrawableState {
        @JvmField
        var elevationOverlay: ElevationOverlay? = null
        @JvmField
        var parentElevation = 0f
    }
}
