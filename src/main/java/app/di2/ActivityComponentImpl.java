/*
 * Builds the activity-level object graph for Hilt. Each screen activity receives a
 * ViewModelFactory backed by a SwitchingProvider. That provider's integer id picks one branch of a
 * single switch, which constructs that screen's view model and its collaborators. Repositories,
 * network clients, coordinators and the Application come from the app-wide component passed in,
 * while use cases, adapters and formatters are newly built on every get(). Static helpers assemble
 * the update-booking, payment-selection and rating chains that several branches reuse. Several
 * branches look up a view model already held in the current activity's ViewModelStore, so what
 * they wire depends on which activity is current when get() runs.
 */
package app.di2;

import android.app.Application;

import app.about.AboutViewModel;
import urls.TermsUrlProvider;
import urls.PrivacyPolicyUrlProvider;
import account2.AccountTokensMapperImpl;
import addressdata.AddressRepositoryFactory;
import app.analytics2.TrackEventUseCaseImpl;
import app.update.AppInfo;
import appexit.AppExitControllerImpl;
import booking4.BookingStateProvider;
import app.booking.inprogress.FetchBookingsInProgressUseCase;
import repository.CurrentBookingRepository;
import app.booking7.BookingViewModel;
import app.booking4.CreateBookingUseCaseImpl;
import app.bookinglist.PastBookingsProvider;
import app.payment.label.PaymentMethodLabelFormatterImpl;
import app.history2.HistoryDetailsViewModel;
import app.navigation7.GoToFeesTooltipReferencePrebooking;
import app.navigation7.OnBackFromHistoryDetailsReferencePrebooking;
import text.DefaultWordCapitalizer;
import time.TimeOfDayFormatter;
import format.OfferDateFormatter;
import app.config.GoToTipPostTripFunction;
import domain.configuration.ConfigurationRepository;
import app.coverage2.CoverageNetworkDataSource;
import customfields.fetch.CustomFieldsFetcherImpl;
import app.device.AndroidDeviceInfo;
import eta.EtaDataSourceImpl;
import app.mapping2.BookingResultMapper;
import app.eta.GetEtaUseCaseImpl;
import app.favourites.AddFavouriteConfirmViewModel;
import app.favourites.ManageFavouritesConfirmViewModel;
import app.feedback.FeedbackProviderImpl;
import app.navigation2.CustomTabUrlOpener;
import fees.tooltip.FeesTooltipViewModel;
import app.flow2.FlowNavigator;
import format.ContextPercentageFormatter;
import format.CurrencyPriceFormatter;
import format.DateTimeWithTimeFormatter;
import app.history.HistoryNetworkDataSource;
import app.history.fetch.FetchHistoryDetailsUseCaseImpl;
import history.navigation.HistoryCoordinatorImpl;
import history.HistoryViewModel;
import app.navigation2.EmailIntentLauncher;
import app.launcherscreen.LauncherViewModel;
import links.LinkActionsImpl;
import location.LocatorImpl;
import app.location2.LocationRangeUseCaseImpl;
import app.login.LoginViewModel;
import app.login2.LoginUseCaseImpl;
import app.auth4.AuthDataSource;
import app.auth4.CurrentAccountStore;
import app.auth4.LoginTokenRepository;
import app.branevan.BraneVanNavigatorImpl;
import app.menu.MenuViewModel;
import app.menu.MenuNavigator;
import app.navigation3.AddFavouriteNavigator;
import app.navigation3.ManageFavouritesNavigator;
import app.navigation3.SettingsFlowNavigatorImpl;
import app.navigation7.StartAddCardFlowAdapter;
import app.navigation7.StartAddFavouriteAdapter;
import app.navigation7.DismissAdapter;
import app.navigation7.DismissLoginAction;
import app.navigation7.GoBackReferenceBooking;
import app.navigation7.GoToAddressFromOfferAdapter;
import app.navigation7.GoToAppSettingsReferenceBooking;
import app.navigation7.GoToCouponsAdapter;
import app.navigation7.GoToCustomFieldsReferenceBooking;
import app.navigation7.GoToDateSelectionReferenceBooking;
import app.navigation7.GoToEditPrebookingDateSelectionReferenceBooking;
import app.navigation7.GoToEditPrebookingFlightInfoSelectionAdapter;
import app.navigation7.GoToEditPrebookingVehicleSelectionAdapter;
import app.navigation7.GoToEmailFeedbackAdapter;
import app.navigation7.GoToCaltaRixReferenceBooking;
import app.navigation7.GoToLocationSettingsReferenceBooking;
import app.navigation7.GoToNotesReferenceBooking;
import app.navigation7.GoToOfferListAdapter;
import app.navigation7.GoToPaymentAuthorizationReferenceBooking;
import app.navigation7.GoToPaymentSelectorReferenceBooking;
import app.navigation7.GoToPrivacyPolicyAdapter;
import app.navigation7.GoToSetDateReferencePrebooking;
import app.navigation7.GoToSetDestinationAddressReferenceBooking;
import app.navigation7.GoToSetDestinationAddressReferencePrebooking;
import app.navigation7.GoToSetFlightInfoReferencePrebooking;
import app.navigation7.GoToSetPickupAddressReferenceBooking;
import app.navigation7.GoToSetPickupAddressReferencePrebooking;
import app.navigation7.GoToSetVehicleReferencePrebooking;
import app.navigation7.GoToSetViaAddressReferencePrebooking;
import app.navigation7.GoToTermsAndConditionsAdapter;
import app.navigation7.StartReferencePrebooking;
import app.navigation7.LauncherNavigationAdapter;
import app.navigation7.LoginNavigationAdapter;
import app.navigation7.StartBraneVanAdapter;
import app.navigation7.StartManageFavouritesAdapter;
import app.navigation7.StartPaymentMethodsAdapter;
import app.navigation7.NavigationPlaceholder;
import app.navigation7.OnBackFromEditPrebookingReferenceBooking;
import app.navigation7.OnBackFromEditPrebookingReferencePrebooking;
import app.navigation7.OnBookingConfirmedReferenceBooking;
import app.navigation7.OnPaymentMethodsCreditCardActionsDismissedAdapter;
import app.payment.delete.DeleteCreditCardUseCaseImpl;
import app.navigation7.OnFeesDismissedReferenceBooking;
import app.navigation7.OnLoginCompleteReferenceLogin;
import app.navigation7.OnOfferScreenDismissedReferenceBooking;
import app.navigation7.OnPreBookingUpdateSucceededReferencePrebooking;
import app.navigation7.StartOnboardingAdapter;
import app.navigation7.StartProfileAdapter;
import app.navigation7.StartQuestionsAdapter;
import app.navigation7.SetViaAddressAction;
import app.navigation7.StartSettingsFlowAdapter;
import app.navigation7.StartReferenceBooking;
import app.navigation7.StartXsAdapter;
import app.navigation7.OnFeesDismissedReferencePrebooking;
import app.network.NetworkClient;
import app.notes.check.HasCurrentAlraVelUseCase;
import app.ui.components.AppViewModel;
import app.onboarding2.OnboardingFlowCoordinatorImpl;
import nav.action.AddCardFlowNavigator;
import nav.action.ManagePaymentMethodsNavigator;
import sytatra.SytaTraAuthorizationUseCase;
import paymentmethods.PaymentMethodUtils;
import payments.AddCardFlowViewModel;
import payments.ManagePaymentMethodsFlowViewModel;
import booking4.DelegatingBookingStateProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import lifecycle.ActivityContextProvider;
import app.payments.cardactions.CreditCardActionsViewModel;
import app.prebooking.EditPrebookingViewModelImpl;
import profile.ProfileViewModel;
import app.navigation.settings.ProfileNavigator;
import app.promocode.PromoCodeVisibility;
import questions.QuestionsFlowViewModel;
import app.questions.QuestionsNavigator;
import sdk.RaltaRaUseCaseImpl;
import settings.SettingsViewModel;
import app.navigation3.SettingsCoordinator;
import app.navigation2.FlowLauncherImpl;
import app.state.BookingStateWrapper;
import app.tipping.NavigateToTipPostTripUseCaseImpl;
import app.tips.presentation.ConfiguredTipOptionsViewModel;
import app.tipsnav.TipsNavigator;
import fees.FeeMessageBuilder;
import app.useraccount.UserAccountUseCaseImpl;
import clearusercache.ClearUserCacheUseCase;
import app.version.AppVersionProvider;

import address2.FetchAddressForCoordinatesUseCaseImpl;
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl;
import app.consumer.token.TokenDataSource;
import app.coverage2.CoverageApi;
import app.events.DomainEta;
import app.flow.DelegatingLoader;
import app.location.CurrentCoordinatesUseCase;
import app.navigation.ElnoViaCoordinatorImpl;
import app.navigation.PlaceBookingCoordinatorImpl;
import app.navigation2.FlowLauncherImpl;
import app.nearby.NearbyVehiclesService;
import app.places.data.PlacesNetworkDataSource;
import app.selradex.SelraDexMeUseCaseImpl;
import app.session.LogoutUseCase;
import booking4.DelegatingBookingStateProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import domain.BookingStatus2;
import eta.EtaApi;
import gateway.Gateway;
import preferences.KeyValueStore;
import raltara.RaltaRaRepositoryImpl;

import com.belronex.passengerapp.presentation.base.FeedbackToastHelper;
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.coupon.presentation.BraneVanFlowActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

/**
 * Activity-scoped component that keeps references to the app-wide and retained components and owns
 * one SwitchingProvider per screen view model. It implements the inject methods that hand those
 * providers to activities wrapped in ViewModelFactory instances. Providers only record an id, so
 * all construction work is deferred until a factory calls get().
 */
public final class ActivityComponentImpl extends ComponentBase {
   /**
    * Self reference handed to the fragment-level holder in fragmentComponentBuilder, so that
    * holder reaches this component's providers through the same object.
    */
   public final ActivityComponentImpl activityCImpl = this;

   /**
    * App-wide component that supplies repositories, network clients, coordinators and the
    * Application to every provider and helper. The constructor passes it unchanged to each
    * SwitchingProvider, so inside get() the provider's singleton and component.singletonCImpl are
    * the same object.
    */
   public final AppComponent singletonCImpl;

   /**
    * Retained component, read in just two places: building the ViewModelComponentBuilder in
    * getHiltInternalFactoryFactory and building the fragment holder.
    */
   public final ActivityRetainedComponentImpl activityRetainedCImpl;

   public final PaymentMethodUtils paymentMethodUtils;

   public final NavigationPlaceholder navigationPlaceholder;

   /**
    * Each provider field is a raw SwitchingProvider whose id, fixed in the constructor, is the
    * only thing that decides what get() builds. For example, this field has id 0 and yields
    * AboutViewModel.
    */
   public SwitchingProvider aboutViewModelProvider;

   public SwitchingProvider bookingViewModelProvider;

