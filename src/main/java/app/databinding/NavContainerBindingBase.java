/*
 * Abstract binding that holds the FragmentContainerView given to its constructor and leaves
 * setNavigationHost to subclasses such as NavContainerBinding.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;

public abstract class NavContainerBindingBase extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public NavContainerBindingBase(Object obj, View view, FragmentContainerView fragmentContainerView) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainerView;
    }

    public abstract void setNavigationHost();
}
