/*
 * Declares the single entry point that member-injects a
 * SearchHistoryEditPrebookingPickupAddressFragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

public interface SearchHistoryEditPickupComponent {
  void inject(SearchHistoryEditPrebookingPickupAddressFragment fragment);
}
