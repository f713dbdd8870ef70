package app.booking.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cell.model.BannerModel
import app.cell.model.OptionCellModel
import app.cell.model.PrimaryButtonModel
import com.belronex.passengerapp.presentation.base.ScreenVisibility
import app.offers.OfferCellModel
import app.booking.paymentmethods.PaymentMethodItemModel

interface OfferViewModel : ScreenVisibility {
    val paymentMethod: MutableLiveData<BannerModel>
    val loading: MutableLiveData<Boolean>
    val selectedOffer: MutableLiveData<OfferCellModel?>
    val summary: MutableLiveData<PaymentMethodItemModel?>
    val offerItems: LiveData<List<OptionCellModel>>
    val dialogState: MutableLiveData<PrimaryButtonModel>

    fun onRetry()
    fun dismissDialog()
}
