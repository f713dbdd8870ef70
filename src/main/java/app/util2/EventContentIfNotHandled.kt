package app.util2

/** [Event.getContentIfNotHandled] under the name the prebooking's address searches call. */
fun <T> Event<T>.contentIfNotHandled(): T? = getContentIfNotHandled()
