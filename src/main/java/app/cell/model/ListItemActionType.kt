package app.cell.model

/**
 * What a list item action does to the selected item.
 */
enum class ListItemActionType {
    EDIT,
    DELETE,
}
