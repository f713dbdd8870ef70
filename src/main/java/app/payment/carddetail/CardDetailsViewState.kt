/*
 * Holds two independent dialog flags for the card-details screen, both hidden at first.
 */
package app.payment.carddetail

data class CardDetailsViewState(
    val isCardAddedDialogVisible: Boolean = false,
    val isCardAddedFailedVisible: Boolean = false
)
