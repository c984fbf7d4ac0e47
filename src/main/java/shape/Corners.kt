package shape

import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment

/** Rounded corners of a Material shape. */
open class RoundCorner : RoundedCornerTreatment()

/** Cut (bevelled) corners of a Material shape. */
open class CutCorner : CutCornerTreatment()
