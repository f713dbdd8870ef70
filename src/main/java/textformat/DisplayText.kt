package textformat

/** The text as a screen model shows it (toolbar titles, field hints): the string itself. */
fun String.toDisplayText(): String = this
