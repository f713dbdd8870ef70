package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import i4.g_2;

public abstract class NavContainerBindingBase extends g_2 {

    public final FragmentContainerView fragmentContainer;

    public NavContainerBindingBase(Object obj, View view, FragmentContainerView fragmentContainerView) {
        super(0, view, obj);
        this.fragmentContainer = fragmentContainerView;
    }

    public abstract void setNavigationHost();
}
