package app.item

// One task of a journey day; key is the letter that stands for it in a day record.
class LevelItem(
    @JvmField val key: String,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val iconRes: Int,
    @JvmField var isDone: Boolean,
) {
    // The title and the done state under the names that some callers use.
    val nameRes: Int
        get() = titleRes

    var checked: Boolean
        get() = isDone
        set(value) {
            isDone = value
        }

    var isFinished: Boolean
        get() = isDone
        set(value) {
            isDone = value
        }

    val selected: Boolean
        get() = isDone

    // The title and the description as text.
    val title: CharSequence
        get() = app.util.AppUtils.getAppContext().getString(titleRes)

    val description: CharSequence
        get() = app.util.AppUtils.getAppContext().getString(descriptionRes)
}
