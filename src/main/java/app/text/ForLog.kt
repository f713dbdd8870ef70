package app.text

import app.support.BookingLogHelper

/** The string as a screen or field title (trimmed, first letter in upper case). */
val String.forLog: String
    get() = BookingLogHelper.formatTitle(this)
