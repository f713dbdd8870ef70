/*
 * Declares what the offer screen reads and calls: LiveData for each section and the book button,
 * plus callbacks for retry and the price change dialog. Most getters return MutableLiveData, so
 * callers can write to them; only the options list is exposed read-only.
 */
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
    fun getBanner(): MutableLiveData<BannerModel?>
    fun getShowPriceChangeDialog(): MutableLiveData<Boolean>
    fun getOfferItem(): MutableLiveData<OfferCellModel?>
    fun getPaymentMethod(): MutableLiveData<PaymentMethodItemModel>
    fun getOptions(): LiveData<List<OptionCellModel>>
    fun getBookButton(): MutableLiveData<PrimaryButtonModel?>

    fun onRetry()
    fun onPriceChangeDialogConfirmed()
    fun onPriceChangeDialogDismissed()
}
