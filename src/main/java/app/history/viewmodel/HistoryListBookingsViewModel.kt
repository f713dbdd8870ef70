/*
 * Backs the past-bookings page of the history list and passes its dependencies on to
 * HistoryListPageViewModel. Its items LiveData is one fixed empty-screen model with the
 * history-empty text. Refresh and item selection each send only an analytics event from a
 * coroutine on Dispatchers.Default; neither starts a fetch or calls the superclass.
 */
package app.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.EndHistoryRef
import app.actions.GoToSelriTecDetailsRef
import app.actions.GoToElnoViaRef
import app.actions.HistoryDetailsFunction
import app.analytics.HistoryBookingSelectedEvent
import app.analytics.HistoryBookingsRefreshEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookinglist.PastBookingsProvider
import app.cell.model.EmptyModel
import text.DefaultWordCapitalizer
import app.historylist.page.HistoryListPageViewModel
import app.ui.decor.getAppString
import format.DateTimeFormatter2 as DateTimeFormatter
import domain.configuration.ConfigurationRepository
import format.CurrencyPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import time.TimeOfDayFormatter
import com.belronex.fleetcars.R

class HistoryListBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackEventUseCase: TrackEventUseCaseImpl,
    bookingsProvider: PastBookingsProvider,
    dateTimeFormatter: DateTimeFormatter,
    paymentMethodUtils: TimeOfDayFormatter,
    priceFormatter: CurrencyPriceFormatter,
    appHelpers: DefaultWordCapitalizer,
    goToEnd: EndHistoryRef,
    goToDetails: HistoryDetailsFunction,
    goToPreBookingDetails: GoToSelriTecDetailsRef,
    goToElnoVia: GoToElnoViaRef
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
    goToElnoVia,
    goToEnd
) {

    /**
     * This is kept as the TrackAnalyticsEventUseCase type even though the constructor takes the
     * concrete implementation.
     */
    private val trackEventUseCase: TrackAnalyticsEventUseCase = trackEventUseCase
    /**
     * This holds a value from construction onward, so any observer receives the empty-history icon
     * and text without waiting for a load.
     */
    private val emptyScreenModel = MutableLiveData<EmptyModel>().also {
        it.value = EmptyModel(
            R.drawable.ic_booking_empty,
            getAppString(R.string.history_screen_text_historyEmpty)
        )
    }

    override val itemsLiveData: MutableLiveData<EmptyModel>
        get() = emptyScreenModel

    /**
     * Selection is tracked here, unlike on the active-bookings page, which tracks none.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.Default) {
            trackEventUseCase.track(HistoryBookingSelectedEvent)
        }
    }

    /**
     * Each call launches its own tracking coroutine, so repeated refreshes send repeated events.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            trackEventUseCase.track(HistoryBookingsRefreshEvent)
        }
    }

}
