package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class PlainBindingBase extends g_2 {

    public PlainBindingBase(Object obj, View view) {
        super(0, view, obj);
    }
}
