/*
 * Listener that injects the login activity through its generated component once the activity's
 * context becomes available, using the activity's injected flag so injection runs at most once.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public final class LoginContextListener implements OnContextAvailableListener {
  public final HiltLoginActivity activity;

  public LoginContextListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
        activity.injected = true;
        ((LoginActivityInjector)activity.generatedComponent()).injectLoginActivity((LoginActivity)activity);
    }
  }
}
