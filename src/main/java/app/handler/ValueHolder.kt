package app.handler

import app.support.AdvertisingIdLoader

/** Holds the advertising-id loader; ResultProvider(holder, 0) reads its value. */
class ValueHolder(@JvmField val source: AdvertisingIdLoader)
