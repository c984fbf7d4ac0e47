package app.item

// One task of a journey day; key is the letter that stands for it in a day record.
class LevelItem(
    @JvmField val key: String,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val iconRes: Int,
    @JvmField var isDone: Boolean,
)
