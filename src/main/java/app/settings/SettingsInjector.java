/*
 * Component method that injects dependencies into the settings activity.
 */
package app.settings;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
