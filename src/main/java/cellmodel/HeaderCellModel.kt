/*
 * Two-column header row, second column optional, typed as both CellItem and PaymentMethodItem.
 */
package cellmodel

import app.booking.paymentmethods.CellItem

data class HeaderCellModel(
    val column1: String,
    val column2: String?,
) : CellItem, app.booking.paymentmethods.PaymentMethodItem
