package app.selritec;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment;

/** Injects the prebooking's edit screen opened from the history's upcoming details. */
public interface HistoryEditPrebookingInjector {
    void injectHistoryEditPrebooking(HistoryEditPrebookingFragment fragment);
}
