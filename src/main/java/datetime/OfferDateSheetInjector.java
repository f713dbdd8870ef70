/*
 * Lets the component inject an OfferDateBottomSheetFragment; BaseBottomSheetFragment casts its
 * component to it.
 */
package datetime;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment;

public interface OfferDateSheetInjector {
    void injectOfferDateBottomSheetFragment(OfferDateBottomSheetFragment fragment);
}
