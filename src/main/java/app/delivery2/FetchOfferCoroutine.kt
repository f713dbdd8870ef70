/*
 * Starts an offer fetch for the delivery form. The outer suspend function sets the view model
 * state to 2, then launches the inner coroutine in viewModelScope on Dispatchers.IO and returns
 * that Job. The inner coroutine calls fetchOffer on the delivery repository and branches on the
 * result. Coverage success loads the form and sets state 0, no coverage posts a
 * NoCoverageNativeError event, and a coverage error logs and then posts a
 * DeliveryUnavailableEvent. The nested actions carried by those events either record an analytics
 * event or call onErrorDismissed.
 */
package app.delivery2

import app.analytics.events.CoverageNativeErrorViewedEvent
import app.common.logTag
import app.util2.Event
import app.dialogs.DeliveryUnavailableEvent
import app.dialogs.NoCoverageNativeError
import app.logging.AppLogger
import app.offer.DeliveryFetchResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.trackAsync
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FetchOfferCoroutine(
    private val viewModel: DeliveryOrderViewModel
) : suspend (DomainAddress?, DomainAddress?) -> Job
{
    class FetchOfferResultCoroutine(
        private val viewModel: DeliveryOrderViewModel
    ) : suspend (CoroutineScope) -> Unit
    {
        // Carried by the no-coverage event, and records CoverageNativeErrorViewedEvent through
        // trackAsync when invoked.
        class ShowAddressErrorAction(
            private val viewModel: DeliveryOrderViewModel
        ) : () -> Unit
        {
            override fun invoke()
            {
                viewModel.trackAsync(
                    viewModel.analytics,
                    CoverageNativeErrorViewedEvent)
            }
        }

        class OnErrorDismissedRef5(
            private val viewModel: DeliveryOrderViewModel
        ) : () -> Unit
        {
            override fun invoke()
            {
                viewModel.onErrorDismissed()
            }
        }

        class OnErrorDismissedRef6(
            private val viewModel: DeliveryOrderViewModel
        ) : () -> Unit
        {
            override fun invoke()
            {
                viewModel.onErrorDismissed()
            }
        }

        override suspend fun invoke(
            scope: CoroutineScope)
        {
            val offerFetchResult = viewModel.deliveryRepository.fetchOffer()
            // A result of a DeliveryFetchResult type not matched here posts no event, and this
            // coroutine leaves the state as the outer invoke set it.
            if(offerFetchResult is DeliveryFetchResult.CoverageSuccess)
            {
                // loadForm always gets true on this path, while LoadCoroutine passes true only
                // when both addresses are null.
                viewModel.loadForm(true)
                viewModel.updateState(0)
            }
            else if(offerFetchResult is DeliveryFetchResult.NoCoverageError)
            {
                viewModel.primaryEvent.postValue(Event(
                    NoCoverageNativeError(
                        ShowAddressErrorAction(viewModel))))
            }
            else if(offerFetchResult is DeliveryFetchResult.CoverageError)
            {
                // The failure is logged under the launching scope's tag before the dialog event is
                // posted.
                AppLogger.defaultLogger.errorWithException(
                    scope.logTag(),
                    "Error fetching offer")
                // Both callbacks given to the dialog end in onErrorDismissed.
                viewModel.primaryEvent.postValue(Event(
                    DeliveryUnavailableEvent(
                        OnErrorDismissedRef5(viewModel),
                        OnErrorDismissedRef6(viewModel))))
            }
        }
    }

    override suspend fun invoke(
        address: DomainAddress?,
        otherAddress: DomainAddress?): Job
    {
        // State 2 is set here, before the launch, so it is already in place when the background
        // fetch begins.
        viewModel.updateState(2)
        // The offer is fetched in the background; the launched job is returned
        return viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = FetchOfferResultCoroutine(viewModel))
    }
}
