/*
 * Backs the active-bookings page of the history list by handing its providers, formatters and
 * navigation actions to HistoryListPageViewModel. It replaces the list's items LiveData with a
 * fixed empty-screen model. Its refresh only logs an analytics event on a background dispatcher;
 * it starts no fetch and does not call the superclass refresh.
 */
package app.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.BookingEndFunction
import app.actions.HistoryDetailsRef
import app.actions.SelriTecDetailsFunction
import app.actions.ElnoViaFunction
import app.analytics.HistoryActiveRefreshEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookinglist.CurrentBookingsProvider
import app.cell.model.EmptyModel
import text.DefaultWordCapitalizer
import app.historylist.page.HistoryListPageViewModel
import app.ui.decor.getAppString
import domain.configuration.ConfigurationRepository
import format.CurrencyPriceFormatter
import format.DateTimeWithTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import time.TimeOfDayFormatter
import com.belronex.fleetcars.R

class HistoryListActiveBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackEventUseCase: TrackEventUseCaseImpl,
    bookingsProvider: CurrentBookingsProvider,
    dateTimeFormatter: DateTimeWithTimeFormatter,
    paymentMethodUtils: TimeOfDayFormatter,
    priceFormatter: CurrencyPriceFormatter,
    appHelpers: DefaultWordCapitalizer,
    goToBookingEnd: BookingEndFunction,
    goToDetails: HistoryDetailsRef,
    goToPreBookingDetails: SelriTecDetailsFunction,
    goToElnoViaRef2: ElnoViaFunction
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
    goToElnoViaRef2,
    goToBookingEnd
) {

    /**
     * The constructor takes the concrete TrackEventUseCaseImpl but keeps it as
     * TrackAnalyticsEventUseCase, the type that all tracking calls go through.
     */
    private val trackEventUseCase: TrackAnalyticsEventUseCase = trackEventUseCase

    /**
     * This is set once at construction with the empty-booking icon and the active-empty text, so
     * observers get a value straight away.
     */
    private val emptyScreenModel = MutableLiveData<EmptyModel>().also {
        it.value = EmptyModel(
            R.drawable.ic_booking_empty,
            getAppString(R.string.history_screen_text_activeEmpty)
        )
    }

    override val itemsLiveData: MutableLiveData<EmptyModel>
        get() = emptyScreenModel

    override fun refresh() {
        // Tracking runs on Dispatchers.Default inside viewModelScope, so the coroutine is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            trackEventUseCase.track(HistoryActiveRefreshEvent)
        }
    }

    override fun trackOnItemSelected() {
        // Selecting an active booking is not tracked
    }
}
