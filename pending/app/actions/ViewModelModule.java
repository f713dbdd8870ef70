/*
 * Builds the screens' view models from injected collaborators through static factories; one
 * factory returns a PaymentMethodUtils instead. Each factory wraps coordinator and navigator
 * objects in small callback objects that the view model holds, so a view model reaches navigation
 * only through those callbacks. Every factory first calls getClass() on its module argument, so a
 * null module throws NullPointerException before anything is built. Factories whose screen reports
 * to another view model get the current activity's ViewModelStore (null when there is no
 * activity), wrap a provider over it and the ViewModelFactory in lz.o_2, call getValue() at once
 * and cast the result. No state is kept between calls, and each call returns a new object.
 */
package app.actions;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import lifecycle.ActivityContextProvider;
import addresses.AddressSource;
import address.search.LocalizedAddressSearch;
import app.addresssearch.DefaultAddressViewModel;
import app.addresssearch.PrebookingPickupViewModel;
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl;
import app.analytics2.TrackEventUseCaseImpl;
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl;
import app.injection.elnovia.AssigningDriverViewModel;
import app.booking.assigningdriver.AssigningDriverCustomCancellationReasonViewModel;
import app.booking.CancelBookingUseCaseImpl;
import bookingcancellationscreen.BookingCancellationViewModel;
import app.booking.date.MaxBookingDateUseCase;
import bookingdate.BookingDateSourceImpl;
import app.booking6.NotPlacedBookingDateSaver;
import fare.FetchFareByBookingUseCaseImpl;
import booking5.FetchAndUpdateBookingAsync;
import booking5.FetchAndUpdateBookingSync;
import app.bookingupdate.BookingUpdaterImpl;
import cancellationreasons.CollectionsUtil;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import app.ui.communication.UserCommunicationLanguageViewModel;
import app.jalbevik.FetchUserCommunicationLanguageUseCaseImpl;
import composeutils.ComposeNodeSetter;
import domain.configuration.ConfigurationRepository;
import nav.action.ManagePaymentMethodsNavigator;
import app.navigation.PlaceBookingCoordinatorImpl;
import app.navigation.ElnoViaCoordinatorImpl;
import app.coupon2.BookingCouponUseCase;
import app.payment.delete.DeleteCreditCardUseCaseImpl;
import app.booking3.CurrentInMemoryBookingUseCaseImpl;
import app.offer.CurrentOfferUseCase;
import app.customfields2.CustomFieldsViewModel;
import app.customfields.CustomFieldsUseCaseImpl;
import obnotix.ObnoTixUseCaseImpl;
import app.navigation2.CustomTabUrlOpener;
import dates.BookingDateFormatter;
import settip.SetDefaultTipMenuViewModel;
import app.tip5.FetchDefaultTipUseCase;
import app.tormetor.DriverDetailsViewModel;
import app.cancellation.DriverCancellationReasonViewModel;
import errors.ErrorHandler;
import ixderia.FareFormatterImpl;
import app.fare.usecase.CurrentBookingFareUseCaseImpl;
import app.fare.usecase.OfferFareUseCaseImpl;
import app.favourites.ManageFavouritesAddFavouriteAddressViewModel;
import recentitems.RecentItemsUseCaseImpl;
import app.favourites3.DeleteFavouriteUseCaseImpl;
import favouritessaving.SaveFavouriteAddressUseCase;
import fees.FeeMessageBuilder;
import fleet3.FetchCurrentFleetsUseCaseImpl;
import app.flightinfo.SavePlacedBookingFlightInfo;
import app.flight.usecase.BookingFlightInfoUseCaseImpl;
import format.ContextPercentageFormatter;
import format.CurrencyPriceFormatter;
import format.OfferDateFormatter;
import format.TipPriceFormatter;
import app.compat.AppHelpers;
import history.navigation.HistoryCoordinatorImpl;
import app.history.cancellation.HistoryCustomCancellationReasonViewModel;
import app.history.fetch.FetchHistoryDetailsUseCaseImpl;
import app.history2.HistoryDetailsViewModel;
import languages.LanguageRepository;
import urls.PrivacyPolicyUrlProvider;
import urls.TermsUrlProvider;
import app.flow.DelegatingLoader;
import app.locales.SupportedLocalesProviderImpl;
import map.MapViewModel;
import mapdata.MapSettingsUseCase;
import menu.MenuCoordinator;
import menupayments.MenuPaymentMethodListViewModel;
import navigationrefs.GoToFeesTooltipRef;
import navigationrefs.NavigationRefsModule;
import navigationrefs.OnBackFromHistoryDetailsRef;
import navigationrefs.OnCreditCardActionsDismissedRef;
import app.lanrenex.NotesViewModel;
import alravel.AlraVelUseCaseImpl;
import app.notes.save.SaveAlraVelUseCaseImpl;
import app.booking.offer.OfferViewModelImpl;
import app.booking.offer2.SaveNotPlacedOfferUseCase;
import offersummary.OfferSummaryViewModel;
import app.onboarding2.OnboardingFlowCoordinatorImpl;
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel;
import onboarding.paymentmethod.ShouldShowPaymentMethodScreenUseCase;
import onboardingpaymentmethods.FetchOnboardingPaymentMethodsUseCase;
import onboardingsteps.OnboardingStepsUseCase;
import app.onboarding4.OnboardingTermsViewModel;
import app.tormetec.LiveTormeTecUseCaseImpl;
import app.payment6.FetchBookingPaymentMethodsUseCase;
import app.payment6.FetchPaymentMethodsWithoutCashUseCase;
import app.payment.label.PaymentMethodLabelFormatterImpl;
import app.booking.paymentmethods.PaymentMethodListViewModelForProfile;
import paymentmethodshost.ManagePaymentMethodsViewModel;
import payment.SetDefaultPaymentMethodUseCase;
import payment.SetPaymentMethodOnBookingUseCase;
import app.payment5.UpdatePaymentMethodUseCase;
import paymentmethods.PaymentMethodUtils;
import app.pickup.PickupViewModel;
import address.PlacedPickupAddressSaver;
import app.ui.prebook2.PreBookDateTimeViewModel;
import prebooking.EditPrebookingViewModel;
import app.selritec.SelriTecDetailsViewModel;
import app.selritec.PrebookingConfirmationViewModel;
import profilenavigation.ProfileNavigatorHost;
import app.rating3.BookingRatingViewModel;
import rating.CreateBookingRatingUseCaseImpl;
import rating2.FetchRatingFeedbacksUseCaseImpl;
import app.rating2.RatingPromptUseCase;
import app.rating.RatingPromptStore;
import recentaddresses.RecentAddressesUseCase;
import hilt.elnovia.ElnoViaCallViewModel;
import app.navigation3.ManageFavouritesNavigator;
import app.navigation3.SettingsFlowNavigatorImpl;
import support.SupportRepository;
import app.validation.TextValidator;
import app.payment.amount.CurrencyAmountMapper;
import app.payment.amount.PercentageAmountMapper;
import tipnavigation.TipNavigator;
import app.tip.TipOptionsUseCaseImpl;
import dortezo.DorteZoViewModel;
import app.tip.fetch.FetchDefaultTipValuesUseCase;
import app.validation3.TrimmedValidator;
import app.di2.ViewModelFactory;
import app.cancel.hilt.WaitingConfirmationCustomCancellationReasonViewModel;
import wallet.WalletViewModel;

