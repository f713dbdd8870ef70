/*
 * Injection method the generated component implements for the application class.
 */
package app.di2;

import com.belronex.passengerapp.PassengerAppApplication;

public interface ApplicationInjector {
    void inject(PassengerAppApplication passengerAppApplication);
}
