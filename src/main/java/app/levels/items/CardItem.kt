package app.levels.items

// One personalised plan; titleRes is -1 when the plan has no title.
class CardItem(val iconRes: Int, val titleRes: Int, val days: String, val description: Int)
