package app.common

import app.support.BookingLogHelper

/** The text shown as a field's hint (the form models carry hints as plain text). */
fun String.asHint(): String = this

/** The log tag of the caller's class. */
fun Any.tagOf(): String = BookingLogHelper.tagOf(this)

/** The log tag of the receiver: the simple name of its class. */
fun Any.logTag(): String = BookingLogHelper.logTag(this)