/**
 * Factory methods that build the screens' view models and wire their navigation callbacks.
 */
public final class ViewModelModule implements jz.d_2 {

   /**
    * All three callbacks built here wrap the same MenuCoordinator, so the add-card, dismiss and
    * card-action calls from this list all reach that one coordinator instance. The payment use
    * cases and the tracker go to the view model directly, without any wrapping.
    */
   public static MenuPaymentMethodListViewModel provideMenuPaymentMethodListViewModel(ViewModelsModule module, Application application, MenuCoordinator menuCoordinator, FetchBookingPaymentMethodsUseCase fetchBookingPaymentMethodsUseCase, SetPaymentMethodOnBookingUseCase setPaymentMethodOnBookingUseCase, DeleteCreditCardUseCaseImpl deleteCreditCardUseCase, TrackEventUseCaseImpl trackEventUseCase, ConfigurationRepository configurationRepository) {
      module.getClass();
      // configurationRepository is passed to zz.j_2.f together with its own parameter name before
      // anything else uses it. The same call appears in every factory that takes this repository.
      zz.j_2.f(configurationRepository, "configurationRepository");
      // Arguments go by position, and the order differs from the signature: trackEventUseCase is
      // second here but seventh among the parameters. When the view model's constructor changes,
      // match this call to the constructor, not to the method signature. If several callback
      // parameters share a type, a swap would still compile.
      return new MenuPaymentMethodListViewModel(application, trackEventUseCase, fetchBookingPaymentMethodsUseCase, setPaymentMethodOnBookingUseCase, deleteCreditCardUseCase, new MenuGoToAddCardRef(menuCoordinator), new MenuPaymentMethodsDismissRef(menuCoordinator), new MenuCreditCardActionsRef(menuCoordinator), configurationRepository);
   }

   /**
    * Navigation for the favourites list is split into three callbacks over one
    * SettingsFlowNavigatorImpl: create, edit and dismiss-edit. Recent items and deletion come
    * straight from the use cases.
    */
   public static FavouritesListViewModel provideFavouritesListViewModel(ViewModelsModule module, Application application, RecentItemsUseCaseImpl recentItemsUseCase, SettingsFlowNavigatorImpl settingsFlowNavigator, DeleteFavouriteUseCaseImpl deleteFavouriteUseCase, TrackEventUseCaseImpl trackEventUseCase) {
      module.getClass();
      // deleteFavouriteUseCase is the last constructor argument, after trackEventUseCase, which
      // reverses their order in the method signature.
      return new FavouritesListViewModel(application, recentItemsUseCase, new GoToCreateFavouriteRouteFunction(settingsFlowNavigator), new GoToEditFavouriteRef(settingsFlowNavigator), new DismissEditFavouriteRef(settingsFlowNavigator), trackEventUseCase, deleteFavouriteUseCase);
   }

   /**
    * Takes the same collaborators as the assigning-driver cancellation factory below; only the
    * callback class wrapped around elnoViaCoordinator differs.
    */
   public static WaitingConfirmationCustomCancellationReasonViewModel provideWaitingConfirmationCustomCancellationReasonViewModel(AppHelpers module, Application application, ElnoViaCoordinatorImpl elnoViaCoordinator, CollectionsUtil collectionsUtil, TrackEventUseCaseImpl trackEventUseCase, BookingUpdaterImpl bookingUpdater) {
      module.getClass();
      // The coordinator is reached only through the EndAltFunction wrapper. collectionsUtil, the
      // tracker and bookingUpdater are passed on unchanged, after the callback.
      return new WaitingConfirmationCustomCancellationReasonViewModel(application, new EndAltFunction(elnoViaCoordinator), collectionsUtil, trackEventUseCase, bookingUpdater);
   }

   /**
    * Needs no collaborators and builds a new PaymentMethodUtils on every call; this method does
    * not reuse an earlier instance.
    */
   public static PaymentMethodUtils providePaymentMethodUtils(AppHelpers module) {
      module.getClass();
      return new PaymentMethodUtils();
   }

   /**
    * Four navigation callbacks are built from a single PlaceBookingCoordinatorImpl and handed to
    * the view model after its data sources, loader, tracker and configuration.
    */
   public static DefaultAddressViewModel provideDefaultAddressViewModel(AppHelpers module, Application application, AddressSource addressSource, LocalizedAddressSearch localizedAddressSearch, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCase, DelegatingLoader delegatingLoader, PlaceBookingCoordinatorImpl placeBookingCoordinator, TrackEventUseCaseImpl trackEventUseCase, ConfigurationRepository configurationRepository) {
      module.getClass();
      zz.j_2.f(configurationRepository, "configurationRepository");
      // back, confirm, mapPicker and favourites all wrap the same coordinator. They go to the
      // constructor in this same order as its last four arguments, so a change to the view model's
      // parameters must keep them aligned.
      AddressSearchBackRef back = new AddressSearchBackRef(placeBookingCoordinator);
      AddressSearchConfirmRef confirm = new AddressSearchConfirmRef(placeBookingCoordinator);
      AddressSearchMapPickerRef mapPicker = new AddressSearchMapPickerRef(placeBookingCoordinator);
      AddressSearchFavouritesRef favourites = new AddressSearchFavouritesRef(placeBookingCoordinator);
      return new DefaultAddressViewModel(application, addressSource, localizedAddressSearch, currentInMemoryBookingUseCase, delegatingLoader, trackEventUseCase, configurationRepository, back, confirm, mapPicker, favourites);
   }

