/*
 * Holds the customer name, which is always present, and an optional order reference.
 */
package domain

data class DomainDeliveryInfo(
    val customerName: String,
    val orderReference: String?
)
