package model

import app.item.DayItem
import app.item.LevelItem
import app.levels.items.CardItem
import app.levels.items.ChoiceItem
import app.levels.items.HeaderItem
import app.levels.items.InfoItem
import app.levels.items.ListItem
import com.chad.library.adapter.base.entity.MultiItemEntity

// The journey screens' day, task and introduction rows under the names that those screens use.
typealias JourneyDay = DayItem
typealias JourneyTask = LevelItem
typealias IntroItem = MultiItemEntity
typealias TitleItem = HeaderItem
typealias KeyListItem = ListItem
typealias ExpectItem = ChoiceItem
typealias PersonalizedListItem = InfoItem
typealias PersonalizedItem = CardItem
