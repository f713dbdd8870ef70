/*
 * Declares the single entry point that member-injects a
 * SearchHistoryEditPrebookingViaAddressFragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

public interface SearchHistoryEditViaComponent {
  void inject(SearchHistoryEditPrebookingViaAddressFragment fragment);
}
