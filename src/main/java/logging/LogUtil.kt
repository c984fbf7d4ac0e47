package logging

/** The app's debug log under the name the guide screens use. */
typealias LogUtil = Logger
