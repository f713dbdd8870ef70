/*
 * Uses Hilt to inject the ElnoViaCall bottom-sheet fragment. On either onAttach overload, the
 * fragment builds a FragmentContextWrapper once, lazily creates its FragmentComponentManager, and
 * injects itself through ElnoViaCallInjector. A flag stops a second injection. getContext serves
 * the cached wrapper, inflation uses a fresh wrapper, and view models come from Hilt's fragment
 * factory wrapped around the superclass default.
 */
package hilt.elnovia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ElnoViaCallHiltBase<T extends BaseViewModel> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object>    {
  // Guards the lazy creation of the component manager
  public final Object componentLock = new Object();
  public volatile FragmentComponentManager componentManager;

  public ElnoViaCallHiltBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read lets later calls skip componentLock. The recheck inside the lock means the
    // second of two racing threads reuses the manager the first one built.
    if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
        }
      }
    return componentManager.generatedComponent();
  }

  public FragmentContextWrapper contextWrapper;
  public boolean usesBaseContext;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper and usesBaseContext are fixed from the first parent context seen.
      // usesBaseContext is true when Hilt's getContext fix is disabled.
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final Context getContext() {
    // Example: after detach, the parent context is null. If the fix is enabled, the flag is false
    // and null is returned. If it is disabled, the old wrapper is returned.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory becomes the fallback for view models that Hilt does not
    // create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The cast of this means only ElnoViaCallBottomSheetFragment can extend this base. The flag is
    // set before inject, so the other onAttach overload does nothing more.
    if (!injected) {
      injected = true;
      ((ElnoViaCallInjector) generatedComponent()).inject((ElnoViaCallBottomSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a separate wrapper over the base inflater; the cached contextWrapper is not
    // reused.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment would be attached again to a different activity
    FragmentContextWrapper wrapper = contextWrapper;
    // The first attach passes because there is no wrapper yet. A later attach must resolve to the
    // same activity through findActivity, or checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ElnoViaCallInjector) generatedComponent()).inject((ElnoViaCallBottomSheetFragment) this);
    }
  }
}
