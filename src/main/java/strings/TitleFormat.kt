package strings

import app.support.BookingLogHelper

/** The string as a screen title. */
fun String.toTitle(): String = BookingLogHelper.formatTitle(this)
