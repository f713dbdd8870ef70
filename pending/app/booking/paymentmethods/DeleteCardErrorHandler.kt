/*
 * Clears the loader by posting an EmptyLoaderInput event on every call, whether or not a throwable
 * is passed in.
 */
package app.booking.paymentmethods

import app.util2.Event
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput

internal class DeleteCardErrorHandler(
    private val viewModel: PaymentMethodListViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel._loaderEvent.postValue(Event(EmptyLoaderInput))
    }
}
