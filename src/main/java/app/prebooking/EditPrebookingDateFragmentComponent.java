/*
 * Injection call that the date fragment base casts its component to on first attach.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment;

public interface EditPrebookingDateFragmentComponent {
	void injectDateFragment(EditPrebookingConfirmationDateFragment fragment);
}
