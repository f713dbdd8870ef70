/*
 * Declares the call by which the fragment component injects the pair-pay card authorization
 * fragment.
 */
package pairingauthorization;

import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

public interface PairingPaymentAuthorizationInjector {
    void injectPairingPaymentAuthorizationFragment(PairingPaymentAuthorizationFragment fragment);
}
