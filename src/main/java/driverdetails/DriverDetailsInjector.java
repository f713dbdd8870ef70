/*
 * Lets the component inject a DriverDetailsFragment; DialogHostFragment casts its component to it.
 */
package driverdetails;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

public interface DriverDetailsInjector {

    void inject(DriverDetailsFragment fragment);

}
