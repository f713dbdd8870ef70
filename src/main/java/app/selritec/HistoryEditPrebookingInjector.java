package app.selritec;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment;

/** Injects the prebooking's edit screen opened from the history's upcoming details (issue 14, R3 from history). */
public interface HistoryEditPrebookingInjector {
    void injectHistoryEditPrebooking(HistoryEditPrebookingFragment fragment);
}
