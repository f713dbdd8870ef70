/*
 * Flow view model for managing payment methods: BaseFlowViewModel does all the work, given the
 * application, the delegating booking state provider and StartPaymentMethodsAdapter.
 */
package payments

import android.app.Application
import app.navigation7.StartPaymentMethodsAdapter
import booking4.DelegatingBookingStateProvider
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class ManagePaymentMethodsFlowViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startPaymentMethods: StartPaymentMethodsAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, startPaymentMethods)
