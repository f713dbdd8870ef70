/*
 * Static builders that assemble screen view models and state holders by hand from dependencies
 * they are given, passing arguments to each constructor in the order that constructor declares
 * them. Coordinators are not passed in directly: each one is wrapped in one or more small ref or
 * function objects, and all of those objects are bound to the same coordinator instance. Two
 * builders first pull a second view model from the current activity's ViewModelStore, through a
 * factory and a LazyProvider. No fields are kept, so every call returns a new instance and the
 * builders can be called in any order.
 */
package app.actions;

import android.app.Application;

import androidx.activity.ComponentActivity;

import app.addresssearch.AddressViewModel;
import app.addresssearch.DeliveryDestinationSearchViewModel;
import app.addresssearch.PrebookingDestinationViewModel;
import app.addresssearch.SearchPrebookingViaViewModel;
import app.analytics2.TrackEventUseCaseImpl;
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl;
import app.booking.CancelBookingUseCaseImpl;
import app.compat.AppHelpers;
import app.di2.ViewModelFactory;
import app.history.fetch.FetchHistoryDetailsUseCaseImpl;
import app.navigation.PairingCoordinatorImpl;
import app.navigation.PlaceBookingCoordinatorImpl;
import app.navigation.PlaceDeliveryCoordinator;
import app.navigation.ElnoViaCoordinatorImpl;
import app.navigation2.FlowLauncherImpl;
import app.pairing.ValidatePairingInfoUseCaseImpl;
import app.pairing.codevalidation.PairingCodeValidationViewModel;
import app.pairing.hilt.PairingInfoSelectionViewModel;
import app.pairing2.ConfirmPairingInfoUseCaseImpl;
import app.pairing4.ResendPairingCodeUseCase;
import app.payment.label.PaymentMethodLabelFormatterImpl;
import app.pickup.PickupViewModel;
import app.prebooking.EditPrebookingViewModelImpl;
import app.rating.RatingPromptStore;
import app.rating2.RatingPromptUseCase;
import app.rating3.ElnoViaRatingViewModel;
import app.elnovia.PaymentAuthorizationViewModel;
import app.support.SupportInfoProvider;
import app.tip3.TipViewModel;
import app.tipping.ProcessTipPaymentUseCaseImpl;
import address.NotPlacedDestinationAddressSaver;
import address.PlacedDestinationAddressSaver;
import address.PlacedViaAddressSaver;
import address.search.LocalizedAddressSearch;
import booking5.FetchAndUpdateBookingAsync;
import booking5.FetchAndUpdateBookingSync;
import app.locales.ModuleFactory;
import domain.configuration.ConfigurationRepository;
import rating2.FetchRatingFeedbacksUseCaseImpl;
import fees.FeeMessageBuilder;
import format.ContextPercentageFormatter;
import format.OfferDateFormatter;
import format.TipPriceFormatter;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyProvider;
import lifecycle.ActivityContextProvider;
import pairinginfo.PairingInfoProvider;
import payment3.CreateStripeNativePaymentMethod;
import paymentmethods.PaymentMethodUtils;
import preferences.KeyValueStore;
import rating.CreateBookingRatingUseCaseImpl;
import selection.AddressSelector;
import codevalidation.NumericCodeValidator;

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState;

/**
 * Holds only static builders, so callers use it without creating an instance.
 */
public final class ViewModelFactories2 implements ModuleFactory {


    /**
     * Builds a PairingCodeValidationViewModel. The one coordinator is wrapped three times, in
     * FinalizationRef, EndPairingRef and PairingInfoDismissedRef, so all three callbacks act on
     * the same coordinator the caller supplied.
     */
    public static PairingCodeValidationViewModel createTripViewModel(
            AppHelpers appHelpers,
            Application application,
            NumericCodeValidator numericCodeValidator,
            ResendPairingCodeUseCase resendPairingCodeUseCase,
            ValidatePairingInfoUseCaseImpl validatePairingInfoUseCase,
            TrackEventUseCaseImpl trackEventUseCase,
            PairingCoordinatorImpl coordinator) {
        // Arguments are positional: the three refs come after the use cases and the tracker,
        // matching the constructor's order.
        PairingCodeValidationViewModel pairingCodeValidationViewModel = new PairingCodeValidationViewModel(
                application,
                numericCodeValidator,
                resendPairingCodeUseCase,
                validatePairingInfoUseCase,
                trackEventUseCase,
                new FinalizationRef(coordinator),
                new EndPairingRef(coordinator),
                new PairingInfoDismissedRef(coordinator)
        );
        return pairingCodeValidationViewModel;
    }

