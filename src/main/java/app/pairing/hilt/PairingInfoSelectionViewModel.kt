/*
 * Searches bookings by a reference, shows the matches as selectable rows and confirms the one the
 * user picks. searchDrivers fills pairingInfos on an IO coroutine and posts the rows that
 * buildItems makes from it. Each row's PairingSelectedReference sets selectedPairing, rebuilds the
 * rows and calls confirmPairingInfo, whose result goes either to onPairingConfirmed or to a dialog
 * event. While selectedPairing is set, every row is built disabled.
 */
package app.pairing.hilt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPaySearchDriverFailedEvent
import app.analytics.events.PairPaySearchDriverSucceededEvent
import app.analytics.events.PairPaySearchDriverViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.compat.VehicleFormatter
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.driver.vehicle.DriverVehicleInfoViewModel
import app.pairing2.ConfirmPairingInfoResult
import app.pairing2.ConfirmPairingInfoUseCaseImpl
import app.ui.decor.makeBoldSpan
import app.util2.Event
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PropertyState
import com.belronex.passengerapp.presentation.base.trackAsync
import fieldmodel.InlineErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairing2.PairingRepository
import result.Outcome

class PairingInfoSelectionViewModel(
    application: Application,
    private val pairingRepository: PairingRepository,
    private val pairingApi: ConfirmPairingInfoUseCaseImpl,
    @JvmField val pairingStore: TrackEventUseCaseImpl,
    private val onPairingConfirmed: (pairingInfo: DomainPairingInfo, tripReference: String) -> Unit,
    private val onRetry: () -> Unit,
    private val dismissAction: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * Holds the last searched query.
     */
    val subtitle = MutableLiveData<String>("")

    @JvmField
    val loadingState3 = MutableLiveData<InlineErrorViewModel>()

    @JvmField
    val pairingItems = MutableLiveData<List<ElnoViaItem>>()

    /**
     * Raw search results. The rows in pairingItems are built from this list in the same order and
     * are matched back to it by booking reference.
     */
    @JvmField
    val pairingInfos = ArrayList<DomainPairingInfo>()

    /**
     * Non-null only while a picked pairing is being confirmed.
     */
    @JvmField
    var selectedPairing: DomainPairingInfo? = null

    /**
     * This is called from a background coroutine, hence postValue. A Success passes the pairing
     * and the returned id as the trip reference. An Error shows the pairing service dialog, whose
     * retry runs onRetry, and any other result shows a generic error dialog.
     */
    suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        val result = pairingApi.confirmPairingInfo(
            bookingReference = pairingInfo.bookingReferenceId,
            bookingFleetId = pairingInfo.fleetId
        )
        when (result) {
            is ConfirmPairingInfoResult.Success -> {
                onPairingConfirmed(pairingInfo, result.data.id)
            }
            is ConfirmPairingInfoResult.Error -> {
                primaryEvent.postValue(Event(PairingServiceErrorEvent(onRetry)))
            }
            else -> {
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    fun buildItems(list: ArrayList<DomainPairingInfo>): ArrayList<ElnoViaItem> {
        // Copied once so every row is built against the same selection.
        val selectedPairing = selectedPairing
        return ArrayList<ElnoViaItem>(list.size).apply {
            for (it in list) {
                val referenceId = it.bookingReferenceId
                val vehicleData = run {
                    // Vehicle description with the model part shown in bold
                    val subtitle = it.vehicle?.let {
                        val vehicle = VehicleFormatter.formatVehicle(it, getApplication())
                        val makeModel = it.model
                        // For example, a formatted text "Blue Prius" with model "Prius" gives an
                        // offset of 5 + 5 = 10, the end of the model. If makeBoldSpan returns
                        // null, the plain text is used.
                        if (vehicle != null && makeModel != null) {
                            makeBoldSpan(vehicle.indexOf(makeModel) + makeModel.length, vehicle) ?: vehicle
                        } else {
                            vehicle
                        }
                    }
                    // Each field is paired with whether it is non-null and non-empty.
                    val driverInfo = DriverVehicleInfoViewModel(
                        reference = PropertyState(it.vehicle?.reference, !it.vehicle?.reference.isNullOrEmpty()),
                        driverId = PropertyState(it.driver?.id, !it.driver?.id.isNullOrEmpty()),
                        plate = PropertyState(it.vehicle?.plate, !it.vehicle?.plate.isNullOrEmpty()),
                        registrationPlate = PropertyState(it.vehicle?.licenceRegistration, !it.vehicle?.licenceRegistration.isNullOrEmpty())
                    )
                    ElnoViaItem(
                        bookingReferenceId = referenceId,
                        subtitle = subtitle,
                        driverData = driverInfo,
                        isSelected = it == selectedPairing,
                        enabled = selectedPairing == null,
                        onSelect = PairingSelectedReference(this@PairingInfoSelectionViewModel),
                    )
                }
                add(vehicleData)
            }
        }
    }

    /** Looks up the bookings with the reference [query] (`GET v1/pairing-info`) and lists them to pick from. */
    fun searchDrivers(query: String) {
        // setValue here needs the main thread, so inside the coroutine postValue is used instead.
        subtitle.value = query
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val outcome = pairingRepository.fetchPairings(query)
            pairingInfos.clear()
            // A failed outcome leaves the list empty. An empty list, whether from a failure or
            // from no matches, is tracked as a failed search.
            if (outcome is Outcome.SuccessOutcome) pairingInfos.addAll(outcome.data)
            trackAsync(pairingStore, if (pairingInfos.isEmpty()) PairPaySearchDriverFailedEvent else PairPaySearchDriverSucceededEvent)
            pairingItems.postValue(buildItems(pairingInfos))
            loadingState.postValue(false)
        }
    }

    /**
     * Only records the viewed analytics event and does not repeat the search.
     */
    override fun onRetry2() {
        trackAsync(pairingStore, PairPaySearchDriverViewedEvent)
    }

    override fun requestDismiss() {
        // dismissAction is suspending, so it runs in a coroutine on the Default dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            dismissAction.invoke()
        }
    }
}