   /**
    * Id 2 builds app.viewmodel.AppViewModel with a StartBraneVanAdapter. The other AppViewModel,
    * from app.ui.components, comes from id 8.
    */
   public SwitchingProvider braneVanFlowViewModelProvider;

   public SwitchingProvider addFavouriteFlowViewModelProvider;

   public SwitchingProvider manageFavouritesFlowViewModelProvider;

   public SwitchingProvider historyViewModelProvider;

   public SwitchingProvider launcherViewModelProvider;

   public SwitchingProvider loginViewModelProvider;

   /**
    * Id 8 builds app.ui.components.AppViewModel, wired to the onboarding flow coordinator through
    * StartOnboardingAdapter.
    */
   public SwitchingProvider onboardingViewModelProvider;

   public SwitchingProvider addCardFlowViewModelProvider;

   public SwitchingProvider managePaymentMethodsFlowViewModelProvider;

   public SwitchingProvider profileViewModelProvider;

   public SwitchingProvider questionsFlowViewModelProvider;

   public SwitchingProvider settingsViewModelProvider;

   /**
    * Id 14 builds ConfiguredTipOptionsViewModel with a StartXsAdapter over the tips navigator.
    */
   public SwitchingProvider tipsViewModelProvider;

   /**
    * Id 15 builds a FeesTooltipViewModel whose dismissal goes to the history coordinator. Id 20
    * builds the same class with dismissal routed to the booking coordinator.
    */
   public SwitchingProvider upcomingBookingsViewModelProvider;

   /**
    * Id 16 builds app.selritec.TripDetailsViewModel. Cases 23 and 26 wrap this same provider in a
    * factory to create or fetch that view model from the current activity's store.
    */
   public SwitchingProvider editPrebookingViewModelProvider;

   /**
    * Id 17 builds the history cancellation-reason list view model.
    */
   public SwitchingProvider receiptViewModelProvider;

   /**
    * Id 18 builds app.prebooking.EditPrebookingViewModelImpl from nearly the same parts as id 16,
    * but with navigation wired to the booking coordinator.
    */
   public SwitchingProvider bookingDetailsViewModelProvider;

   /**
    * Id 19 builds app.booking.offer.OfferViewModelImpl. Cases 24 and 28 fetch that view model from
    * the activity's ViewModelStore through a factory on this provider.
    */
   public SwitchingProvider confirmBookingViewModelProvider;

   public SwitchingProvider feesTooltipViewModelProvider;

   public SwitchingProvider creditCardActionsViewModelProvider;

   /**
    * Id 22 builds app.prebooking.PrebookingViewModel.
    */
   public SwitchingProvider prebookingDetailsViewModelProvider;

   /**
    * Id 23 builds app.selritec.PrebookingConfirmationViewModel, which needs flight-info handling
    * and the trip-details view model reached through provider 16.
    */
   public SwitchingProvider flightNumberInputViewModelProvider;

   public SwitchingProvider customFieldInputViewModelProvider;

   public SwitchingProvider tripRatingViewModelProvider;

   /**
    * Id 26 builds HistoryEditPrebookingVehicleListViewModel, whose offer selection is sent to the
    * trip-details view model.
    */
   public SwitchingProvider prebookingOptionsViewModelProvider;

   /**
    * Id 27 builds HistoryDetailsViewModel.
    */
   public SwitchingProvider tripDetailsViewModelProvider;

   /**
    * Id 28 builds vehiclelist.VehicleListViewModel, whose offer selection is sent to the offer
    * view model from provider 19.
    */
   public SwitchingProvider bookingOptionsViewModelProvider;

