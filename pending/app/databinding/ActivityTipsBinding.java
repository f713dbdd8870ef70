package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;

import i4.c_2;
import i4.g_2;

public final class ActivityTipsBinding extends ActivityTipsBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(R.id.activity_tips_nav_host, 1);
    }

    @Override
    public final void onViewModelCleared() {
    }

    public ActivityTipsBinding(c_2 bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = g_2.W(bindingComponent, root, 2, null, idMap);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) os[1];
        this.dirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        U();
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        Z();
    }

    @Override
    public final boolean X(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
