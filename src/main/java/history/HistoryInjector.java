/*
 * Declares the injection method that fills a HistoryActivity's dependencies.
 */
package history;

import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;

public interface HistoryInjector {
    void injectHistoryActivity(HistoryActivity activity);
}