   /**
    * Same shape as the waiting-confirmation factory above, with a different dismiss callback class
    * around elnoViaCoordinator.
    */
   public static AssigningDriverCustomCancellationReasonViewModel provideAssigningDriverCustomCancellationReasonViewModel(AppHelpers module, Application application, ElnoViaCoordinatorImpl elnoViaCoordinator, CollectionsUtil collectionsUtil, TrackEventUseCaseImpl trackEventUseCase, BookingUpdaterImpl bookingUpdater) {
      module.getClass();
      // The dismiss callback is the second argument, directly after application; the remaining
      // collaborators are passed on in signature order.
      return new AssigningDriverCustomCancellationReasonViewModel(application, new AssigningDriverCancellationDismissRef(elnoViaCoordinator), collectionsUtil, trackEventUseCase, bookingUpdater);
   }

   /**
    * The assigning-driver view model combines async and sync booking refresh, cancellation,
    * formatters, the current fare, fee messages and a live use case with four callbacks over the
    * ElnoVia coordinator.
    */
   public static AssigningDriverViewModel provideAssigningDriverViewModel(AppHelpers module, Application application, FetchAndUpdateBookingAsync fetchAndUpdateBookingAsync, FetchAndUpdateBookingSync fetchAndUpdateBookingSync, CancelBookingUseCaseImpl cancelBookingUseCase, ElnoViaCoordinatorImpl elnoViaCoordinator, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCase, CurrencyPriceFormatter currencyPriceFormatter, OfferDateFormatter offerDateFormatter, FareFormatterImpl fareFormatter, PaymentMethodUtils paymentMethodUtils, CurrentBookingFareUseCaseImpl currentBookingFareUseCase, ConfigurationRepository configurationRepository, FeeMessageBuilder feeMessageBuilder, LiveTormeTecUseCaseImpl liveTormeTecUseCase) {
      module.getClass();
      // Only configurationRepository goes to zz.j_2.f here; the other fourteen parameters are
      // passed on as they arrive.
      zz.j_2.f(configurationRepository, "configurationRepository");
      // All four callbacks created from here on share elnoViaCoordinator, so every call the view
      // model makes through them reaches that one coordinator instance.
      GoToAssigningDriverCancellationReasonsRef goToCancellationReasons = new GoToAssigningDriverCancellationReasonsRef(elnoViaCoordinator);
      EndBookingAltRef endBooking = new EndBookingAltRef(elnoViaCoordinator);
      UpdateElnoViaStepAltRef updateElnoViaStep = new UpdateElnoViaStepAltRef(elnoViaCoordinator);
      AssigningDriverGoToCallRef goToCall = new AssigningDriverGoToCallRef(elnoViaCoordinator);
      // The constructor order does not follow the signature. offerDateFormatter and
      // paymentMethodUtils come before currencyPriceFormatter. Three callbacks sit between
      // fareFormatter and currentBookingFareUseCase, and goToCall comes after
      // configurationRepository, near the end.
      return new AssigningDriverViewModel(application, fetchAndUpdateBookingAsync, fetchAndUpdateBookingSync, cancelBookingUseCase, offerDateFormatter, paymentMethodUtils, currencyPriceFormatter, fareFormatter, goToCancellationReasons, endBooking, updateElnoViaStep, currentBookingFareUseCase, trackElnoViaAnalyticsEventUseCase, feeMessageBuilder, configurationRepository, goToCall, liveTormeTecUseCase);
   }

   /**
    * Besides its own collaborators, the rating view model needs a PickupViewModel for its refresh
    * callback. It takes that view model from the current activity's store through
    * ViewModelFactory, not from a parameter.
    */
   public static BookingRatingViewModel provideBookingRatingViewModel(AppHelpers module, Application application, ActivityContextProvider contextProvider, ViewModelFactory viewModelFactory, FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase, CreateBookingRatingUseCaseImpl createBookingRatingUseCase, SupportRepository supportRepository, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCase, RatingPromptStore ratingPromptStore, RatingPromptUseCase ratingPromptUseCase, PlaceBookingCoordinatorImpl placeBookingCoordinator, FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCase) {
      module.getClass();
      // contextProvider goes to zz.j_2.f with its name before getCurrentActivity() is called on it
      // two lines below.
      zz.j_2.f(contextProvider, "contextProvider");
      // View model shared through the current activity's store, if there is one
      ComponentActivity activity = contextProvider.getCurrentActivity();
      // With no current activity, viewModelStore stays null and that null goes to the provider
      // unchanged. This method has no fallback to another store.
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      RefreshViewModelProvider pickupViewModelProvider = new RefreshViewModelProvider(viewModelStore, viewModelFactory);
      // getValue() on this wrapper is called two lines below, while this factory runs, so the
      // PickupViewModel is fetched during construction and not when the refresh callback is used.
      lz.o_2 pickupViewModel = new lz.o_2<>(pickupViewModelProvider);
      // Both dismissal and rating-prompt storage go through placeBookingCoordinator; only the
      // refresh callback points at the pickup view model.
      RatingDismissedRef ratingDismissed = new RatingDismissedRef(placeBookingCoordinator);
      // The cast throws ClassCastException if the provider returns anything other than a
      // PickupViewModel. The instance it returns is held by RefreshRef, which the rating view
      // model receives.
      RefreshRef refresh = new RefreshRef((PickupViewModel) pickupViewModel.getValue());
      StoreRatingPromptRef storeRatingPrompt = new StoreRatingPromptRef(placeBookingCoordinator);
      // ratingDismissed, refresh and storeRatingPrompt are passed together after the feedback use
      // case, and the fetch-history and tracking use cases come last.
      return new BookingRatingViewModel(application, createBookingRatingUseCase, supportRepository, ratingPromptStore, ratingPromptUseCase, fetchRatingFeedbacksUseCase, ratingDismissed, refresh, storeRatingPrompt, fetchHistoryDetailsUseCase, trackElnoViaAnalyticsEventUseCase);
   }

