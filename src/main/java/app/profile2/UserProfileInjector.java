/*
 * Declares the single inject call that UserProfileHiltBase makes on attach.
 */
package app.profile2;

import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

public interface UserProfileInjector {
  void inject(UserProfileFragment hiltBaseFragment);
}
