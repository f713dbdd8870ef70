package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class ActivityManagePaymentMethodsBindingBase extends g_2 {

    public ActivityManagePaymentMethodsBindingBase(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public abstract void bindViews();
}
