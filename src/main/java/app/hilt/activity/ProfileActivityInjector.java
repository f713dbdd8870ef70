/*
 * Contract the generated component is cast to so it can inject a ProfileActivity.
 */
package app.hilt.activity;

import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
