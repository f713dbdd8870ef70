/*
 * Holds the flight tracker form: four Compose text fields, a toolbar and save button published
 * through LiveData, and the raw arrival times behind the formatted text. The setter and clearer
 * objects in this package write through the set methods and then call refreshSaveEnabled, which
 * enables saving only when both validators accept the entered details. Pressing save builds the
 * details and saves them on the IO dispatcher. Success writes the confirmation flag, calls onSent
 * and dismisses, while failure posts a generic error event.
 */
package app.caltarix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.dialogs.GenericDialogErrorEvent
import app.flight.DomainFlightInfo
import app.flight.usecase.BookingFlightInfoUseCase
import app.flightinfo.SaveFlightInfo
import app.ui.decor.getAppString
import app.support.BookingLogHelper.formatTitle
import app.util2.Event
import app.validation3.Validator
import bookingdate.BookingDateSource
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import data.store.StateSource
import domain.configuration.ConfigurationRepository
import app.flight.FlightNumberValidator as ComposeNodeSetter
import paymentmethods.PaymentMethodUtils
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import result.onFail
import result.onSuccess

/**
 * Presents the flight tracker during booking.
 * Collects flight information from the user and passes it to a [SaveFlightInfo].
 */
abstract class CaltaRixViewModel(
    application: Application,
    internal val dateFormatter: PaymentMethodUtils,
    internal val flightNumberValidator: Validator,
    internal val flightStore: BookingFlightInfoUseCase,
    internal val arrivalTimeSource: BookingDateSource,
    internal val submitter: SaveFlightInfo,
    internal val flightValidator: ComposeNodeSetter,
    internal val confirmation: StateSource<Boolean>? = null,
    internal val configurationRepository: ConfigurationRepository,
    internal val arrivalTimeResolver: suspend (ZonedDateTime?) -> Outcome<ZonedDateTime?>,
    internal val onSkip: (() -> Unit)? = null,
    internal val onSent: () -> Unit,
    internal val onDismiss: () -> Unit
) : BaseViewModel(application) {
    /** A flight form with no "flight asked" flag and no skip (the prebooking edit's, PrebookingScreenViewModel). */
    constructor(
        application: Application,
        dateFormatter: PaymentMethodUtils,
        flightNumberValidator: Validator,
        flightStore: BookingFlightInfoUseCase,
        arrivalTimeSource: BookingDateSource,
        submitter: SaveFlightInfo,
        flightValidator: ComposeNodeSetter,
        configurationRepository: ConfigurationRepository,
        arrivalTimeResolver: suspend (ZonedDateTime?) -> Outcome<ZonedDateTime?>,
        onSent: () -> Unit,
        onDismiss: () -> Unit
    ) : this(application, dateFormatter, flightNumberValidator, flightStore, arrivalTimeSource, submitter, flightValidator, null,
        configurationRepository, arrivalTimeResolver, null, onSent, onDismiss)

    /**
     * Scheduled arrival from the booking date source; the arrival time picker starts from it when
     * no arrival time has been chosen.
     */
    internal var scheduledArrival: ZonedDateTime? = null
    /**
     * The chosen arrival time; buildFlightDetails saves this value, not the formatted text held in
     * arrivalTimeState.
     */
    internal var arrivalTime: ZonedDateTime? = null
    internal val headerLiveData = MutableLiveData<ToolbarModel>()
    /**
     * Each field holds an immutable InputFieldModel, so the setters assign a copy, which makes
     * Compose read the new value.
     */
    internal val airlineState = mutableStateOf(InputFieldModel())
    internal val flightNumberState = mutableStateOf(InputFieldModel())
    internal val arrivalTimeState = mutableStateOf(InputFieldModel())
    internal val notesState = mutableStateOf(InputFieldModel())
    internal val saveButtonLiveData = MutableLiveData<PrimaryButtonModel>()

    /**
     * These assignments use value rather than postValue, so the view model must be built on the
     * main thread. The save button starts disabled until refreshSaveEnabled runs.
     */
    init {
        headerLiveData.value = ToolbarModel(
            title = formatTitle(getAppString(R.string.flight_tracker_title)),
            subtitle = getAppString(R.string.flight_tracker_subtitle),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = {
                    requestDismiss()
                }
            ),
            toolbarAction = null
        )
        saveButtonLiveData.value = PrimaryButtonModel(
            title = getAppString(R.string.flight_tracker_save),
            isEnabled = false,
            onClick = {
                beforeSend()
                viewModelScope.launch(Dispatchers.IO) {
                    // When every field is empty, buildFlightDetails returns null and the coroutine
                    // ends without saving or showing anything.
                    submitter.save(buildFlightDetails() ?: return@launch).onSuccess {
                        // Order is flag, then onSent, then dismissal; in the secondary constructor
                        // confirmation is null, so no flag is written.
                        confirmation?.write(true)
                        onSent()
                        requestDismiss()
                    }.onFail {
                        // postValue is needed here because this callback runs on the IO
                        // dispatcher.
                        primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                    }
                }
            }
        )
    }

    internal abstract fun onStarted()

    /** Called right before the flight info is saved. */
    internal abstract fun beforeSend()

    /** Called right before the flight tracker is skipped. */
    internal abstract fun beforeSkip()

    /**
     * Returns the entered flight info with blank fields left out,
     * or null when nothing has been entered.
     */
    internal fun buildFlightDetails(): DomainFlightInfo? = DomainFlightInfo(
        airline = airlineState.value.value?.trim()?.takeIf(String::isNotEmpty),
        number = flightNumberState.value.value?.trim()?.takeIf(String::isNotEmpty),
        arrivalTime = arrivalTime,
        terminal = notesState.value.value?.trim()?.takeIf(String::isNotEmpty)
    ).takeIf { it.number != null || it.airline != null || it.arrivalTime != null || it.terminal != null }
    internal fun setAirline(airline: String) {
        airlineState.value = airlineState.value.copy(value = airline)
    }
    internal fun setFlightNumber(number: String) {
        // Flight numbers are stored upper-cased, so typing "ab12" is shown and validated as
        // "AB12".
        flightNumberState.value = flightNumberState.value.copy(value = number.uppercase())
    }
    internal fun setArrivalTime(arrivalTime: String) {
        // Only sets the displayed text; arrivalTime itself is set by the arrival time request or
        // by data setup.
        arrivalTimeState.value = arrivalTimeState.value.copy(value = arrivalTime)
    }
    internal fun setNotes(notes: String) {
        notesState.value = notesState.value.copy(value = notes)
    }
    /**
     * Recomputes the button from the current fields. It is enabled only if at least one field is
     * filled, flightValidator accepts the built info, and the flight number validator returns a
     * success outcome. For example, with only notes filled the details are not null, so the result
     * then rests on both validators.
     */
    internal fun refreshSaveEnabled() {
        val flightInfo = buildFlightDetails()
        val isFlightFilled = flightInfo != null && flightValidator.isValid(flightInfo)
        val isFlightValid = flightNumberValidator.validate(flightNumberState.value.value) is Outcome.SuccessOutcome
        // copy keeps the title and onClick set in init and resets isLoading to false; since it
        // uses value, callers must be on the main thread.
        saveButtonLiveData.value = saveButtonLiveData.value?.copy(
            isLoading = false,
            isEnabled = isFlightValid && isFlightFilled
        )
    }
    /**
     * Dismissal is left wholly to the onDismiss callback given to the constructor.
     */
    override fun requestDismiss() {
        onDismiss()
    }
}
