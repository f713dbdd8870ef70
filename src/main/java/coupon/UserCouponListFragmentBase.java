/*
 * Dagger Hilt base for UserCouponListFragment that lazily builds a FragmentComponentManager and a
 * FragmentContextWrapper around the host context. On the first onAttach it casts this to
 * UserCouponListFragment and injects it through UserCouponListFragmentComponent, and later
 * attaches skip injection. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * default view model factory comes from DefaultViewModelFactories.
 */
package coupon;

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

import com.belronex.passengerapp.presentation.base.BaseScreenFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment;

public abstract class UserCouponListFragmentBase<T extends BaseViewModel>
		extends BaseScreenFragment<T>
		implements GeneratedComponentManager<Object> {

	public FragmentContextWrapper contextWrapper;
	public boolean hasParentContext;
	/**
	 * Volatile and double-checked under the lock, so the manager is built once and every thread
	 * sees it fully built.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	public UserCouponListFragmentBase(Class<T> viewModelClass) {
		super(viewModelClass);
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized(lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			// Built once and kept across detaches, so onAttach(Activity) checks later attaches
			// against it.
			contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Returns null while detached unless FragmentGetContextFix reported the fix disabled; in
		// that case the kept wrapper is returned.
		if (super.getContext() == null && !hasParentContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// If super.onAttach(context) forwards to onAttach(Activity), as the androidx Fragment
		// does, injection has already happened there and is skipped here.
		if (!injected) {
			injected = true;
			((UserCouponListFragmentComponent)generatedComponent()).injectCouponListFragment((UserCouponListFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper baseContext = this.contextWrapper;
		// Preconditions.checkState throws IllegalStateException with this message when a kept
		// wrapper resolves to a different activity.
		Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((UserCouponListFragmentComponent)this.generatedComponent()).injectCouponListFragment((UserCouponListFragment) this);
		}
	}
}
