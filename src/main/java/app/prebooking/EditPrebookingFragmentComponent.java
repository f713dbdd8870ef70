/*
 * Injection call that the edit fragment base makes once, on first attach.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment;

public interface EditPrebookingFragmentComponent {
	void injectEditFragment(EditPrebookingConfirmationFragment fragment);
}
