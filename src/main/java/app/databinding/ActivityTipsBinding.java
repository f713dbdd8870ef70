/*
 * Binds the activity_tips layout, which has no binding expressions. The constructor maps the root
 * frame and the nav host container into an array, registers this binding on the root view and
 * schedules a first pass. executeBindings only clears the dirty mask, because there is nothing to
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;

public final class ActivityTipsBinding extends ActivityTipsBindingBase {
    /**
     * Gives the view with id activity_tips_nav_host slot 1 in the array that mapBindings returns;
     * slot 0 is the root frame.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(R.id.activity_tips_nav_host, 1);
    }

    @Override
    public final void onViewModelCleared() {
    }

    public ActivityTipsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = mapBindings(bindingComponent, root, 2, null, idMap);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) os[1];
        this.dirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag. Any nonzero mask makes hasPendingBindings true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
