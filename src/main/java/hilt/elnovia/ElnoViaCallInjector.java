/*
 * The generated component is cast to this type to inject an ElnoViaCallBottomSheetFragment.
 */
package hilt.elnovia;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;

public interface ElnoViaCallInjector {
  void inject(ElnoViaCallBottomSheetFragment hiltBaseFragment);
}
