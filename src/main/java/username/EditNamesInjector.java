/*
 * The component obtained by the base fragment is cast to this to inject an EditNamesFragment's
 * members.
 */
package username;

import com.belronex.passengerapp.presentation.screens.profile.presentation.username.EditNamesFragment;

public interface EditNamesInjector {
  void injectEditNames(EditNamesFragment fragment);
}
