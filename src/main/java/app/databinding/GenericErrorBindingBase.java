/*
 * Base for the generic error binding; it holds the view model as a ScreenVisibility, and one local
 * field slot backs the single observed LiveData.
 */
package app.databinding;

import android.view.View;

import com.belronex.passengerapp.presentation.base.ScreenVisibility;

import app.addresssearch.AddressViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class GenericErrorBindingBase extends ViewDataBinding {
    public ScreenVisibility viewModel;

    public abstract void setViewModel(AddressViewModel addressViewModel);

    public GenericErrorBindingBase(Object obj, View view) {
        super(obj, view, 1);
    }
}
