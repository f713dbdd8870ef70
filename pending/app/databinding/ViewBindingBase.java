package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class ViewBindingBase extends g_2 {

    public ViewBindingBase(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

}