   /**
    * The custom-fields view model sends submissions to the offer view model and dismissals to the
    * booking coordinator, so it needs both an OfferViewModelImpl from the activity store and
    * placeBookingCoordinator.
    */
   public static CustomFieldsViewModel provideCustomFieldsViewModel(androidx.activity.g0_2 module, Application application, CustomFieldsUseCaseImpl customFieldsUseCase, PaymentMethodUtils paymentMethodUtils, TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextAnalyticsEventUseCase, ObnoTixUseCaseImpl obnoTixUseCase, PlaceBookingCoordinatorImpl placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityContextProvider contextProvider) {
      module.getClass();
      zz.j_2.f(contextProvider, "contextProvider");
      // The lookup follows the same steps as the rating factory: the current activity, then its
      // store, or null when no activity is current.
      ComponentActivity activity = contextProvider.getCurrentActivity();
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      // Notes, PreBookDateTime and OfferSummary use their own provider classes in the same way.
      // Each is built over the activity store and the same ViewModelFactory, and each result is
      // cast to OfferViewModelImpl.
      CustomFieldsOfferViewModelLazy offerViewModelProvider = new CustomFieldsOfferViewModelLazy(viewModelStore, viewModelFactory);
      lz.o_2 offerViewModel = new lz.o_2<>(offerViewModelProvider);
      // The cast fails with ClassCastException if getValue() returns another type. The submit
      // callback holds the resulting offer view model, while the dismiss callback holds the
      // coordinator.
      return new CustomFieldsViewModel(application, customFieldsUseCase, paymentMethodUtils, trackBookingCreationContextAnalyticsEventUseCase, obnoTixUseCase, new OnCustomFieldsSubmittedRef((OfferViewModelImpl) offerViewModel.getValue()), new OnCustomFieldsDismissedRef(placeBookingCoordinator));
   }

   /**
    * The wallet receives a single navigation callback. It is built from the navigationrefs class
    * around managePaymentMethodsNavigator, not from a class declared alongside this module.
    */
   public static WalletViewModel provideWalletViewModel(NavigationRefsModule module, Application application, ManagePaymentMethodsNavigator managePaymentMethodsNavigator, DeleteCreditCardUseCaseImpl deleteCreditCardUseCase, TrackEventUseCaseImpl trackEventUseCase) {
      module.getClass();
      // The dismiss callback is the second argument, ahead of the delete and tracking use cases.
      return new WalletViewModel(application, new OnCreditCardActionsDismissedRef(managePaymentMethodsNavigator), deleteCreditCardUseCase, trackEventUseCase);
   }

   /**
    * The profile payment list reports its result to ManagePaymentMethodsViewModel from the
    * activity store. Add-card, dismiss and card-action calls go to managePaymentMethodsNavigator.
    */
   public static PaymentMethodListViewModelForProfile providePaymentMethodListViewModelForProfile(AppHelpers module, Application application, TrackEventUseCaseImpl trackEventUseCase, FetchPaymentMethodsWithoutCashUseCase fetchPaymentMethodsWithoutCashUseCase, SetDefaultPaymentMethodUseCase setDefaultPaymentMethodUseCase, DeleteCreditCardUseCaseImpl deleteCreditCardUseCase, ManagePaymentMethodsNavigator managePaymentMethodsNavigator, ViewModelFactory viewModelFactory, ActivityContextProvider contextProvider, ConfigurationRepository configurationRepository) {
      module.getClass();
      // Both contextProvider and configurationRepository go through zz.j_2.f, in that order,
      // before the activity is looked up.
      zz.j_2.f(contextProvider, "contextProvider");
      zz.j_2.f(configurationRepository, "configurationRepository");
      ComponentActivity activity = contextProvider.getCurrentActivity();
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      // This provider is built over the same activity store and ViewModelFactory pattern, and its
      // result is cast to ManagePaymentMethodsViewModel.
      ManagePaymentMethodsViewModelLazy managePaymentMethodsViewModelProvider = new ManagePaymentMethodsViewModelLazy(viewModelStore, viewModelFactory);
      lz.o_2 managePaymentMethodsViewModel = new lz.o_2<>(managePaymentMethodsViewModelProvider);
      // Four callbacks sit between the use cases and configurationRepository. The first wraps the
      // sibling view model taken from the store; the other three share one navigator instance.
      return new PaymentMethodListViewModelForProfile(application, trackEventUseCase, fetchPaymentMethodsWithoutCashUseCase, setDefaultPaymentMethodUseCase, deleteCreditCardUseCase, new PaymentMethodsResultRef((ManagePaymentMethodsViewModel) managePaymentMethodsViewModel.getValue()), new GoToAddCardRef(managePaymentMethodsNavigator), new PaymentMethodsDismissRef(managePaymentMethodsNavigator), new CreditCardActionsRef(managePaymentMethodsNavigator), configurationRepository);
   }

   /**
    * Compared with the other cancellation-reason factories, this one adds
    * currentInMemoryBookingUseCase, which goes to the view model after collectionsUtil.
    */
   public static DriverCancellationReasonViewModel provideDriverCancellationReasonViewModel(AppHelpers module, Application application, ElnoViaCoordinatorImpl elnoViaCoordinator, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCase, CollectionsUtil collectionsUtil, TrackEventUseCaseImpl trackEventUseCase, BookingUpdaterImpl bookingUpdater) {
      module.getClass();
      // The coordinator is wrapped in EndRideDismissRef, and bookingUpdater stays the last
      // argument, as in the other cancellation-reason factories.
      return new DriverCancellationReasonViewModel(application, new EndRideDismissRef(elnoViaCoordinator), collectionsUtil, currentInMemoryBookingUseCase, trackEventUseCase, bookingUpdater);
   }

