/*
 * Adds injection to the history custom cancellation-reason bottom sheet, which builds on a
 * cancellation-reason fragment with a submit view model. Attaching builds one context wrapper and
 * injects the fragment through HistoryCustomCancellationReasonInjector once. The component behind
 * that injector is created lazily, and every later generatedComponent call shares it.
 */
package app.history.cancellation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cancellation.ui.BaseSubmitViewModel;
import cancellation.ui.CancellationReasonFragment;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment;

import contexts.ContextUtils;
import internal.GeneratedComponentManager;
import internal.Preconditions;
import managers.ComponentManager;
import managers.ContextWrapper;
import viewmodels.ViewModelFactories;

public abstract class HistoryCustomCancellationReasonHiltBase<T extends BaseSubmitViewModel> extends CancellationReasonFragment<T> implements GeneratedComponentManager    {
  // Guards the lazy creation of the component manager
  public final Object componentLock = new Object();
  public volatile ComponentManager componentManager;

  public HistoryCustomCancellationReasonHiltBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the unlocked volatile read avoids the lock after the first call.
    // The locked recheck makes sure that racing callers still end up with one ComponentManager.
    if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ComponentManager(this);
          }
        }
      }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;
  public boolean usesBaseContext;

  public final void initContextWrapper() {
    // Later calls keep the first wrapper even if the parent context changes. onAttach(Activity)
    // relies on this to detect reattachment.
    if (contextWrapper == null) {
      contextWrapper = new ContextWrapper(super.getContext(), this);
      usesBaseContext = ContextUtils.hasBaseContext(super.getContext());
    }
  }
  @Override
  public final Context getContext() {
    // Trace: before attach, the parent is null and the flag is false, so null is returned. After
    // an attach that set usesBaseContext, a later null parent still yields the same wrapper.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.hiltFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so a second onAttach overload skips injection. If inject
    // throws, the flag stays true and injection is not retried.
    if (!injected) {
      injected = true;
      ((HistoryCustomCancellationReasonInjector) generatedComponent()).inject((HistoryConfirmationCustomCancellationReasonBottomSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with its own new wrapper, so inflated views get a context tied to
    // this fragment.
    return baseLayoutInflater.cloneInContext(new ContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment would be attached again to a different activity
    ContextWrapper wrapper = contextWrapper;
    // If the fragment is reattached to a different activity, checkState throws, because the kept
    // wrapper still leads back to the first one.
    Preconditions.checkState(wrapper == null || ComponentManager.unwrap(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((HistoryCustomCancellationReasonInjector) generatedComponent()).inject((HistoryConfirmationCustomCancellationReasonBottomSheetFragment) this);
    }
  }
}
