/*
 * Binds the booking sheet's root view by hand: the constructor finds each child by id and tags the
 * root. The ViewDataBinding overrides declare no variables or observed fields, so the binding only
 * holds views and a state object.
 */
package databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState;

/**
 * The binding of fragment_pickup_address (the booking screen's main bottom sheet): its motion layout, the
 * scrolling content and the Compose views that PickupAddressFragment fills.
 */
public final class MainBottomSheetBinding extends ViewDataBinding {

    /**
     * The root itself; the layout's root must be a MotionLayout or the constructor's cast throws.
     */
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollView;
    public final ComposeView actionComposeView;
    public final ComposeView overlayComposeView;
    public final ComposeView headerComposeView;
    public final ComposeView footerComposeView;
    public final ComposeView contentComposeView;
    public final ComposeView pinComposeView;

    /**
     * Holds whatever bindViews was last given; null before that.
     */
    public MainBottomSheetState bottomSheetState;

    /**
     * The 0 tells ViewDataBinding there are no observable fields to track.
     */
    public MainBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.motionLayout = (MotionLayout) root;
        // findViewById returns null for an id the layout lacks, leaving that field null.
        this.scrollView = root.findViewById(R.id.fragment_pickup_address_scroll_view);
        this.actionComposeView = root.findViewById(R.id.fragment_pickup_address_toolbar);
        this.overlayComposeView = root.findViewById(R.id.fragment_pickup_address_info_banner);
        this.headerComposeView = root.findViewById(R.id.fragment_pickup_address_destination_button);
        this.footerComposeView = root.findViewById(R.id.fragment_pickup_address_fields);
        this.contentComposeView = root.findViewById(R.id.fragment_pickup_address_suggestions);
        this.pinComposeView = root.findViewById(R.id.fragment_pickup_address_pin);
        // The dataBinding tag lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void bindViews(MainBottomSheetState state) {
        this.bottomSheetState = state;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing pending, executePendingBindings has no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
