/*
 * Callback that forwards to the view model's handler for dismissing a price change.
 */
package app.booking.offer

internal class ScreenActionAdapter(private val screen: OfferViewModel) : () -> Unit {
    override fun invoke() {
        screen.onPriceChangeDialogDismissed()

    }

}
