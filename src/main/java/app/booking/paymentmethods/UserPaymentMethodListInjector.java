/*
 * UserPaymentMethodListFragmentBase casts its component to this interface to inject the fragment
 * on attach.
 */
package app.booking.paymentmethods;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment;

public interface UserPaymentMethodListInjector {
    void injectUserPaymentMethodListFragment(UserPaymentMethodListFragment userPaymentMethodListFragment);
}
