/*
 * Nullable name, required value text, and two flags defaulting to false.
 */
package app.ui

data class PaymentDetailModel(
    val name: String?,
    val value: String,
    val bold: Boolean = false,
    val howFeesWorkVisible: Boolean = false,
)
