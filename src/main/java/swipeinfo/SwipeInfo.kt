package swipeinfo

import com.app.hubert.guide.core.Controller

/** The guide that shows a tip. */
typealias SwipeInfo = Controller
