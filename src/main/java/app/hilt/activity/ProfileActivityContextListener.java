/*
 * Performs member injection for the activity the first time a context becomes available, casting
 * the generated component to ProfileActivityInjector.
 */
package app.hilt.activity;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileActivityContextListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public ProfileActivityContextListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later callback skips injection even if this first
        // attempt threw.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ProfileActivityInjector)this.activity.generatedComponent()).injectProfileActivity((ProfileActivity)this.activity);
        }
    }
}
