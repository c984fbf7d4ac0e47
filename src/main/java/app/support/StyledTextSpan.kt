package app.support

/** The text style span, under the name the today list uses. */
typealias StyledTextSpan = common.Day
