package app.prebooking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.cell.model.AddressInputFieldModel
import app.cell.model.BannerModel
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.booking.model.FlightInfoModel
import app.offers.OfferCellModel
import com.belronex.fleetcars.R
import com.belronex.core.domain.model.payment.PaymentMethod2
import app.ui.decor.getCardIconRes
import bookingmodels.AppBarModel
import paymentmethods.PaymentMethodUtils
import vehiclemodels.VehicleModel
import java.util.WeakHashMap

// The edit prebooking screen (EditPrebookingScreen) reads its view model's state under these names: each one is the
// view model's own LiveData, or a mapping of it made once per view model (the screen observes the same instance).

private val screenModels = WeakHashMap<EditPrebookingViewModel, EditPrebookingScreenModels>()

private val EditPrebookingViewModel.models: EditPrebookingScreenModels
    get() = synchronized(screenModels) {
        screenModels.getOrPut(this) {
            EditPrebookingScreenModels(this).also { addCloseable { synchronized(screenModels) { screenModels.remove(this) } } }
        }
    }

private class EditPrebookingScreenModels(viewModel: EditPrebookingViewModel) {
    val appBarModel: LiveData<AppBarModel> = viewModel.toolbarState.map {
        AppBarModel(it.title.orEmpty(), it.toolbarNavigationIconModel?.onClick)
    }
    // the booking's payment method as a cell: its name and card icon
    val paymentState: LiveData<OfferCellModel?> = viewModel.paymentMethodState.map { method: PaymentMethod2? ->
        val application = viewModel.getApplication<Application>()
        if (method == null) null else OfferCellModel(id = PaymentMethodUtils.getPaymentMethodId(method).orEmpty(),
            name = PaymentMethodUtils.getPaymentMethodDisplayName(method, application).orEmpty(), fallbackIcon = getCardIconRes(method))
    }
    // the date and time, then the stops (pickup, vias, destination)
    val addressInput: LiveData<AddressInputFieldModel> = viewModel.dateTimeRow.map { AddressInputFieldModel(inputFieldModel = it) }
    // with the pickup's add-stop icon (AddViaRef) beside it, named for the reader as the address sheet's stop field is; the vias'
    // remove icons are left out, their click (onStopRemoved) being the vehicle list's
    val fields: LiveData<List<InputFieldModel>> = viewModel.stopRows.map { rows ->
        rows.map { row ->
            row.inputFieldModel.copy(trailingIcon = row.action?.takeIf { it.resourceId == R.drawable.ic_add }
                ?.copy(contentDescription = viewModel.getApplication<Application>().getString(R.string.via_address_input)))
        }
    }
    val vehicleModel: LiveData<VehicleModel> = viewModel.vehicleState.map { offer ->
        VehicleModel(offer.name, offer.seats, offer.fallbackIcon, offer.onOfferItemSelected?.let { select -> { select(offer.id) } })
    }
    // the cancel button, loading while the cancellation runs (not loading before the view model first posts its state)
    val secondFieldButtonState: LiveData<PrimaryButtonModel> = CancelDialogMapper(viewModel).let { cancelButton ->
        MediatorLiveData(cancelButton(false)).apply { addSource(viewModel.loadingState) { value = cancelButton(it == true) } }
    }
}

val EditPrebookingViewModel.isLoadingL: LiveData<Boolean> get() = isLoading
val EditPrebookingViewModel.showLoading: LiveData<Boolean> get() = loadingState
val EditPrebookingViewModel.showError: LiveData<Boolean> get() = errorState
val EditPrebookingViewModel.appBarModel: LiveData<AppBarModel> get() = models.appBarModel
val EditPrebookingViewModel.paymentState: LiveData<OfferCellModel?> get() = models.paymentState
val EditPrebookingViewModel.bannerModel: LiveData<BannerModel> get() = bannerState
val EditPrebookingViewModel.addressInput: LiveData<AddressInputFieldModel> get() = models.addressInput
val EditPrebookingViewModel.fields: LiveData<List<InputFieldModel>> get() = models.fields
val EditPrebookingViewModel.bookingInfo: LiveData<FlightInfoModel> get() = flightInfoRow
val EditPrebookingViewModel.vehicleModel: LiveData<VehicleModel> get() = models.vehicleModel
val EditPrebookingViewModel.firstFieldButtonState: LiveData<PrimaryButtonModel> get() = saveButtonState
val EditPrebookingViewModel.secondFieldButtonState: LiveData<PrimaryButtonModel> get() = models.secondFieldButtonState

/** The payment method picked on the screen: the booking's own one, if the cell stands for it. */
fun EditPrebookingViewModel.onPaymentSelected(method: OfferCellModel) {
    paymentMethodState.value?.takeIf { PaymentMethodUtils.getPaymentMethodId(it).orEmpty() == method.id }?.let(::onPaymentMethodChange)
}

/** The cancel button's use case and the booking it restores (CancelDialogMapper's names). */
val EditPrebookingViewModel.cancelBookingUseCase get() = bookingMapper
val EditPrebookingViewModel.editedBooking get() = dismissBooking

/** A field as the screen's TextInput takes it: itself, and its click. */
val InputFieldModel.cellModel: InputFieldModel get() = this
val InputFieldModel.action: (() -> Unit)? get() = onClick
