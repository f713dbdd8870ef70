/*
 * Declares the entry point that injects the user communication language fragment.
 */
package app.ui.communication;

import com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment;

public interface CommunicationInjector {
  void injectUserCommunicationLanguageFragment(UserCommunicationLanguageFragment fragment);
}
