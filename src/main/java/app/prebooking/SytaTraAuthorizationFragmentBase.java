/*
 * Base for SytaTraAuthorizationFragment, on top of BaseBookingFragment, that lazily makes one
 * shared component provider and one context wrapper. Whichever onAttach runs first builds the
 * wrapper and injects this through SytaTraAuthorizationComponent. Because this is cast to
 * SytaTraAuthorizationFragment, no other subclass can use the class. getContext and the inflater
 * route through the wrapper, and view model creation goes through ViewModelFactories.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking7.BaseBookingFragment;
import contextfix.GetContextFix;
import injection.Checks;
import injection.ComponentHolder;
import managers.FragmentComponentProvider;
import managers.InjectingContextWrapper;
import viewmodels.ViewModelFactories;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.prebooking.SytaTraAuthorizationFragment;

public abstract class SytaTraAuthorizationFragmentBase<T extends BaseViewModel>
		extends BaseBookingFragment<T>
		implements ComponentHolder {

	public InjectingContextWrapper contextWrapper;
	public boolean hasParentContext;
	public volatile FragmentComponentProvider componentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	public SytaTraAuthorizationFragmentBase(Class<T> viewModelClass) {
		super(viewModelClass);
	}

	/**
	 * Returns the provider's component, creating the provider under the lock at most once. Callers
	 * cast the result to SytaTraAuthorizationComponent.
	 */
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized(lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentProvider(this);
				}
			}
		}
		return componentManager.getComponent();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = new InjectingContextWrapper(super.getContext(), this);
			hasParentContext = GetContextFix.isDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// The flag is only set together with the wrapper, so when it is true the cached wrapper is
		// returned even after detach.
		if (super.getContext() == null && !hasParentContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Injection runs on whichever onAttach comes first. With the flag already set, the other
		// overload only builds or reuses the wrapper.
		if (!injected) {
			injected = true;
			((SytaTraAuthorizationComponent) this.generatedComponent()).injectPaymentAuthorizationFragment(
				(SytaTraAuthorizationFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Makes a new wrapper on each inflater call; the cached contextWrapper is not reused here.
		return layoutInflater.cloneInContext(new InjectingContextWrapper(layoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		InjectingContextWrapper baseContext = this.contextWrapper;
		Checks.checkState(baseContext == null || FragmentComponentProvider.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((SytaTraAuthorizationComponent)this.generatedComponent()).injectPaymentAuthorizationFragment((SytaTraAuthorizationFragment) this);
		}
	}
}
