/*
 * Contract for offer list cells that exposes only whether the cell is selected.
 */
package app.offers

interface OfferCellItem {
    val isSelected: Boolean
}
