/*
 * Base view model that holds the state shared with fetchHistory: the loaded bookings, their cells,
 * the LiveData that publishes the cells, and a currency code loaded remotely at creation.
 * Subclasses supply item-selection tracking and itemsLiveData, and the constructor passes in the
 * callbacks that tapped cells call.
 */
package app.historylist.page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookinglist.BookingsProvider
import app.cell.model.AddressInfoCellModel
import app.cell.model.EmptyModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.Booking2
import domain.configuration.ConfigurationRepository
import format.CurrencyPriceFormatter
import format.DateTimeFormatter2
import format.PriceFormatter
import format.WordCapitalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import text.DefaultWordCapitalizer
import time.TimeOfDayFormatter

/**
 * A base class for the history list page view models containing all the logic to fetch and map
 * the result to UI.
 */
abstract class HistoryListPageViewModel(
    application: Application,
    internal val historyUseCase: BookingsProvider,
    priceFormatter: CurrencyPriceFormatter,
    textFormatter: DefaultWordCapitalizer,
    internal val startTimeFormatter: DateTimeFormatter2,
    endTimeFormatter: TimeOfDayFormatter,
    internal val currencyCodeSource: ConfigurationRepository,
    internal val onBookingClicked: (Booking2) -> Unit,
    internal val onBookingDetailsRequested: (Booking2) -> Unit,
    internal val bookingSelectionHandler: suspend (Booking2) -> Unit,
    internal val onRetryRequested: () -> Unit
) : BaseViewModel(application) {

    /**
     * Formatters are passed in as concrete types but stored under their general interface types.
     */
    internal val priceFormatter: PriceFormatter = priceFormatter
    internal val textFormatter: WordCapitalizer = textFormatter
    internal val endTimeFormatter: DateTimeFormatter2 = endTimeFormatter

    /**
     * Set by the page owner, and called on the main thread after each fetch, whether it succeeds
     * or fails.
     */
    internal var completionCallback: (() -> Unit)? = null
    internal var hasMore = false
    internal var fetchJob: Job? = null

    /**
     * Written on an IO thread by the init coroutine and read by fetchHistory, which joins
     * currencyCodeJob before reading it.
     */
    @Volatile
    internal var currencyCode: String = ""
    internal val currencyCodeJob: Job
    /**
     * Cells are appended in the order of bookings, and a cell's position here is the index its tap
     * handler receives.
     */
    internal val items = ArrayList<AddressInfoCellModel>()
    /**
     * Bookings are only appended, and they are searched by id when a cell is tapped.
     */
    internal val bookings = ArrayList<Booking2>()

    internal val historyItems = MutableLiveData<List<AddressInfoCellModel>>()

    /**
     * Starts loading the currency code as soon as the view model is created, so fetchHistory
     * usually needs no long wait.
     */
    init {
        currencyCodeJob = viewModelScope.launch(Dispatchers.IO) {
            currencyCode = currencyCodeSource.getCurrencyCodeRemote()
        }
    }

    /**
     * Called when an item is selected, before the selection is handled
     */
    abstract fun trackOnItemSelected()

    abstract val itemsLiveData: MutableLiveData<EmptyModel>
}
