package app.support

/**
 * The log tag of the receiver: the simple name of its class.
 */
fun Any.logTag(): String = BookingLogHelper.logTag(this)

/**
 * The log tag of the receiver: the simple name of its class.
 */
fun Any.tag(): String = BookingLogHelper.tag(this)

/**
 * The log tag of [any]: the simple name of its class.
 */
@JvmName("tagOf")
fun tag(any: Any?): String = BookingLogHelper.tag(any)
