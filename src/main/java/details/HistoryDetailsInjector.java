/*
 * Lets the component inject a HistoryDetailsFragment; HistoryDetailsFragmentBase casts its
 * component to it.
 */
package details;

import com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment;

public interface HistoryDetailsInjector {
    void injectHistoryDetails(HistoryDetailsFragment historyDetailsFragment);
}
