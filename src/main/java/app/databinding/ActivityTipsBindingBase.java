/*
 * Abstract base for the activity_tips binding; it declares the view-model hook and a factory that
 * inflates the layout through DataBindingUtil without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belronex.fleetcars.R;

public abstract class ActivityTipsBindingBase extends ViewDataBinding {
    public abstract void onViewModelCleared();

    public ActivityTipsBindingBase(Object obj, View view) {
        // Zero local field slots, so no observable fields are tracked.
        super(obj, view, 0);
    }

    public static ActivityTipsBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_tips, null, false);
    }
}
