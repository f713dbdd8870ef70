/*
 * Declares the single entry point that member-injects a
 * SearchPrebookingConfirmationViaAddressFragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;

public interface PrebookingViaComponent {
  void inject(SearchPrebookingConfirmationViaAddressFragment fragment);
}
