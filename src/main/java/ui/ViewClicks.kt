package ui

import android.view.View
import app.crashreport.DateUtils

// Runs action on a click, ignoring clicks that follow the last handled one too closely.
fun View.debounceClick(action: (View) -> Unit) = DateUtils.setClickListener(this, action)
