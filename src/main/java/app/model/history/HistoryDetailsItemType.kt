/*
 * The two ways a details line can be shown, regular or subcharge.
 */
package app.model.history

enum class HistoryDetailsItemType {
    REGULAR,
    SUBCHARGE,
}