    /**
     * Builds a PairingInfoSelectionViewModel. CodeValidationRef, PairingEndRef and
     * PairingInfoSelectionDismissedRef all wrap the same coordinator, so a callback from any of
     * them reaches that one instance.
     */
    public static PairingInfoSelectionViewModel createRideViewModel(
            AppHelpers appHelpers,
            Application application,
            PairingInfoProvider pairingInfoProvider,
            ConfirmPairingInfoUseCaseImpl confirmPairingInfo,
            TrackEventUseCaseImpl trackEventUseCase,
            PairingCoordinatorImpl coordinator) {
        PairingInfoSelectionViewModel pairingInfoSelectionViewModel = new PairingInfoSelectionViewModel(
                application,
                pairingInfoProvider,
                confirmPairingInfo,
                trackEventUseCase,
                new CodeValidationRef(coordinator),
                new PairingEndRef(coordinator),
                new PairingInfoSelectionDismissedRef(coordinator)
        );
        return pairingInfoSelectionViewModel;
    }

    /**
     * Builds a PaymentAuthorizationViewModel from only the application and a
     * BookingConfirmedFunction bound to the booking coordinator. This method gives it no other
     * dependencies.
     */
    public static PaymentAuthorizationViewModel createPaymentViewModel(
            AppHelpers appHelpers,
            Application application,
            PlaceBookingCoordinatorImpl coordinator) {
        PaymentAuthorizationViewModel paymentAuthorizationViewModel = new PaymentAuthorizationViewModel(
                application,
                new BookingConfirmedFunction(coordinator)
        );
        return paymentAuthorizationViewModel;
    }

    /**
     * Builds MainBottomSheetState. Its PickupViewModel is not constructed here; it is obtained
     * through PaymentViewModelFactory over the current activity's ViewModelStore.
     */
    public static MainBottomSheetState createMainBottomSheet(
            AppHelpers appHelpers,
            Application application,
            ActivityContextProvider contextProvider,
            ViewModelFactory factory,
            AddressViewModel addressViewModel,
            TrackEventUseCaseImpl trackEventUseCase) {
        // Throws an exception naming contextProvider when it is null, before any activity lookup.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // getCurrentActivity may return null. The ternary below then passes a null ViewModelStore
        // to the factory instead of dereferencing it.
        ComponentActivity activity=contextProvider.getCurrentActivity();
        PaymentViewModelFactory paymentViewModelFactory =
                new PaymentViewModelFactory(activity != null ? activity.getViewModelStore() : null,
                        factory);
        // getValue is called straight away below, so any deferred creation happens during this
        // call. The result is cast, so a factory that returns another type throws
        // ClassCastException here.
        LazyProvider pickupViewModelProvider = new
                
                LazyProvider(paymentViewModelFactory);
        MainBottomSheetState mainBottomSheetState = new MainBottomSheetState(
                application,
                (PickupViewModel)pickupViewModelProvider.getValue(),
                addressViewModel,
                trackEventUseCase
        );
        return mainBottomSheetState;
    }

