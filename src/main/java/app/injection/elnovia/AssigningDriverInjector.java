/*
 * Component type that the assigning-driver base casts to in order to inject itself.
 */
package app.injection.elnovia;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment;

public interface AssigningDriverInjector {

    void inject(AssigningDriverFragment fragment);

}
