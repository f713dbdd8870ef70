/*
 * Three ways a sheet can be shown: sized to content, expanded, or hidden.
 */
package fieldmodel

enum class SheetMode {
    WRAP,
    EXPANDED,
    HIDDEN
}
