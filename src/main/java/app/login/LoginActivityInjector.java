/*
 * Interface through which a component injects dependencies into a LoginActivity.
 */
package app.login;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);
}