    /**
     * Builds ElnoViaRatingViewModel. Arguments follow the constructor's order, not this method's
     * parameter order. The booking fetcher and the analytics tracker go last, after the three refs
     * that each wrap elnoViaCoordinator. Any reordering must follow the constructor signature.
     */
    public static ElnoViaRatingViewModel createBookingViewModel(
            AppHelpers appHelpers,
            Application application,
            FetchAndUpdateBookingSync fetchAndUpdateBookingSync,
            CreateBookingRatingUseCaseImpl createBookingRatingUseCase,
            SupportInfoProvider supportInfoProvider,
            TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCaseImpl,
            RatingPromptStore ratingPromptStore,
            RatingPromptUseCase ratingPromptUseCase,
            ElnoViaCoordinatorImpl elnoViaCoordinator,
            FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCase) {
        ElnoViaRatingViewModel elnoViaRatingViewModel = new ElnoViaRatingViewModel(
                application,
                createBookingRatingUseCase,
                supportInfoProvider,
                ratingPromptStore,
                ratingPromptUseCase,
                fetchRatingFeedbacksUseCase,
                new EndSuspendRef(elnoViaCoordinator),
                new EndTripSuspendRef(elnoViaCoordinator),
                new StoreRatingPromptTripRef(elnoViaCoordinator),
                fetchAndUpdateBookingSync,
                trackElnoViaAnalyticsEventUseCaseImpl
        );
        return elnoViaRatingViewModel;
    }

    /**
     * Builds DeliveryDestinationSearchViewModel. The chosen address is saved through
     * NotPlacedDestinationAddressSaver, passed last. OnDeliveryAddressDismissedRef,
     * GoToCreateFavouriteViaNavRefL and GoToFavouriteActionsAltRefL all wrap the same coordinator
     * and sit between the search and the tracker.
     */
    public static DeliveryDestinationSearchViewModel createEditBookingViewModel(
            AppHelpers appHelpers,
            Application application,
            AddressSelector addressSelector,
            LocalizedAddressSearch addressSearch,
            NotPlacedDestinationAddressSaver notPlacedDestinationAddressSaver,
            TrackEventUseCaseImpl trackEventUseCase,
            PlaceDeliveryCoordinator coordinator) {
        DeliveryDestinationSearchViewModel deliveryDestinationSearchViewModel = new DeliveryDestinationSearchViewModel(
                application,
                addressSelector,
                addressSearch,
                new OnDeliveryAddressDismissedRef(coordinator),
                new GoToCreateFavouriteViaNavRefL(coordinator),
                new GoToFavouriteActionsAltRefL(coordinator),
                trackEventUseCase,
                notPlacedDestinationAddressSaver
        );
        return deliveryDestinationSearchViewModel;
    }

    /**
     * Builds PrebookingDestinationViewModel. It differs from the builder above in two ways: it
     * uses PlacedDestinationAddressSaver, and it takes a ninth argument, DestinationAddressSetRef,
     * which binds it to the given EditPrebookingViewModelImpl.
     */
    public static PrebookingDestinationViewModel createEditPrebookingConfirmationViewModel(
            AppHelpers appHelpers,
            Application application,
            AddressSelector addressSelector,
            LocalizedAddressSearch localizedAddressSearch,
            PlacedDestinationAddressSaver placedDestinationAddressSaver,
            TrackEventUseCaseImpl trackEventUseCase,
            EditPrebookingViewModelImpl editPrebookingViewModel,
            PlaceDeliveryCoordinator coordinator) {
        // Throws before construction if the edit view model is null. The coordinator and the other
        // arguments are forwarded unchecked.
        Intrinsics.checkNotNullParameter(editPrebookingViewModel, "editPrebookingConfirmationViewModel");
        PrebookingDestinationViewModel prebookingDestinationViewModel = new PrebookingDestinationViewModel(
                application,
                addressSelector,
                localizedAddressSearch,
                new DeliveryAddressDismissedRef(coordinator),
                new GoToCreateFavouriteLegacyFunction(coordinator),
                new FavouriteActionsLegacyFunction(coordinator),
                trackEventUseCase,
                placedDestinationAddressSaver,
                new DestinationAddressSetRef(editPrebookingViewModel)
        );
        return prebookingDestinationViewModel;
    }

