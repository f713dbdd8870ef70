package app.util2

/** The event's content the first time it is read, then null (the driver-details screen's name for getContentIfNotHandled). */
fun <T> Event<T>.getContent(): T? = getContentIfNotHandled()
