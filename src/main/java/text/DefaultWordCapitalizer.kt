package text

import format.WordCapitalizer

class DefaultWordCapitalizer : WordCapitalizer {

    // Each word starts with an upper-case letter, the rest as given.
    override fun capitalize(word: String): String =
        word.split(" ").joinToString(" ") { part -> part.replaceFirstChar { it.uppercase() } }
}
