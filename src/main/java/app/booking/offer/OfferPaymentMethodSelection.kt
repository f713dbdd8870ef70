package app.booking.offer

import androidx.lifecycle.viewModelScope
import domain.DomainOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The offer's payment-method sheet set another method on the booking (OnPaymentMethodSelectedRef): the offer shows it
// and loads its offers again (PaymentMethodSelectedBlock), under the names that block calls.
fun OfferViewModelImpl.onPaymentMethodSelected() {
    viewModelScope.launch(Dispatchers.IO, block = PaymentMethodSelectedBlock(this))
}

internal suspend fun OfferViewModelImpl.loadPaymentMethod() = fetchPaymentMethod()

internal suspend fun OfferViewModelImpl.loadOffers(forceFetch: Boolean) {
    fetchFleets(forceFetch)
    updateSelection()
}

internal val OfferViewModelImpl.selectedDomainOffer: DomainOffer? get() = selectedOffer

internal fun OfferViewModelImpl.selectFirstOffer() = updateSelection()
