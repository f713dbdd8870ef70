/*
 * Component contract that performs member injection into an AboutActivity.
 */
package app.about;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

public interface AboutInjector {
    void injectAboutActivity(AboutActivity activity);
}