   /**
    * The driver-details view model gets seven callbacks, all over elnoViaCoordinator. It also
    * receives a DorteZoViewModel as a plain parameter instead of looking it up in an activity
    * store.
    */
   public static DriverDetailsViewModel provideDriverDetailsViewModel(AppHelpers module, Application application, FetchAndUpdateBookingAsync fetchAndUpdateBookingAsync, FetchAndUpdateBookingSync fetchAndUpdateBookingSync, CancelBookingUseCaseImpl cancelBookingUseCase, ElnoViaCoordinatorImpl elnoViaCoordinator, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCase, DorteZoViewModel dorteZoViewModel, CurrencyPriceFormatter currencyPriceFormatter, UpdatePaymentMethodUseCase updatePaymentMethodUseCase, ConfigurationRepository configurationRepository, LiveTormeTecUseCaseImpl liveTormeTecUseCase) {
      module.getClass();
      zz.j_2.f(configurationRepository, "configurationRepository");
      // Each callback below is a separate object around the same coordinator; none of them share
      // state beyond that coordinator reference.
      GoToDriverDetailsCancellationReasonsRef goToCancellationReasons = new GoToDriverDetailsCancellationReasonsRef(elnoViaCoordinator);
      EndRideFunctionRef endRide = new EndRideFunctionRef(elnoViaCoordinator);
      GoToCallRef goToCall = new GoToCallRef(elnoViaCoordinator);
      SetTipRef setTip = new SetTipRef(elnoViaCoordinator);
      ShareFunction share = new ShareFunction(elnoViaCoordinator);
      UpdateElnoViaStepFunction updateElnoViaStep = new UpdateElnoViaStepFunction(elnoViaCoordinator);
      PaymentAuthorizationFunction paymentAuthorization = new PaymentAuthorizationFunction(elnoViaCoordinator);
      // The order is mixed. updatePaymentMethodUseCase and dorteZoViewModel come before the
      // formatter, and trackElnoViaAnalyticsEventUseCase sits between updateElnoViaStep and
      // goToCall. Keep this call matched to the constructor when either side changes.
      return new DriverDetailsViewModel(application, fetchAndUpdateBookingAsync, fetchAndUpdateBookingSync, cancelBookingUseCase, updatePaymentMethodUseCase, dorteZoViewModel, currencyPriceFormatter, goToCancellationReasons, endRide, updateElnoViaStep, trackElnoViaAnalyticsEventUseCase, goToCall, setTip, share, paymentAuthorization, liveTormeTecUseCase, configurationRepository);
   }

   /**
    * The history cancellation screen builds its back callback from historyCoordinator, whereas the
    * other custom-reason factories use the ElnoVia coordinator.
    */
   public static HistoryCustomCancellationReasonViewModel provideHistoryCustomCancellationReasonViewModel(ViewModelsModule module, Application application, HistoryCoordinatorImpl historyCoordinator, CollectionsUtil collectionsUtil, TrackEventUseCaseImpl trackEventUseCase, BookingUpdaterImpl bookingUpdater) {
      module.getClass();
      CancellationReasonsBackRef back = new CancellationReasonsBackRef(historyCoordinator);
      // The back callback is the second argument; collectionsUtil, the tracker and bookingUpdater
      // follow in signature order.
      return new HistoryCustomCancellationReasonViewModel(application, back, collectionsUtil, trackEventUseCase, bookingUpdater);
   }

   /**
    * Here module is typed PaymentMethodUtils and only getClass() is called on it. The view model
    * receives the separate paymentMethodUtils parameter.
    */
   public static HistoryDetailsViewModel provideHistoryDetailsViewModel(PaymentMethodUtils module, Application application, HistoryCoordinatorImpl historyCoordinator, FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase, CurrencyPriceFormatter currencyPriceFormatter, TrackEventUseCaseImpl trackEventUseCase, AppHelpers appHelpers, ContextPercentageFormatter percentageFormatter, BookingDateFormatter bookingDateFormatter, PaymentMethodUtils paymentMethodUtils, PaymentMethodLabelFormatterImpl paymentMethodLabelFormatter, ConfigurationRepository configurationRepository) {
      module.getClass();
      zz.j_2.f(configurationRepository, "configurationRepository");
      // Both callbacks come from navigationrefs and wrap historyCoordinator. They are the last two
      // constructor arguments, fees tooltip before back.
      GoToFeesTooltipRef goToFeesTooltip = new GoToFeesTooltipRef(historyCoordinator);
      OnBackFromHistoryDetailsRef onBack = new OnBackFromHistoryDetailsRef(historyCoordinator);
      // appHelpers, which serves as the module in other factories, is a regular collaborator here
      // and is passed fifth.
      return new HistoryDetailsViewModel(application, fetchHistoryDetailsUseCase, currencyPriceFormatter, trackEventUseCase, appHelpers, percentageFormatter, bookingDateFormatter, paymentMethodUtils, paymentMethodLabelFormatter, configurationRepository, goToFeesTooltip, onBack);
   }

   /**
    * Prebooking confirmation sends flight-info updates to an EditPrebookingViewModel taken from
    * the activity store. Time picking and dismissal go to historyCoordinator.
    */
   public static PrebookingConfirmationViewModel providePrebookingConfirmationViewModel(ViewModelsModule module, Application application, PaymentMethodUtils paymentMethodUtils, TrimmedValidator trimmedValidator, SavePlacedBookingFlightInfo savePlacedBookingFlightInfo, BookingFlightInfoUseCaseImpl bookingFlightInfoUseCase, BookingDateSourceImpl bookingDateSource, TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextAnalyticsEventUseCase, HistoryCoordinatorImpl historyCoordinator, ViewModelFactory viewModelFactory, ActivityContextProvider contextProvider, ComposeNodeSetter composeNodeSetter, ConfigurationRepository configurationRepository) {
      module.getClass();
      zz.j_2.f(contextProvider, "contextProvider");
      zz.j_2.f(configurationRepository, "configurationRepository");
      // The activity is looked up only after both zz.j_2.f calls, so a failing argument stops the
      // factory before any store access.
      ComponentActivity activity = contextProvider.getCurrentActivity();
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      // This provider follows the same store-plus-factory pattern as the others, and its result is
      // cast to EditPrebookingViewModel.
      EditPrebookingViewModelLazy editPrebookingViewModelProvider = new EditPrebookingViewModelLazy(viewModelStore, viewModelFactory);
      lz.o_2 editPrebookingViewModel = new lz.o_2<>(editPrebookingViewModelProvider);
      GoToTimePickerRef goToTimePicker = new GoToTimePickerRef(historyCoordinator);
      // getValue() runs here during construction, and a result of another type fails the cast with
      // ClassCastException.
      FlightInfoUpdatedRef flightInfoUpdated = new FlightInfoUpdatedRef((EditPrebookingViewModel) editPrebookingViewModel.getValue());
      OnCaltaRixDismissedRef onCaltaRixDismissed = new OnCaltaRixDismissedRef(historyCoordinator);
      // The three callbacks are the last arguments, in the order flightInfoUpdated,
      // onCaltaRixDismissed, goToTimePicker, which differs from their creation order.
      return new PrebookingConfirmationViewModel(application, configurationRepository, trackBookingCreationContextAnalyticsEventUseCase, bookingDateSource, bookingFlightInfoUseCase, trimmedValidator, composeNodeSetter, savePlacedBookingFlightInfo, paymentMethodUtils, flightInfoUpdated, onCaltaRixDismissed, goToTimePicker);
   }

