package app.selritec;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

/** Injects the flight form of the prebooking edited from the history (issue 14, R7 from history). */
public interface HistoryEditPrebookingCaltaRixInjector {
    void injectHistoryEditPrebookingCaltaRix(HistoryEditPrebookingCaltaRixFragment fragment);
}
