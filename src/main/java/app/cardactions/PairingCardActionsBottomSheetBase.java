/*
 * Abstract card-actions fragment base that wraps the fragment's Context in a
 * ComponentContextWrapper and member-injects PairingCreditCardActionsBottomSheetFragment through
 * PairingCardActionsComponent. A lazily created ComponentManager supplies that component. Both
 * onAttach overloads build the wrapper before injecting, and a flag limits injection to one run.
 */
package app.cardactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import contexts.FragmentContextHelper;
import factories.ViewModelFactories;
import componentmanagers.ComponentContextWrapper;
import componentmanagers.ComponentManager;
import injection.ComponentProvider;
import injection.Preconditions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

public abstract class PairingCardActionsBottomSheetBase<T extends CardActionsViewModel> extends CardActionsBaseFragment<T>
    implements ComponentProvider {
  public ComponentContextWrapper contextWrapper;

  /**
   * Set together with the wrapper from FragmentContextHelper.hasHiltContext; when true, getContext
   * returns the wrapper even without a host context.
   */
  public boolean disableContextWrapper;

  /**
   * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload injects first, so the other one skips injecting.
   */
  public boolean injected = false;

  public PairingCardActionsBottomSheetBase(Class<T> genericKClazz) {
    super(genericKClazz);
  }

  @Override
  public final Object generatedComponent() {
    // The inner re-check under the lock stops two racing callers from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, null is returned rather than building a wrapper
    // around nothing.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentContextHelper.hasHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // androidx's onAttach(Context) calls onAttach(Activity) when the host is an activity, so that
    // overload may already have injected here.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Requires generatedComponent to implement PairingCardActionsComponent and this instance to
      // be the concrete fragment type, or the casts throw.
      injected = true;
      ((PairingCardActionsComponent) generatedComponent())
          .inject(((PairingCreditCardActionsBottomSheetFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new ComponentContextWrapper instead of reusing
    // contextWrapper.
    return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity being attached.
    Preconditions.checkState(contextWrapper == null || ComponentManager.activityOf(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // On a first attach the wrapper is still null, so only a later attach to a different activity
    // can fail the check.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PairingCardActionsComponent) generatedComponent())
          .inject(((PairingCreditCardActionsBottomSheetFragment) this));
    }
  }
}
