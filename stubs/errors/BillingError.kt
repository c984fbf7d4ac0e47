// Stand-in for the in-app billing library's error, not served by any registry.
package errors

/** Why a billing step failed: a code and a message. */
class BillingError(@JvmField val code: Int, @JvmField val message: String)
