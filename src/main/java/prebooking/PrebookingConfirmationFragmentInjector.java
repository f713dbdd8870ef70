/*
 * Contract the generated component is cast to so HiltFragment can inject a
 * PrebookingConfirmationFragment's members.
 */
package prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

public interface PrebookingConfirmationFragmentInjector {
    void injectPrebookingConfirmationFragment(PrebookingConfirmationFragment fragment);
}
