/*
 * Interface the Hilt component must implement so BaseCustomCancellationReasonSheet can cast to it
 * and inject the custom-reason sheet.
 */
package app.prebooking2;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment;

public interface CustomCancellationReasonSheetInjector {
    void inject(PrebookingConfirmationCustomCancellationReasonBottomSheetFragment fragment);
}
