package app.databinding;

import android.view.View;

import com.belronex.passengerapp.presentation.base.ScreenVisibility;

import app.addresssearch.AddressViewModel;

import i4.g_2;

public abstract class GenericErrorBindingBase extends g_2 {
    public ScreenVisibility viewModel;

    public abstract void setViewModel(AddressViewModel addressViewModel);

    public GenericErrorBindingBase(Object obj, View view) {
        super(1, view, obj);
    }
}
