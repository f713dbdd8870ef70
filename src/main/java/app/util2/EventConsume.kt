package app.util2

/** The content of an event not handled yet, marked handled (the name the pair-pay destination search uses). */
fun <T> Event<T>.consume(): T? = getContentIfNotHandled()
