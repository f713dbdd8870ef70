/*
 * Fills the payment authorization screen's title and subtitle from the navigation arguments,
 * taking authorizationPaymentMethodId and authorizationClientSecret respectively.
 */
package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import pairingauthorization.PairingPaymentAuthorizationBase
import app.pairing.payment.PairingPaymentAuthorizationFragmentArgs
import app.pairing.payment.PairingPaymentAuthorizationViewModel

class PairingPaymentAuthorizationFragment :
    PairingPaymentAuthorizationBase<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {

    override val subtitle: String?
        get() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override val title: String?
        get() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
