package extensions

import android.view.View
import app.crashreport.DateUtils

// Runs action on a click, ignoring clicks that follow the last handled one too closely.
fun View.setClickDelayAction(action: () -> Unit) = DateUtils.setClickListener(this) { action() }
