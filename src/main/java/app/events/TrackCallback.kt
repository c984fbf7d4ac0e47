package app.events

/** Tag passed with a tracking event that a sign-in prompt logs when Google services are missing. */
class TrackCallback
