/*
 * Abstract binding type for the activity_settings layout: inflate builds it with no parent, and
 * subclasses must supply setNavigationHost.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belronex.fleetcars.R;

public abstract class ActionBindingBase extends ViewDataBinding {

    public ActionBindingBase(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setNavigationHost();

    public static ActionBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the caller has to place the returned root view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false);
    }
}
