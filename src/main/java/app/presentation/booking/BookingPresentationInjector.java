/*
 * Entry point through which a component injects the launcher activity.
 */
package app.presentation.booking;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

public interface BookingPresentationInjector {
    void injectLauncherActivity(LauncherActivity activity);
}
