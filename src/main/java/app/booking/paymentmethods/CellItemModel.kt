package app.booking.paymentmethods

import cellmodel.CellModel

/** A cell of the payment-method lists holding one [CellModel]. */
data class CellItemModel(val cell: CellModel) : CellItem