   /**
    * Prebooking details combine three historyCoordinator callbacks (back, edit and fees tooltip)
    * with formatters, tip options, fare fetching and the delegating loader.
    */
   public static SelriTecDetailsViewModel provideSelriTecDetailsViewModel(ViewModelsModule module, Application application, HistoryCoordinatorImpl historyCoordinator, BookingDateFormatter bookingDateFormatter, PaymentMethodUtils paymentMethodUtils, FareFormatterImpl fareFormatter, TipOptionsUseCaseImpl tipOptionsUseCase, FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase, DelegatingLoader delegatingLoader, TrackEventUseCaseImpl trackEventUseCase, ConfigurationRepository configurationRepository) {
      module.getClass();
      zz.j_2.f(configurationRepository, "configurationRepository");
      PrebookingDetailsBackRef back = new PrebookingDetailsBackRef(historyCoordinator);
      GoToEditPrebookingRef goToEditPrebooking = new GoToEditPrebookingRef(historyCoordinator);
      GoToPrebookingFeesTooltipRef goToFeesTooltip = new GoToPrebookingFeesTooltipRef(historyCoordinator);
      // goToEditPrebooking and goToFeesTooltip come before back in this call, the reverse of the
      // order they are created in above.
      return new SelriTecDetailsViewModel(application, bookingDateFormatter, paymentMethodUtils, fareFormatter, delegatingLoader, goToEditPrebooking, goToFeesTooltip, back, tipOptionsUseCase, fetchFareByBookingUseCase, trackEventUseCase, configurationRepository);
   }

   /**
    * EditPrebookingViewModel arrives as a parameter here, not from the activity store as in
    * providePrebookingConfirmationViewModel. It goes to zz.j_2.f with its name before being
    * wrapped.
    */
   public static PrebookingPickupViewModel providePrebookingPickupViewModel(ViewModelsModule module, Application application, AddressSource addressSource, LocalizedAddressSearch localizedAddressSearch, RecentAddressesUseCase recentAddressesUseCase, TrackEventUseCaseImpl trackEventUseCase, EditPrebookingViewModel editPrebookingViewModel, HistoryCoordinatorImpl historyCoordinator) {
      module.getClass();
      zz.j_2.f(editPrebookingViewModel, "editPrebookingViewModel");
      PrebookingAddressBackRef back = new PrebookingAddressBackRef(historyCoordinator);
      // Only the address-selected callback targets the edit view model; back, map picker and
      // favourites all go to historyCoordinator.
      PrebookingAddressSelectedRef addressSelected = new PrebookingAddressSelectedRef(editPrebookingViewModel);
      PrebookingAddressMapPickerRef mapPicker = new PrebookingAddressMapPickerRef(historyCoordinator);
      PrebookingAddressFavouritesRef favourites = new PrebookingAddressFavouritesRef(historyCoordinator);
      // mapPicker and favourites come right after back, and addressSelected is the final argument,
      // after recentAddressesUseCase.
      return new PrebookingPickupViewModel(application, addressSource, localizedAddressSearch, back, mapPicker, favourites, trackEventUseCase, recentAddressesUseCase, addressSelected);
   }

   /**
    * Both callbacks, for going back and for a saved address, wrap one ManageFavouritesNavigator.
    */
   public static ManageFavouritesAddFavouriteAddressViewModel provideManageFavouritesAddFavouriteAddressViewModel(ViewModelsModule module, Application application, SaveFavouriteAddressUseCase saveFavouriteAddressUseCase, AddressSource addressSource, LocalizedAddressSearch localizedAddressSearch, ManageFavouritesNavigator manageFavouritesNavigator, TrackEventUseCaseImpl trackEventUseCase) {
      module.getClass();
      // trackEventUseCase sits between the two callbacks in the constructor call, not beside the
      // other use cases.
      return new ManageFavouritesAddFavouriteAddressViewModel(application, saveFavouriteAddressUseCase, addressSource, localizedAddressSearch, new AddFavouriteAddressBackRef(manageFavouritesNavigator), trackEventUseCase, new AddFavouriteAddressSavedRef(manageFavouritesNavigator));
   }

   /**
    * The map screen receives one callback, built over MenuCoordinator, which it gets as its last
    * argument.
    */
   public static MapViewModel provideMapViewModel(ViewModelsModule module, Application application, MapSettingsUseCase mapSettingsUseCase, TrackEventUseCaseImpl trackEventUseCase, MenuCoordinator menuCoordinator) {
      module.getClass();
      MapDismissRef dismiss = new MapDismissRef(menuCoordinator);
      // trackEventUseCase comes before mapSettingsUseCase here, the reverse of the signature.
      return new MapViewModel(application, trackEventUseCase, mapSettingsUseCase, dismiss);
   }

