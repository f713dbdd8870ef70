/*
 * Interface through which a component injects dependencies into a NotesDialogFragment.
 */
package app.lanrenex;

import com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment;

public interface NotesDialogFragmentInjector {
    void injectNotesDialogFragment(NotesDialogFragment fragment);
}
