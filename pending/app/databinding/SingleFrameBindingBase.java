package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class SingleFrameBindingBase extends g_2 {

    public SingleFrameBindingBase(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }

    public abstract void bindViews();
}