   /**
    * The notes view model follows the custom-fields pattern: submissions go to an
    * OfferViewModelImpl from the activity store, and dismissals go to placeBookingCoordinator.
    */
   public static NotesViewModel provideNotesViewModel(androidx.activity.g0_2 module, Application application, AlraVelUseCaseImpl alraVelUseCase, SaveAlraVelUseCaseImpl saveAlraVelUseCase, TextValidator textValidator, TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextAnalyticsEventUseCase, PlaceBookingCoordinatorImpl placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityContextProvider contextProvider) {
      module.getClass();
      zz.j_2.f(contextProvider, "contextProvider");
      // With no current activity, the null store goes to NotesOfferViewModelLazy unchanged.
      ComponentActivity activity = contextProvider.getCurrentActivity();
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      NotesOfferViewModelLazy offerViewModelProvider = new NotesOfferViewModelLazy(viewModelStore, viewModelFactory);
      lz.o_2 offerViewModel = new lz.o_2<>(offerViewModelProvider);
      // getValue() is called and cast while the view model is built, so a failure to obtain an
      // OfferViewModelImpl surfaces here and not when notes are submitted.
      return new NotesViewModel(application, alraVelUseCase, saveAlraVelUseCase, textValidator, trackBookingCreationContextAnalyticsEventUseCase, new OnNotesSubmittedRef((OfferViewModelImpl) offerViewModel.getValue()), new OnNotesDismissedRef(placeBookingCoordinator));
   }

   /**
    * Of the four callbacks, back, confirm and dismiss wrap placeBookingCoordinator, and the
    * date-time-selected one wraps the OfferViewModelImpl from the activity store.
    */
   public static PreBookDateTimeViewModel providePreBookDateTimeViewModel(AppHelpers module, Application application, OfferDateFormatter offerDateFormatter, PaymentMethodUtils paymentMethodUtils, PlaceBookingCoordinatorImpl placeBookingCoordinator, BookingDateSourceImpl bookingDateSource, MaxBookingDateUseCase maxBookingDateUseCase, NotPlacedBookingDateSaver notPlacedBookingDateSaver, TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextAnalyticsEventUseCase, ViewModelFactory viewModelFactory, ActivityContextProvider contextProvider) {
      module.getClass();
      zz.j_2.f(contextProvider, "contextProvider");
      ComponentActivity activity = contextProvider.getCurrentActivity();
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      // Built the same way as the other offer providers, over this activity's store and the shared
      // ViewModelFactory.
      PreBookDateTimeOfferViewModelLazy offerViewModelProvider = new PreBookDateTimeOfferViewModelLazy(viewModelStore, viewModelFactory);
      lz.o_2 offerViewModel = new lz.o_2<>(offerViewModelProvider);
      PreBookDateTimeBackRef back = new PreBookDateTimeBackRef(placeBookingCoordinator);
      PreBookDateTimeConfirmRef confirm = new PreBookDateTimeConfirmRef(placeBookingCoordinator);
      // The cast to OfferViewModelImpl happens before the view model exists, so a type mismatch
      // fails construction with ClassCastException.
      OnPreBookDateTimeSelectedRef dateTimeSelected = new OnPreBookDateTimeSelectedRef((OfferViewModelImpl) offerViewModel.getValue());
      PreBookDateTimeDismissRef dismiss = new PreBookDateTimeDismissRef(placeBookingCoordinator);
      // back and confirm come third and fourth, while dateTimeSelected and dismiss come last,
      // after the tracking use case.
      return new PreBookDateTimeViewModel(application, offerDateFormatter, paymentMethodUtils, back, confirm, bookingDateSource, maxBookingDateUseCase, notPlacedBookingDateSaver, trackBookingCreationContextAnalyticsEventUseCase, dateTimeSelected, dismiss);
   }

   /**
    * With seventeen parameters this is the largest factory here. Only offerUpdated depends on the
    * activity-store lookup; everything else is passed through or wraps placeBookingCoordinator.
    */
   public static OfferSummaryViewModel provideOfferSummaryViewModel(AppHelpers module, Application application, TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextAnalyticsEventUseCase, CurrentOfferUseCase currentOfferUseCase, BookingCouponUseCase bookingCouponUseCase, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCase, OfferFareUseCaseImpl offerFareUseCase, SaveNotPlacedOfferUseCase saveNotPlacedOfferUseCase, BookingDateSourceImpl bookingDateSource, PlacedPickupAddressSaver placedPickupAddressSaver, FareFormatterImpl fareFormatter, ContextPercentageFormatter percentageFormatter, TipPriceFormatter tipPriceFormatter, PlaceBookingCoordinatorImpl placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityContextProvider contextProvider, ConfigurationRepository configurationRepository) {
      module.getClass();
      zz.j_2.f(contextProvider, "contextProvider");
      zz.j_2.f(configurationRepository, "configurationRepository");
      ComponentActivity activity = contextProvider.getCurrentActivity();
      // A null store is possible when no activity is current, and it is passed on as is.
      ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
      OfferSummaryOfferViewModelLazy offerViewModelProvider = new OfferSummaryOfferViewModelLazy(viewModelStore, viewModelFactory);
      lz.o_2 offerViewModel = new lz.o_2<>(offerViewModelProvider);
      // The offer view model is obtained and cast here, during the factory call, and then held by
      // the update callback.
      OfferSummaryUpdatedRef offerUpdated = new OfferSummaryUpdatedRef((OfferViewModelImpl) offerViewModel.getValue());
      OfferSummaryDismissRef dismiss = new OfferSummaryDismissRef(placeBookingCoordinator);
      // configurationRepository comes just before the two callbacks at the end, not in its
      // signature position.
      return new OfferSummaryViewModel(application, trackBookingCreationContextAnalyticsEventUseCase, currentOfferUseCase, bookingCouponUseCase, fetchCurrentFleetsUseCase, offerFareUseCase, saveNotPlacedOfferUseCase, bookingDateSource, placedPickupAddressSaver, fareFormatter, percentageFormatter, tipPriceFormatter, configurationRepository, offerUpdated, dismiss);
   }

