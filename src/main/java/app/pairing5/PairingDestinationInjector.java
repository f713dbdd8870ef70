/*
 * Declares the hook that PairingDestinationBase casts its component to when injecting
 * PairingDestinationFragment.
 */
package app.pairing5;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment;

public interface PairingDestinationInjector {
    void injectPairingDestination(PairingDestinationFragment fragment);
}
