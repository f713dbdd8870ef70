/*
 * Declares the single injection method that supplies a DriverNotFoundFragment's dependencies from
 * a component.
 */
package drivernotfound;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

public interface DriverNotFoundInjector {
    void injectDriverNotFoundFragment(DriverNotFoundFragment driverNotFoundFragment);
}
