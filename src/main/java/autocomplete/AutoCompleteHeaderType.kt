package autocomplete

/**
 * The group of address search results that a header of the list introduces.
 */
enum class AutoCompleteHeaderType {
    SUGGESTIONS,
    RECENTS,
    FAVOURITES,
}
