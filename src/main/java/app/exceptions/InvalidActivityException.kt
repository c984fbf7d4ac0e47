package app.exceptions

/** The activity that a step needs is finishing or already destroyed. */
class InvalidActivityException : Exception("activity is finishing or destroyed")
