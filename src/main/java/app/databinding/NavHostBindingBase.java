/*
 * Abstract binding type for the activity_profile layout, built by inflate with no parent;
 * subclasses such as ProfileActivityBinding supply setNavigationHost.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belronex.fleetcars.R;

public abstract class NavHostBindingBase extends ViewDataBinding {

    public NavHostBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setNavigationHost();

    public static NavHostBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile, null, false);
    }
}
