/*
 * Interface the Hilt component must implement so BaseCancellationReasonListSheet can cast to it
 * and inject the list sheet.
 */
package app.prebooking2;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment;

public interface CancellationReasonListInjector {
    void inject(PrebookingConfirmationCancellationReasonListBottomSheetFragment fragment);
}
