/*
 * Backs the upcoming-bookings page of the history list on top of HistoryListPageViewModel. Like
 * the other history pages, it exposes a fixed empty-screen model and tracks selections and
 * refreshes in background coroutines. Its refresh also restarts loading: it sets the state,
 * empties the shared items and bookings lists, and launches FetchHistoryContinuation as fetchJob.
 */
package app.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.EndTrackingRef
import app.actions.GoToHistoryDetailsRef
import app.actions.GoToSelriTecDetailsAltRef
import app.actions.GoToElnoViaRef2
import app.analytics.HistoryUpcomingRefreshEvent
import app.analytics.HistoryUpcomingSelectedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookinglist.FutureBookingsProvider
import app.cell.model.EmptyModel
import text.DefaultWordCapitalizer
import app.historylist.page.FetchHistoryContinuation
import app.historylist.page.HistoryListPageViewModel
import app.ui.decor.getAppString
import format.DateTimeFormatter2 as DateTimeFormatter
import domain.configuration.ConfigurationRepository
import format.CurrencyPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import time.TimeOfDayFormatter
import com.belronex.fleetcars.R

class HistoryListUpcomingBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackEventUseCase: TrackEventUseCaseImpl,
    bookingsProvider: FutureBookingsProvider,
    dateTimeFormatter: DateTimeFormatter,
    paymentMethodUtils: TimeOfDayFormatter,
    priceFormatter: CurrencyPriceFormatter,
    appHelpers: DefaultWordCapitalizer,
    goToEnd: EndTrackingRef,
    goToDetails: GoToHistoryDetailsRef,
    goToPreBookingDetails: GoToSelriTecDetailsAltRef,
    goToElnoVia: GoToElnoViaRef2
) : HistoryListPageViewModel(
    application,
    bookingsProvider,
    priceFormatter,
    appHelpers,
    dateTimeFormatter,
    paymentMethodUtils,
    configurationRepository,
    goToDetails,
    goToPreBookingDetails,
    { booking -> goToElnoVia(booking) },
    goToEnd
) {

    private val trackEventUseCase: TrackAnalyticsEventUseCase = trackEventUseCase
    // This uses the calendar icon and the upcoming-empty text and holds that value from
    // construction on.
    private val emptyScreenModel = MutableLiveData<EmptyModel>().also {
        it.value = EmptyModel(
            R.drawable.ic_calendar,
            getAppString(R.string.history_screen_text_upcomingEmpty)
        )
    }

    override val itemsLiveData: MutableLiveData<EmptyModel>
        get() = emptyScreenModel

    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.Default) {
            trackEventUseCase.track(HistoryUpcomingSelectedEvent)
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            trackEventUseCase.track(HistoryUpcomingRefreshEvent)
        }
        // Start a new fetch only when none is running
        if (fetchJob == null) {
            // The state is set to 2 before the lists are cleared and the fetch is launched; a
            // refresh made while fetchJob is set only sends the tracking event.
            updateState(2)
            // Both lists are emptied first so the new fetch starts from empty lists rather than
            // from earlier results.
            items.clear()
            bookings.clear()
            // The continuation receives this view model and null; fetchJob must be reset to null
            // elsewhere before another refresh can fetch again.
            fetchJob = viewModelScope.launch(
                Dispatchers.Default,
                block = FetchHistoryContinuation(this@HistoryListUpcomingBookingsViewModel, null)
            )
        }
    }
}
