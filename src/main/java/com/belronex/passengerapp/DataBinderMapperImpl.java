/*
 * Maps layout resource ids and view tags to the binding objects that wrap inflated views for this
 * module's screens. The static block fills INTERNAL_LAYOUT_ID_LOOKUP from each R.layout id to a
 * private constant numbered 1 to 27. getDataBinder switches on that constant, checks that the root
 * view's tag equals the expected "layout/<name>_0" string and builds the matching binding class.
 * getLayoutId goes the other way, from such a tag string to an R.layout id through LayoutTags.
 * BrIdNames turns the small integer ids of bindable properties back into names, and
 * collectDependencies returns the mappers of the base adapters library and of the core module.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ActivityAddCardFlowBinding;
import app.databinding.FragmentAddressBinding;
import app.databinding.GenericErrorBinding;
import app.databinding.LayoutAddressListEmptyBinding;
import app.databinding.ActivityAddFavouriteFlowBinding;
import app.databinding.ActivityBookingBinding;
import app.databinding.ActivityHistoryBinding;
import app.databinding.ActivityManageFavouritesBinding;
import app.databinding.ActivityManagePaymentMethodsBinding;
import app.databinding.ActivityTipsBinding;
import app.databinding.ComposeOnlyBinding;
import app.databinding.DriverDetailsFragmentBinding;
import app.databinding.FragmentAssigningDriverBinding;
import app.databinding.FragmentConfirmFavouriteBinding;
import app.databinding.FragmentDriverNotFoundBinding;
import app.databinding.FragmentOfferBinding;
import app.databinding.FragmentPaymentAuthorizationConfirmationBinding;
import app.databinding.FragmentPendingElnoViaBinding;
import app.databinding.FragmentWaitingConfirmationBinding;
import app.databinding.LayoutEmptyBinding;
import app.databinding.NavContainerBinding;
import app.databinding.OnboardingActivityBinding;
import app.databinding.ProfileActivityBinding;
import app.databinding.SimpleFrameBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.TipPostTripBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know. The numbers must stay unique and must match the case
   * labels in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDCARDFLOW = 1;

  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

  private static final int LAYOUT_ACTIVITYBOOKING = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;

  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;

  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYTIPS = 12;

  private static final int LAYOUT_FRAGMENTADDRESS = 13;

  private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 14;

  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 15;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 16;

  private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 17;

  private static final int LAYOUT_FRAGMENTOFFER = 18;

  private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 19;

  private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 20;

  private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 21;

  private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 22;

  private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 23;

  private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 24;

  private static final int LAYOUT_GENERICERROR = 25;

  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 26;

  private static final int LAYOUT_LAYOUTEMPTY = 27;

  /**
   * Keys are R.layout ids and values are the constants above. The initial capacity of 27 matches
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout id is registered once. If a layout is left out here, getDataBinder returns null
    // for it even when a case exists below. A layout added here needs both a new constant and a
    // new case; otherwise the switch matches no label and the method falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_add_card_flow, LAYOUT_ACTIVITYADDCARDFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_driver_not_found, LAYOUT_FRAGMENTDRIVERNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_payment_authorization_confirmation, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_prebooking_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_tip_post_trip, LAYOUT_FRAGMENTTIPPOSTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.fragment_waiting_confirmation, LAYOUT_FRAGMENTWAITINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.generic_error, LAYOUT_GENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belronex.fleetcars.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core module's mapper is listed so that its layouts and property ids can be resolved as
    // well. That mapper registers no layouts and names only property 0.
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not put in BrIdNames. For example, 2 yields "viewModel"
    // while 3 yields null.
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id never put in the static block the lookup yields 0, the tag is never read,
    // and the method returns null at the end.
    int existingId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (existingId > 0) {
      // The tag is read once and reused both for the null check and for the string comparison in
      // every case.
      final Object tag = view.getTag();
      // The root view's tag carries the layout name and variant, and without it the method cannot
      // tell which binding to build. A missing tag on a known layout is therefore an exception
      // rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Every case either returns a new binding or throws, and each value stored in the lookup
        // has a case here.
        switch (existingId) {
          case  LAYOUT_ACTIVITYADDCARDFLOW: {
            // Only the exact tag string is accepted. A view tagged for another layout, or with a
            // suffix other than _0, makes the case throw with the received tag in its message.
            if ("layout/activity_add_card_flow_0".equals(tag)) {
              return new ActivityAddCardFlowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_card_flow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
            if ("layout/activity_add_favourite_flow_0".equals(tag)) {
              return new ActivityAddFavouriteFlowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_favourite_flow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKING: {
            // Example: R.layout.activity_booking maps to 3, so a view tagged
            // "layout/activity_booking_0" reaches this case and yields a new
            // ActivityBookingBinding.
            if ("layout/activity_booking_0".equals(tag)) {
              return new ActivityBookingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHISTORY: {
            if ("layout/activity_history_0".equals(tag)) {
              return new ActivityHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
            if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
              // The class built for activity_manage_coupons_flow is SingleFrameBinding. The
              // binding type is chosen per case and does not always follow the layout name.
              return new SingleFrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_manage_coupons_flow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
            if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
              return new ActivityManageFavouritesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_manage_favourites_flow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
            if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
              return new ActivityManagePaymentMethodsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_manage_payment_methods_flow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONBOARDING: {
            if ("layout/activity_onboarding_0".equals(tag)) {
              // activity_onboarding is bound with OnboardingActivityBinding, and activity_profile
              // below with ProfileActivityBinding.
              return new OnboardingActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROFILE: {
            if ("layout/activity_profile_0".equals(tag)) {
              return new ProfileActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
            if ("layout/activity_questions_flow_0".equals(tag)) {
              // activity_questions_flow is bound with NavContainerBinding.
              return new NavContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_questions_flow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTINGS: {
            if ("layout/activity_settings_0".equals(tag)) {
              // activity_settings is bound with SimpleFrameBinding.
              return new SimpleFrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTIPS: {
            if ("layout/activity_tips_0".equals(tag)) {
              return new ActivityTipsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDRESS: {
            if ("layout/fragment_address_0".equals(tag)) {
              return new FragmentAddressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTASSIGNINGDRIVER: {
            if ("layout/fragment_assigning_driver_0".equals(tag)) {
              return new FragmentAssigningDriverBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
            if ("layout/fragment_confirm_favourite_0".equals(tag)) {
              return new FragmentConfirmFavouriteBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_confirm_favourite is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDRIVERDETAILS: {
            if ("layout/fragment_driver_details_0".equals(tag)) {
              // fragment_driver_details is bound with DriverDetailsFragmentBinding.
              return new DriverDetailsFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDRIVERNOTFOUND: {
            if ("layout/fragment_driver_not_found_0".equals(tag)) {
              return new FragmentDriverNotFoundBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_driver_not_found is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOFFER: {
            if ("layout/fragment_offer_0".equals(tag)) {
              return new FragmentOfferBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION: {
            if ("layout/fragment_payment_authorization_confirmation_0".equals(tag)) {
              return new FragmentPaymentAuthorizationConfirmationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_authorization_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
            if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
              // fragment_pending_ride_tracking is bound with FragmentPendingElnoViaBinding.
              return new FragmentPendingElnoViaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPICKUPADDRESS: {
            if ("layout/fragment_pickup_address_0".equals(tag)) {
              // The name is fully qualified because MainBottomSheetBinding comes from the
              // databinding package, not from the imported app.databinding one.
              return new databinding.MainBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION: {
            if ("layout/fragment_prebooking_authorization_0".equals(tag)) {
              // fragment_prebooking_authorization is bound with ComposeOnlyBinding.
              return new ComposeOnlyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prebooking_authorization is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTIPPOSTTRIP: {
            if ("layout/fragment_tip_post_trip_0".equals(tag)) {
              return new TipPostTripBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tip_post_trip is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWAITINGCONFIRMATION: {
            if ("layout/fragment_waiting_confirmation_0".equals(tag)) {
              return new FragmentWaitingConfirmationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_waiting_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_GENERICERROR: {
            if ("layout/generic_error_0".equals(tag)) {
              return new GenericErrorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for generic_error is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
            if ("layout/layout_address_list_empty_0".equals(tag)) {
              return new LayoutAddressListEmptyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_address_list_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEMPTY: {
            if ("layout/layout_empty_0".equals(tag)) {
              // layout_empty is the last of the 27 cases, matching LAYOUT_LAYOUTEMPTY, the highest
              // constant.
              return new LayoutEmptyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
          }
        }
      }
    }
    // This line is reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP,
    // because each case returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; a null tag returns here without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_booking_0" gives R.layout.activity_booking, while
    // "layout/activity_booking_1" is not a key and gives 0.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    // For a known layout, a missing tag on views[0] throws. Otherwise, as for any unknown layout,
    // the method returns null.
    int existingId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (existingId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * convertBrIdToString reads this table, so any id not put here converts to null. Index 0 holds
   * the "_all" entry.
   */
  public static final class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(3);

    static {
      names.put(0, "_all");
      names.put(1, "state");
      names.put(2, "viewModel");
    }
  }

  /**
   * This map works in the opposite direction to INTERNAL_LAYOUT_ID_LOOKUP. Its keys are tag
   * strings in the same form that getDataBinder compares against, and its values are R.layout ids,
   * read by getLayoutId.
   */
  public static final class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(27);

    static {
      // Each key must be spelled exactly like the tag compared in the matching getDataBinder case.
      // A mismatch would make getLayoutId return 0 for a tag that getDataBinder accepts.
      tagToLayoutId.put("layout/activity_add_card_flow_0", com.belronex.fleetcars.R.layout.activity_add_card_flow);
      tagToLayoutId.put("layout/activity_add_favourite_flow_0", com.belronex.fleetcars.R.layout.activity_add_favourite_flow);
      tagToLayoutId.put("layout/activity_booking_0", com.belronex.fleetcars.R.layout.activity_booking);
      tagToLayoutId.put("layout/activity_history_0", com.belronex.fleetcars.R.layout.activity_history);
      tagToLayoutId.put("layout/activity_manage_coupons_flow_0", com.belronex.fleetcars.R.layout.activity_manage_coupons_flow);
      tagToLayoutId.put("layout/activity_manage_favourites_flow_0", com.belronex.fleetcars.R.layout.activity_manage_favourites_flow);
      tagToLayoutId.put("layout/activity_manage_payment_methods_flow_0", com.belronex.fleetcars.R.layout.activity_manage_payment_methods_flow);
      tagToLayoutId.put("layout/activity_onboarding_0", com.belronex.fleetcars.R.layout.activity_onboarding);
      tagToLayoutId.put("layout/activity_profile_0", com.belronex.fleetcars.R.layout.activity_profile);
      tagToLayoutId.put("layout/activity_questions_flow_0", com.belronex.fleetcars.R.layout.activity_questions_flow);
      tagToLayoutId.put("layout/activity_settings_0", com.belronex.fleetcars.R.layout.activity_settings);
      tagToLayoutId.put("layout/activity_tips_0", com.belronex.fleetcars.R.layout.activity_tips);
      tagToLayoutId.put("layout/fragment_assigning_driver_0", com.belronex.fleetcars.R.layout.fragment_assigning_driver);
      tagToLayoutId.put("layout/fragment_confirm_favourite_0", com.belronex.fleetcars.R.layout.fragment_confirm_favourite);
      tagToLayoutId.put("layout/fragment_driver_details_0", com.belronex.fleetcars.R.layout.fragment_driver_details);
      tagToLayoutId.put("layout/fragment_driver_not_found_0", com.belronex.fleetcars.R.layout.fragment_driver_not_found);
      tagToLayoutId.put("layout/fragment_offer_0", com.belronex.fleetcars.R.layout.fragment_offer);
      tagToLayoutId.put("layout/fragment_payment_authorization_confirmation_0", com.belronex.fleetcars.R.layout.fragment_payment_authorization_confirmation);
      tagToLayoutId.put("layout/fragment_pending_ride_tracking_0", com.belronex.fleetcars.R.layout.fragment_pending_ride_tracking);
      tagToLayoutId.put("layout/fragment_pickup_address_0", com.belronex.fleetcars.R.layout.fragment_pickup_address);
      tagToLayoutId.put("layout/fragment_prebooking_authorization_0", com.belronex.fleetcars.R.layout.fragment_prebooking_authorization);
      tagToLayoutId.put("layout/fragment_tip_post_trip_0", com.belronex.fleetcars.R.layout.fragment_tip_post_trip);
      tagToLayoutId.put("layout/fragment_waiting_confirmation_0", com.belronex.fleetcars.R.layout.fragment_waiting_confirmation);
      tagToLayoutId.put("layout/layout_empty_0", com.belronex.fleetcars.R.layout.layout_empty);
    }
  }
}
