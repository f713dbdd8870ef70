package app.delivery2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The delivery's payment-method sheet set another method on the delivery (OnPaymentSelectedRef): the form shows it
// (OnPaymentSelectedCoroutine).
fun DeliveryOrderViewModel.onPaymentSelected() {
    viewModelScope.launch(Dispatchers.IO, block = OnPaymentSelectedCoroutine(this))
}
