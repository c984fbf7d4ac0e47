package app.view

import android.view.View
import app.crashreport.DateUtils

// Runs action on a click, ignoring clicks that follow the last handled one too closely.
fun setClickListener(view: View?, action: (View) -> Any?) = DateUtils.setClickListener(view) { action(it) }
