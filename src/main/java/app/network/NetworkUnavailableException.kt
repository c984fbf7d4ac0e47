package app.network

/** A step that needs the network found none. */
class NetworkUnavailableException : Exception("network unavailable")