    /**
     * Builds SearchPrebookingViaViewModel. Here the EditPrebookingViewModelImpl is not a
     * parameter. It is fetched from the current activity's ViewModelStore through
     * FlightViewModelFactory and a LazyProvider, then wrapped in OnViaSetRef.
     */
    public static SearchPrebookingViaViewModel createPrebookingViewModel(
            AppHelpers appHelpers,
            Application application,
            AddressSelector addressSelector,
            LocalizedAddressSearch localizedAddressSearch,
            PlacedViaAddressSaver placedViaAddressSaver,
            TrackEventUseCaseImpl trackEventUseCase,
            PlaceBookingCoordinatorImpl coordinator,
            ActivityContextProvider contextProvider,
            ViewModelFactory factory) {
        // Same null guard as the bottom-sheet builder: a null provider throws before the lookup.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity activity=contextProvider.getCurrentActivity();
        // A null activity is not treated as an error here. The factory receives a null store, and
        // the outcome of the lookup is left to it.
        FlightViewModelFactory flightViewModelFactory =
                new FlightViewModelFactory(activity != null ? activity.getViewModelStore() : null,
                        factory);
        LazyProvider addOnQuestionsViewModelProvider = new
                
                LazyProvider(flightViewModelFactory);
        // The provider's value is read and cast while the arguments are built, so the edit view
        // model is resolved now. A different type from the factory throws ClassCastException at
        // this point.
        SearchPrebookingViaViewModel searchPrebookingViaViewModel = new SearchPrebookingViaViewModel(
                application,
                addressSelector,
                localizedAddressSearch,
                new OnViaAddressDismissedRef(coordinator),
                new GoToCreateFavouriteAltRef(coordinator),
                new GoToFavouriteActionsRef2(coordinator),
                trackEventUseCase,
                placedViaAddressSaver,
                new OnViaSetRef(
                        (EditPrebookingViewModelImpl) addOnQuestionsViewModelProvider.getValue())
        );
        return searchPrebookingViaViewModel;
    }

    /**
     * Builds TipViewModel with twenty constructor arguments. Seventeen are parameters forwarded in
     * order. Three are made here: two coroutine helpers given a null argument, and
     * GoToRideRatingAltRef wrapping elnoViaCoordinator.
     */
    public static TipViewModel createSettingsViewModel(
            AppHelpers appHelpers,
            Application application,
            FetchAndUpdateBookingAsync fetchAndUpdateBookingAsync,
            FetchAndUpdateBookingSync fetchAndUpdateBookingSync,
            CancelBookingUseCaseImpl cancelBookingUseCase,
            ElnoViaCoordinatorImpl elnoViaCoordinator,
            TrackElnoViaAnalyticsEventUseCaseImpl trackEventUseCase,
            TipPriceFormatter tipPriceFormatter,
            ContextPercentageFormatter contextPercentageFormatter,
            OfferDateFormatter offerDateFormatter,
            PaymentMethodLabelFormatterImpl paymentMethodLabelFormatter,
            ProcessTipPaymentUseCaseImpl processTipPaymentUseCase,
            FlowLauncherImpl flowLauncherImpl,
            FeeMessageBuilder feeMessageBuilder,
            FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase,
            KeyValueStore preferencesRepository,
            CreateStripeNativePaymentMethod createStripeNativePaymentMethod,
            ConfigurationRepository configurationRepository,
            PaymentMethodUtils paymentMethodUtils) {
        // Only these two dependencies are checked. Each one throws with its own name in the
        // message when null, before the view model is created.
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        TipViewModel tipViewModel = new TipViewModel(
                application,
                fetchAndUpdateBookingAsync,
                fetchAndUpdateBookingSync,
                cancelBookingUseCase,
                trackEventUseCase,
                new TipPostTripStepCoroutine(null),
                new GoToRideRatingAltRef(elnoViaCoordinator),
                new TipPostTripValidationCoroutine(null),
                tipPriceFormatter,
                contextPercentageFormatter,
                offerDateFormatter,
                paymentMethodLabelFormatter,
                processTipPaymentUseCase,
                flowLauncherImpl,
                feeMessageBuilder,
                fetchHistoryDetailsUseCase,
                preferencesRepository,
                createStripeNativePaymentMethod,
                configurationRepository,
                paymentMethodUtils
        );
        return tipViewModel;
    }
}
