package app.marker

import android.content.Context
import app.chart.BarMarkerView

/** The bar marker of the history charts; remembers the goal type (-1 for none) of the values it shows. */
class ChartMarker(context: Context) : BarMarkerView(context) {

    private var suffixType = -1

    fun setTypeSuffix(type: Int) {
        suffixType = type
    }
}
