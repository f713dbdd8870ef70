/*
 * Handles the confirm action of the delivery form. It first tracks which confirmation event
 * applies, then checks the pickup address, delivery address and name, and writes each field's
 * inline error into the state. Only when all three fields are filled does it mark a request as in
 * flight and start sendDeliveryRequest on a background coroutine.
 */
package app.delivery2

import androidx.lifecycle.viewModelScope
import app.analytics.events.DeliveryFormConfirmationSelected
import app.analytics.events.DeliveryFormPrebookConfirmationSelectedEvent
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OnConfirmAction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
    
            // The prebook confirmation event is chosen whenever a scheduled time is set; otherwise
            // the plain confirmation event is tracked.
            if (viewModel.scheduledTime != null) {
                trackAsync(errorHandler, DeliveryFormPrebookConfirmationSelectedEvent)
            } else {
                trackAsync(errorHandler, DeliveryFormConfirmationSelected)
            }
    
            // Null and empty values both count as missing, so a field holding only spaces still
            // passes this check.
            val pickupError =
                if (state.value.pickupAddress.value.isNullOrEmpty()) getAppString(R.string.delivery_form_inline_error_message) else null
    
            val deliveryError =
                if (state.value.deliveryAddress.value.isNullOrEmpty()) getAppString(R.string.delivery_form_inline_error_message) else null
    
            val nameError =
                if (state.value.name.value.isNullOrEmpty()) getAppString(R.string.delivery_form_inline_error_message) else null
    
            // All three errors are written in one update, so a field that is now filled has its
            // earlier error cleared to null.
            state.update {
                it.copy(
                    pickupAddress = it.pickupAddress.copy(
                        errorText = pickupError
                    ),
                    deliveryAddress = it.deliveryAddress.copy(
                        errorText = deliveryError
                    ),
                    name = it.name.copy(
                        errorText = nameError
                    )
                )
            }
    
            // Stops before sending if any field failed, which leaves requestInFlight unchanged.
            if (pickupError != null || deliveryError != null || nameError != null) {
                return
            }
    
            // The flag is set on the calling thread before the coroutine starts, so it is already
            // true when the launch returns.
            requestInFlight = true
    
            // Runs on Dispatchers.Default inside viewModelScope, so the request is cancelled if
            // the view model is cleared.
            viewModelScope.launch(Dispatchers.Default) {
                sendDeliveryRequest()
            }
    
        }
    }
}
