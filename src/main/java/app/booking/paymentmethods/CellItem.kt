package app.booking.paymentmethods

/**
 * An item shown as a cell in the payment-method lists.
 */
interface CellItem
