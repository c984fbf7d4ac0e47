package info

import habit.stats.WeekHistogramInfo
import habit.stats.WeekInfo

// The week histogram entries under the names that the repository uses.
typealias DayRecord = WeekHistogramInfo

typealias DateRange = WeekInfo
