/*
 * Connects the custom field dialog to Hilt. The first attach builds a context wrapper from the
 * host context, lazily builds the fragment component and injects the fragment through
 * CustomFieldDialogFragmentInjector. The wrapper then backs getContext and the layout inflater,
 * and the view model factory comes from Hilt's fragment factory.
 */
package customfields;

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

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment;
import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

/**
 * T is the dialog's view model type; the concrete subclass must be CustomFieldDialogFragment,
 * since injection casts this to it.
 */
public abstract class CustomFieldsDialogBase<T extends BaseViewModel>
    extends BaseViewModelFragment<T> implements GeneratedComponentManager {

  public FragmentContextWrapper contextWrapper;
  public boolean hasBaseContext;

  /**
   * Created under componentManagerLock but read without it, hence volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting so a second onAttach on the same instance skips injection.
   */
  public boolean injected = false;

    public CustomFieldsDialogBase(Class<T> cls) {
        super(cls);
    }

    @Override // generatedComponent
  public final Object generatedComponent() {
    // The second null check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is made once; later calls keep it even if the base context changes.
    if (contextWrapper == null) {
      contextWrapper =
          (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while unattached unless hasBaseContext keeps the wrapper available.
    if (super.getContext() == null && !hasBaseContext) {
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
    if (!injected) {
        injected = true;
        ((CustomFieldDialogFragmentInjector)generatedComponent()).injectCustomFieldDialogFragment((CustomFieldDialogFragment)this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapper as their context.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Fails when the existing wrapper belongs to another activity, as a retained fragment's would.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
        injected = true;
        ((CustomFieldDialogFragmentInjector)generatedComponent()).injectCustomFieldDialogFragment((CustomFieldDialogFragment)this);
    }
  }
}
