/*
 * Waits two seconds in viewModelScope and then runs the booking-confirmed action; if the view
 * model is cleared first, the pending call is cancelled with the scope.
 */
package app.elnovia

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.BookingConfirmedFunction
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentAuthorizationViewModel(
	application: Application,
	private val loadAction: BookingConfirmedFunction
) : BaseViewModel(application) {

	fun load() {
		// Each call starts its own coroutine, so calling this twice runs loadAction twice.
		viewModelScope.launch {
			delay(2000)
			loadAction.invoke()
		}
	}

	// The confirmation screen's load, as PaymentAuthorizationConfirmationFragment calls it
	fun paymentAuthorizationLoad() = load()
}
