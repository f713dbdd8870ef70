/*
 * Gives the booking payment authorization base fragment its view model class and, through two
 * getters, the client secret and payment method id from navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import app.paymentauthorization.BookingPaymentAuthorizationViewModel
import app.paymentauthorization.HiltBookingPaymentAuthorizationFragment

class BookingPaymentAuthorizationFragment : HiltBookingPaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(
    BookingPaymentAuthorizationViewModel::class.java
) {
    /**
     * A missing argument comes back as an empty string, never null.
     */
    override fun getClientSecret(): String =
        navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret.orEmpty()
    override fun getPaymentMethodId(): String =
        navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId.orEmpty()
}
