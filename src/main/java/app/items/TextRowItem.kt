package app.items

import setting.AdItem

/** A row that shows a [text] alone. */
class TextRowItem(id: Int) : AdItem(id) {
    var text: String?
        get() = summary
        set(value) {
            summary = value
        }

    var textColor: Int
        get() = textColorResId
        set(value) {
            textColorResId = value
        }
}
