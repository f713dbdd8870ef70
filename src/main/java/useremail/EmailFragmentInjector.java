/*
 * Injection entry point that the generated component is cast to when injecting an EmailFragment.
 */
package useremail;

import com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment;

public interface EmailFragmentInjector {
    void injectEmailFragment(EmailFragment frag);
}
