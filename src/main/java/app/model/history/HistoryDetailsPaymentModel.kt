/*
 * Holds the total price, payment method label and icon resource, and statement descriptor.
 */
package app.model.history

data class HistoryDetailsPaymentModel(
    val totalPrice: String,
    val paymentMethodDisplay: String?,
    val paymentMethodIconResId: Int,
    val bankStatementDescriptor: String?,
)
