package payment

/**
 * What the passenger's card was pre-authorised for: the amount held and the text the bank statement shows.
 */
data class PreAuthPayment(
    val preAuthAmount: Double? = null,
    val bankStatementDescriptor: String? = null,
)
