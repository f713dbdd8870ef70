/*
 * Holds final references to every named view of the booking screen: the coordinator root, the map
 * view, marker frames for pickup, destination, nearby jobs and via points, the bottom sheet with
 * its drag handle and anchors, and Compose hosts for the top and floating buttons. The constructor
 * stores each argument unchanged and tells ViewDataBinding that no fields are observed. Subclasses
 * therefore only look up the views and pass them in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BookingActivityBindingBase extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView activityBookingBackBtn;

    public final FrameLayout activityBookingBottomSheet;

    public final ConstraintLayout activityBookingBottomSheetAnchors;

    public final FrameLayout activityBookingBottomSheetDragHandle;

    /**
     * The layout's root; the subclass passes slot 0 of its binding array here.
     */
    public final CoordinatorLayout activityBookingCl;

    public final androidx.compose.ui.platform.ComposeView activityBookingDeliveryBtn;

    public final FrameLayout activityBookingDestinationMarker;

    public final FrameLayout activityBookingJobNearbyMarker;

    public final androidx.compose.ui.platform.ComposeView activityBookingLocationBtn;

    public final androidx.compose.ui.platform.ComposeView activityBookingMenuBtn;

    public final androidx.compose.ui.platform.ComposeView activityBookingNewBookingBtn;

    public final androidx.compose.ui.platform.ComposeView activityBookingPairingBtn;

    public final FrameLayout activityBookingPickupMarker;

    public final androidx.compose.ui.platform.ComposeView activityBookingPickupPin;

    public final ConstraintLayout activityBookingTopElements;

    /**
     * A LinearLayout, while the other marker holders are FrameLayouts.
     */
    public final LinearLayout activityBookingViaMarkers;

    /**
     * Map view from the Google Maps transportation consumer library, filled from slot 1.
     */
    public final com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView mapview;

    /**
     * Parameters run in field-name order. Many share a type, such as the seven ComposeView
     * arguments, so passing two of them in swapped positions still compiles and binds the wrong
     * views.
     */
    public BookingActivityBindingBase(Object _bindingComponent, View _root,
            androidx.compose.ui.platform.ComposeView activityBookingBackBtn,
            FrameLayout activityBookingBottomSheet,
            ConstraintLayout activityBookingBottomSheetAnchors,
            FrameLayout activityBookingBottomSheetDragHandle,
            CoordinatorLayout activityBookingCl,
            androidx.compose.ui.platform.ComposeView activityBookingDeliveryBtn,
            FrameLayout activityBookingDestinationMarker,
            FrameLayout activityBookingJobNearbyMarker,
            androidx.compose.ui.platform.ComposeView activityBookingLocationBtn,
            androidx.compose.ui.platform.ComposeView activityBookingMenuBtn,
            androidx.compose.ui.platform.ComposeView activityBookingNewBookingBtn,
            androidx.compose.ui.platform.ComposeView activityBookingPairingBtn,
            FrameLayout activityBookingPickupMarker,
            androidx.compose.ui.platform.ComposeView activityBookingPickupPin,
            ConstraintLayout activityBookingTopElements,
            LinearLayout activityBookingViaMarkers,
            com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView mapview) {
        // The 0 tells ViewDataBinding that there are no observable fields to track, which matches
        // onFieldChange returning false in the subclass.
        super(_bindingComponent, _root, 0);
        this.activityBookingBackBtn = activityBookingBackBtn;
        this.activityBookingBottomSheet = activityBookingBottomSheet;
        this.activityBookingBottomSheetAnchors = activityBookingBottomSheetAnchors;
        this.activityBookingBottomSheetDragHandle = activityBookingBottomSheetDragHandle;
        this.activityBookingCl = activityBookingCl;
        this.activityBookingDeliveryBtn = activityBookingDeliveryBtn;
        this.activityBookingDestinationMarker = activityBookingDestinationMarker;
        this.activityBookingJobNearbyMarker = activityBookingJobNearbyMarker;
        this.activityBookingLocationBtn = activityBookingLocationBtn;
        this.activityBookingMenuBtn = activityBookingMenuBtn;
        this.activityBookingNewBookingBtn = activityBookingNewBookingBtn;
        this.activityBookingPairingBtn = activityBookingPairingBtn;
        this.activityBookingPickupMarker = activityBookingPickupMarker;
        this.activityBookingPickupPin = activityBookingPickupPin;
        this.activityBookingTopElements = activityBookingTopElements;
        this.activityBookingViaMarkers = activityBookingViaMarkers;
        this.mapview = mapview;
    }
}
