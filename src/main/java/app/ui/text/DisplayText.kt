/*
 * Exposes the text-format package's toDisplayText as a String extension in this package.
 */
package app.ui.text

import textformat.toDisplayText as displayText

fun String.toDisplayText(): String = displayText()