   /**
    * The three onboarding callbacks (continue, skip and add card) all wrap one
    * OnboardingFlowCoordinatorImpl.
    */
   public static OnboardingPaymentMethodViewModel provideOnboardingPaymentMethodViewModel(ViewModelsModule module, Application application, OnboardingStepsUseCase onboardingStepsUseCase, TrackEventUseCaseImpl trackEventUseCase, SetPaymentMethodOnBookingUseCase setPaymentMethodOnBookingUseCase, FetchOnboardingPaymentMethodsUseCase fetchOnboardingPaymentMethodsUseCase, ConfigurationRepository configurationRepository, ShouldShowPaymentMethodScreenUseCase shouldShowPaymentMethodScreenUseCase, FetchBookingPaymentMethodsUseCase fetchBookingPaymentMethodsUseCase, OnboardingFlowCoordinatorImpl onboardingFlowCoordinator) {
      module.getClass();
      zz.j_2.f(configurationRepository, "configurationRepository");
      OnboardingPaymentMethodContinueRef continueOnboarding = new OnboardingPaymentMethodContinueRef(onboardingFlowCoordinator);
      OnboardingPaymentMethodSkipRef skip = new OnboardingPaymentMethodSkipRef(onboardingFlowCoordinator);
      OnboardingAddCardRef addCard = new OnboardingAddCardRef(onboardingFlowCoordinator);
      // fetchBookingPaymentMethodsUseCase is passed second although it is the ninth parameter, and
      // the callbacks close the argument list.
      return new OnboardingPaymentMethodViewModel(application, fetchBookingPaymentMethodsUseCase, onboardingStepsUseCase, setPaymentMethodOnBookingUseCase, fetchOnboardingPaymentMethodsUseCase, trackEventUseCase, configurationRepository, shouldShowPaymentMethodScreenUseCase, continueOnboarding, skip, addCard);
   }

   /**
    * The two URL providers go straight to the view model; only the opener and the flow coordinator
    * are wrapped.
    */
   public static OnboardingTermsViewModel provideOnboardingTermsViewModel(ViewModelsModule module, Application application, OnboardingStepsUseCase onboardingStepsUseCase, TrackEventUseCaseImpl trackEventUseCase, PrivacyPolicyUrlProvider privacyPolicyUrlProvider, TermsUrlProvider termsUrlProvider, CustomTabUrlOpener customTabUrlOpener, OnboardingFlowCoordinatorImpl onboardingFlowCoordinator) {
      module.getClass();
      // OpenLegalUrlRef wraps customTabUrlOpener and sits between the two callbacks built on
      // onboardingFlowCoordinator.
      return new OnboardingTermsViewModel(application, onboardingStepsUseCase, trackEventUseCase, privacyPolicyUrlProvider, termsUrlProvider, new OnboardingTermsAcceptedRef(onboardingFlowCoordinator), new OpenLegalUrlRef(customTabUrlOpener), new OnboardingTermsBackRef(onboardingFlowCoordinator));
   }

   /**
    * Confirm and dismiss callbacks both wrap placeBookingCoordinator; errorHandler and
    * bookingUpdater are passed unchanged.
    */
   public static BookingCancellationViewModel provideBookingCancellationViewModel(AppHelpers module, Application application, PlaceBookingCoordinatorImpl placeBookingCoordinator, ErrorHandler errorHandler, TrackEventUseCaseImpl trackEventUseCase, BookingUpdaterImpl bookingUpdater) {
      module.getClass();
      // The two callbacks come directly after application, before errorHandler.
      return new BookingCancellationViewModel(application, new BookingCancellationConfirmedRef(placeBookingCoordinator), new BookingCancellationDismissRef(placeBookingCoordinator), errorHandler, trackEventUseCase, bookingUpdater);
   }

   /**
    * All three callbacks (dismiss, driver and operator) wrap the same elnoViaCoordinator.
    */
   public static ElnoViaCallViewModel provideElnoViaCallViewModel(AppHelpers module, Application application, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCase, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCase, ElnoViaCoordinatorImpl elnoViaCoordinator) {
      module.getClass();
      // The callbacks follow the booking and tracking use cases in dismiss, driver, operator
      // order.
      return new ElnoViaCallViewModel(application, currentInMemoryBookingUseCase, trackElnoViaAnalyticsEventUseCase, new ElnoViaCallDismissRef(elnoViaCoordinator), new ElnoViaCallDriverRef(elnoViaCoordinator), new ElnoViaCallOperatorRef(elnoViaCoordinator));
   }

   /**
    * The tip menu gets back and saved callbacks over TipNavigator, plus default-tip fetching,
    * formatters and amount mappers.
    */
   public static SetDefaultTipMenuViewModel provideSetDefaultTipMenuViewModel(ViewModelsModule module, Application application, FetchDefaultTipValuesUseCase fetchDefaultTipValuesUseCase, FetchDefaultTipUseCase fetchDefaultTipUseCase, PercentageAmountMapper percentageAmountMapper, CurrencyAmountMapper currencyAmountMapper, TipPriceFormatter tipPriceFormatter, ContextPercentageFormatter percentageFormatter, TrackEventUseCaseImpl trackEventUseCase, TipNavigator tipNavigator, ConfigurationRepository configurationRepository) {
      module.getClass();
      zz.j_2.f(configurationRepository, "configurationRepository");
      DefaultTipBackRef back = new DefaultTipBackRef(tipNavigator);
      DefaultTipSavedRef saved = new DefaultTipSavedRef(tipNavigator);
      // The formatters and mappers swap places: the constructor takes both formatters before both
      // mappers, while the signature lists the mappers first.
      return new SetDefaultTipMenuViewModel(application, fetchDefaultTipValuesUseCase, fetchDefaultTipUseCase, tipPriceFormatter, percentageFormatter, percentageAmountMapper, currencyAmountMapper, configurationRepository, trackEventUseCase, back, saved);
   }

   /**
    * The language screen receives one back callback, wrapping profileNavigatorHost.
    */
   public static UserCommunicationLanguageViewModel provideUserCommunicationLanguageViewModel(ViewModelsModule module, Application application, TrackEventUseCaseImpl trackEventUseCase, FetchUserCommunicationLanguageUseCaseImpl fetchUserCommunicationLanguageUseCase, SupportedLocalesProviderImpl supportedLocalesProvider, LanguageRepository languageRepository, ProfileNavigatorHost profileNavigatorHost) {
      module.getClass();
      // The back callback is the last argument, after languageRepository.
      return new UserCommunicationLanguageViewModel(application, trackEventUseCase, fetchUserCommunicationLanguageUseCase, supportedLocalesProvider, languageRepository, new LanguageBackRef(profileNavigatorHost));
   }
}
