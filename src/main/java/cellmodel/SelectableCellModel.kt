/*
 * Same shape as a selectable button, but an OfferCellItem whose isSelected overrides that
 * interface's property.
 */
package cellmodel

import app.offers.OfferCellItem

data class SelectableCellModel<T>(
    val selection: T,
    val text: String,
    val onClick: (T) -> Unit,
    override val isSelected: Boolean,
) : OfferCellItem
