/*
 * Declares the single entry point that member-injects a
 * SearchPrebookingConfirmationPickupAddressFragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;

public interface PrebookingPickupComponent {
  void inject(SearchPrebookingConfirmationPickupAddressFragment fragment);
}
