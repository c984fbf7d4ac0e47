package spdata

import model.SpInfo

// A stored setting with its change time, under the name that the settings holder uses.
typealias SpValue<T> = SpInfo<T>
