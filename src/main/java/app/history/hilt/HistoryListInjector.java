/*
 * Declares the one injection method that the history list base fragment calls on its component.
 */
package app.history.hilt;

import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment;

public interface HistoryListInjector {
    void injectHistoryList(HistoryListFragment historyListFragment);
}
