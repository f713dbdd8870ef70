/*
 * Declares the single entry point that member-injects a
 * SearchPrebookingConfirmationDestinationAddressFragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;

public interface PrebookingDestinationComponent {
  void inject(SearchPrebookingConfirmationDestinationAddressFragment fragment);
}
