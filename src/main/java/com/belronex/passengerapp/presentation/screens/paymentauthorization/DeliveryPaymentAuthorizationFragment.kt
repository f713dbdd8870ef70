/*
 * Delivery counterpart of the booking authorization screen: passes its view model class to the
 * base fragment and returns the authorization values from this screen's own navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.paymentauthorization.HiltDeliveryPaymentAuthorizationFragment

class DeliveryPaymentAuthorizationFragment : HiltDeliveryPaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(
    DeliveryPaymentAuthorizationViewModel::class.java
) {
    /**
     * Null arguments become empty strings via orEmpty, so callers always get a non-null value.
     */
    override fun getClientSecret(): String =
        navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret.orEmpty()
    override fun getPaymentMethodId(): String =
        navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId.orEmpty()
}
