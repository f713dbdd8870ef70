/*
 * Declares the single method the pairing info selection base fragment uses to inject itself from
 * its component.
 */
package app.pairing.hilt;

import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment;

public interface PairingInfoSelectionInjector {
    void injectPairingInfoSelection(PairingInfoSelectionFragment pairingInfoSelectionFragment);
}
