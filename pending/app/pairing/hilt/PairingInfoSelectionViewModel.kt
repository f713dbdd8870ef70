package app.pairing.hilt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPaySearchDriverViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.compat.VehicleFormatter
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.driver.vehicle.DriverVehicleInfo
import app.pairing.repository.PairingRepository
import app.pairing.result.ConfirmPairingResult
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

class PairingInfoSelectionViewModel(
    application: Application,
    private val pairingRepository: PairingRepository,
    private val pairingApi: ConfirmPairingInfoUseCaseImpl,
    @JvmField val pairingStore: TrackEventUseCaseImpl,
    private val onPairingConfirmed: (pairingInfo: DomainPairingInfo, tripReference: String) -> Unit,
    private val onRetry: () -> Unit,
    private val dismissAction: suspend () -> Unit
) : BaseViewModel(application) {

    val subtitle = MutableLiveData<String>("")

    @JvmField
    val loadingState3 = MutableLiveData<InlineErrorViewModel>()

    @JvmField
    val pairingItems = MutableLiveData<List<ElnoViaItem>>()

    @JvmField
    val pairingInfos = ArrayList<DomainPairingInfo>()

    @JvmField
    var selectedPairing: DomainPairingInfo? = null

    suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        val result = pairingApi.confirmPairingInfo(
            bookingReferenceId = pairingInfo.bookingReferenceId,
            vehicleFleetId = pairingInfo.fleetId
        )
        when (result) {
            is ConfirmPairingResult.Success -> {
                onPairingConfirmed(pairingInfo, result.data.reference)
            }
            is ConfirmPairingResult.ServiceError -> {
                primaryEvent.postValue(Event(PairingServiceErrorEvent(onRetry)))
            }
            else -> {
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    fun buildItems(list: ArrayList<DomainPairingInfo>): ArrayList<ElnoViaItem> {
        val selectedPairing = selectedPairing
        return ArrayList<ElnoViaItem>(list.size).apply {
            for (it in list) {
                val referenceId = it.bookingReferenceId
                val vehicleData = run {
                    // Vehicle description with the model part shown in bold
                    val subtitle = it.vehicle?.let {
                        val vehicle = VehicleFormatter.formatVehicle(it, getApplication())
                        val makeModel = it.model
                        if (vehicle != null && makeModel != null) {
                            makeBoldSpan(vehicle.indexOf(makeModel) + makeModel.length, vehicle) ?: vehicle
                        } else {
                            vehicle
                        }
                    }
                    val driverInfo = DriverVehicleInfo(
                        vehicleData = PropertyState(it.vehicle?.reference, !it.vehicle?.reference.isNullOrEmpty()),
                        driverData = PropertyState(it.driver?.id, !it.driver?.id.isNullOrEmpty()),
                        plateData = PropertyState(it.vehicle?.plate, !it.vehicle?.plate.isNullOrEmpty()),
                        licenceData = PropertyState(it.vehicle?.licenceRegistration, !it.vehicle?.licenceRegistration.isNullOrEmpty())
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

    override fun onRetry2() {
        trackAsync(pairingStore, PairPaySearchDriverViewedEvent)
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            dismissAction.invoke()
        }
    }
}
