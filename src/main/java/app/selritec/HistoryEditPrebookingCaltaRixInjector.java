package app.selritec;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

/** Injects the flight form of the prebooking edited from the history. */
public interface HistoryEditPrebookingCaltaRixInjector {
    void injectHistoryEditPrebookingCaltaRix(HistoryEditPrebookingCaltaRixFragment fragment);
}
