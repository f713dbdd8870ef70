/*
 * The three action kinds an address search row can carry.
 */
package listitem

enum class SearchActionType {
    ADDRESS,
    ADD_PRESET,
    ADD_CUSTOM,
}
