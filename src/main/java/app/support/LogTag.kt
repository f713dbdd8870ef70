package app.support

/**
 * The log tag of the receiver: the simple name of its class.
 */
fun Any.logTag(): String = BookingLogHelper.logTag(this)
