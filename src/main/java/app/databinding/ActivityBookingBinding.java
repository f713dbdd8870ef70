/*
 * Binds the booking screen's layout. The constructor walks the inflated hierarchy once, passes 17
 * typed views to BookingActivityBindingBase, tags the root with this binding and requests a first
 * bind. The layout declares no variables and no observed fields, so the binding's only state is
 * dirtyFlags. invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;
import com.belronex.fleetcars.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityBookingBinding extends BookingActivityBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by the
     * root, so the ids use slots 1 to 18 and the array needs 19 entries. Each slot number must
     * match the cast the private constructor applies to that index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapview,1);
        sViewsWithIds.put(R.id.activity_booking_pickup_pin,2);
        sViewsWithIds.put(R.id.activity_booking_pickup_marker,3);
        sViewsWithIds.put(R.id.activity_booking_job_nearby_marker,4);
        sViewsWithIds.put(R.id.activity_booking_destination_marker,5);
        sViewsWithIds.put(R.id.activity_booking_via_markers,6);
        sViewsWithIds.put(R.id.activity_booking_top_elements,7);
        sViewsWithIds.put(R.id.activity_booking_menu_btn,8);
        sViewsWithIds.put(R.id.activity_booking_back_btn,9);
        sViewsWithIds.put(R.id.activity_booking_pairing_btn,10);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet,11);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet_drag_handle,12);
        sViewsWithIds.put(R.id.activity_booking_nav_host,13);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet_anchors,14);
        sViewsWithIds.put(R.id.activity_booking_delivery_btn,15);
        sViewsWithIds.put(R.id.activity_booking_new_booking_btn,16);
        sViewsWithIds.put(R.id.activity_booking_location_btn,17);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet_guideline,18);
    }

    /**
     * A nonzero value means a bind is pending. It starts at -1, but the constructor's call to
     * invalidateAll replaces that with 1 before the binding is used.
     */
    public long dirtyFlags = -1;

    public ActivityBookingBinding(DataBindingComponent bindingComponent, View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 9 comes
        // first and slot 1, the map view, comes last. A cast throws ClassCastException if the view
        // at that id in the layout has a different type.
        super(bindingComponent, root,
                (androidx.compose.ui.platform.ComposeView)bindings[9],
                (FrameLayout)bindings[11],
                (ConstraintLayout)bindings[14],
                (FrameLayout)bindings[12],
                (CoordinatorLayout)bindings[0],
                (androidx.compose.ui.platform.ComposeView)bindings[15],
                (FrameLayout)bindings[5],
                (FrameLayout)bindings[4],
                (androidx.compose.ui.platform.ComposeView)bindings[17],
                (androidx.compose.ui.platform.ComposeView)bindings[8],
                (androidx.compose.ui.platform.ComposeView)bindings[16],
                (androidx.compose.ui.platform.ComposeView)bindings[10],
                (FrameLayout)bindings[3],
                (androidx.compose.ui.platform.ComposeView)bindings[2],
                (ConstraintLayout)bindings[7],
                (LinearLayout)bindings[6],
                (ConsumerMapView)bindings[1]
        );
        // These views have no field but are still checked for their type.
        Guideline bottomSheetGuideline = (Guideline)bindings[18];
        FragmentContainerView navHost = (FragmentContainerView)bindings[13];

        // Clears the tag the layout placed on the root container, so it does not stay visible to
        // other code that reads view tags.
        activityBookingCl.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view later, for
        // example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // This must come after setTag, so the binding is fully registered before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Trace: after construction dirtyFlags is 1 and hasPendingBindings returns true; once
            // executeBindings sets it to 0, hasPendingBindings returns false.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false tells the caller
        // that nothing was set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {

        // The base registers no observable fields (it passes 0), so this returns false and a field
        // change does not request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag, because there are no expressions to evaluate and no
            // views to update.
            dirtyFlags = 0;
        }
    }

}
