/*
 * HiltElnoViaRatingFragment casts its component to this to inject itself.
 */
package app.rating3;

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

public interface ElnoViaRatingInjector {
    void inject(ElnoViaRatingFragment elnoViaRatingFragment);
}
