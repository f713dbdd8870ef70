/*
 * Base for the booking payment authorization fragment that sets up Hilt injection. The component
 * manager is created lazily and shared by every call to generatedComponent. On attach, the host
 * context is wrapped before the component is cast to BookingPaymentAuthorizationInjector and
 * injects this fragment, and the injected flag stops a second injection. getContext and
 * onGetLayoutInflater hand out the wrapped context, while view models come from Hilt's fragment
 * factory layered over the inherited one.
 */
package app.paymentauthorization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment;

public abstract class HiltBookingPaymentAuthorizationFragment<T extends PaymentAuthorizationViewModel>
    extends PaymentAuthorizationFragment<T> implements GeneratedComponentManager {
  public FragmentContextWrapper contextWrapper;
  public boolean hasBaseContext;
  /**
   * Volatile so a manager published under the lock is seen by threads that read it without the
   * lock. The second null check inside the lock prevents two managers.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public HiltBookingPaymentAuthorizationFragment(Class<T> cls) { super(cls); }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and the flag from FragmentGetContextFix was
    // not set; otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !this.hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The cast assumes the concrete subclass is BookingPaymentAuthorizationFragment; any other
    // subclass throws ClassCastException here.
    if (!this.injected) {
      this.injected = true;
      ((BookingPaymentAuthorizationInjector) generatedComponent())
              .injectBookingPaymentAuthorizationFragment((BookingPaymentAuthorizationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fresh wrapper of its own context, so inflated views resolve
    // against this fragment's component.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = this.contextWrapper;
    // Fails if the fragment comes back attached to another activity while still holding a wrapper
    // made for the first one, since that wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((BookingPaymentAuthorizationInjector) generatedComponent())
              .injectBookingPaymentAuthorizationFragment((BookingPaymentAuthorizationFragment) this);
    }
  }
}
