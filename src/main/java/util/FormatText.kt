package util

/**
 * A label as a button shows it when not upper-cased: its first letter in upper case (`continue` -> `Continue`).
 */
fun String.formatText(): String = replaceFirstChar { it.titlecase() }
