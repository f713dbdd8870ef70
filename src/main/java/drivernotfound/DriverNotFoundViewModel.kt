/*
 * Backs the driver-not-found screen. It publishes a title, subtitles and an enabled call to action
 * through uiState and ctaState. Tapping the call to action starts a chain of coroutines: the date
 * picker runs first, then the time picker, and then the inherited booking is reloaded with the new
 * pickup time before onTimeSelected runs. selectedDateTime is the state shared along that chain.
 * When a booking fetch finishes, onBookingFetched stops the refresh timer and, for a
 * dispatch-cancelled status, replaces the texts with server-supplied ones.
 */
package drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.DriverNotFoundStepCoroutine
import app.actions.EndLegacyFunction
import app.actions.GoToDatePickerRef
import app.actions.GoToTimePickerRef
import app.actions.IgnoreStringRef
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.CancelBookingUseCaseImpl
import app.booking.date.MaxBookingDateProvider
import app.flow.DelegatingLoader
import app.payment.compose.BaseElnoViaViewModel
import app.ui.decor.getAppString
import booking5.FetchAndUpdateBookingAsync
import booking5.FetchAndUpdateBookingSync
import cellmodel.ActionableTextModel
import com.belronex.fleetcars.R
import domain.ScreenCode2
import domain.configuration.ConfigurationRepository
import format.CurrencyPriceFormatter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Outcome

class DriverNotFoundViewModel(
    application: Application,
    private val rideRouter: DelegatingLoader,
    private val maxDateProvider: MaxBookingDateProvider,
    private val datePicker: GoToDatePickerRef,
    private val timePicker: GoToTimePickerRef,
    trackEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
    endLegacy: EndLegacyFunction,
    driverNotFoundStep: DriverNotFoundStepCoroutine,
    fetchAndUpdateBookingAsync: FetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync: FetchAndUpdateBookingSync,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    currencyPriceFormatter: CurrencyPriceFormatter,
    private val onTimeSelected: suspend () -> Unit,
    configurationRepository: ConfigurationRepository
) : BaseElnoViaViewModel(
    application,
    fetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync,
    cancelBookingUseCase,
    trackEvent,
    currencyPriceFormatter,
    IgnoreStringRef,
    endLegacy,
    driverNotFoundStep,
    configurationRepository
) {

    /**
     * Starts null. It holds the chosen date for the time picker, and on a later reschedule it
     * seeds the date picker with the last choice.
     */
    private var selectedDateTime: ZonedDateTime? = null

    /**
     * UI state collected by the screen.
     */
    val uiState = MutableStateFlow(DriverNotFoundScreenState())

    /**
     * Default subtitles. They are also the fallback when the server list does not have exactly two
     * entries.
     */
    val subtitles: List<String> = listOf(
        getAppString(R.string.elnoVia_driverNotFound_screen_subtitle1),
        getAppString(R.string.elnoVia_driverNotFound_screen_subtitle2)
    )

    val title: String = getAppString(R.string.elnoVia_driverNotFound_screen_title)

    /**
     * Enabled from the start; a click goes to requestRescheduleBooking.
     */
    val ctaState = MutableLiveData<ActionableTextModel>().apply {
        value = ActionableTextModel(
            text = getAppString(R.string.elnoVia_driverNotFound_screen_cta),
            onClick = this@DriverNotFoundViewModel::requestRescheduleBooking,
            enabled = true
        )
    }

    /**
     * Runs after the property initializers above, so title and subtitles are already set;
     * allowPreBooking keeps its default of true.
     */
    init {
        // Initialize UI state with initial values
        uiState.update {
            it.copy(
                title = title,
                subtitles = subtitles
            )
        }
    }

    fun requestRescheduleBooking() {
        // Runs in viewModelScope, so a pending picker chain is cancelled together with the view
        // model.
        viewModelScope.launch(Dispatchers.Main) {
            showDatePicker()
        }
    }

    private suspend fun showDatePicker() {
        val initDate = selectedDateTime
        // A failed max-date lookup becomes null, and the picker still opens with null as its
        // maximum.
        val maxDate = withContext(Dispatchers.IO) {
            when (val outcomeRes = maxDateProvider.getMaxDate()) {
                is Outcome.SuccessOutcome -> outcomeRes.data
                is Outcome.ErrorOutcome -> null
            }
        }
        val dateRes = datePicker(initDate, maxDate)
        // Any non-success result ends the flow and leaves selectedDateTime as it was.
        if (dateRes is Outcome.SuccessOutcome) {
            selectedDateTime = dateRes.data
            // Launched as a separate coroutine, so showDatePicker returns before a time is picked.
            viewModelScope.launch(Dispatchers.Main) {
                showTimePicker()
            }
        }
    }

    private suspend fun showTimePicker() {
        val timeRes = timePicker(selectedDateTime)
        // A failed or cancelled time pick leaves the date from the date picker in selectedDateTime
        // and skips the reload.
        if (timeRes !is Outcome.SuccessOutcome) {
            return
        }
        selectedDateTime = timeRes.data
        // With a null booking nothing is loaded, but onTimeSelected still runs.
        booking?.copy(pickupTime = selectedDateTime)?.also {
            rideRouter.load(it)
        }
        onTimeSelected()
    }

    override fun onBookingFetched() {
        stopRefreshTimer()
        // Texts change only for DISPATCH_CANCELLED. For example, three server subtitles fall back
        // to the two defaults, and a null title keeps the default title.
        booking?.waitingPageTrackerStatusConfig?.let { data ->
            if (data.domainScreenCode == ScreenCode2.DISPATCH_CANCELLED) {
                // update texts if needed
                val subtitlesList = data.subtitles?.takeIf { it.size == 2 } ?: subtitles
                val titleString = data.title ?: title
                // A missing flag counts as allowing pre-booking.
                val allowPreBooking = data.allowPreBooking ?: true
                uiState.update {
                    it.copy(
                        title = titleString,
                        subtitles = subtitlesList,
                        allowPreBooking = allowPreBooking
                    )
                }
            }
        }
    }
}
