/*
 * Callback that forwards to the view model's handler for confirming a price change.
 */
package app.booking.offer

internal class FinishOfferAdapter(private val screen: OfferViewModel) : () -> Unit {
    override fun invoke() {
        screen.onPriceChangeDialogConfirmed()

    }

}
