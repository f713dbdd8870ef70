/*
 * Supplies dependency injection for the flight-form dialog fragment. A FragmentComponentProvider
 * is built on first demand, and its component injects the fragment, cast to
 * HistoryEditPrebookingCaltaRixFragment, on first attach. Both onAttach overloads run the same
 * guarded step, so injection happens whichever one the platform calls. The context, layout
 * inflater and view-model factory are all wrapped so that they reach the component.
 */
package app.selritec;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import contextfix.GetContextFix;
import app.caltarix.CaltaRixDialogFragment;
import app.caltarix.CaltaRixViewModel;
import injection.Checks;
import injection.ComponentHolder;
import managers.FragmentComponentProvider;
import managers.InjectingContextWrapper;
import viewmodels.ViewModelFactories;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

/** The Hilt-style base of the history edit screen's flight form (HistoryEditPrebookingCaltaRixFragment): injected by the fragment component. */
public abstract class CaltaRixBaseFragment<T extends CaltaRixViewModel>
		extends CaltaRixDialogFragment<T>
		implements ComponentHolder {

	public InjectingContextWrapper contextWrapper;
	/**
	 * Set from GetContextFix.isDisabled when the wrapper is made; when true, getContext returns
	 * the wrapper even once the host context is gone.
	 */
	public boolean hasParentContext;
	/**
	 * Volatile, with the second null check under lock, so racing threads build one provider and
	 * see it fully set.
	 */
	public volatile FragmentComponentProvider componentManager;
	public final Object lock = new Object();
	/**
	 * Set before the injection call, so any later attach skips it.
	 */
	public boolean injected = false;

	public CaltaRixBaseFragment(Class<T> viewModelClass) {
		super(viewModelClass);
	}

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
		// Detached and without the flag, this returns null, as a plain fragment would.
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
		if (!injected) {
			injected = true;
			((HistoryEditPrebookingCaltaRixInjector) this.generatedComponent()).injectHistoryEditPrebookingCaltaRix(
							(HistoryEditPrebookingCaltaRixFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment get the injecting context.
		return layoutInflater.cloneInContext(new InjectingContextWrapper(layoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		InjectingContextWrapper baseContext = this.contextWrapper;
		// Fails when the fragment is attached again to another activity, since the wrapper keeps
		// the first context.
		Checks.checkState(baseContext == null || FragmentComponentProvider.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((HistoryEditPrebookingCaltaRixInjector) this.generatedComponent()).injectHistoryEditPrebookingCaltaRix(
							(HistoryEditPrebookingCaltaRixFragment) this);
		}
	}
}
