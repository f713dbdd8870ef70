package app.actions

/** What a date sheet calls once its time is saved on the booking (e.g. the edit screen reading the booking again). */
typealias DateSelectedLoRef = () -> Unit
