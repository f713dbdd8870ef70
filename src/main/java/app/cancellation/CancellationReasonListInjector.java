/*
 * Declares the one method a component must offer so the cancellation-reason list base can inject
 * DriverDetailsCancellationReasonListBottomSheetFragment.
 */
package app.cancellation;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment;

public interface CancellationReasonListInjector {
    void injectCancellationReasonList(DriverDetailsCancellationReasonListBottomSheetFragment fragment);
}
