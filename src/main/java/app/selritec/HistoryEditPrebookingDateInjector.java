package app.selritec;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment;

/** Injects the date and time sheet of the prebooking edited from the history. */
public interface HistoryEditPrebookingDateInjector {
    void injectHistoryEditPrebookingDate(HistoryEditPrebookingDateFragment fragment);
}