   /**
    * Stores the four inputs and then creates one provider for each id from 0 to 28, in field
    * order. The providers keep only references to the two components and their id. Building this
    * component therefore touches no repository or network code; that happens when a factory calls
    * get().
    */
   public ActivityComponentImpl(
      AppComponent singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl,
      PaymentMethodUtils paymentMethodUtils,
      NavigationPlaceholder navigationPlaceholder
   ) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.paymentMethodUtils = paymentMethodUtils;
      this.navigationPlaceholder = navigationPlaceholder;
      // The id given here must match a case in SwitchingProvider.get(). If a field gets another
      // id, its factory builds a different view model. An id outside 0 to 28 is accepted here and
      // only throws AssertionError once get() runs.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
      this.bookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 1);
      this.braneVanFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 2);
      this.addFavouriteFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 3);
      this.manageFavouritesFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 4);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 5);
      this.launcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 7);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 8);
      this.addCardFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 9);
      this.managePaymentMethodsFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 10);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 11);
      this.questionsFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 12);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 13);
      this.tipsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 14);
      this.upcomingBookingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 15);
      this.editPrebookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 16);
      this.receiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 17);
      this.bookingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 18);
      this.confirmBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 19);
      this.feesTooltipViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 20);
      this.creditCardActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 21);
      this.prebookingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 22);
      this.flightNumberInputViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 23);
      this.customFieldInputViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 24);
      this.tripRatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 25);
      this.prebookingOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 26);
      this.tripDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 27);
      this.bookingOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 28);
   }

   /**
    * Static accessor for provider 16, the one that builds app.selritec.TripDetailsViewModel, for
    * callers that hold the component.
    */
   public static SwitchingProvider getEditPrebookingViewModelProvider(ActivityComponentImpl component) {
      return component.editPrebookingViewModelProvider;
   }

   /**
    * Builds an UpdatePaymentMethodUseCase from four parts: the wallet payments source, a
    * CreateStripeNativePaymentMethod over the Stripe data source, a DelegatingLoader over the
    * current booking repository, and a freshly built update-booking chain. Each call assembles new
    * instances. Two calls, or one call next to updateBookingUseCase, therefore share only what the
    * app component hands out.
    */
   public static app.payment5.UpdatePaymentMethodUseCase paymentSelectionUseCase(ActivityComponentImpl component) {
      AppComponent singleton = component.singletonCImpl;
      // The provider's get() result is cast to the repository type it must hold. A value of
      // another type fails here with ClassCastException, before anything is built.
      CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
      // The last argument calls updateBookingUseCase(component), so this payment use case carries
      // its own UpdateBookingUseCaseImpl rather than one passed in by the caller.
      return new app.payment5.UpdatePaymentMethodUseCase(singleton.walletPaymentsDataSource(),
            new payment3.CreateStripeNativePaymentMethod(singleton.stripeDataSource()), new DelegatingLoader(currentBookingRepository),
            ActivityComponentImpl.updateBookingUseCase(component));
   }

   /**
    * Assembles UpdateBookingUseCaseImpl. One CurrentBookingRepository reference feeds the
    * in-memory reader and the DelegatingLoader, and both are reused by the confirm step and by the
    * update-and-confirm wrapper. All four parts therefore work on the same current booking.
    */
   public static updatebooking.UpdateBookingUseCaseImpl updateBookingUseCase(ActivityComponentImpl component) {
      AppComponent singleton = component.singletonCImpl;
      CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
      FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
      DelegatingLoader delegatingLoader = new DelegatingLoader(currentBookingRepository);
      // The request builder takes the default tip from the user settings repository, the payment
      // repository, and a lambda that maps a booking and a payment-provider name through
      // BookingMapper.INSTANCE. Case 19 builds the same class with
      // StandardBookingCreateRequestMapper.INSTANCE instead, so update requests and new-booking
      // requests go through different mappers.
      bookingrequest.GetBookingRequestUseCaseImpl bookingRequestUseCase = new bookingrequest.GetBookingRequestUseCaseImpl(
            new app.tip5.FetchDefaultTipUseCase((app.usersettings.UserSettingsRepository) singleton.getUserSettingsRepositoryProvider().get()),
            singleton.paymentRepository(),
            (booking, paymentProviderName) -> app.mapping.BookingMapper.INSTANCE.toCreateBookingRequest(booking, paymentProviderName));
      // The confirm step receives the same reader and loader created above, plus the app-wide
      // booking repository.
      app.booking4.StandardConfirmBookingUseCase confirmBookingUseCase = new app.booking4.StandardConfirmBookingUseCase(
            currentBookingUseCase, singleton.bookingRepository(), delegatingLoader);
      // The booking repository is fetched from the app component a second time for the outer use
      // case. The update-and-confirm wrapper shares its loader with the confirm step it wraps.
      return new updatebooking.UpdateBookingUseCaseImpl(
            singleton.bookingRepository(), currentBookingUseCase, bookingRequestUseCase,
            new app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase(delegatingLoader, confirmBookingUseCase));
   }

   /**
    * Static accessor for provider 18, which builds EditPrebookingViewModelImpl.
    */
   public static SwitchingProvider getBookingDetailsViewModelProvider(ActivityComponentImpl component) {
      return component.bookingDetailsViewModelProvider;
   }

   /**
    * Builds the rating submission use case. The shared Retrofit builder becomes a NetworkClient
    * for RatingsApi, which is wrapped in a RatingsNetworkDataSource and paired with the gateway of
    * rated booking ids. Case 25 builds a second RatingsApi client the same way for
    * FetchRatingFeedbacksUseCaseImpl.
    */
   public static rating.CreateBookingRatingUseCaseImpl submitRatingUseCase(ActivityComponentImpl component) {
      retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) component.singletonCImpl.getRetrofitBuilderProvider().get();
      NetworkClient<app.ratings2.RatingsApi> networkClient = new NetworkClient<>(app.ratings2.RatingsApi.class, retrofitBuilder);
      app.ratings2.RatingsNetworkDataSource ratingNetworkDataSource = new app.ratings2.RatingsNetworkDataSource(networkClient);
      // Generic type arguments are erased, so this cast checks only the raw Gateway type at
      // runtime, not that the payload is a list of strings.
      Gateway<java.util.List<String>> ratedBookingIdsRepository = (Gateway<java.util.List<String>>) component.singletonCImpl.getRatedBookingIdsRepositoryProvider().get();
      return new rating.CreateBookingRatingUseCaseImpl(ratingNetworkDataSource, ratedBookingIdsRepository);
   }

   /**
    * Builds the onboarding payment-method view model around a coordinator given by the caller. The
    * three step actions at the end, add credit card, go back and step completed, all drive that
    * same coordinator instance.
    */
   public static onboarding.paymentmethod.OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel(ActivityComponentImpl component, app.onboarding2.OnboardingFlowCoordinatorImpl coordinator) {
      AppComponent singleton = component.singletonCImpl;
      // Every builder in this component takes the Application from the application context module
      // of the app component and passes it as the view model's first constructor argument.
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
      ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
      KeyValueStore userPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
      // A single PromptStoreImpl under this preference key goes both to the view model and to the
      // completion-result use case, so both work on the same stored flag.
      promptstate.PromptStoreImpl paymentMethodSeen = new promptstate.PromptStoreImpl(userPreferences, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING");
      // Payment methods come from FetchPaymentMethodsWithoutCashUseCase over the app-wide fetch
      // use case and configuration. The selector behind SetDefaultPaymentMethodUseCase and the
      // PaymentMethodProviderImpl used for the completion result both sit on the same
      // user-preferences store.
      return new onboarding.paymentmethod.OnboardingPaymentMethodViewModel(application,
            new app.payment6.FetchPaymentMethodsWithoutCashUseCase(singleton.fetchPaymentMethodsUseCase(), configurationRepository),
            paymentMethodSeen,
            new payment.SetDefaultPaymentMethodUseCase(new app.payment.select.PaymentMethodSelectorImpl(userPreferences)),
            new app.onboarding.result.GetPaymentMethodOnboardingStepCompletionResultUseCase(paymentMethodSeen,
                  new app.payment.query.PaymentMethodProviderImpl(userPreferences), configurationRepository),
            singleton.trackEventUseCase(),
            configurationRepository,
            new onboarding.paymentmethod.ShouldShowPaymentMethodScreenUseCase(configurationRepository),
            new app.actions.GoToAddCreditCardStepRef(coordinator), new app.actions.GoBackStepRef(coordinator),
            new app.actions.OnStepCompletedRef2(coordinator));
   }

   /**
    * Supplies Hilt's internal factory for the view models listed in the key map, which are built
    * through a view-model component rather than through this class's switch. The map lists three
    * fully qualified view-model class names, each mapped to true. The returned factory pairs that
    * map with a ViewModelComponentBuilder made from the app and retained components.
    */
   @Override
   public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // LazyClassKeyMap keeps the keys as class-name strings and matches them against Class
      // objects on lookup, so these three classes need not be loaded just to build the map. The
      // builder's initial capacity of 3 equals the number of entries put.
      java.util.Map<Class<?>, Boolean> viewModelKeys = dagger.internal.LazyClassKeyMap.of(dagger.internal.MapBuilder.<String, Boolean>newMapBuilder(3)
            .put("com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel", true)
            .put("com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel", true)
            .put("com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel", true)
            .build());
      ActivityRetainedComponentImpl retained = this.activityRetainedCImpl;
      AppComponent singleton = this.singletonCImpl;
      // A new builder is made per call. The view-model components it creates sit under the app and
      // retained components, not under this activity component.
      ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singleton, retained);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
   }

   /**
    * The inject methods follow one pattern: wrap the screen's provider in a new ViewModelFactory
    * and pass it with the activity to FeedbackToastHelper.setViewModelFactory. Nothing is built
    * until the activity asks the factory for its view model, so pairing an activity with another
    * screen's provider hands it that other screen's view model type. This activity gets provider
    * 5, HistoryViewModel.
    */
   @Override
   public final void injectHistoryActivity(HistoryActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.historyViewModelProvider));
   }

   @Override
   public final void injectProfileActivity(ProfileActivity activity) {
      // Provider 11 yields ProfileViewModel, wired to the profile navigator through
      // StartProfileAdapter.
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.profileViewModelProvider));
   }

   @Override
   public final void injectLauncherActivity(LauncherActivity activity) {
      // Provider 6 yields LauncherViewModel.
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.launcherViewModelProvider));
   }

   @Override
   public final void injectManagePaymentMethodsFlowActivity(ManagePaymentMethodsFlowActivity activity) {
      // Provider 10 yields ManagePaymentMethodsFlowViewModel; provider 21 uses the same navigator
      // source for credit-card actions.
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.managePaymentMethodsFlowViewModelProvider));
   }

   @Override
   public final void injectAddCardFlowActivity(AddCardFlowActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.addCardFlowViewModelProvider));
   }

   @Override
   public final void injectManageFavouritesFlowActivity(ManageFavouritesFlowActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.manageFavouritesFlowViewModelProvider));
   }

   /**
    * Apart from the view-model factory, this method builds MenuViewModel directly and assigns it
    * to the activity's menuViewModel field. That instance is created at injection time and is not
    * kept in any ViewModelStore here, so each call to this method makes a new one.
    */
   @Override
   public final void injectBookingActivity(BookingActivity activity) {
      // bookingViewModelFactory() wraps provider 1, the same provider that builds BookingViewModel
      // for all other paths in this class.
      FeedbackToastHelper.setViewModelFactory(activity, this.bookingViewModelFactory());
      AppComponent singleton = this.singletonCImpl;
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
      // The menu's FlowLauncherImpl is built on the Application, while the Custom Tab opener below
      // uses the activity context provider.
      FlowLauncherImpl flowLauncher = new FlowLauncherImpl(application);
      // Logout and the FAQ text provider come from static AppComponent methods that take the
      // singleton as their argument.
      LogoutUseCase logoutUseCase = AppComponent.provideLogoutUseCase(singleton);
      ActivityContextProvider linksContextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
      CustomTabUrlOpener urlOpener = new CustomTabUrlOpener(linksContextProvider);
      app.contract.TextProvider faqUrlProvider = AppComponent.provideTextProvider(singleton);
      // The menu navigator combines flow launching, logout, URL opening, the text provider and the
      // phone dialer, so every menu action goes through this one object.
      MenuNavigator menuNavigator = new MenuNavigator(flowLauncher, logoutUseCase, urlOpener, faqUrlProvider, singleton.phoneDialer());
      UserAccountUseCaseImpl userAccountUseCase = singleton.userAccountUseCase();
      TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
      // The configuration repository is fetched twice from the same provider. One copy goes into
      // ShouldShowPromoCodeUseCase and the other straight into MenuViewModel. Whether they are one
      // object depends on how the app component scopes that provider.
      ConfigurationRepository featureFlagsConfigurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
      app.promocode.ShouldShowPromoCodeUseCase featureFlagsUseCase = new app.promocode.ShouldShowPromoCodeUseCase(featureFlagsConfigurationRepository);
      ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
      activity.menuViewModel = new MenuViewModel(application, menuNavigator, userAccountUseCase, trackEventUseCase,
            featureFlagsUseCase, configurationRepository);
   }

   @Override
   public final void injectBraneVanFlowActivity(BraneVanFlowActivity activity) {
      // Provider 2 yields app.viewmodel.AppViewModel with a BraneVan start adapter.
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.braneVanFlowViewModelProvider));
   }

   @Override
   public final void injectTipsActivity(TipsActivity activity) {
      // Provider 14 yields ConfiguredTipOptionsViewModel.
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.tipsViewModelProvider));
   }

   @Override
   public final void injectLoginActivity(LoginActivity activity) {
      com.belronex.passengerapp.presentation.base.FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.loginViewModelProvider));
   }

   @Override
   public final void injectAboutActivity(AboutActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.aboutViewModelProvider));
   }

   @Override
   public final void injectAddFavouriteFlowActivity(AddFavouriteFlowActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.addFavouriteFlowViewModelProvider));
   }

   @Override
   public final void injectOnboardingActivity(OnboardingActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.onboardingViewModelProvider));
   }

   /**
    * QuestionsFlowActivity is injected here and receives provider 12, QuestionsFlowViewModel.
    */
   @Override
   public final void injectActivity(QuestionsFlowActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.questionsFlowViewModelProvider));
   }

   @Override
   public final void injectSettingsActivity(SettingsActivity activity) {
      FeedbackToastHelper.setViewModelFactory(activity, new ViewModelFactory<>(this.settingsViewModelProvider));
   }

   /**
    * Returns a new holder on every call, carrying the app, retained and this activity component so
    * fragment-level code can reach all three.
    */
   @Override
   public final ActivityComponentHolder fragmentComponentBuilder() {
      return new ActivityComponentHolder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
   }

   /**
    * Typed wrapper around provider 1. Each call creates a new factory over the same provider, and
    * injectBookingActivity uses it.
    */
   public final ViewModelFactory<BookingViewModel> bookingViewModelFactory() {
      return new ViewModelFactory<>(this.bookingViewModelProvider);
   }

   // Builds the view model that belongs to the provider's id.
   public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Lets get() reach app-wide providers directly. For providers made in the constructor it is
       * the same instance as activityCImpl.singletonCImpl.
       */
      public final AppComponent singletonCImpl;

      /**
       * The owning activity component, used in get() for the static helpers and to reach sibling
       * providers such as editPrebookingViewModelProvider and confirmBookingViewModelProvider.
       */
      public final ActivityComponentImpl activityCImpl;

      /**
       * Fixed at construction and never changed; it selects the switch branch. Valid values are 0
       * to 28, and any other value makes get() throw.
       */
      public final int id;

      public SwitchingProvider(AppComponent singletonCImpl, ActivityComponentImpl activityCImpl, int id) {
         this.singletonCImpl = singletonCImpl;
         this.activityCImpl = activityCImpl;
         this.id = id;
      }

      /**
       * Every call returns a newly constructed view model for the id, and nothing is cached in
       * this class. Sharing one instance between screens depends on the ViewModelStore that the
       * wrapping factory is used with. The unchecked (T) casts assume the caller asked for the
       * class that the id builds.
       */
      @Override
      public final T get() {
         ActivityComponentImpl component = this.activityCImpl;
         AppComponent singleton = this.singletonCImpl;
         // Copied to a local so the default branch can report the offending id. For example, id 29
         // throws AssertionError(29).
         int providerId = this.id;
         switch (providerId) {
            case 0:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  TrackEventUseCaseImpl analyticsEventGateway = singleton.trackEventUseCase();
                  // The application-info repository is read four times from one provider: for the
                  // privacy-policy URL, the terms URL, the feedback info and the version provider.
                  AppInfo privacyInfoRepository = (AppInfo) singleton.getApplicationInfoRepositoryProvider().get();
                  PrivacyPolicyUrlProvider privacyPolicyUrlProvider = new PrivacyPolicyUrlProvider(application, privacyInfoRepository);
                  AppInfo termsInfoRepository = (AppInfo) singleton.getApplicationInfoRepositoryProvider().get();
                  TermsUrlProvider termsUrlProvider = new TermsUrlProvider(application, termsInfoRepository);
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  AppInfo applicationInfoRepository = (AppInfo) singleton.getApplicationInfoRepositoryProvider().get();
                  AndroidDeviceInfo deviceInfoRepository = new AndroidDeviceInfo();
                  // The feedback provider takes the Application reachable through the activity
                  // context provider, the app info and a new AndroidDeviceInfo.
                  FeedbackProviderImpl feedbackInfoProvider = new FeedbackProviderImpl(contextProvider.getApplication(),
                        applicationInfoRepository, deviceInfoRepository);
                  AppInfo versionInfoRepository = (AppInfo) singleton.getApplicationInfoRepositoryProvider().get();
                  AppVersionProvider appVersionProvider = new AppVersionProvider(versionInfoRepository);
                  ActivityContextProvider linksContextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  CustomTabUrlOpener activityStarter = new CustomTabUrlOpener(linksContextProvider);
                  ActivityContextProvider emailContextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  EmailIntentLauncher emailIntentLauncher = new EmailIntentLauncher(emailContextProvider);
                  // A single LinkActionsImpl receives the Custom Tab opener and the email intent
                  // launcher, both built over activity context providers. The terms, privacy,
                  // email-feedback and dismiss adapters below all act through this one object.
                  LinkActionsImpl linkActions = new LinkActionsImpl(linksContextProvider, activityStarter, emailIntentLauncher);
                  GoToTermsAndConditionsAdapter goToTermsAndConditions = new GoToTermsAndConditionsAdapter(linkActions);
                  GoToPrivacyPolicyAdapter goToPrivacyPolicy = new GoToPrivacyPolicyAdapter(linkActions);
                  GoToEmailFeedbackAdapter goToEmailFeedback = new GoToEmailFeedbackAdapter(linkActions);
                  DismissAdapter dismiss = new DismissAdapter(linkActions);
                  // The view model receives the privacy adapter before the terms adapter, but the
                  // terms URL provider after the privacy URL provider. Argument positions, not
                  // names, bind each piece.
                  return (T) new AboutViewModel(application, analyticsEventGateway, goToPrivacyPolicy, goToTermsAndConditions,
                        goToEmailFeedback, privacyPolicyUrlProvider, termsUrlProvider, feedbackInfoProvider,
                        appVersionProvider, dismiss);
               }
            case 1:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  // errorMessageMapper is declared as BookingStateProvider. The cast to
                  // DelegatingBookingStateProvider throws ClassCastException unless that is the
                  // concrete type returned. Cases 6 and 7 take the value without the cast.
                  DelegatingBookingStateProvider bookingStateProvider = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  // The same object as singleton, since the constructor gives every provider this
                  // component's own singletonCImpl.
                  AppComponent activitySingleton = component.singletonCImpl;
                  PlaceBookingCoordinatorImpl bookingFlowCoordinator = singleton.placeBookingCoordinatorImpl();
                  // One coordinator reference from placeBookingCoordinatorImpl() backs the start,
                  // go-back, app-settings and location-settings actions, so all four steer the
                  // same booking flow object.
                  StartReferenceBooking startBooking = new StartReferenceBooking(bookingFlowCoordinator);
                  retrofit2.Retrofit.Builder nearbyRetrofitBuilder = (retrofit2.Retrofit.Builder) activitySingleton.getRetrofitBuilderProvider().get();
                  // Nearby vehicles come through a NetworkClient for NearbyVehiclesApi built from
                  // the shared Retrofit builder. LocatorImpl wraps that source, and
                  // SelraDexMeUseCaseImpl wraps the locator.
                  NearbyVehiclesService nearbyVehiclesService = new app.nearby.NearbyVehiclesNetworkDataSource(new NetworkClient<>(app.nearby.NearbyVehiclesApi.class, nearbyRetrofitBuilder));
                  LocatorImpl locator = new LocatorImpl(nearbyVehiclesService);
                  SelraDexMeUseCaseImpl selraDexMeUseCase = new SelraDexMeUseCaseImpl(locator);
                  FetchBookingsInProgressUseCase fetchBookingsInProgressUseCase = (FetchBookingsInProgressUseCase) singleton.getFetchBookingsInProgressProvider().get();
                  // The current booking repository is looked up three times, separately for the
                  // in-memory reader, the loader and the custom-fields fetcher.
                  CurrentBookingRepository bookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(bookingRepository);
                  CurrentBookingRepository loaderBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  DelegatingLoader delegatingLoader = new DelegatingLoader(loaderBookingRepository);
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  CustomFieldsFetcherImpl customFieldsFetcher = new CustomFieldsFetcherImpl(currentBookingRepository);
                  CurrentCoordinatesUseCase currentCoordinatesUseCase = (CurrentCoordinatesUseCase) singleton.getFetchCurrentCoordinatesProvider().get();
                  PlacesNetworkDataSource placesDataSource = singleton.placesDataSource();
                  // The coordinates-to-address path runs from the places data source through
                  // AddressRepositoryFactory into FetchAddressForCoordinatesUseCaseImpl.
                  AddressRepositoryFactory addressRepositoryFactory = new AddressRepositoryFactory(placesDataSource);
                  FetchAddressForCoordinatesUseCaseImpl fetchAddressUseCase = new FetchAddressForCoordinatesUseCaseImpl(addressRepositoryFactory);
                  // ETA and coverage each follow the same chain of network client, data source and
                  // use case. The clients come prebuilt from the app component.
                  NetworkClient<EtaApi> etaNetworkClient = singleton.etaNetworkClient();
                  EtaDataSourceImpl etaDataSource = new EtaDataSourceImpl(etaNetworkClient);
                  GetEtaUseCaseImpl getEtaUseCase = new GetEtaUseCaseImpl(etaDataSource);
                  NetworkClient<CoverageApi> coverageNetworkClient = singleton.coverageNetworkClient();
                  CoverageNetworkDataSource coverageNetworkDataSource = new CoverageNetworkDataSource(coverageNetworkClient);
                  LocationRangeUseCaseImpl locationRangeUseCase = new LocationRangeUseCaseImpl(coverageNetworkDataSource);
                  GoBackReferenceBooking goBack = new GoBackReferenceBooking(bookingFlowCoordinator);
                  GoToAppSettingsReferenceBooking goToAppSettings = new GoToAppSettingsReferenceBooking(bookingFlowCoordinator);
                  GoToLocationSettingsReferenceBooking goToLocationSettings = new GoToLocationSettingsReferenceBooking(bookingFlowCoordinator);
                  // The current-ETA provider is read twice: once as Gateway<DomainEta> for
                  // BookingResultMapper and once as Gateway<BookingStatus2> for
                  // BookingStateWrapper. Erased generics mean neither cast checks the payload
                  // type.
                  Gateway<DomainEta> currentEtaRepository = (Gateway<DomainEta>) singleton.getCurrentEtaRepositoryProvider().get();
                  BookingResultMapper bookingResultMapper = new BookingResultMapper(currentEtaRepository);
                  Gateway<BookingStatus2> stateEtaRepository = (Gateway<BookingStatus2>) singleton.getCurrentEtaRepositoryProvider().get();
                  BookingStateWrapper bookingStateWrapper = new BookingStateWrapper(stateEtaRepository);
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  // Past bookings and history details use separate lookups of the history network
                  // data source, and both feed the post-trip tip navigation use case.
                  HistoryNetworkDataSource historyNetworkDataSource = singleton.historyNetworkDataSource();
                  PastBookingsProvider pastBookingsProvider = new PastBookingsProvider(historyNetworkDataSource);
                  HistoryNetworkDataSource detailsNetworkDataSource = singleton.historyNetworkDataSource();
                  FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase = new FetchHistoryDetailsUseCaseImpl(detailsNetworkDataSource);
                  KeyValueStore preferencesRepository = (KeyValueStore) singleton.getUserPreferencesProvider().get();
                  ElnoViaCoordinatorImpl elnoViaCoordinator = singleton.elnoViaCoordinatorImpl();
                  ConfigurationRepository tipConfigurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  GoToTipPostTripFunction goToTipPostTrip = new GoToTipPostTripFunction(elnoViaCoordinator);
                  // Post-trip tip navigation combines past bookings, history details, a
                  // GoToTipPostTripFunction over the ElnoVia coordinator, user preferences and the
                  // configuration repository.
                  NavigateToTipPostTripUseCaseImpl navigateToTipPostTripUseCase = new NavigateToTipPostTripUseCaseImpl(
                        pastBookingsProvider, fetchHistoryDetailsUseCase, goToTipPostTrip, preferencesRepository,
                        tipConfigurationRepository);
                  // FlowNavigator wraps a FlowLauncherImpl built on the Application, not on the
                  // activity context provider.
                  FlowLauncherImpl flowLauncher = new FlowLauncherImpl(application);
                  FlowNavigator flowNavigator = new FlowNavigator(flowLauncher);
                  SytaTraAuthorizationUseCase sytaTraAuthorizationUseCase = (SytaTraAuthorizationUseCase) singleton.getSytaTraAuthorizationUseCaseProvider().get();
                  ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  // The RaltaRa chain runs from the token data source through
                  // RaltaRaRepositoryImpl into RaltaRaUseCaseImpl.
                  TokenDataSource tokenDataSource = (TokenDataSource) activitySingleton.getTokenDataSourceProvider().get();
                  RaltaRaRepositoryImpl raltaRaInitializer = new RaltaRaRepositoryImpl(tokenDataSource);
                  RaltaRaUseCaseImpl raltaRaUseCase = new RaltaRaUseCaseImpl(raltaRaInitializer);
                  // BookingViewModel takes 23 positional arguments. Changes to its constructor
                  // order must be matched here wherever adjacent parameters share a type.
                  return (T) new BookingViewModel(application, bookingStateProvider, startBooking,
                        selraDexMeUseCase, fetchBookingsInProgressUseCase, currentBookingUseCase,
                        delegatingLoader, customFieldsFetcher, currentCoordinatesUseCase,
                        fetchAddressUseCase, getEtaUseCase, locationRangeUseCase, goBack, goToAppSettings,
                        goToLocationSettings, bookingResultMapper, bookingStateWrapper, trackEventUseCase,
                        navigateToTipPostTripUseCase, flowNavigator, sytaTraAuthorizationUseCase,
                        configurationRepository, raltaRaUseCase);
               }
            case 2:
               {
                  // Cases 2 to 5 and 8 to 14 share one shape: the Application, the cast
                  // booking-state provider and a Start adapter around a screen-specific navigator.
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider errorMessageMapper = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // This navigator is built here over the activity context provider, while cases 3
                  // and 4 get theirs from static AppComponent methods.
                  BraneVanNavigatorImpl navigator = new BraneVanNavigatorImpl(contextProvider);
                  return (T) new app.viewmodel.AppViewModel(application, errorMessageMapper,
                        new StartBraneVanAdapter(navigator));
               }
            case 3:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider errorMessageMapper = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  AddFavouriteNavigator navigator = AppComponent.addFavouriteNavigator(singleton);
                  return (T) new AddFavouriteConfirmViewModel(application, errorMessageMapper,
                        new StartAddFavouriteAdapter(navigator));
               }
            case 4:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider errorMessageMapper = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  ManageFavouritesNavigator navigator = AppComponent.manageFavouritesNavigator(singleton);
                  return (T) new ManageFavouritesConfirmViewModel(application, errorMessageMapper,
                        new StartManageFavouritesAdapter(navigator));
               }
            case 5:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider errorMessageMapper = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  // Cases 5, 15, 16, 17, 23, 26 and 27 route navigation through
                  // historyNavigator(). Here StartReferencePrebooking wraps it.
                  HistoryCoordinatorImpl navigator = singleton.historyNavigator();
                  return (T) new HistoryViewModel(application, errorMessageMapper, new StartReferencePrebooking(navigator));
               }
            case 6:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  // Launcher navigation goes through the controller returned by
                  // launcherFlowCoordinator(), wrapped in LauncherNavigationAdapter, with app-wide
                  // event tracking alongside.
                  booking4.BookingStateProvider errorMessageMapper = AppComponent.errorMessageMapper(singleton);
                  appexit.AppExitControllerImpl launcherFlowCoordinator = singleton.launcherFlowCoordinator();
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  return (T) new LauncherViewModel(application, errorMessageMapper,
                        new LauncherNavigationAdapter(launcherFlowCoordinator), trackEventUseCase);
               }
            case 7:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // Login chain: AuthDataSource over the activity context, combined in
                  // LoginUseCaseImpl with user-cache clearing and the account-token mapper.
                  AuthDataSource authRepository = new AuthDataSource(contextProvider);
                  ClearUserCacheUseCase clearUserCacheUseCase = singleton.clearUserCacheUseCase();
                  preferences.KeyValueStore userPreferences = (preferences.KeyValueStore) singleton.getUserPreferencesProvider().get();
                  // The same user-preferences store is passed for both LoginTokenRepository
                  // constructor parameters.
                  LoginTokenRepository loginTokenRepository = new LoginTokenRepository(userPreferences, userPreferences);
                  preferences.KeyValueStore appPreferences = (preferences.KeyValueStore) singleton.getAppPreferencesProvider().get();
                  // CurrentAccountStore is given the app-preferences store, not the
                  // user-preferences store given to LoginTokenRepository. The mapper receives both
                  // the token repository and the account store.
                  CurrentAccountStore currentAccountStore = new CurrentAccountStore(appPreferences, loginTokenRepository);
                  AccountTokensMapperImpl accountTokensMapper = new AccountTokensMapperImpl(loginTokenRepository, currentAccountStore);
                  LoginUseCaseImpl loginUseCase = new LoginUseCaseImpl(authRepository, clearUserCacheUseCase, accountTokensMapper);
                  // launcherFlowCoordinator() is called twice. The first result backs the
                  // navigation adapter and the dismiss action, and the second backs the
                  // login-complete action.
                  AppExitControllerImpl loginNavigator = singleton.launcherFlowCoordinator();
                  AppExitControllerImpl completionFlowCoordinator = singleton.launcherFlowCoordinator();
                  BookingStateProvider bookingStateProvider = AppComponent.errorMessageMapper(singleton);
                  // Event tracking is built here directly over the analytics sink, rather than
                  // taken from singleton.trackEventUseCase() as the other branches do.
                  TrackEventUseCaseImpl analyticsEventGateway = new TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get());
                  return (T) new LoginViewModel(application, loginUseCase, new LoginNavigationAdapter(loginNavigator),
                        bookingStateProvider, analyticsEventGateway, new OnLoginCompleteReferenceLogin(completionFlowCoordinator),
                        new DismissLoginAction(loginNavigator));
               }
            case 8:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider bookingStateProvider = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  // The onboarding coordinator comes from a static AppComponent method and is
                  // wrapped in StartOnboardingAdapter.
                  OnboardingFlowCoordinatorImpl onboardingFlowCoordinator = AppComponent.onboardingFlowCoordinator(singleton);
                  return (T) new AppViewModel(application, bookingStateProvider,
                        new StartOnboardingAdapter(onboardingFlowCoordinator));
               }
            case 9:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider errorMessageMapper = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // AddCardFlowNavigator is built per call over the activity context provider.
                  AddCardFlowNavigator navigator = new AddCardFlowNavigator(contextProvider);
                  return (T) new AddCardFlowViewModel(application, errorMessageMapper, new StartAddCardFlowAdapter(navigator));
               }
            case 10:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider errorMessageMapper = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  // The same static navigator source is used in case 21 for credit-card actions
                  // dismissal.
                  ManagePaymentMethodsNavigator navigator = AppComponent.managePaymentMethodsNavigator(singleton);
                  return (T) new ManagePaymentMethodsFlowViewModel(application, errorMessageMapper,
                        new StartPaymentMethodsAdapter(navigator));
               }
            case 11:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider bookingStateProvider = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
                  return (T) new ProfileViewModel(application, bookingStateProvider, new StartProfileAdapter(navigator));
               }
            case 12:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider bookingStateProvider = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // QuestionsNavigator is built per call over the activity context provider.
                  QuestionsNavigator navigator = new QuestionsNavigator(contextProvider);
                  return (T) new QuestionsFlowViewModel(application, bookingStateProvider, new StartQuestionsAdapter(navigator));
               }
            case 13:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider bookingStateProvider = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // Settings navigation is layered: FlowLauncherImpl on the Application, wrapped
                  // in appexit.FlowLauncher, then SettingsCoordinator, then
                  // SettingsFlowNavigatorImpl together with the activity context provider.
                  appexit.FlowLauncher flowLauncher = new appexit.FlowLauncher(new FlowLauncherImpl(application));
                  SettingsCoordinator settingsLinksStarter = new SettingsCoordinator(flowLauncher);
                  SettingsFlowNavigatorImpl navigator = new SettingsFlowNavigatorImpl(contextProvider, settingsLinksStarter);
                  return (T) new SettingsViewModel(application, bookingStateProvider, new StartSettingsFlowAdapter(navigator));
               }
            case 14:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  DelegatingBookingStateProvider bookingStateProvider = (DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton);
                  // The tips navigator comes from a static AppComponent method taking the
                  // singleton.
                  TipsNavigator navigator = AppComponent.tipsNavigator(singleton);
                  return (T) new ConfiguredTipOptionsViewModel(application, bookingStateProvider, new StartXsAdapter(navigator));
               }
            case 15:
               {
                  // Builds FeesTooltipViewModel with dismissal routed to the history coordinator
                  // through OnFeesDismissedReferencePrebooking. Case 20 builds the same class with
                  // the booking coordinator.
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  HistoryCoordinatorImpl navigator = singleton.historyNavigator();
                  FeeMessageBuilder feeMessageBuilder = new FeeMessageBuilder(application);
                  return (T) new FeesTooltipViewModel(application, new OnFeesDismissedReferencePrebooking(navigator),
                        feeMessageBuilder);
               }
            case 16:
               {
                  // Builds app.selritec.TripDetailsViewModel. Case 18 uses nearly the same parts
                  // but tracks booking-creation context instead of plain events and routes
                  // navigation to the booking coordinator.
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  HistoryCoordinatorImpl navigator = singleton.historyNavigator();
                  // One repository, one reader and one loader are shared by the fare, fleet,
                  // offer, flight-info and address use cases built below.
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
                  DelegatingLoader delegatingLoader = new DelegatingLoader(currentBookingRepository);
                  ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  app.booking.CancelBookingUseCaseImpl cancelBookingUseCase = new app.booking.CancelBookingUseCaseImpl(singleton.bookingRepository());
                  app.daldevan.FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddresses = new app.daldevan.FetchCurrentBookingAddressesUseCase(currentBookingUseCase);
                  // Fare fetching combines the fare network source, a CompleteFareFilter and a
                  // method reference that turns each request into a body through
                  // FareRequestMapper.INSTANCE.
                  fare.FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase = new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(),
                        new predicates.CompleteFareFilter(), app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody);
                  app.fare.usecase.CurrentBookingFareUseCaseImpl currentBookingFareUseCase = new app.fare.usecase.CurrentBookingFareUseCaseImpl(
                        currentBookingRepository, fetchFareByBookingUseCase);
                  // OfferNetworkDataSource gets its own NetworkClient for OfferEtaService, built
                  // from the shared Retrofit builder.
                  app.offer.network.OfferNetworkDataSource offerNetworkDataSource = new app.offer.network.OfferNetworkDataSource(new NetworkClient<>(
                        app.offer.network.OfferEtaService.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get()));
                  // Standard fleets combine the shared booking reader, the current fleets
                  // repository and the offer network source.
                  fleet2.FetchStandardFleetsUseCase fetchStandardFleetsUseCase = new fleet2.FetchStandardFleetsUseCase(currentBookingUseCase,
                        (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get(), offerNetworkDataSource);
                  SytaTraAuthorizationUseCase sytaTraAuthorizationUseCase = (SytaTraAuthorizationUseCase) singleton.getSytaTraAuthorizationUseCaseProvider().get();
                  app.booking.offer2.SavePlacedOfferUseCase savePlacedOfferUseCase = new app.booking.offer2.SavePlacedOfferUseCase(currentBookingUseCase, delegatingLoader);
                  // Saving flight info takes the shared reader and loader plus a new
                  // FlightNumberValidator.
                  app.flightinfo.SavePlacedBookingFlightInfoUseCase savePlacedBookingFlightInfo = new app.flightinfo.SavePlacedBookingFlightInfoUseCase(
                        currentBookingUseCase, delegatingLoader, new app.flight.FlightNumberValidator());
                  // Both helpers are called, and paymentSelectionUseCase builds its own
                  // UpdateBookingUseCaseImpl inside. The view model therefore receives two
                  // separate update-booking chains, each over its own lookup of the current
                  // booking repository.
                  app.payment5.UpdatePaymentMethodUseCase updatePaymentMethodUseCase = ActivityComponentImpl.paymentSelectionUseCase(component);
                  updatebooking.UpdateBookingUseCaseImpl updateBookingUseCase = ActivityComponentImpl.updateBookingUseCase(component);
                  // The nine navigation actions at the end all wrap the history coordinator. Their
                  // positions must match the view model's parameters, since several share a shape.
                  return (T) new app.selritec.TripDetailsViewModel(application, configurationRepository, trackEventUseCase,
                        cancelBookingUseCase, fetchCurrentBookingAddresses, currentBookingUseCase, currentBookingFareUseCase,
                        fetchStandardFleetsUseCase, new flightcheck.FlightInfoAvailabilityUseCase(), sytaTraAuthorizationUseCase,
                        savePlacedOfferUseCase, savePlacedBookingFlightInfo, delegatingLoader, updatePaymentMethodUseCase, updateBookingUseCase,
                        new DateTimeWithTimeFormatter(application), PaymentMethodUtils.INSTANCE, new CurrencyPriceFormatter(application),
                        new ixderia.FareFormatterImpl(application),
                        new app.navigation7.GoToSetDateReferencePrebooking(navigator),
                        new app.navigation7.GoToSetPickupAddressReferencePrebooking(navigator),
                        new app.navigation7.GoToSetDestinationAddressReferencePrebooking(navigator),
                        new app.navigation7.GoToSetFlightInfoReferencePrebooking(navigator),
                        new app.navigation7.GoToSetViaAddressReferencePrebooking(navigator),
                        new app.navigation7.GoToSetVehicleReferencePrebooking(navigator),
                        new app.actions.EditPrebookingActionReference(navigator),
                        new app.navigation7.OnPreBookingUpdateSucceededReferencePrebooking(navigator),
                        new app.navigation7.OnBackFromEditPrebookingReferencePrebooking(navigator));
               }
            case 17:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  HistoryCoordinatorImpl navigator = singleton.historyNavigator();
                  retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get();
                  // Cancellation reasons flow from a NetworkClient for CancellationReasonApi into
                  // cancellationreason.CancellationReasonRepositoryImpl and then
                  // BookingUpdaterImpl. A separate reasons.CancellationReasonRepositoryImpl, built
                  // with no arguments, is passed to the view model on its own.
                  app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(cancellationreason.CancellationReasonApi.class, retrofitBuilder);
                  app.bookingupdate.BookingUpdaterImpl bookingUpdater = new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient));
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  // The back and custom-reason actions both wrap the history coordinator.
                  return (T) new app.history.cancellation.HistoryConfirmationCancellationReasonListViewModel(application,
                        new app.actions.OnBackFromCancellationReasonsRef(navigator), new app.actions.GoToHistoryConfirmationCustomCancellationReasonRef(navigator),
                        new reasons.CancellationReasonRepositoryImpl(), trackEventUseCase, bookingUpdater);
               }
            case 18:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  PlaceBookingCoordinatorImpl bookingFlowCoordinator = singleton.placeBookingCoordinatorImpl();
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
                  DelegatingLoader delegatingLoader = new DelegatingLoader(currentBookingRepository);
                  ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  // Booking-creation analytics combines the analytics sink, the current-ETA
                  // gateway, the current booking repository and the current-fare gateway.
                  app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = new app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl(
                        (analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get(),
                        (Gateway<DomainEta>) singleton.getCurrentEtaRepositoryProvider().get(), currentBookingRepository,
                        (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
                  app.booking.CancelBookingUseCaseImpl cancelBookingUseCase = new app.booking.CancelBookingUseCaseImpl(singleton.bookingRepository());
                  app.daldevan.FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddresses = new app.daldevan.FetchCurrentBookingAddressesUseCase(currentBookingUseCase);
                  fare.FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase = new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(),
                        new predicates.CompleteFareFilter(), app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody);
                  app.fare.usecase.CurrentBookingFareUseCaseImpl currentBookingFareUseCase = new app.fare.usecase.CurrentBookingFareUseCaseImpl(
                        currentBookingRepository, fetchFareByBookingUseCase);
                  app.offer.network.OfferNetworkDataSource offerNetworkDataSource = new app.offer.network.OfferNetworkDataSource(new NetworkClient<>(
                        app.offer.network.OfferEtaService.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get()));
                  fleet2.FetchStandardFleetsUseCase fetchStandardFleetsUseCase = new fleet2.FetchStandardFleetsUseCase(currentBookingUseCase,
                        (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get(), offerNetworkDataSource);
                  SytaTraAuthorizationUseCase sytaTraAuthorizationUseCase = (SytaTraAuthorizationUseCase) singleton.getSytaTraAuthorizationUseCaseProvider().get();
                  app.booking.offer2.SavePlacedOfferUseCase savePlacedOfferUseCase = new app.booking.offer2.SavePlacedOfferUseCase(currentBookingUseCase, delegatingLoader);
                  app.flightinfo.SavePlacedBookingFlightInfoUseCase savePlacedBookingFlightInfo = new app.flightinfo.SavePlacedBookingFlightInfoUseCase(
                        currentBookingUseCase, delegatingLoader, new app.flight.FlightNumberValidator());
                  // As in case 16, two independent update-booking chains are built: one inside the
                  // payment-selection use case and one passed directly.
                  app.payment5.UpdatePaymentMethodUseCase updatePaymentMethodUseCase = ActivityComponentImpl.paymentSelectionUseCase(component);
                  updatebooking.UpdateBookingUseCaseImpl updateBookingUseCase = ActivityComponentImpl.updateBookingUseCase(component);
                  // The nine navigation actions all wrap the booking coordinator.
                  // GoToConfirmPrebookingAdapter also receives the shared booking reader.
                  return (T) new app.prebooking.EditPrebookingViewModelImpl(application, configurationRepository, trackBookingCreationContextUseCase,
                        cancelBookingUseCase, fetchCurrentBookingAddresses, currentBookingUseCase, currentBookingFareUseCase,
                        fetchStandardFleetsUseCase, new flightcheck.FlightInfoAvailabilityUseCase(), sytaTraAuthorizationUseCase,
                        savePlacedOfferUseCase, savePlacedBookingFlightInfo, delegatingLoader, updatePaymentMethodUseCase, updateBookingUseCase,
                        new DateTimeWithTimeFormatter(application), PaymentMethodUtils.INSTANCE, new CurrencyPriceFormatter(application),
                        new ixderia.FareFormatterImpl(application),
                        new app.navigation7.GoToEditPrebookingDateSelectionReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToSetPickupAddressReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToSetDestinationAddressReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToEditPrebookingFlightInfoSelectionAdapter(bookingFlowCoordinator),
                        new app.navigation7.SetViaAddressAction(bookingFlowCoordinator),
                        new app.navigation7.GoToEditPrebookingVehicleSelectionAdapter(bookingFlowCoordinator),
                        new app.prebooking.GoToConfirmPrebookingAdapter(bookingFlowCoordinator, currentBookingUseCase),
                        new app.navigation7.OnPreBookingUpdateSucceededAdapter(bookingFlowCoordinator),
                        new app.navigation7.OnBackFromEditPrebookingReferenceBooking(bookingFlowCoordinator));
               }
            case 19:
               {
                  // Builds OfferViewModelImpl. Unlike cases 16 and 18, almost every use case here
                  // gets its own repository lookup and its own
                  // FetchCurrentInMemoryBookingUseCaseImpl. Cases 24 and 28 obtain this view model
                  // from the activity's store through a factory on this provider.
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  CurrentBookingRepository offerBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl offerCurrentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(offerBookingRepository);
                  lanlarex.LanlaRex offerFleetsRepository = (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get();
                  // The current offer is resolved from the booking reader plus the current fleets
                  // repository.
                  app.offer.FetchCurrentOfferUseCaseImpl offerUseCase = new app.offer.FetchCurrentOfferUseCaseImpl(offerCurrentBookingUseCase, offerFleetsRepository);
                  CurrentBookingRepository clearDataBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  // SaveNotPlacedOfferUseCase, held in clearDataUseCase, is the third constructor
                  // argument.
                  app.booking.offer2.SaveNotPlacedOfferUseCase clearDataUseCase = new app.booking.offer2.SaveNotPlacedOfferUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(clearDataBookingRepository), new DelegatingLoader(clearDataBookingRepository));
                  CurrentBookingRepository fleetBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  lanlarex.LanlaRex fleetFleetsRepository = (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get();
                  retrofit2.Retrofit.Builder offerRetrofitBuilder = (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get();
                  app.offer.network.OfferNetworkDataSource offerNetworkDataSource = new app.offer.network.OfferNetworkDataSource(
                        new app.network.NetworkClient<>(app.offer.network.OfferEtaService.class, offerRetrofitBuilder));
                  fleet2.FetchStandardFleetsUseCase fleetUseCase = new fleet2.FetchStandardFleetsUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(fleetBookingRepository), fleetFleetsRepository, offerNetworkDataSource);
                  CurrentBookingRepository paymentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  // The booking's own payment method is read here. The next use case resolves the
                  // preference-selected id against the wallet source and payment repository, and
                  // the combining use case takes the booking's one first and the preference-based
                  // one second.
                  app.payment.method.FetchCurrentBookingPaymentMethodUseCase bookingPaymentMethodUseCase = new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(paymentBookingRepository));
                  KeyValueStore paymentPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
                  app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase selectedPaymentMethodUseCase = new app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase(
                        new app.payment.query.PaymentMethodProviderImpl(paymentPreferences), new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()),
                        singleton.paymentRepository());
                  app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase paymentUseCase = new app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase(
                        bookingPaymentMethodUseCase, selectedPaymentMethodUseCase);
                  CurrentBookingRepository selectBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  KeyValueStore selectPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
                  // This use case combines a reader, a loader and PaymentMethodSelectorImpl over
                  // user preferences, all over the same booking repository lookup.
                  payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase validatePaymentUseCase = new payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(selectBookingRepository), new DelegatingLoader(selectBookingRepository),
                        new app.payment.select.PaymentMethodSelectorImpl(selectPreferences));
                  CurrentBookingRepository fareBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  payment2.PaymentGateway fareGateway = (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get();
                  // Offer fares here use FareValidator, whereas cases 26 and 28 give
                  // OfferFareUseCaseImpl a CompleteFareFilter.
                  app.fare.usecase.OfferFareUseCaseImpl cardUseCase = new app.fare.usecase.OfferFareUseCaseImpl(fareBookingRepository, fareGateway,
                        singleton.fareNetworkDataSource(), new predicates.FareValidator());
                  CurrentBookingRepository etaBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  app.booking.eta.SaveCurrentBookingEtaUseCase profileUseCase = new app.booking.eta.SaveCurrentBookingEtaUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(etaBookingRepository), new DelegatingLoader(etaBookingRepository));
                  CurrentBookingRepository notesBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  // priceUseCase holds HasCurrentAlraVelUseCase, couponUseCase holds
                  // BookingDateSourceImpl and userUseCase holds GetBookingCouponUseCase. Each goes
                  // to the argument position where the view model expects that type.
                  app.notes.check.HasCurrentAlraVelUseCase priceUseCase = new app.notes.check.HasCurrentAlraVelUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(notesBookingRepository));
                  CurrentBookingRepository dateBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  bookingdate.BookingDateSourceImpl couponUseCase = new bookingdate.BookingDateSourceImpl(new FetchCurrentInMemoryBookingUseCaseImpl(dateBookingRepository));
                  CurrentBookingRepository couponBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  app.coupon2.GetBookingCouponUseCase userUseCase = new app.coupon2.GetBookingCouponUseCase(new FetchCurrentInMemoryBookingUseCaseImpl(couponBookingRepository));
                  CurrentBookingRepository createBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl createCurrentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(createBookingRepository);
                  // Booking validation receives four checks, and Arrays.asList keeps them in the
                  // order written. They are missing payment, card validity, custom fields (the
                  // app's custom fields use case with required-field eligibility) and flight info
                  // (an availability-backed repository plus the flight-info-asked flag).
                  app.validation.booking.ShouldRequestBookingValidationUseCaseImpl bookingValidator = new app.validation.booking.ShouldRequestBookingValidationUseCaseImpl(
                        java.util.Arrays.asList(new app.validation.booking.MissingPaymentCheck(), new app.validation.booking.CardValidityCheck(),
                              new app.validation.booking.ShouldRequestCustomFieldsUseCase(singleton.customFieldsUseCase(), new app.eligibility.RequiredFieldsEligibilityChecker()),
                              new app.validation.booking.ShouldRequestFlightInfoUseCase(new flight.FlightInfoRepositoryImpl(new flightcheck.FlightInfoAvailabilityUseCase()),
                                    singleton.getFlightInfoAskedFlag())));
                  app.tip5.FetchDefaultTipUseCase defaultTipUseCase = new app.tip5.FetchDefaultTipUseCase(
                        (app.usersettings.UserSettingsRepository) singleton.getUserSettingsRepositoryProvider().get());
                  // The same request-builder class as in updateBookingUseCase, here given
                  // StandardBookingCreateRequestMapper.INSTANCE.
                  bookingrequest.GetBookingRequestUseCaseImpl bookingRequestUseCase = new bookingrequest.GetBookingRequestUseCaseImpl(defaultTipUseCase,
                        singleton.paymentRepository(), app.config.StandardBookingCreateRequestMapper.INSTANCE);
                  // createBookingRepository backs the reader, the confirm step,
                  // update-and-confirm, the loader, ClearBookingUseCase and
                  // CreateBookingUseCaseImpl. Creating, confirming and clearing therefore act on
                  // one repository reference.
                  app.booking4.StandardConfirmBookingUseCase confirmBookingUseCase = new app.booking4.StandardConfirmBookingUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(createBookingRepository), singleton.bookingRepository(), new DelegatingLoader(createBookingRepository));
                  app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase updateAndConfirmBooking = new app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase(
                        new DelegatingLoader(createBookingRepository), confirmBookingUseCase);
                  payment2.PaymentGateway createFareGateway = (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get();
                  // CreateBookingUseCaseImpl combines the reader, the validator list, the request
                  // builder, a loader, update-and-confirm, booking clearing, the booking
                  // repository, the wallet source and the current-fare gateway.
                  app.booking4.CreateBookingUseCaseImpl bookingRequestUseCaseImpl = new app.booking4.CreateBookingUseCaseImpl(createCurrentBookingUseCase,
                        bookingValidator, bookingRequestUseCase, new DelegatingLoader(createBookingRepository), updateAndConfirmBooking,
                        new app.booking2.ClearBookingUseCase(createBookingRepository), singleton.bookingRepository(), singleton.walletPaymentsDataSource(),
                        createFareGateway);
                  CurrentBookingRepository analyticsBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  Gateway<DomainEta> analyticsEtaRepository = (Gateway<DomainEta>) singleton.getCurrentEtaRepositoryProvider().get();
                  payment2.PaymentGateway analyticsFareGateway = (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get();
                  // resourceManager holds the booking-creation analytics use case, built over its
                  // own ETA, booking and fare lookups.
                  app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl resourceManager = new app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl(
                        (analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get(), analyticsEtaRepository, analyticsBookingRepository,
                        analyticsFareGateway);
                  ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  app.promocode.PromoCodeVisibility promoCodeVisibility = new app.promocode.PromoCodeVisibility();
                  CurrentBookingRepository promptBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  KeyValueStore promptPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
                  // The business-payment prompt check reads the booking repository, the app-wide
                  // payment-methods use case and user preferences.
                  businesspayment.ShouldShowBusinessPaymentSelectedPromptUseCase nativePayUseCase = new businesspayment.ShouldShowBusinessPaymentSelectedPromptUseCase(
                        promptBookingRepository, singleton.fetchPaymentMethodsUseCase(), promptPreferences);
                  CurrentBookingRepository addressesBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  app.daldevan.FetchCurrentBookingAddressesUseCase pickupUseCase = new app.daldevan.FetchCurrentBookingAddressesUseCase(
                        new FetchCurrentInMemoryBookingUseCaseImpl(addressesBookingRepository));
                  app.common.OfferSupport offerReportHelper = new app.common.OfferSupport();
                  ixderia.FareFormatterImpl currencyFormatter = new ixderia.FareFormatterImpl(application);
                  format.DateTimeWithTimeFormatter dateFormatter = new format.DateTimeWithTimeFormatter(application);
                  format.ContextPercentageFormatter surgeFormatter = new format.ContextPercentageFormatter(application);
                  format.TipPriceFormatter priceFormatter = new format.TipPriceFormatter();
                  KeyValueStore googlePayPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
                  CurrentBookingRepository googlePayBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  ConfigurationRepository googlePayConfigurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  // RequestGooglePayPromptUseCaseImpl combines user preferences, the wallet source
                  // behind a DelegatingAction, the booking's payment method and configuration.
                  app.payment3.RequestGooglePayPromptUseCaseImpl dispatchUseCase = new app.payment3.RequestGooglePayPromptUseCaseImpl(googlePayPreferences,
                        new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()),
                        new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(new FetchCurrentInMemoryBookingUseCaseImpl(googlePayBookingRepository)),
                        googlePayConfigurationRepository);
                  // promoCodeUseCase holds a CreateStripeNativePaymentMethod over the Stripe data
                  // source and is the last non-navigation argument.
                  payment3.CreateStripeNativePaymentMethod promoCodeUseCase = new payment3.CreateStripeNativePaymentMethod(singleton.stripeDataSource());
                  PlaceBookingCoordinatorImpl bookingFlowCoordinator = singleton.placeBookingCoordinatorImpl();
                  // The view model takes 24 positional arguments before 11 navigation actions, all
                  // of which wrap the same booking coordinator fetched just above.
                  return (T) new app.booking.offer.OfferViewModelImpl(application, offerUseCase, clearDataUseCase, fleetUseCase, paymentUseCase,
                        validatePaymentUseCase, cardUseCase, profileUseCase, priceUseCase, couponUseCase, userUseCase, bookingRequestUseCaseImpl,
                        resourceManager, configurationRepository, promoCodeVisibility, nativePayUseCase, pickupUseCase, offerReportHelper,
                        currencyFormatter, dateFormatter, surgeFormatter, priceFormatter, dispatchUseCase, promoCodeUseCase,
                        new app.navigation7.GoToAddressFromOfferAdapter(bookingFlowCoordinator),
                        new app.navigation7.GoToDateSelectionReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToPaymentSelectorReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToNotesReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToPaymentAuthorizationReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.OnBookingConfirmedReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToCustomFieldsReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToCaltaRixReferenceBooking(bookingFlowCoordinator),
                        new app.navigation7.GoToOfferListAdapter(bookingFlowCoordinator),
                        new app.navigation7.GoToCouponsAdapter(bookingFlowCoordinator),
                        new app.navigation7.OnOfferScreenDismissedReferenceBooking(bookingFlowCoordinator));
               }
            case 20:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  PlaceBookingCoordinatorImpl bookingFlowCoordinator = singleton.placeBookingCoordinatorImpl();
                  FeeMessageBuilder feeMessageBuilder = new FeeMessageBuilder(application);
                  // Dismissal goes to the booking coordinator here, the only difference from case
                  // 15.
                  return (T) new FeesTooltipViewModel(application, new OnFeesDismissedReferenceBooking(bookingFlowCoordinator),
                        feeMessageBuilder);
               }
            case 21:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  ManagePaymentMethodsNavigator navigator = AppComponent.managePaymentMethodsNavigator(singleton);
                  DeleteCreditCardUseCaseImpl deleteCreditCardUseCase = singleton.deleteCreditCardUseCase();
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  // Dismissal is routed to the payment-methods navigator; deletion uses the
                  // app-wide DeleteCreditCardUseCaseImpl.
                  return (T) new CreditCardActionsViewModel(application, new OnPaymentMethodsCreditCardActionsDismissedAdapter(navigator),
                        deleteCreditCardUseCase, trackEventUseCase);
               }
            case 22:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  app.booking.CancelBookingUseCaseImpl cancelBookingUseCase = new app.booking.CancelBookingUseCaseImpl(singleton.bookingRepository());
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
                  DelegatingLoader delegatingLoader = new DelegatingLoader(currentBookingRepository);
                  // Confirming uses the reader and loader built just above and the app-wide
                  // booking repository. The payment-selection and update-booking helpers called
                  // below each build their own separate chain.
                  app.booking4.StandardConfirmBookingUseCase confirmBookingUseCase = new app.booking4.StandardConfirmBookingUseCase(
                        currentBookingUseCase, singleton.bookingRepository(), delegatingLoader);
                  // TipOptionsUseCaseImpl reads from the app-wide booking repository.
                  app.tip.TipOptionsUseCaseImpl tipOptionsUseCase = new app.tip.TipOptionsUseCaseImpl(singleton.bookingRepository());
                  fare.FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase = new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(),
                        new predicates.CompleteFareFilter(), app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody);
                  SytaTraAuthorizationUseCase sytaTraAuthorizationUseCase = (SytaTraAuthorizationUseCase) singleton.getSytaTraAuthorizationUseCaseProvider().get();
                  updatebooking.UpdateBookingUseCaseImpl updateBookingUseCase = ActivityComponentImpl.updateBookingUseCase(component);
                  // paymentSelectionUseCase is called inline in the argument list, after
                  // updateBookingUseCase has already been built.
                  return (T) new app.prebooking.PrebookingViewModel(application, configurationRepository, trackEventUseCase,
                        cancelBookingUseCase, confirmBookingUseCase, tipOptionsUseCase, fetchFareByBookingUseCase,
                        sytaTraAuthorizationUseCase, ActivityComponentImpl.paymentSelectionUseCase(component), updateBookingUseCase,
                        new OfferDateFormatter(application), new TimeOfDayFormatter(application),
                        new ixderia.FareFormatterImpl(application), singleton.sytaTraAuthorizationCoordinator());
               }
            case 23:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  HistoryCoordinatorImpl navigator = singleton.historyNavigator();
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
                  DelegatingLoader delegatingLoader = new DelegatingLoader(currentBookingRepository);
                  ConfigurationRepository configurationRepository = (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
                  app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = new app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl(
                        (analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get(),
                        (Gateway<DomainEta>) singleton.getCurrentEtaRepositoryProvider().get(), currentBookingRepository,
                        (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
                  // One FlightNumberValidator is shared by the save use case and the view model,
                  // so both apply the same flight-number rule.
                  app.flight.FlightNumberValidator flightNumberValidator = new app.flight.FlightNumberValidator();
                  app.flightinfo.SavePlacedBookingFlightInfoUseCase savePlacedBookingFlightInfo = new app.flightinfo.SavePlacedBookingFlightInfoUseCase(
                        currentBookingUseCase, delegatingLoader, flightNumberValidator);
                  // getCurrentActivity() may return null. The ternary below then passes a null
                  // store to the creator rather than throwing here.
                  androidx.appcompat.app.AppCompatActivity activity = ((ActivityContextProvider) singleton.getContextProvider().get()).getCurrentActivity();
                  // The creator pairs the activity's store with a factory on provider 16. invoke()
                  // is called while building FlightInfoUpdatedRef2, so its result is fixed when
                  // this view model is built, not when the action fires.
                  app.actions.FlightInfoViewModelCreator tripDetailsViewModel = new app.actions.FlightInfoViewModelCreator(
                        activity != null ? activity.getViewModelStore() : null, new ViewModelFactory<>(component.editPrebookingViewModelProvider));
                  return (T) new app.selritec.PrebookingConfirmationViewModel(application, configurationRepository, trackBookingCreationContextUseCase,
                        new bookingdate.BookingDateSourceImpl(currentBookingUseCase), new app.flight.usecase.BookingFlightInfoUseCaseImpl(currentBookingUseCase),
                        new app.validation3.TrimmedValidator(new app.validation2.LengthValidator()), flightNumberValidator, savePlacedBookingFlightInfo,
                        PaymentMethodUtils.INSTANCE, new app.actions.FlightInfoUpdatedRef2(tripDetailsViewModel.invoke()),
                        new app.actions.OnCaltaRixDismissedAltRef(navigator), new app.actions.GoToTimePickerRef3(navigator));
               }
            case 24:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  // One RequiredFieldsEligibilityChecker goes to both the view model and
                  // ObnoTixUseCaseImpl.
                  app.eligibility.RequiredFieldsEligibilityChecker fieldValidator = new app.eligibility.RequiredFieldsEligibilityChecker();
                  app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = new app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl(
                        (analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get(),
                        (Gateway<DomainEta>) singleton.getCurrentEtaRepositoryProvider().get(), currentBookingRepository,
                        (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
                  obnotix.ObnoTixUseCaseImpl obnoTixUseCase = new obnotix.ObnoTixUseCaseImpl(new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                        new DelegatingLoader(currentBookingRepository), fieldValidator);
                  // The offer view model shared through the current activity's store
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // Requires a current activity, because a null from getCurrentActivity() throws
                  // NullPointerException at this call. ViewModelProvider.get returns the
                  // OfferViewModelImpl already in that store. If none is there, the factory runs
                  // provider 19 and the store keeps the new instance.
                  app.booking.offer.OfferViewModelImpl offerViewModel = new androidx.lifecycle.ViewModelProvider(contextProvider.getCurrentActivity().getViewModelStore(),
                        new ViewModelFactory<>(component.confirmBookingViewModelProvider)).get(app.booking.offer.OfferViewModelImpl.class);
                  // Submitting is routed to that offer view model, and dismissal goes to the
                  // place-booking coordinator.
                  return (T) new app.customfields2.CustomFieldsViewModel(application, singleton.customFieldsUseCase(), fieldValidator,
                        trackBookingCreationContextUseCase, obnoTixUseCase, new app.actions.OnCustomFieldsSubmittedRef(offerViewModel),
                        new app.actions.OnCustomFieldsDismissedRef(singleton.placeBookingCoordinatorImpl()));
               }
            case 25:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  rating.CreateBookingRatingUseCaseImpl createBookingRatingUseCase = ActivityComponentImpl.submitRatingUseCase(component);
                  // Accepts any comment and passes only when stars is non-null and above zero. For
                  // example, null gives false, 0f gives false and 3.5f gives true.
                  app.matching.StringFloatMatcher ratingValidator = (comment, stars) -> stars != null && stars > 0f;
                  // The rating prompt store reads app preferences and application info.
                  app.rating.RatingPromptStore ratingPromptStore = new app.rating.RatingPromptStore(
                        (preferences.KeyValueStore) singleton.getAppPreferencesProvider().get(),
                        (app.update.AppInfo) singleton.getApplicationInfoRepositoryProvider().get());
                  retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get();
                  // A second RatingsApi client, separate from submitRatingUseCase's, backs
                  // fetching rating feedbacks.
                  rating2.FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCase = new rating2.FetchRatingFeedbacksUseCaseImpl(
                        new app.ratings2.RatingsNetworkDataSource(new NetworkClient<>(app.ratings2.RatingsApi.class, retrofitBuilder)));
                  app.rating2.RatingPromptUseCase ratingPromptUseCase = AppComponent.provideRatingPromptUseCase(singleton);
                  app.navigation.PlaceBookingCoordinatorImpl placeBookingCoordinator = singleton.placeBookingCoordinatorImpl();
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // The current activity must be a BaseViewModelActivity, since any other type
                  // throws ClassCastException here. It must also be non-null for the
                  // ViewModelProvider lookup below.
                  com.belronex.passengerapp.presentation.base.BaseViewModelActivity<?> activity =
                        (com.belronex.passengerapp.presentation.base.BaseViewModelActivity<?>) contextProvider.getCurrentActivity();
                  FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase = new FetchHistoryDetailsUseCaseImpl(singleton.historyNetworkDataSource());
                  // Submit resolves the banners of the pickup sheet beneath the rating (its view model, in the activity's store) again
                  com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState pickupSheet =
                        new androidx.lifecycle.ViewModelProvider(activity).get(com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState.class);
                  // getPickupViewModel() is read while the RefreshRef is built, so refresh targets
                  // the pickup view model present at that moment. Dismissal and storing the rating
                  // prompt both go to the place-booking coordinator.
                  return (T) new app.rating3.BookingRatingViewModel(application, createBookingRatingUseCase, ratingValidator,
                        ratingPromptStore, fetchRatingFeedbacksUseCase, ratingPromptUseCase,
                        new app.actions.RatingDismissedRef(placeBookingCoordinator), new app.actions.RefreshRef(pickupSheet.getPickupViewModel()),
                        new app.actions.StoreRatingPromptRef(placeBookingCoordinator), fetchHistoryDetailsUseCase,
                        singleton.trackEventUseCase());
               }
            case 26:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  // The fleets repository is shared by FetchCurrentFleetById,
                  // FetchCurrentFleetsUseCaseImpl and FetchCurrentOfferUseCaseImpl.
                  lanlarex.LanlaRex currentFleetsRepository = (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get();
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
                  // Offer fares here use CompleteFareFilter, as in case 28.
                  app.fare.usecase.OfferFareUseCaseImpl offerFareUseCase = new app.fare.usecase.OfferFareUseCaseImpl(currentBookingRepository,
                        (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get(), singleton.fareNetworkDataSource(),
                        new predicates.CompleteFareFilter());
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // Fetches TripDetailsViewModel from the current activity's store, or creates it
                  // there through provider 16, so OfferSelectedRef reaches that screen's instance.
                  // A null current activity throws at this call.
                  app.selritec.TripDetailsViewModel tripDetailsViewModel = new androidx.lifecycle.ViewModelProvider(
                        contextProvider.getCurrentActivity(), new ViewModelFactory<>(component.editPrebookingViewModelProvider))
                        .get(app.selritec.TripDetailsViewModel.class);
                  // Choosing an offer saves it with SavePlacedOfferUseCase, whereas case 28 uses
                  // SaveNotPlacedOfferUseCase. Dismissal goes to the history navigator.
                  return (T) new app.history3.HistoryEditPrebookingVehicleListViewModel(application, trackEventUseCase,
                        new fleet.FetchCurrentFleetById(currentFleetsRepository), new fleet3.FetchCurrentFleetsUseCaseImpl(currentFleetsRepository),
                        new app.offer.FetchCurrentOfferUseCaseImpl(currentBookingUseCase, currentFleetsRepository), offerFareUseCase,
                        new app.coupon2.GetBookingCouponUseCase(currentBookingUseCase), new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
                        new app.booking.offer2.SavePlacedOfferUseCase(currentBookingUseCase, new DelegatingLoader(currentBookingRepository)),
                        new ixderia.FareFormatterImpl(application), new ContextPercentageFormatter(application), new format.TipPriceFormatter(),
                        (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
                        new app.actions.OfferSelectedRef(tripDetailsViewModel), new app.actions.VehicleDismissedRef(singleton.historyNavigator()));
               }
            case 27:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  HistoryCoordinatorImpl navigator = singleton.historyNavigator();
                  HistoryNetworkDataSource historyNetworkDataSource = singleton.historyNetworkDataSource();
                  // History details are fetched over the app-wide history network source.
                  FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase = new FetchHistoryDetailsUseCaseImpl(historyNetworkDataSource);
                  CurrencyPriceFormatter priceFormatter = new CurrencyPriceFormatter(application);
                  TrackEventUseCaseImpl trackEventUseCase = singleton.trackEventUseCase();
                  DefaultWordCapitalizer wordCapitalizer = new DefaultWordCapitalizer();
                  ContextPercentageFormatter percentageFormatter = new ContextPercentageFormatter(application);
                  OfferDateFormatter dateFormatter = new OfferDateFormatter(application);
                  TimeOfDayFormatter timeFormatter = new TimeOfDayFormatter(application);
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  // PaymentMethodLabelFormatterImpl works over the activity context provider,
                  // while the other formatters here are built on the Application.
                  return (T) new HistoryDetailsViewModel(application, fetchHistoryDetailsUseCase, priceFormatter,
                        trackEventUseCase, wordCapitalizer, percentageFormatter, dateFormatter, timeFormatter,
                        new PaymentMethodLabelFormatterImpl(contextProvider),
                        (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
                        new GoToFeesTooltipReferencePrebooking(navigator), new OnBackFromHistoryDetailsReferencePrebooking(navigator));
               }
            case 28:
               {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
                  // Builds the booking-flow vehicle list. Fleets, the offer and fares all read the
                  // same fleets and booking repository references.
                  lanlarex.LanlaRex currentFleetsRepository = (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get();
                  CurrentBookingRepository currentBookingRepository = (CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
                  FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
                  app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = new app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl(
                        (analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get(),
                        (Gateway<DomainEta>) singleton.getCurrentEtaRepositoryProvider().get(), currentBookingRepository,
                        (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
                  app.fare.usecase.OfferFareUseCaseImpl offerFareUseCase = new app.fare.usecase.OfferFareUseCaseImpl(currentBookingRepository,
                        (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get(), singleton.fareNetworkDataSource(),
                        new predicates.CompleteFareFilter());
                  // The offer view model shared through the current activity's store
                  ActivityContextProvider contextProvider = (ActivityContextProvider) singleton.getContextProvider().get();
                  app.booking.offer.OfferViewModelImpl offerViewModel = new androidx.lifecycle.ViewModelProvider(contextProvider.getCurrentActivity(),
                        new ViewModelFactory<>(component.confirmBookingViewModelProvider)).get(app.booking.offer.OfferViewModelImpl.class);
                  // Offer selection is sent to the OfferViewModelImpl fetched above, and dismissal
                  // goes to the place-booking coordinator.
                  return (T) new vehiclelist.VehicleListViewModel(application, trackBookingCreationContextUseCase,
                        new fleet.FetchCurrentFleetById(currentFleetsRepository), new fleet3.FetchCurrentFleetsUseCaseImpl(currentFleetsRepository),
                        new app.offer.FetchCurrentOfferUseCaseImpl(currentBookingUseCase, currentFleetsRepository), offerFareUseCase,
                        new app.coupon2.GetBookingCouponUseCase(currentBookingUseCase), new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
                        new app.booking.offer2.SaveNotPlacedOfferUseCase(currentBookingUseCase, new DelegatingLoader(currentBookingRepository)),
                        new ixderia.FareFormatterImpl(application), new ContextPercentageFormatter(application), new format.TipPriceFormatter(),
                        (ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
                        new app.actions.OnOfferSelectedRef(offerViewModel), new app.actions.OfferListDismissedRef(singleton.placeBookingCoordinatorImpl()));
               }
            // Reached for any id other than 0 to 28. The constructor assigns only those ids, so
            // this fires only for providers created elsewhere with other values.
            default:
               throw new AssertionError(providerId);
         }
      }
   }
}
