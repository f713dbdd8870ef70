package paymentmethod

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment

/** Injects the pay screen's payment-method sheet; the fragment component implements it. */
interface PairingPaymentMethodListInjector {
    fun injectPairingPaymentMethodList(fragment: PairingFinalizationPaymentMethodListBottomSheetFragment)
}
