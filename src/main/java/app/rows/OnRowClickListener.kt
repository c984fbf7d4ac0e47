package app.rows

import setting.SettingItemListener

/** Told of the clicks on the rows of a settings list. */
interface OnRowClickListener : SettingItemListener
