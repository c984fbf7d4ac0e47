package ads

/** The timer screen's name for the listener that keeps the banner's view once it is shown. */
typealias BannerLoadListener = app.ads2.ViewImpressionListener
