package util

/**
 * The value of a header parameter without its surrounding blanks and quotes (`"next"` -> `next`).
 */
fun String?.cleanValue(): String? = this?.trim()?.removeSurrounding("\"")?.trim()
