/*
 * Injection call that the CaltaRix fragment base casts its component to on first attach.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

public interface EditPrebookingCaltaRixFragmentComponent {
	void injectCaltaRixFragment(EditPrebookingConfirmationCaltaRixFragment fragment);
}
