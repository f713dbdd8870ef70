/*
 * Builds a PrepareDeliveryRequestCoroutine for this view model and invokes it with viewModelScope.
 */
package app.delivery2

import androidx.lifecycle.viewModelScope

internal suspend fun DeliveryOrderViewModel.sendDeliveryRequest() {
    PrepareDeliveryRequestCoroutine(this)(viewModelScope)
}
