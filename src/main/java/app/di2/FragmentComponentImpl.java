/*
 * Builds, for each fragment this component injects, the factory that later constructs that
 * fragment's view model. Most `inject…` methods follow one pattern: copy the singleton component
 * (and sometimes the activity component) into locals, then give the fragment a `ViewModelFactory`
 * whose lambda resolves the `Application`, fetches repositories and coordinators, and creates
 * fresh use cases with `new`. Screens that share state with a view model owned by the activity
 * fetch it through `ViewModelProvider(fragment.requireActivity(), …)`. That provider keys by
 * class, so in one activity every request for a class returns one instance, and only the first
 * request's factory builds it. Private helpers (`pairingCoordinator`, `deliveryCoordinator`,
 * `offerViewModel`, `cancellationReasonUpdater`, the favourite-actions and card-actions factories)
 * hold graphs that several injectors would otherwise rebuild identically.
 */
package app.di2;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.actions.OnStepCompletedAltRef;
import app.actions.OpenUrlRef;
import app.actions.GoBackRef2;
import app.actions.StepCompletedRef;
import app.name.NonBlankNameValidator;
import app.update.AppInfo;
import app.navigation2.CustomTabUrlOpener;
import app.onboarding.OnboardingInjector;
import app.onboarding.permissions.OnboardingPermissionsInjector;
import app.onboarding.permissions.OnboardingPermissionsViewModel;
import app.onboarding2.OnboardingFlowCoordinatorImpl;
import app.onboarding4.OnboardingTermsAndConditionsViewModel;
import app.onboarding4.OnboardingTermsInjector;
import app.user.ValidatingUserDetailsSaver;
import app.validation2.LengthValidator;
import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;
import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;
import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;
import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ActivityContextProvider;
import onboarding.paymentmethod.OnboardingPaymentInjector;
import or.NameViewModel;
import preferences.KeyValueStore;
import promptstate.PromptStoreImpl;
import urls.PrivacyPolicyUrlProvider;
import urls.TermsUrlProvider;
import user.UserProfileRepository;

// The fragment-level Hilt component (FullComponentBase is its abstract base, with every fragment's injector):
// injects each Hilt fragment's view-model factory from the singleton and activity components, as
// ActivityComponentImpl does for the activities. It implements the injectors whose fragments are in the build.
public final class FragmentComponentImpl implements FragmentComponent, OnboardingInjector, OnboardingPaymentInjector, OnboardingPermissionsInjector, OnboardingTermsInjector, app.profile2.UserProfileInjector, username.EditNamesInjector, app.favourites.ui.FavouritesUiInjector, app.booking.paymentmethods.UserPaymentMethodListInjector, app.payments.cardactions.CreditCardActionsInjector, app.history.hilt.HistoryListInjector, payments.ManagePaymentMethodsAddCardInjector, payments.AddCardFlowAddCardInjector, details.HistoryDetailsInjector, app.hilt.fragments.PendingElnoViaInjector, app.injection.elnovia.AssigningDriverInjector, drivernotfound.DriverNotFoundInjector, app.pairing.hilt.PairingInfoSelectionInjector, app.selritec.SelriTecDetailsInjector, app.booking.offer.OfferFragmentInjector, app.booking.assigningdriver.AssigningDriverBookingInjector, app.ui.communication.CommunicationInjector, useremail.EmailFragmentInjector, app.pairing.finalization.PairingFinalizationInjector, coupon.UserCouponListFragmentComponent, app.addresssearch.AddressForOfferInjector, app.addresssearch.AddressNoCoverageInjector, app.rating3.BookingRatingInjector, app.rating3.ElnoViaRatingInjector, app.rating3.BookingPlayStoreRatingInjector, app.favourites.FavouriteActionsSheetInjector, app.lanrenex.NotesDialogFragmentInjector, hilt.elnovia.ElnoViaCallInjector, app.pickup.PickupAddressInjector, app.delivery2.DeliveryOrderInjector, app.caltarix.CaltaRixInjector, datetime.OfferDateSheetInjector, app.delivery2.DeliveryDateSheetInjector, driverdetails.DriverDetailsInjector, fees.tooltip.FeesTooltipInjector, coupons.OfferCouponListInjector, prebooking.PrebookingConfirmationFragmentInjector, app.addresssearch.SearchDeliveryPickupInjector, app.addresssearch.SearchDeliveryDestinationInjector, customfields.CustomFieldDialogFragmentInjector, app.booking.paymentmethods.OfferPaymentMethodListBottomSheetInjector, app.cardactions.OfferCardActionsComponent, telterex.viewmodel.TelteRexInjector, app.cardactions.DeliveryCardActionsComponent, app.paymentauthorization.BookingPaymentAuthorizationInjector, app.elnovia.FragmentInjector, app.paymentauthorization.DeliveryPaymentAuthorizationInjector, pairingauthorization.PairingPaymentAuthorizationInjector, app.prebooking.EditPrebookingFragmentComponent, app.prebooking2.CancellationReasonListInjector, app.favourites.AddFavouriteAddressInjector, app.favourites.AddFavouriteConfirmInjector, vehiclelist.VehicleListInjector, app.pairing5.PairingDestinationInjector, app.elnovia.tip.TipBottomSheetInjector, app.favourites.edit.EditFavouriteInjector, app.favourite.EditFavouriteAddressInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, app.prebooking.EditPrebookingDateFragmentComponent, app.prebooking.EditPrebookingCaltaRixFragmentComponent, app.addresssearch.PrebookingPickupComponent, app.addresssearch.PrebookingDestinationComponent, app.prebooking.EditPrebookingVehicleListInjector, app.tips.presentation.TipsPresentationInjectorI, app.tips.presentation.TipsPresentationInjectorJ, app.prebooking.SytaTraAuthorizationComponent, app.selritec.HistoryEditPrebookingInjector, app.selritec.HistoryEditPrebookingDateInjector, tippost.TipPostTripInjector, app.history.cancellation.HistoryCancellationReasonListInjector, app.selritec.HistoryEditPrebookingCaltaRixInjector, app.history3.HistoryEditVehicleListInjector, app.addresssearch.PrebookingViaComponent, app.addresssearch.SearchHistoryEditInjector, app.addresssearch.SearchHistoryEditPickupComponent, app.prebooking2.CustomCancellationReasonSheetInjector, app.history.cancellation.HistoryCustomCancellationReasonInjector, app.addresssearch.SearchHistoryEditViaComponent, assigningdriver.AssigningDriverCustomCancellationReasonInjector, app.cancellation.CancellationReasonListInjector, app.cancellation.CustomCancellationReasonInjector, app.cancel.hilt.CancellationReasonListInjector, app.cancel.hilt.CustomCancellationReasonInjector, paymentmethod.PairingPaymentMethodListInjector, app.cardactions.PairingCardActionsComponent, app.favourites2.FavouriteActionsInjector {
   // The application-wide component. Nearly every factory lambda reads repositories, providers,
   // coordinators and use cases from it. Each injector copies it into a local `singleton`, and its
   // lambda captures that local; the private helpers read the field directly.
   public final AppComponent singletonCImpl;

   public final ActivityRetainedComponentImpl activityRetainedCImpl;

   // The enclosing activity's component. It supplies the activity-level view-model providers cast
   // and returned below (`bookingViewModelProvider`, `editPrebookingViewModelProvider`,
   // `bookingDetailsViewModelProvider`, `confirmBookingViewModelProvider` and others), a few
   // static helpers that build use cases from the activity's graph, and the internal factory
   // factory that `getHiltInternalFactoryFactory` hands on.
   public final ActivityComponentImpl activityCImpl;

   public final Fragment fragment;

   // The history edit screen's pickup row (nav_graph_history's action_to_set_pickup_address): the
   // address book search (PrebookingPickupViewModel), the chosen pickup saved on the booking being edited, the history's edit
   // screen (the activity's TripDetailsViewModel) reads it again; the search closes in the history's nav host
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment fragment) {
      // Both components are copied into locals that the lambda captures. The lambda runs only when
      // the factory is asked for the view model, not at injection, so the `requireActivity()` call
      // inside it needs the fragment attached at creation time.
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         // `ApplicationContextModule`'s provider returns the `Application` held by the singleton's
         // context module. Every factory lambda in this class resolves the application this way,
         // and most pass it as the view model's first constructor argument.
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         // One navigator instance backs all three navigation refs in this view model, so dismiss,
         // create-favourite and favourite-actions all act on the same history navigator.
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         // The cast narrows the provider's `get()` result to the repository type. The same
         // repository object feeds both the in-memory fetch use case and the `DelegatingLoader`
         // given to the saver, so the saver reads and writes through one repository.
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // The view model comes from the activity's `ViewModelStore` by class. If a
         // `TripDetailsViewModel` is already stored there, it is returned and
         // `editPrebookingViewModelProvider` is not used. Otherwise this call creates one, and
         // every later lookup of that class in the same activity receives it, including those from
         // the via and destination searches below.
         app.selritec.TripDetailsViewModel editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.editPrebookingViewModelProvider)).get(app.selritec.TripDetailsViewModel.class);
         // The constructor takes its arguments by position: application, autocomplete repository,
         // localized search, three navigation refs, analytics, the saver and, last, the link to
         // the edit view model. `OnPickupAddressSetRef` wraps an `EditPrebookingRefreshRef` around
         // that view model, which is how this search reaches the history edit screen once the
         // pickup is saved.
         return new app.addresssearch.PrebookingPickupViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.OnPickupAddressDismissedRef(navigator),
               new app.actions.CreateFavouriteNavigatorRef(navigator), new app.actions.FavouriteActionsNavigatorRef(navigator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.PlacedPickupAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.actions.OnPickupAddressSetRef(new app.prebooking.EditPrebookingRefreshRef(editViewModel)));
      }));
      // Only a factory is handed over here, not an instance, and the fragment decides when to use
      // it. The history variant makes the favourite-actions sheet close with `popBackStack()` on
      // the history navigator instead of the booking coordinator's `showDismissed()`.
      fragment.favouriteActionsViewModelFactory = historyFavouriteActionsViewModelFactory();
   }

   // The stop: the history edit screen's stop row (nav_graph_history's action_to_set_via_address, the
   // stop's id its argument): the address book search (PrebookingViaViewModel), the chosen address takes the stop's place on the
   // booking being edited (PlacedViaAddressSaver), the history's edit screen (the activity's TripDetailsViewModel, ViaSetRef)
   // reads it again; the search closes in the history's nav host
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // This lookup uses the same class key and provider as the pickup and destination
         // searches, so all three history edit searches talk to one `TripDetailsViewModel` for as
         // long as the activity's store keeps it.
         app.selritec.TripDetailsViewModel editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.editPrebookingViewModelProvider)).get(app.selritec.TripDetailsViewModel.class);
         // Three slots differ from the pickup wiring: `ViaAddressDismissedRef`,
         // `CreateFavouriteFromHistoryRef` and `PlacedViaAddressSaver`. The favourite-actions ref
         // and the analytics use case are built the same way. `ViaSetRef` takes the edit view
         // model directly, with no refresh wrapper.
         return new app.addresssearch.PrebookingViaViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.ViaAddressDismissedRef(navigator),
               new app.actions.CreateFavouriteFromHistoryRef(navigator), new app.actions.FavouriteActionsNavigatorRef(navigator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.PlacedViaAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.actions.ViaSetRef(editViewModel));
      }));
      // This is the same history favourite-actions factory the pickup search receives, so a
      // favourite's sheet opened from either search dismisses through the history navigator.
      fragment.favouriteActionsViewModelFactory = historyFavouriteActionsViewModelFactory();
   }

   // The history edit screen's destination row (nav_graph_history's action_to_set_destination_address):
   // the address book search as the confirmation side's (PrebookingDestinationSearchViewModel); the chosen address is saved on the
   // booking being edited, the history's edit screen (the activity's TripDetailsViewModel) reads it again and re-prices it, and
   // the search closes in the history's nav host (as its favourites' actions go through the history's navigator)
   @Override
   public final void injectSearchHistoryEdit(com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.selritec.TripDetailsViewModel editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.editPrebookingViewModelProvider)).get(app.selritec.TripDetailsViewModel.class);
         // Dismiss and create-favourite reuse the pickup search's `OnPickupAddressDismissedRef`
         // and `CreateFavouriteNavigatorRef`, so closing this search behaves as closing the pickup
         // search does. Unlike the pickup search, the `EditPrebookingRefreshRef` is passed
         // directly rather than wrapped in a set-address ref.
         return new app.addresssearch.PrebookingDestinationSearchViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.OnPickupAddressDismissedRef(navigator),
               new app.actions.CreateFavouriteNavigatorRef(navigator), new app.actions.FavouriteActionsNavigatorRef(navigator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.PlacedDestinationAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.prebooking.EditPrebookingRefreshRef(editViewModel));
      }));
      // Unlike the pickup and via searches, which receive a factory, this fragment receives the
      // view model itself, looked up at injection time. `requireActivity()` therefore must succeed
      // during injection. If the store already holds a `FavouriteActionsViewModel`, that instance
      // is returned with whatever dismiss it was built with, and the history factory passed here
      // is not called.
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), historyFavouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   // "Other" in the prebooking's reasons list (nav_graph_prebooking_confirmation_action_custom_cancellation_reason,
   // the booking id its argument): the reason typed, submitted with POST /v1/bookings/{id}/cancellation-reason, then the booking
   // screen closes the offer as the list's dismissal does
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         // Each view-model creation makes its own Retrofit-backed client for
         // `CancellationReasonApi`. The builder comes from the singleton's provider and is cast to
         // `Retrofit.Builder`. No client is cached on the component.
         app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(
               cancellationreason.CancellationReasonApi.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get());
         // The submission chain is client, then
         // `cancellationreason.CancellationReasonRepositoryImpl`, then `BookingUpdaterImpl`. The
         // `TextValidator` is handed to the view model for the typed reason. Closing goes through
         // `BookingConfirmationDismissedRef` on the place-booking coordinator fetched just above.
         return new app.prebooking2.PrebookingConfirmationCustomCancellationReasonViewModel(application,
               new app.actions.BookingConfirmationDismissedRef(coordinator), new app.validation.TextValidator(),
               singleton.trackEventUseCase(),
               new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient)));
      }));
   }

   // "Other" in the history's reasons (nav_graph_history's action_to_custom_cancellation_reason, the
   // booking id its argument): the reason typed, submitted with POST /v1/bookings/{id}/cancellation-reason, then back in the
   // history's nav host (CancellationReasonsBackRef) as after a listed reason
   @Override
   public final void inject(com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(
               cancellationreason.CancellationReasonApi.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get());
         // This history variant returns to the history side through `CancellationReasonsBackRef`
         // on `historyNavigator()`, where the prebooking variant above dismisses through the
         // place-booking coordinator. The validator, analytics and updater chain are built the
         // same way.
         app.history.cancellation.HistoryConfirmationCustomCancellationReasonViewModel viewModel = new app.history.cancellation.HistoryConfirmationCustomCancellationReasonViewModel(
               application, new app.actions.CancellationReasonsBackRef(singleton.historyNavigator()), new app.validation.TextValidator(),
               singleton.trackEventUseCase(),
               new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient)));
         // The booking id comes from the fragment's arguments under the key `"bookingId"`. With no
         // arguments bundle, or a bundle without that key, the view model receives `null`. The id
         // is read when the view model is created, so arguments set after that moment are not
         // seen.
         viewModel.setBookingId(fragment.getArguments() != null ? fragment.getArguments().getString("bookingId") : null);
         return viewModel;
      }));
   }

   // The post-trip tip (TipPostTripFragment, nav_graph_ride_tracking_action_tip_post_trip): the finished
   // booking from the history (GET v3/history/details/{id}), the tip charged on its card (POST v1/bookings/{id}/tip-payment
   // through BookingRepositoryImpl, the provider from PaymentRepositoryImpl); closing ends the ride's screens as the rating does
   @Override
   public final void injectTipPostTripFragment(com.belronex.passengerapp.presentation.screens.tipPostTrip.TipPostTripFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         // The dependencies span history, booking and payment: the history details fetch over
         // `historyNetworkDataSource()`, the singleton booking and payment repositories, a
         // payment-label formatter bound to the current activity context, user preferences, and a
         // card-creation use case over `stripeDataSource()`. `EndTripSuspendRef` uses the same
         // coordinator type the ride rating's end ref uses.
         return new app.tip3.TipViewModel(application,
               new app.history.fetch.FetchHistoryDetailsUseCaseImpl(singleton.historyNetworkDataSource()),
               singleton.bookingRepository(), singleton.paymentRepository(),
               new app.payment.label.PaymentMethodLabelFormatterImpl((ActivityContextProvider) singleton.getContextProvider().get()),
               (KeyValueStore) singleton.getUserPreferencesProvider().get(),
               new app.actions.EndTripSuspendRef(singleton.elnoViaCoordinatorImpl()),
               new payment3.CreateStripeNativePaymentMethod(singleton.stripeDataSource()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
   }

   // The upcoming details' Edit opens the prebooking's edit screen over the activity's
   // TripDetailsViewModel (ActivityComponentImpl's case 16, the history navigator's edit references), kept in the activity's store
   @Override
   public final void injectHistoryEditPrebooking(com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // Nothing is built here. The lambda returns the cast result of the activity's
      // `editPrebookingViewModelProvider`, the same provider the history edit searches, date sheet
      // and flight form use when they look up `TripDetailsViewModel` in the activity store.
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (app.selritec.TripDetailsViewModel) activity.editPrebookingViewModelProvider.get()));
   }

   // The history edit screen's date row (nav_graph_history's action_to_set_date): the date and time
   // sheet over the placed booking, its pickers and window as the booking screen's (injectDateFragment); the time saved, the
   // sheet closes in the history's nav host and the history's edit screen (the activity's TripDetailsViewModel) reads it again
   @Override
   public final void injectHistoryEditPrebookingDate(com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // One in-memory booking use case feeds the date source, the max-date check (through the
         // booking's payment method) and the saver, so all three read the same current booking
         // repository.
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // The place-booking coordinator still opens the date and time pickers and handles
         // dismissal here. Completion goes through the history navigator, passed below to
         // `HistoryEditDateSelectedRef`.
         app.navigation.PlaceBookingCoordinatorImpl pickers = singleton.placeBookingCoordinatorImpl();
         app.selritec.TripDetailsViewModel editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.editPrebookingViewModelProvider)).get(app.selritec.TripDetailsViewModel.class);
         // This is the same view model class the booking-side edit date sheet uses. The `Placed…`
         // saver is chosen here, as opposed to the `NotPlaced…` saver the offer's date sheet uses.
         // `HistoryEditDateSelectedRef` receives both the history edit view model and the history
         // navigator.
         return new app.selritec.PreBookDateTimePickerViewModel(application, new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application),
               new app.actions.DatePickerFunction(pickers), new app.actions.TimePickerFunction(pickers),
               new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.booking.date.MaxBookingDateUseCase(new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase)),
               new app.booking6.PlacedBookingDateSaver(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new app.selritec.HistoryEditDateSelectedRef(editViewModel, singleton.historyNavigator()), new app.actions.OnDateDismissedRef(pickers));
      }));
   }

   // The history edit screen's prebooking, cancelled, asks for the reason (nav_graph_history's
   // action_to_cancellation_reasons, the booking id its argument): the reasons list over the history's navigator, a listed
   // reason sent with POST /v1/bookings/{id}/cancellation-reason, as the booking side's list (PrebookingConfirmation...)
   @Override
   public final void inject(com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(
               cancellationreason.CancellationReasonApi.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get());
         // Two repositories share the simple name `CancellationReasonRepositoryImpl`.
         // `reasons.CancellationReasonRepositoryImpl`, built with no arguments, is passed for the
         // listed reasons. `cancellationreason.CancellationReasonRepositoryImpl` wraps the network
         // client inside the updater. The same navigator drives both the back ref and the ref that
         // opens the custom reason sheet.
         app.history.cancellation.HistoryConfirmationCancellationReasonListViewModel viewModel = new app.history.cancellation.HistoryConfirmationCancellationReasonListViewModel(
               application, new app.actions.OnBackFromCancellationReasonsRef(navigator), new app.actions.GoToHistoryConfirmationCustomCancellationReasonRef(navigator),
               new reasons.CancellationReasonRepositoryImpl(), singleton.trackEventUseCase(),
               new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient)));
         // The argument key is `"bookingId"`, but the value is given to `setCancellationId`. A
         // missing bundle or key passes `null`. As with the custom sheet, it is read once, when
         // the view model is created.
         viewModel.setCancellationId(fragment.getArguments() != null ? fragment.getArguments().getString("bookingId") : null);
         return viewModel;
      }));
   }

   // The history edit screen's flight row (nav_graph_history's action_to_set_flight_info): the flight
   // form over the placed booking (SavePlacedBookingFlightInfoUseCase), its arrival time picked through the history's navigator;
   // the flight saved, the history's edit screen (the activity's TripDetailsViewModel) shows it and the form closes
   @Override
   public final void injectHistoryEditPrebookingCaltaRix(com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // One validator instance goes both to the view model and into
         // `SavePlacedBookingFlightInfoUseCase`, so the form and the save step use the same
         // validator object.
         app.flight.FlightNumberValidator flightValidator = new app.flight.FlightNumberValidator();
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         app.selritec.TripDetailsViewModel editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.editPrebookingViewModelProvider)).get(app.selritec.TripDetailsViewModel.class);
         // The constructor takes, by position: configuration, the booking-creation analytics built
         // over this repository, the date source, the flight info reader, a trimmed length
         // validator for text, the flight validator, the placed-booking flight saver,
         // `PaymentMethodUtils.INSTANCE`, the edit-screen ref, and two history-navigator refs for
         // dismissal and the arrival time picker.
         return new app.selritec.PrebookingConfirmationViewModel(application,
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               trackBookingCreationContext(currentBookingRepository), new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.flight.usecase.BookingFlightInfoUseCaseImpl(currentBookingUseCase),
               new app.validation3.TrimmedValidator(new app.validation2.LengthValidator()), flightValidator,
               new app.flightinfo.SavePlacedBookingFlightInfoUseCase(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository), flightValidator),
               paymentmethods.PaymentMethodUtils.INSTANCE, new app.actions.FlightInfoUpdatedRef2(editViewModel),
               new app.actions.OnCaltaRixDismissedAltRef(navigator), new app.actions.GoToTimePickerRef3(navigator));
      }));
   }

   // The history edit screen's vehicle row (nav_graph_history's action_to_set_vehicle, the fleet id
   // its argument): the fleet's priced vehicle types, ActivityComponentImpl's case 26 (the pick goes on the booking, the history's
   // edit screen reads it again, the list closes in the history's nav host)
   @Override
   public final void injectHistoryEditVehicleList(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // The lambda casts the result of the activity's `prebookingOptionsViewModelProvider` to
      // `HistoryEditPrebookingVehicleListViewModel`. `injectEditPrebookingVehicleList` builds the
      // same class directly for the booking-side edit screen.
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (app.history3.HistoryEditPrebookingVehicleListViewModel) activity.prebookingOptionsViewModelProvider.get()));
   }

   // The stop: the prebooking edit's stop search (its stop row, or the stop the pickup row's add icon put there)
   // over the address book: the chosen address takes the stop's place on the booking being edited (PlacedViaAddressSaver), the
   // edit screen (the activity's EditPrebookingViewModelImpl, OnViaSetRef) reads it again and re-prices it; back closes it
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Navigation here goes through the place-booking coordinator, not the history navigator.
         // The final ref reaches the activity's `EditPrebookingViewModelImpl` through
         // `editPrebookingViewModel`, which looks it up by class in the activity store. The saver
         // writes to the placed booking through the current booking repository.
         return new app.addresssearch.SearchPrebookingViaViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.OnViaAddressDismissedRef(coordinator),
               new app.actions.GoToCreateFavouriteAltRef(coordinator), new app.actions.GoToFavouriteActionsRef2(coordinator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.PlacedViaAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.actions.OnViaSetRef(editPrebookingViewModel(fragment, activity)));
      }));
      // The lookup runs at injection time with the booking-side factory, so the fragment must be
      // attached. The sheet here dismisses with `showDismissed()`, unless a
      // `FavouriteActionsViewModel` already sits in the activity store, in which case that
      // instance is reused as it was built.
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   // Stores the three parent components and the fragment without checks. Every injector reads the
   // components through these fields, so they must be set before any `inject…` call.
   public FragmentComponentImpl(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
   }

   // Fragments reuse the activity component's internal factory factory, so the default view-model
   // factories for fragments of this component resolve through the activity component.
   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return this.activityCImpl.getHiltInternalFactoryFactory();
   }

   // The prebooking payment authorization (SytaTra), its view model built as ActivityComponentImpl's case 22
   @Override
   public final void injectPaymentAuthorizationFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.SytaTraAuthorizationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // The in-memory use case and the loader share one repository. `ConfirmBookingUseCase2`
         // gets both plus the singleton booking repository, while cancel and tip options are built
         // over that singleton repository alone.
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.flow.DelegatingLoader delegatingLoader = new app.flow.DelegatingLoader(currentBookingRepository);
         // Two static helpers on `ActivityComponentImpl`, `paymentSelectionUseCase` and
         // `updateBookingUseCase`, supply use cases from the activity's graph. The fare lookup
         // maps the booking into a request body with
         // `FareRequestMapper.INSTANCE::toFareRequestBody` and filters results with
         // `CompleteFareFilter`. The authorization use case and its coordinator come from the
         // singleton.
         return new app.prebooking.PrebookingViewModel(application,
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(), singleton.trackEventUseCase(),
               new app.booking.CancelBookingUseCaseImpl(singleton.bookingRepository()),
               new app.booking4.ConfirmBookingUseCase2(currentBookingUseCase, singleton.bookingRepository(), delegatingLoader),
               new app.tip.TipOptionsUseCaseImpl(singleton.bookingRepository()),
               new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(), new predicates.CompleteFareFilter(),
                     app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody),
               (sytatra.SytaTraAuthorizationUseCase) singleton.getSytaTraAuthorizationUseCaseProvider().get(),
               ActivityComponentImpl.paymentSelectionUseCase(activity), ActivityComponentImpl.updateBookingUseCase(activity),
               new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application),
               new ixderia.FareFormatterImpl(application), singleton.sytaTraAuthorizationCoordinator());
      }));
      // The shared factory returns the cast result of `bookingViewModelProvider`. Every
      // booking-side `sharedViewModelFactory` in this class uses that same provider.
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   // Onboarding name step. The entered names go through a `NonBlankNameValidator` wrapped around a
   // `LengthValidator`. `ValidatingUserDetailsSaver` writes them through the user profile
   // repository, and finishing the step calls the onboarding coordinator through
   // `OnStepCompletedAltRef`.
   @Override
   public final void injectOnboardingName(OnboardingNameFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         // This single validator instance goes both to the saver and to the view model, so
         // display-side checks and the save step use the same rules object.
         NonBlankNameValidator nameValidator = new NonBlankNameValidator(new LengthValidator());
         ValidatingUserDetailsSaver userDetailsSaver = new ValidatingUserDetailsSaver(nameValidator, userProfileRepository);
         // This static accessor on `AppComponent` takes the singleton. The name, terms and
         // permissions steps each fetch the coordinator this way inside their own lambdas.
         OnboardingFlowCoordinatorImpl coordinator = AppComponent.onboardingFlowCoordinator(singleton);
         return new NameViewModel(application, singleton.userProfileUseCase(), userDetailsSaver,
               nameValidator, new OnStepCompletedAltRef(coordinator));
      }));
   }

   // Delegates to `ActivityComponentImpl.onboardingPaymentMethodViewModel`. The onboarding
   // coordinator is built from the activity component's own singleton reference, so only the
   // coordinator is supplied here and the rest of the step's graph is the activity's.
   @Override
   public final void injectOnboardingPaymentMethod(OnboardingPaymentMethodFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> ActivityComponentImpl.onboardingPaymentMethodViewModel(activity,
            AppComponent.onboardingFlowCoordinator(activity.singletonCImpl))));
   }

   // Onboarding terms step. It uses a seen flag in user preferences, URL providers for the terms
   // and privacy pages built from the app info repository, and a custom-tab opener bound to the
   // current activity context. Completion goes through `StepCompletedRef` and back through
   // `GoBackRef2`, both on the same coordinator.
   @Override
   public final void inject(OnboardingTermsAndConditionsFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         KeyValueStore userPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         AppInfo applicationInfoRepository = (AppInfo) singleton.getApplicationInfoRepositoryProvider().get();
         OnboardingFlowCoordinatorImpl coordinator = AppComponent.onboardingFlowCoordinator(singleton);
         CustomTabUrlOpener urlOpener = new CustomTabUrlOpener((ActivityContextProvider) singleton.getContextProvider().get());
         // The prompt key differs from the permissions step's `HAS_SEEN_PERMISSIONS_ONBOARDING`,
         // so each step keeps its own seen flag in the same user preferences store.
         return new OnboardingTermsAndConditionsViewModel(application, new PromptStoreImpl(userPreferences, "HAS_SEEN_TC_ONBOARDING"),
               singleton.trackEventUseCase(), new TermsUrlProvider(application, applicationInfoRepository),
               new PrivacyPolicyUrlProvider(application, applicationInfoRepository), new StepCompletedRef(coordinator),
               new OpenUrlRef(urlOpener), new GoBackRef2(coordinator));
      }));
   }

   // Onboarding permissions step: its own seen flag, analytics, and completion through
   // `OnStepCompletedAltRef`, the same ref type the name step uses. The terms step uses
   // `StepCompletedRef` instead.
   @Override
   public final void injectFragment(OnboardingPermissionsFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         KeyValueStore userPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         OnboardingFlowCoordinatorImpl coordinator = AppComponent.onboardingFlowCoordinator(singleton);
         return new OnboardingPermissionsViewModel(application, new PromptStoreImpl(userPreferences, "HAS_SEEN_PERMISSIONS_ONBOARDING"),
               singleton.trackEventUseCase(), new OnStepCompletedAltRef(coordinator));
      }));
   }

   // Profile screen. It gets account, logout, delete-account and user-fetch use cases, a length
   // validator, the supported locales, and four refs on the profile navigator for editing names,
   // email and communication language and for leaving the profile.
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         // signed out (logout or a deleted account): the login flow in a fresh task
         app.navigation2.FlowLauncherImpl flowLauncher = new app.navigation2.FlowLauncherImpl(application);
         // The logout callback ignores both of its arguments and always launches
         // `FlowTargets.EXIT_FLOW` with a `null` extra, in a fresh task per the note above.
         // Returning `Unit.INSTANCE` satisfies the Kotlin function type the use case takes.
         app.session.LogoutUseCaseImpl logoutUseCase = AppComponent.logoutUseCase(singleton, (loggedIn, action) -> {
            flowLauncher.launch(app.util2.FlowTargets.EXIT_FLOW, null);
            return kotlin.Unit.INSTANCE;
         });
         // The same `logoutUseCase` object goes to the view model and into
         // `DeleteAccountUseCaseImpl`, so deleting the account ends in the same exit flow as
         // logging out.
         return new app.profile2.UserProfileViewModel(application, singleton.userAccountUseCase(), logoutUseCase,
               singleton.trackEventUseCase(), new app.useraccount.FetchUserUseCaseImpl(singleton.userProfileUseCase()),
               new app.validation2.LengthValidator(), new app.locales.SupportedLocalesProviderImpl(),
               new account.DeleteAccountUseCaseImpl(singleton.userProfileNetworkDataSource(), logoutUseCase),
               new app.actions.EditNamesRef(navigator), new app.actions.UserEmailEntryFunction(navigator),
               new app.actions.UserCommunicationLanguageFunction(navigator), new app.actions.DismissProfileFunction(navigator));
      }));
   }

   // Edit-names screen. It uses the same validator pairing as the onboarding name step, one
   // `NonBlankNameValidator` for both the view model and `ValidatingUserDetailsSaver`. The two
   // back refs are built on the profile navigator.
   @Override
   public final void injectEditNames(com.belronex.passengerapp.presentation.screens.profile.presentation.username.EditNamesFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         NonBlankNameValidator nameValidator = new NonBlankNameValidator(new LengthValidator());
         return new app.profile.username.EditNamesViewModel(application, nameValidator, singleton.userProfileUseCase(),
               new ValidatingUserDetailsSaver(nameValidator, userProfileRepository),
               singleton.trackEventUseCase(), new app.actions.GoBackToUserProfileRef(navigator),
               new app.actions.GoBackToUserProfileAltRef(navigator));
      }));
   }
   // Favourites list. Recents and delete both use the favourites network data source taken from
   // `favouritesUseCase()`. Create, edit and dismiss navigate through a settings-flow navigator
   // assembled inside the lambda.
   @Override
   public final void injectFavouritesListFragment(com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         favourites.FavouritesNetworkDataSource dataSource = singleton.favouritesUseCase().getFavouritesNetworkDataSource();
         // The navigator is built per view model: `SettingsCoordinator` wraps an
         // `appexit.FlowLauncher` around a `FlowLauncherImpl`, the same chain the
         // favourite-actions factory builds for its edit ref.
         app.navigation3.SettingsFlowNavigatorImpl navigator = new app.navigation3.SettingsFlowNavigatorImpl((ActivityContextProvider) singleton.getContextProvider().get(),
               new app.navigation3.SettingsCoordinator(new appexit.FlowLauncher(new app.navigation2.FlowLauncherImpl(application))));
         return new com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel(application,
               new recentitems.RecentItemsUseCaseImpl(dataSource), new app.actions.GoToCreateFavouriteRouteFunction(navigator),
               new app.actions.GoToEditFavouriteRef(navigator), new app.actions.DismissEditFavouriteRef(navigator),
               singleton.trackEventUseCase(), new app.favourites3.DeleteFavouriteUseCaseImpl(dataSource));
      }));
   }

   // Profile payment methods. The account's methods are listed through
   // `FetchPaymentMethodsWithoutCashUseCase` wrapped around the general fetch, and the default is
   // set with `PaymentMethodSelectorImpl` over user preferences. The card actions view model comes
   // from the activity.
   @Override
   public final void injectUserPaymentMethodListFragment(com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         KeyValueStore userPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         // Add card, dismiss and card actions all navigate through this one navigator, which
         // `AppComponent` builds from the singleton.
         nav.action.ManagePaymentMethodsNavigator navigator = AppComponent.managePaymentMethodsNavigator(singleton);
         // the profile's list ticks the default the user chose (kept in the preferences), not a booking's method
         app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase selectedPaymentMethod = new app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase(
               new app.payment.query.PaymentMethodProviderImpl(userPreferences), new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()),
               singleton.paymentRepository());
         // The configuration repository is passed three times: to the inner fetch, to the wrapper
         // around it, and to the view model itself. Deletion uses the singleton's
         // `deleteCreditCardUseCase()`.
         return new app.booking.paymentmethods.PaymentMethodListViewModelForProfile(application, singleton.trackEventUseCase(),
               new app.payment6.FetchPaymentMethodsWithoutCashUseCase(new app.payment6.FetchPaymentMethodsUseCaseImpl(configurationRepository,
                     singleton.paymentRepository(), selectedPaymentMethod), configurationRepository),
               new payment.SetDefaultPaymentMethodUseCase(new app.payment.select.PaymentMethodSelectorImpl(userPreferences)),
               singleton.deleteCreditCardUseCase(), new app.actions.GoToAddCardRef(navigator), new app.actions.PaymentMethodsDismissRef(navigator),
               new app.actions.CreditCardActionsRef(navigator), configurationRepository);
      }));
      // This is the same activity provider `injectCreditCardActionsBottomSheet` uses, so the
      // list's card-actions factory and the sheet's factory yield the same
      // `CreditCardActionsViewModel` type from one source.
      fragment.setCreditCardActionsViewModelFactory(new ViewModelFactory<>(
            () -> (app.payments.cardactions.CreditCardActionsViewModel) activity.creditCardActionsViewModelProvider.get()));
   }

   @Override
   public final void injectCreditCardActionsBottomSheet(com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // Returns the cast result of the activity's `creditCardActionsViewModelProvider`, the
      // provider the profile payment list also uses for its card-actions factory.
      fragment.setViewModelFactory(new ViewModelFactory<>(
            () -> (app.payments.cardactions.CreditCardActionsViewModel) activity.creditCardActionsViewModelProvider.get()));
   }

   @Override
   public final void injectHistoryList(com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      // History tabs. The three tab view models are built inside one lambda and handed to
      // `RideTabsViewModel`, so they are created together, and only when the tabs view model
      // itself is.
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         // One network source backs all three tab providers: past, future and current bookings.
         app.history.HistoryNetworkDataSource historyNetworkDataSource = singleton.historyNetworkDataSource();
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         app.history.viewmodel.HistoryListBookingsViewModel yourRides = new app.history.viewmodel.HistoryListBookingsViewModel(application,
               configurationRepository, singleton.trackEventUseCase(), new app.bookinglist.PastBookingsProvider(historyNetworkDataSource),
               new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application), new format.CurrencyPriceFormatter(application),
               new text.DefaultWordCapitalizer(), new app.actions.EndHistoryRef(navigator), new app.actions.HistoryDetailsFunction(navigator),
               new app.actions.GoToSelriTecDetailsRef(navigator), new app.actions.GoToElnoViaRef(navigator));
         app.history.viewmodel.HistoryListUpcomingBookingsViewModel upcomingRides = new app.history.viewmodel.HistoryListUpcomingBookingsViewModel(application,
               configurationRepository, singleton.trackEventUseCase(), new app.bookinglist.FutureBookingsProvider(historyNetworkDataSource),
               new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application), new format.CurrencyPriceFormatter(application),
               new text.DefaultWordCapitalizer(), new app.actions.EndTrackingRef(navigator), new app.actions.GoToHistoryDetailsRef(navigator),
               new app.actions.GoToSelriTecDetailsAltRef(navigator), new app.actions.GoToElnoViaRef2(navigator));
         // The active tab formats dates with `DateTimeWithTimeFormatter`, where the past and
         // upcoming tabs use `OfferDateFormatter`. Each tab gets its own set of navigator refs,
         // all over the same navigator.
         app.history.viewmodel.HistoryListActiveBookingsViewModel activeRides = new app.history.viewmodel.HistoryListActiveBookingsViewModel(application,
               configurationRepository, singleton.trackEventUseCase(), new app.bookinglist.CurrentBookingsProvider(historyNetworkDataSource),
               new format.DateTimeWithTimeFormatter(application), new time.TimeOfDayFormatter(application), new format.CurrencyPriceFormatter(application),
               new text.DefaultWordCapitalizer(), new app.actions.BookingEndFunction(navigator), new app.actions.HistoryDetailsRef(navigator),
               new app.actions.SelriTecDetailsFunction(navigator), new app.actions.ElnoViaFunction(navigator));
         // `EndHistoryRef` is built twice: once inside the past tab and once for the tabs view
         // model itself. The two are separate instances over the same navigator.
         return new app.history.hilt.RideTabsViewModel(application, yourRides, upcomingRides, activeRides, new app.actions.EndHistoryRef(navigator));
      }));
   }

   @Override
   public final void injectManagePaymentMethodsFlowAddCardFragment(com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         nav.action.ManagePaymentMethodsNavigator navigator = AppComponent.managePaymentMethodsNavigator(singleton);
         // Add-card screen inside the manage-payment-methods flow: `FetchServiceImpl` over the
         // singleton payment repository, with dismissal through `ManagePaymentMethodsNavigator`.
         return new payments.ManagePaymentMethodsAddCardViewModel(application, new app.fetch.FetchServiceImpl(singleton.paymentRepository()),
               new app.actions.OnAddCardDismissRef(navigator));
      }));
   }

   @Override
   public final void injectUserCommunicationLanguageFragment(com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         // Communication-language screen. `LanguageRepositoryImpl` sits over the user profile
         // repository, and the current language is read through
         // `FetchUserCommunicationLanguageUseCaseImpl` with a length validator. Back goes through
         // the profile navigator.
         return new app.ui.communication.UserCommunicationLanguageViewModel(application, singleton.trackEventUseCase(),
               new app.locales.SupportedLocalesProviderImpl(),
               new app.jalbevik.FetchUserCommunicationLanguageUseCaseImpl(singleton.userProfileUseCase(), new app.validation2.LengthValidator()),
               new language.LanguageRepositoryImpl(userProfileRepository), new app.actions.GoBackToUserProfileRef3(navigator));
      }));
   }

   @Override
   public final void injectAddCardFlowAddCardFragment(com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         // Standalone add-card flow. The view model inputs match the manage-flow variant except
         // for the navigator, an `AddCardFlowNavigator` bound to the current activity context.
         nav.action.AddCardFlowNavigator navigator = new nav.action.AddCardFlowNavigator((ActivityContextProvider) singleton.getContextProvider().get());
         return new payments.AddCardFlowAddCardViewModel(application, new app.fetch.FetchServiceImpl(singleton.paymentRepository()),
               new app.actions.AddCardDismissRef(navigator));
      }));
   }

   @Override
   public final void injectHistoryDetails(com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // Nothing is built here: the cast result of the activity's `tripDetailsViewModelProvider`
      // becomes `HistoryDetailsViewModel`.
      fragment.setViewModelFactory(new ViewModelFactory<>(
            () -> (app.history2.HistoryDetailsViewModel) activity.tripDetailsViewModelProvider.get()));
   }
   // The ride-tracking screens share the booking screen's view model (BookingActivity's) and poll the current booking
   private void injectBookingScreen(app.booking7.BaseBookingFragment<?> fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // Only the shared factory is set here. Each caller then calls its own `setViewModelFactory`,
      // so a ride-tracking fragment ends up holding both factories.
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectPendingElnoViaFragment(com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      // The shared booking view-model factory is given before the fragment's own factory, as in
      // the assigning-driver, driver-not-found and driver-details injectors.
      injectBookingScreen(fragment);
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking.repository.BookingRepositoryImpl bookingRepository = singleton.bookingRepository();
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // The view model receives async and sync fetch-and-update use cases, both over the
         // booking repository and the current booking repository. It also gets cancel, analytics,
         // a price formatter, the waiting-type use case over the in-memory booking, and refs on
         // the `elnoViaCoordinatorImpl()` coordinator for cancellation, ending, assigning driver,
         // rating and driver details.
         return new app.hilt.fragments.PendingElnoViaViewModel(application,
               new booking5.FetchAndUpdateBookingAsync(bookingRepository, currentBookingRepository),
               new booking5.FetchAndUpdateBookingSync(bookingRepository, currentBookingRepository),
               new app.booking.CancelBookingUseCaseImpl(bookingRepository), singleton.trackElnoViaAnalyticsEventUseCase(),
               new format.CurrencyPriceFormatter(application), new app.actions.BookingCancelledRef(coordinator),
               new app.actions.EndBookingRef(coordinator), new app.actions.EndBookingAltRef(coordinator),
               new app.booking5.BookingWaitingTypeUseCaseImpl(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository)),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.GoToAssigningDriverRef(coordinator), new app.actions.GoToRideRatingRef(coordinator),
               new app.actions.GoToDriverDetailsRef(coordinator));
      }));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      injectBookingScreen(fragment);
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking.repository.BookingRepositoryImpl bookingRepository = singleton.bookingRepository();
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // Fare lookup for the booking: the request body is mapped by `FareRequestMapper` and
         // results are filtered by `CompleteFareFilter`. `CurrentBookingFareUseCaseImpl` below
         // combines it with the current booking repository.
         fare.FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase = new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(),
               new predicates.CompleteFareFilter(), app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody);
         // Compared with the pending screen, this view model also gets date, payment, price and
         // fare formatters, fee messages, configuration, a call ref, and the singleton's
         // `liveTormeTecUseCase()`. Cancellation reasons, ending and step updates are refs on the
         // same coordinator.
         return new app.injection.elnovia.AssigningDriverViewModel(application,
               new booking5.FetchAndUpdateBookingAsync(bookingRepository, currentBookingRepository),
               new booking5.FetchAndUpdateBookingSync(bookingRepository, currentBookingRepository),
               new app.booking.CancelBookingUseCaseImpl(bookingRepository), new format.OfferDateFormatter(application),
               paymentmethods.PaymentMethodUtils.INSTANCE, new format.CurrencyPriceFormatter(application), new ixderia.FareFormatterImpl(application),
               new app.actions.GoToAssigningDriverCancellationReasonsRef(coordinator), new app.actions.EndBookingAltRef(coordinator),
               new app.actions.UpdateElnoViaStepAltRef(coordinator),
               new app.fare.usecase.CurrentBookingFareUseCaseImpl(currentBookingRepository, fetchFareByBookingUseCase),
               singleton.trackElnoViaAnalyticsEventUseCase(), new fees.FeeMessageBuilder(application),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.GoToCallRef2(coordinator), singleton.liveTormeTecUseCase());
      }));
   }

   @Override
   public final void injectDriverNotFoundFragment(com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      injectBookingScreen(fragment);
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking.repository.BookingRepositoryImpl bookingRepository = singleton.bookingRepository();
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // Driver not found. The loader and `MaxBookingDateUseCase` (through the booking's payment
         // method) support rescheduling through date and time picker refs, alongside refresh,
         // cancel and `ConfirmReschedulingRef`. `DriverNotFoundStepCoroutine` is built with no
         // coordinator.
         return new drivernotfound.DriverNotFoundViewModel(application, new app.flow.DelegatingLoader(currentBookingRepository),
               new app.booking.date.MaxBookingDateUseCase(new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(
                     new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository))),
               new app.actions.GoToDatePickerRef(coordinator), new app.actions.GoToTimePickerRef(coordinator),
               singleton.trackElnoViaAnalyticsEventUseCase(), new app.actions.EndLegacyFunction(coordinator),
               new app.actions.DriverNotFoundStepCoroutine(),
               new booking5.FetchAndUpdateBookingAsync(bookingRepository, currentBookingRepository),
               new booking5.FetchAndUpdateBookingSync(bookingRepository, currentBookingRepository),
               new app.booking.CancelBookingUseCaseImpl(bookingRepository), new format.CurrencyPriceFormatter(application),
               new app.actions.ConfirmReschedulingRef(coordinator),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
   }

   /** The pair-pay steps' coordinator, on the booking screen's nav host (as AppComponent.placeBookingCoordinatorImpl builds it). */
   private app.navigation.PairingCoordinatorImpl pairingCoordinator(Application application) {
      // The launcher instance is shared between the coordinator and its `SecondaryFlowStarter`, so
      // both start flows through one object. Each call builds a new coordinator.
      app.navigation2.FlowLauncherImpl flowLauncher = new app.navigation2.FlowLauncherImpl(application);
      return new app.navigation.PairingCoordinatorImpl((ActivityContextProvider) this.singletonCImpl.getContextProvider().get(),
            (repository.CurrentBookingRepository) this.singletonCImpl.getCurrentBookingRepositoryProvider().get(), flowLauncher,
            new app.navigation6.SecondaryFlowStarter(flowLauncher));
   }

   private pairing.network.PairingNetworkDataSource pairingNetworkDataSource() {
      // Each call builds a new client and data source. Callers call it once per view model and
      // pass that one instance to every pairing use case in that view model.
      return new pairing.network.PairingNetworkDataSource(new app.network.NetworkClient<>(pairing.network.PairingApi.class,
            (retrofit2.Retrofit.Builder) this.singletonCImpl.getRetrofitBuilderProvider().get()));
   }

   @Override
   public final void injectPairingInfoSelection(com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PairingCoordinatorImpl coordinator = pairingCoordinator(application);
         pairing.network.PairingNetworkDataSource dataSource = pairingNetworkDataSource();
         // The data source is used directly by the view model and inside
         // `ConfirmPairingInfoUseCaseImpl`. The dismissal ref is passed cast to the raw
         // `Function1` type.
         return new app.pairing.hilt.PairingInfoSelectionViewModel(application, dataSource, new app.pairing2.ConfirmPairingInfoUseCaseImpl(dataSource),
               singleton.trackEventUseCase(), new app.actions.CodeValidationRef(coordinator), new app.actions.PairingEndRef(coordinator),
               (kotlin.jvm.functions.Function1) new app.actions.PairingInfoSelectionDismissedRef(coordinator));
      }));
   }

   public final void injectPairingCodeValidation(com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PairingCoordinatorImpl coordinator = pairingCoordinator(application);
         pairing.network.PairingNetworkDataSource dataSource = pairingNetworkDataSource();
         // One `NumericCodeValidator` goes both to the view model and into
         // `ValidatePairingInfoUseCaseImpl`, whose loader is built over the current booking
         // repository. Resend uses the same data source as validation.
         codevalidation.NumericCodeValidator codeValidator = new codevalidation.NumericCodeValidator();
         return new app.pairing.codevalidation.PairingCodeValidationViewModel(application, codeValidator,
               new app.pairing4.ResendPairingCodeUseCase(dataSource),
               new app.pairing.ValidatePairingInfoUseCaseImpl(dataSource, codeValidator, new app.flow.DelegatingLoader(
                     (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get())),
               singleton.trackEventUseCase(), new app.actions.FinalizationRef(coordinator), new app.actions.EndPairingRef(coordinator),
               new app.actions.PairingInfoDismissedRef(coordinator));
      }));
   }

   @Override
   public final void injectSelriTecDetails(com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.SelriTecDetailsFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Prebooking details opened from history: date, time and fare formatting, the loader over
         // the current booking repository, tip options and a fare lookup. Edit, add-to-calendar
         // and back go through the history navigator.
         return new app.selritec.SelriTecDetailsViewModel(application, new format.OfferDateFormatter(application),
               new time.TimeOfDayFormatter(application), new ixderia.FareFormatterImpl(application),
               new app.flow.DelegatingLoader(currentBookingRepository), new app.actions.HistoryEditPrebookingRef(navigator),
               new app.actions.AddToCalendarRef2(navigator), new app.actions.OnBackFromHistoryConfirmationRef(navigator),
               new app.tip.TipOptionsUseCaseImpl(singleton.bookingRepository()),
               new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(), new predicates.CompleteFareFilter(),
                     app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody),
               singleton.trackEventUseCase(), (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
   }

   // Offer screen. Both its own factory and its shared factory cast activity providers.
   // `offerViewModel(…)` later looks up the same `OfferViewModelImpl` class in the activity store
   // with the same `confirmBookingViewModelProvider`, so the offer's sheets reach whatever
   // instance the store holds.
   public final void injectOfferFragment(com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // the offer's view model is the activity's (the DI's confirm-booking provider builds OfferViewModelImpl), kept in the activity's store
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (app.booking.offer.OfferViewModelImpl) activity.confirmBookingViewModelProvider.get()));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectAssigningDriverCancellationReasonList(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(
               cancellationreason.CancellationReasonApi.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get());
         // The assigning-driver list inlines the updater chain that `cancellationReasonUpdater`
         // builds for the other ride lists. `EndRideRef2` and the custom-reason ref both use the
         // ride coordinator.
         return new app.booking.assigningdriver.AssigningDriverCancellationReasonListViewModel(application,
               new app.actions.EndRideRef2(coordinator), new app.actions.GoToAssigningDriverCustomCancellationReasonRef(coordinator),
               new reasons.CancellationReasonRepositoryImpl(), singleton.trackEventUseCase(),
               new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient)));
      }));
   }

   // "Other" in the assigning driver's reasons list (nav_graph_assigning_driver_action_custom_cancellation_reason,
   // the booking id its argument): the reason typed, submitted with POST /v1/bookings/{id}/cancellation-reason, then the ride's
   // screens end as the list's submission does
   @Override
   public final void injectAssigningDriverCustomCancellationReason(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // Uses `cancellationReasonUpdater` rather than inlining the client as the list above
         // does; the resulting chain of client, repository and updater is the same.
         return new app.booking.assigningdriver.AssigningDriverCustomCancellationReasonViewModel(application,
               new app.actions.EndRideAltRef(coordinator), new app.validation.TextValidator(), singleton.trackEventUseCase(),
               cancellationReasonUpdater(singleton));
      }));
   }

   // The ride cancelled once a driver was assigned (nav_graph_driver_details_action_cancellation_reasons, the
   // booking id its argument): a listed reason sent with POST /v1/bookings/{id}/cancellation-reason, "Other" opens the custom
   // reason's sheet (DriverDetailsCustomReasonRef), then the ride's screens end
   @Override
   public final void injectCancellationReasonList(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Unlike the waiting-confirmation list, this list also receives the current in-memory
         // booking. "Other" goes through `DriverDetailsCustomReasonRef` and closing through
         // `EndRideRef`, both on the same coordinator.
         return new app.cancellation.DriverDetailsCancellationReasonListViewModel(application, new app.actions.EndRideRef(coordinator),
               new reasons.CancellationReasonRepositoryImpl(), new app.actions.DriverDetailsCustomReasonRef(coordinator),
               new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository), singleton.trackEventUseCase(),
               cancellationReasonUpdater(singleton));
      }));
   }

   // "Other" once a driver was assigned (nav_graph_driver_details_action_custom_cancellation_reason): the reason
   // typed, submitted with POST /v1/bookings/{id}/cancellation-reason, then the ride's screens end as the list's submission does
   @Override
   public final void injectCustomCancellationReason(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // The custom sheet gets the same updater helper as its list, plus a `TextValidator` for
         // the typed reason and the in-memory booking use case.
         return new app.cancellation.DriverCancellationReasonViewModel(application, new app.actions.EndRideDismissRef(coordinator),
               new app.validation.TextValidator(), new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
               singleton.trackEventUseCase(), cancellationReasonUpdater(singleton));
      }));
   }

   // The ride cancelled while waiting for confirmation (nav_graph_waiting_confirmation_action_cancellation_reasons,
   // the booking id its argument): a listed reason sent with POST /v1/bookings/{id}/cancellation-reason, "Other" opens the custom
   // reason's sheet (WaitingConfirmationCancellationReasonFunction), then the ride's screens end
   @Override
   public final void injectCancellationReasonList(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // No current-booking use case here, unlike the driver-details list. The end ref and the
         // "Other" ref are both on the ride coordinator.
         return new app.cancel.hilt.WaitingConfirmationCancellationReasonListViewModel(application, new app.actions.EndFunction(coordinator),
               new app.actions.WaitingConfirmationCancellationReasonFunction(coordinator), new reasons.CancellationReasonRepositoryImpl(),
               singleton.trackEventUseCase(), cancellationReasonUpdater(singleton));
      }));
   }

   // "Other" while waiting for confirmation (nav_graph_waiting_confirmation_action_custom_cancellation_reason): the
   // reason typed, submitted with POST /v1/bookings/{id}/cancellation-reason, then the ride's screens end as the list's submission does
   @Override
   public final void injectCustomCancellationReason(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // Same shape as the driver-details custom sheet, minus the in-memory booking.
         // `EndAltFunction` ends the ride's screens.
         return new app.cancel.hilt.WaitingConfirmationCustomCancellationReasonViewModel(application, new app.actions.EndAltFunction(coordinator),
               new app.validation.TextValidator(), singleton.trackEventUseCase(), cancellationReasonUpdater(singleton));
      }));
   }

   // POST /v1/bookings/{id}/cancellation-reason for the ride's custom reason sheets
   private static app.bookingupdate.BookingUpdaterImpl cancellationReasonUpdater(AppComponent singleton) {
      // Builds a new client, repository and updater on every call, so each view model gets its own
      // chain and nothing is cached on the component.
      app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(
            cancellationreason.CancellationReasonApi.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get());
      return new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient));
   }

   @Override
   public final void injectEmailFragment(com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         // The profile repository is passed both directly and inside
         // `SendEmailVerificationUseCaseImpl`. The two back refs are the same pair the edit-names
         // screen uses.
         return new useremail.EmailViewModel(application, singleton.userProfileUseCase(), userProfileRepository,
               new app.verification.SendEmailVerificationUseCaseImpl(userProfileRepository), singleton.trackEventUseCase(),
               new app.actions.GoBackToUserProfileRef(navigator), new app.actions.GoBackToUserProfileAltRef(navigator));
      }));
   }

   @Override
   public final void injectPairingFinalization(com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment fragment) {
      // The finalization screen receives the shared factory. The pay screen's destination search
      // and payment sheet call the same factory method to look up `PairingFinalizationViewModel`
      // in the activity store, so whichever asks first builds it.
      fragment.setViewModelFactory(pairingFinalizationViewModelFactory());
   }

   // The pay screen's view model, kept in the booking activity's store: the destination search hands it the chosen destination
   private ViewModelFactory<app.pairing.finalization.PairingFinalizationViewModel> pairingFinalizationViewModelFactory() {
      AppComponent singleton = this.singletonCImpl;
      // Everything in this lambda runs per view-model creation, not when the factory is made.
      // Calling this method twice gives two factories, but the activity store still returns one
      // instance per class.
      return new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PairingCoordinatorImpl coordinator = pairingCoordinator(application);
         repository.CurrentBookingRepository bookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         KeyValueStore preferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(bookingRepository);
         fare.FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase = new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(),
               new predicates.CompleteFareFilter(), app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody);
         // This use case combines two lookups: the current booking's own payment method, and the
         // method matched by the id read from user preferences, with the wallet data source and
         // the payment repository behind it.
         app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase paymentMethodUseCase = new app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase(
               new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase),
               new app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase(new app.payment.query.PaymentMethodProviderImpl(preferences),
                     new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()), singleton.paymentRepository()));
         // The setter writes through the loader onto the current booking. Its
         // `PaymentMethodSelectorImpl` uses the same preferences store the lookup above reads.
         payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase setPaymentMethodUseCase = new payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(
               currentBookingUseCase, new app.flow.DelegatingLoader(bookingRepository), new app.payment.select.PaymentMethodSelectorImpl(preferences));
         // The paired ride is requested and confirmed through the pair-pay endpoints (PairingCreateBookingNetworkDataSource)
         app.booking.repository.BookingRepositoryImpl pairBookingRepository = singleton.deliveryBookingRepository();
         // Confirmation is sent through `pairBookingRepository`, while both `DelegatingLoader`s
         // here wrap the current booking repository.
         app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase updateAndConfirmBooking = new app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase(
               new app.flow.DelegatingLoader(bookingRepository), new app.booking4.StandardConfirmBookingUseCase(currentBookingUseCase, pairBookingRepository,
                     new app.flow.DelegatingLoader(bookingRepository)));
         // Request validation receives, in this order, `MissingPaymentCheck` and
         // `CardValidityCheck`. The request itself is built by `GetBookingRequestUseCaseImpl` with
         // the default tip from user settings, the payment repository and
         // `StandardBookingCreateRequestMapper`. Creation, clearing and wallet payment go through
         // the same repositories.
         app.booking4.CreateBookingUseCaseImpl createBookingUseCase = new app.booking4.CreateBookingUseCaseImpl(currentBookingUseCase,
               new app.validation.booking.ShouldRequestBookingValidationUseCaseImpl(
                     java.util.Arrays.asList(new app.validation.booking.MissingPaymentCheck(), new app.validation.booking.CardValidityCheck())),
               new bookingrequest.GetBookingRequestUseCaseImpl(new app.tip5.FetchDefaultTipUseCase(
                     (app.usersettings.UserSettingsRepository) singleton.getUserSettingsRepositoryProvider().get()),
                     singleton.paymentRepository(), app.config.StandardBookingCreateRequestMapper.INSTANCE),
               new app.flow.DelegatingLoader(bookingRepository), updateAndConfirmBooking, new app.booking2.ClearBookingUseCase(bookingRepository),
               pairBookingRepository, singleton.walletPaymentsDataSource(), (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
         // All of the pay screen's navigation refs share one `PairingCoordinatorImpl`, built for
         // this view model by `pairingCoordinator(application)`. The fare is computed from the
         // current booking repository with the fare fetch built above.
         return new app.pairing.finalization.PairingFinalizationViewModel(application, currentBookingUseCase,
               new app.daldevan.FetchCurrentBookingAddressesUseCase(currentBookingUseCase), singleton.trackEventUseCase(),
               new app.fare.usecase.CurrentBookingFareUseCaseImpl(bookingRepository, fetchFareByBookingUseCase), new ixderia.FareFormatterImpl(application),
               new app.navigation7.GoToDestinationReferenceDispatch(coordinator), paymentMethodUseCase, setPaymentMethodUseCase,
               new app.navigation7.GoToPaymentSelectorReferenceDispatch(coordinator), createBookingUseCase,
               new payment3.CreateStripeNativePaymentMethod(singleton.stripeDataSource()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.navigation7.GoToPaymentAuthorizationReferenceDispatch(coordinator), new app.navigation7.OnBookingConfirmedReferenceDispatch(coordinator),
               new app.navigation7.OnDismissFinalizationReferenceDispatch(coordinator), new app.navigation7.OnDismissFinalizationReferenceDispatchAlt(coordinator));
      });
   }

   @Override
   public final void injectCouponListFragment(com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         // One `CouponNetworkDataSource` backs both `CouponRepositoryImpl` and
         // `FetchActiveCouponsUseCase`. Dismissal uses a navigator bound to the current activity
         // context.
         app.coupon.CouponNetworkDataSource couponApi = new app.coupon.CouponNetworkDataSource(new app.network.NetworkClient<>(
               app.coupon.CouponService.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get()));
         app.branevan.BraneVanNavigatorImpl navigator = new app.branevan.BraneVanNavigatorImpl((ActivityContextProvider) singleton.getContextProvider().get());
         return new coupon.DefaultCouponListViewModel(application, new app.coupon3.CouponRepositoryImpl(couponApi),
               new format.MonthDayDateFormatter(application), new format.ContextPercentageFormatter(application), new format.TipPriceFormatter(),
               new app.actions.DismissCouponsRef(navigator), singleton.trackEventUseCase(),
               new app.coupon.usecase.FetchActiveCouponsUseCase(couponApi),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
   }

   @Override
   public final void injectAddressForOffer(com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // The offer's address search. It reads and writes the booking still being created through
         // the in-memory use case and the loader, returns to the offer with
         // `OfferScreenFromAddressRef`, and opens create-favourite and favourite-actions through
         // prebooking refs on the same coordinator.
         return new app.addresssearch.PassengerAddressSearchViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
               new app.flow.DelegatingLoader(currentBookingRepository),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.OfferScreenFromAddressRef(coordinator), new app.actions.DismissAddressFromOfferRef(coordinator),
               new app.actions.PrebookingCreateFavouriteRef(coordinator), new app.actions.PrebookingFavouriteActionsRef(coordinator));
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) this.activityCImpl.bookingViewModelProvider.get());
      // The store lookup runs at injection, so the fragment must be attached. If the activity
      // store already holds a `FavouriteActionsViewModel`, it is reused and this factory is never
      // called.
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   @Override
   public final void injectAddressNoCoverage(com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Same search wiring as `injectAddressForOffer`, built as `DefaultAddressViewModel`,
         // dismissing with `DismissAddressAndOfferRef`, and using the function-style refs for
         // create-favourite and favourite actions.
         return new app.addresssearch.DefaultAddressViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
               new app.flow.DelegatingLoader(currentBookingRepository),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.OfferScreenFromAddressRef(coordinator), new app.actions.DismissAddressAndOfferRef(coordinator),
               new app.actions.GoToCreateFavouriteFunction(coordinator), new app.actions.FavouriteActionsAltFunction(coordinator));
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) this.activityCImpl.bookingViewModelProvider.get());
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment fragment) {
      // the booking activity's rating view model (ActivityComponentImpl provider 25)
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (app.rating3.BookingRatingViewModel) activity.tripRatingViewModelProvider.get()));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // The prompt store uses the app-level preferences provider, not the user preferences used
         // elsewhere, together with app info. The store-rating dialog builds the same pair.
         app.rating.RatingPromptStore ratingPromptStore = new app.rating.RatingPromptStore(
               (preferences.KeyValueStore) singleton.getAppPreferencesProvider().get(),
               (app.update.AppInfo) singleton.getApplicationInfoRepositoryProvider().get());
         rating2.FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCase = new rating2.FetchRatingFeedbacksUseCaseImpl(
               new app.ratings2.RatingsNetworkDataSource(new app.network.NetworkClient<>(app.ratings2.RatingsApi.class,
                     (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get())));
         // The inline validator ignores the comment and accepts only a positive star count: `null`
         // or `0f` gives `false`, `3f` gives `true`. `stars > 0f` unboxes the value, which is why
         // the null check must come first. Submission comes from the activity component's
         // `submitRatingUseCase`.
         return new app.rating3.ElnoViaRatingViewModel(application, ActivityComponentImpl.submitRatingUseCase(activity),
               (comment, stars) -> stars != null && stars > 0f, ratingPromptStore, fetchRatingFeedbacksUseCase,
               AppComponent.provideRatingPromptUseCase(singleton), new app.actions.EndSuspendRef(coordinator),
               new app.actions.EndTripSuspendRef(coordinator), new app.actions.StoreRatingPromptTripRef(coordinator),
               new booking5.FetchAndUpdateBookingSync(singleton.bookingRepository(), currentBookingRepository),
               singleton.trackElnoViaAnalyticsEventUseCase());
      }));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.rating.RatingPromptStore ratingPromptStore = new app.rating.RatingPromptStore(
               (preferences.KeyValueStore) singleton.getAppPreferencesProvider().get(),
               (app.update.AppInfo) singleton.getApplicationInfoRepositoryProvider().get());
         // The store-rating dialog gets the same `RatingPromptStore` construction as the ride
         // rating, plus `StoreFunction` over the ride coordinator and ride analytics.
         return new app.rating3.DefaultPlayStoreRatingViewModel(application, ratingPromptStore,
               new app.actions.StoreFunction(singleton.elnoViaCoordinatorImpl()), singleton.trackElnoViaAnalyticsEventUseCase());
      }));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment fragment) {
      // the sheet takes its view model from the booking activity's store, where the address screens put it
      fragment.setViewModelFactory(favouriteActionsViewModelFactory());
   }

   // The history edit screen's address searches open a favourite's actions sheet (HistoryCoordinatorImpl.openFavourite);
   // edit and delete as from the booking screen, and the sheet closes in the history's nav host
   @Override
   public final void injectFavouriteActions(com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment fragment) {
      // Two sheet classes share the simple name `FavouriteActionsBottomSheetFragment`. The one in
      // `…favourites` gets the booking-side factory, and this one in `…presentation.components`
      // gets the history factory.
      fragment.setViewModelFactory(historyFavouriteActionsViewModelFactory());
   }

   // The history's favourite actions sheet's view model, shared in the history activity's scope with the edit screen's searches:
   // it closes in the history's nav host
   private ViewModelFactory<app.favourites2.FavouriteActionsViewModel> historyFavouriteActionsViewModelFactory() {
      AppComponent singleton = this.singletonCImpl;
      return favouriteActionsViewModelFactory(() -> {
         // The navigator is looked up inside the supplier, that is, when the view model is
         // created. The dismiss lambda then pops the history back stack each time it is invoked.
         history.navigation.HistoryCoordinatorImpl coordinator = singleton.historyNavigator();
         return () -> {
            coordinator.popBackStack();
            return kotlin.Unit.INSTANCE;
         };
      });
   }

   // The favourite actions sheet's view model, shared in the booking activity's scope: edit opens the favourite's
   // edit flow as the favourites list does, delete goes through the favourites API, dismiss pops the sheet.
   public final ViewModelFactory<app.favourites2.FavouriteActionsViewModel> favouriteActionsViewModelFactory() {
      AppComponent singleton = this.singletonCImpl;
      return favouriteActionsViewModelFactory(() -> {
         // Looked up per view-model creation. Dismiss calls `showDismissed()` on the place-booking
         // coordinator and returns `Unit` for the Kotlin function type.
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         return () -> {
            coordinator.showDismissed();
            return kotlin.Unit.INSTANCE;
         };
      });
   }

   // The favourite actions sheet's view model with the dismiss of the screen it is shown over (made when the view model is)
   private ViewModelFactory<app.favourites2.FavouriteActionsViewModel> favouriteActionsViewModelFactory(
         java.util.function.Supplier<kotlin.jvm.functions.Function0<kotlin.Unit>> dismiss) {
      AppComponent singleton = this.singletonCImpl;
      return new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         // `dismiss.get()` runs inside the creation lambda, so each new view model takes a
         // coordinator looked up at that moment. The supplier is the only difference between the
         // history and booking variants.
         kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = dismiss.get();
         app.navigation3.SettingsFlowNavigatorImpl navigator = new app.navigation3.SettingsFlowNavigatorImpl((ActivityContextProvider) singleton.getContextProvider().get(),
               new app.navigation3.SettingsCoordinator(new appexit.FlowLauncher(new app.navigation2.FlowLauncherImpl(application))));
         // Edit navigates through the settings-flow navigator built just above. Delete uses the
         // favourites network source from `favouritesUseCase()`.
         return new app.favourites2.FavouriteActionsViewModel(application, onDismiss, new app.actions.GoToEditFavouriteRef(navigator),
               new app.favourites3.DeleteFavouriteUseCaseImpl(singleton.favouritesUseCase().getFavouritesNetworkDataSource()),
               singleton.trackEventUseCase());
      });
   }

   // The tips' screens from the side menu's Tips (TipsActivity, nav_graph_tips). The default tip's
   // options (none / percentages or amounts, GET v1/me/settings) saved with PUT v1/me/settings; "Other" opens the
   // custom tip, which saves its value the same way and goes back. TipsNavigator moves between them and leaves the tips
   @Override
   public final void injectSetDefaultTipMenuFragment(com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.usersettings.UserSettingsRepository userSettings = (app.usersettings.UserSettingsRepository) singleton.getUserSettingsRepositoryProvider().get();
         app.tip5.FetchDefaultTipUseCase defaultTip = new app.tip5.FetchDefaultTipUseCase(userSettings);
         // One `FeeAmountValidator` instance is shared by the percentage and currency mappers,
         // both of which also get the user settings repository.
         fees.validation.FeeAmountValidator validator = new fees.validation.FeeAmountValidator(application);
         app.tipsnav.TipsNavigator navigator = AppComponent.tipsNavigator(singleton);
         // The same `defaultTip` use case goes to the view model and into
         // `FetchDefaultTipValuesUseCase`, which turns it into options with
         // `DefaultTipOptionsMapper`.
         return new settip.SetDefaultTipMenuViewModel(application, defaultTip,
               new app.tip.fetch.FetchDefaultTipValuesUseCase(defaultTip, new tipoptions.DefaultTipOptionsMapper(application)),
               new format.TipPriceFormatter(), new format.ContextPercentageFormatter(application),
               new app.payment.amount.PercentageAmountMapper(validator, userSettings), new app.payment.amount.CurrencyAmountMapper(validator, userSettings),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new app.actions.GoToCustomTipRef(navigator), new app.actions.OnDismissDefaultTipRef(navigator));
      }));
   }

   @Override
   public final void injectSetCustomTipMenuFragment(com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.usersettings.UserSettingsRepository userSettings = (app.usersettings.UserSettingsRepository) singleton.getUserSettingsRepositoryProvider().get();
         fees.validation.FeeAmountValidator validator = new fees.validation.FeeAmountValidator(application);
         // Custom tip: the same settings-backed mappers and validator as the default-tip menu,
         // with the validator also passed on its own. Dismissal uses a tips navigator fetched
         // inline from `AppComponent`.
         return new settip.SetCustomTipMenuViewModel(application, new app.tip5.FetchDefaultTipUseCase(userSettings),
               new app.payment.amount.PercentageAmountMapper(validator, userSettings), new app.payment.amount.CurrencyAmountMapper(validator, userSettings),
               new app.actions.CoroutineIntrinsics(), new app.util.CollectionsUtil(), validator,
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.OnDismissCustomTipRef(AppComponent.tipsNavigator(singleton)));
      }));
   }

   @Override
   public final void injectNotesDialogFragment(com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // One `TextValidator` is shared by `SaveAlraVelUseCaseImpl` and the view model, so both
         // use one validator object for the note text.
         app.validation.TextValidator textValidator = new app.validation.TextValidator();
         app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = trackBookingCreationContext(currentBookingRepository);
         // the notes go to the offer's view model, kept in the activity's store
         app.booking.offer.OfferViewModelImpl offerViewModel = offerViewModel(fragment);
         // Reads and saves the note through the in-memory booking and the loader. Submission goes
         // to the activity-scoped offer view model, and dismissal to the place-booking
         // coordinator.
         return new app.lanrenex.NotesViewModel(application, new alravel.GetAlraVelUseCaseImpl(currentBookingUseCase),
               new app.notes.save.SaveAlraVelUseCaseImpl(textValidator, currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               textValidator, trackBookingCreationContextUseCase, new app.actions.OnNotesSubmittedRef(offerViewModel),
               new app.actions.NotesDismissedRef(singleton.placeBookingCoordinatorImpl()));
      }));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // Support call, driver call and dismissal are separate refs on the ride coordinator. The
         // current booking comes from the in-memory use case.
         return new hilt.elnovia.ElnoViaCallViewModel(application,
               new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl((repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get()),
               singleton.trackElnoViaAnalyticsEventUseCase(), new app.actions.CallSupportRef(coordinator),
               new app.actions.CallDriverRef(coordinator), new app.actions.CallDismissedFunction(coordinator));
      }));
   }

   @Override
   public final void injectPickupAddress(com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment fragment) {
      // the booking screen's main sheet: its state over the pickup view model and the address view model
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         // One analytics instance is shared by the pickup view model, the address view model and
         // the sheet state.
         app.analytics2.TrackEventUseCaseImpl trackEvent = new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get());
         app.navigation7.OnFavSelectedFromPickupReferenceBooking routeChosen = new app.navigation7.OnFavSelectedFromPickupReferenceBooking(coordinator);
         // Arguments are positional. Several callbacks are inline lambdas: those returning only
         // `Unit.INSTANCE` do nothing, one calls `coordinator.finish()`, and two distinct slots
         // both route to `goToPairing`. Others go to delivery, to partner delivery by URL, and to
         // ride rating by booking id. `ShouldShowZenvoZoUseCase` gets a delivery configuration use
         // case cast to its interface.
         app.pickup.PickupViewModel pickupViewModel = new app.pickup.PickupViewModel(application,
               new daldevan.UpdateCurrentDaldeVanUseCase(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository), new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.zenvozo.ShouldShowZenvoZoUseCase((app.delivery.DeliveryConfigurationUseCase) new app.delivery.DeliveryConfigurationUseCaseImpl(configurationRepository), configurationRepository),
               new app.pairing3.ShouldShowPairingUseCaseImpl(configurationRepository),
               AppComponent.provideUnratedBookingUseCase(singleton),
               singleton.addressAutoCompleteRepository(),
               new format.OfferDateFormatter(application),
               continuation -> kotlin.Unit.INSTANCE,
               new app.actions.GoToCreateFavouriteFunction(coordinator), new app.actions.FavouriteActionsAltFunction(coordinator),
               (type, continuation) -> kotlin.Unit.INSTANCE,
               continuation -> { coordinator.finish(); return kotlin.Unit.INSTANCE; },
               () -> kotlin.Unit.INSTANCE,
               continuation -> coordinator.goToPairing(continuation),
               continuation -> coordinator.goToDelivery(continuation),
               url -> { coordinator.goToPartnerDelivery(url); return kotlin.Unit.INSTANCE; },
               continuation -> coordinator.goToPairing(continuation),
               bookingId -> { coordinator.goToRideRating(bookingId); return kotlin.Unit.INSTANCE; },
               trackEvent,
               new app.message.usecase.NordaLiaUseCase(new app.nordalia.NordaLiaRepositoryImpl(new remote.PassengerMessagesApi(
                     new app.network.NetworkClient<>(remote.PassengerMessagesService.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get())))));
         // The address view model's route-chosen callback is
         // `OnFavSelectedFromPickupReferenceBooking`, and its close callback also calls
         // `coordinator.finish()`.
         app.addresssearch.AddressViewModel addressViewModel = new app.addresssearch.AddressViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
               new app.flow.DelegatingLoader(currentBookingRepository), trackEvent, configurationRepository,
               routeChosen, continuation -> { coordinator.finish(); return kotlin.Unit.INSTANCE; },
               new app.actions.GoToCreateFavouriteFunction(coordinator), new app.actions.FavouriteActionsAltFunction(coordinator));
         // The fragment's view model is the sheet state, which receives both inner view models.
         // Neither inner view model is registered in a store here.
         return new com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState(application, pickupViewModel, addressViewModel, trackEvent);
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) this.activityCImpl.bookingViewModelProvider.get());
      // An eager lookup with the booking-side factory, as on the other booking-side searches; it
      // requires an attached fragment at injection.
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   // the booking-creation analytics of the offer's sheets (notes, flight, date)
   private app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContext(repository.CurrentBookingRepository currentBookingRepository) {
      AppComponent singleton = this.singletonCImpl;
      // The repository comes from the caller, so the analytics read the same repository object as
      // the caller's use cases. The ETA and fare gateways come from singleton providers, cast to
      // their interface types.
      return new app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl(
            (analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get(),
            (gateway.Gateway<app.events.DomainEta>) singleton.getCurrentEtaRepositoryProvider().get(), currentBookingRepository,
            (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
   }

   // the offer's view model, kept in the booking activity's store, that the offer's sheets hand their results to
   private app.booking.offer.OfferViewModelImpl offerViewModel(androidx.fragment.app.Fragment fragment) {
      // Keyed by `OfferViewModelImpl.class` with the confirm-booking provider as factory, the same
      // provider `injectOfferFragment` uses. Once an offer view model is in the activity store,
      // every sheet calling this gets that instance.
      return new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
            new ViewModelFactory<>(this.activityCImpl.confirmBookingViewModelProvider)).get(app.booking.offer.OfferViewModelImpl.class);
   }

   // Builds a new delivery coordinator per call from the activity context, the current booking
   // repository, one flow launcher shared with its `SecondaryFlowStarter`, and a
   // `DateTimePickerImpl` on the same activity context. Each delivery view model therefore gets
   // its own coordinator.
   private app.navigation.PlaceDeliveryCoordinatorImpl deliveryCoordinator(Application application) {
      ActivityContextProvider activityContextProvider = (ActivityContextProvider) this.singletonCImpl.getContextProvider().get();
      app.navigation2.FlowLauncherImpl flowLauncher = new app.navigation2.FlowLauncherImpl(application);
      return new app.navigation.PlaceDeliveryCoordinatorImpl(activityContextProvider,
            (repository.CurrentBookingRepository) this.singletonCImpl.getCurrentBookingRepositoryProvider().get(), flowLauncher,
            new app.navigation6.SecondaryFlowStarter(flowLauncher), new app.navigation.DateTimePickerImpl(activityContextProvider));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      // The shared factory is set before the view model factory here; the two are independent.
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) this.activityCImpl.bookingViewModelProvider.get());
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceDeliveryCoordinatorImpl coordinator = deliveryCoordinator(application);
         repository.CurrentBookingRepository bookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         KeyValueStore preferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(bookingRepository);
         // One loader instance is reused across the payment setter, the delivery-info saver, the
         // offer saver and the create and confirm chain, all writing through the same repository.
         app.flow.DelegatingLoader bookingLoader = new app.flow.DelegatingLoader(bookingRepository);
         fare.FetchFareByBookingUseCaseImpl fetchFareByBookingUseCase = new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(),
               new predicates.CompleteFareFilter(), app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody);
         app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase paymentMethodUseCase = new app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase(
               new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase),
               new app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase(new app.payment.query.PaymentMethodProviderImpl(preferences),
                     new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()), singleton.paymentRepository()));
         payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase setPaymentMethodUseCase = new payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(
               currentBookingUseCase, bookingLoader, new app.payment.select.PaymentMethodSelectorImpl(preferences));
         // a delivery is requested and confirmed as a ride is (v2/bookings/request, v1/bookings/{id}/confirm)
         app.booking.repository.BookingRepositoryImpl bookingApi = singleton.bookingRepository();
         app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase updateAndConfirmBooking = new app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase(
               bookingLoader, new app.booking4.StandardConfirmBookingUseCase(currentBookingUseCase, bookingApi, bookingLoader));
         app.booking4.CreateBookingUseCaseImpl createBookingUseCase = new app.booking4.CreateBookingUseCaseImpl(currentBookingUseCase,
               new app.validation.booking.ShouldRequestBookingValidationUseCaseImpl(
                     java.util.Arrays.asList(new app.validation.booking.MissingPaymentCheck(), new app.validation.booking.CardValidityCheck())),
               // the delivery's request carries the customer's name and order id (DeliveryNotesFormatterImpl) in its notes
               new bookingrequest.CardBookingRequestUseCaseImpl(new app.tip5.FetchDefaultTipUseCase(
                     (app.usersettings.UserSettingsRepository) singleton.getUserSettingsRepositoryProvider().get()),
                     singleton.paymentRepository(), new app.notes.DeliveryNotesFormatterImpl(application)),
               bookingLoader, updateAndConfirmBooking, new app.booking2.ClearBookingUseCase(bookingRepository),
               bookingApi, singleton.walletPaymentsDataSource(), (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get());
         // Delivery fleets come from an offer ETA service client built per view model.
         // `OfferFetchAndSave` pairs the fleet fetch with `SaveNotPlacedOfferUseCase`, which
         // writes the chosen offer to the booking being created.
         app.offer.network.OfferNetworkDataSource offerNetworkDataSource = new app.offer.network.OfferNetworkDataSource(new app.network.NetworkClient<>(
               app.offer.network.OfferEtaService.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get()));
         // All seven navigation refs share the single delivery coordinator built at the top of
         // this lambda. Addresses, fare, payment, delivery info and creation all read the same
         // in-memory booking use case.
         return new app.delivery2.DeliveryOrderViewModel(application,
               new offer.OfferFetchAndSave(new fleet2.FetchDeliveryFleetsUseCase(currentBookingUseCase, offerNetworkDataSource),
                     new app.booking.offer2.SaveNotPlacedOfferUseCase(currentBookingUseCase, bookingLoader)),
               new app.daldevan.FetchCurrentBookingAddressesUseCase(currentBookingUseCase), singleton.userNameUseCase(),
               new app.fare.usecase.CurrentBookingFareUseCaseImpl(bookingRepository, fetchFareByBookingUseCase), paymentMethodUseCase, setPaymentMethodUseCase,
               new deliveryinfo.SaveDeliveryInfoUseCaseImpl(currentBookingUseCase, bookingLoader), createBookingUseCase,
               new payment3.CreateStripeNativePaymentMethod(singleton.stripeDataSource()), new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(), singleton.trackEventUseCase(),
               new ixderia.FareFormatterImpl(application), new format.DateTimeWithTimeFormatter(application),
               new app.navigation7.GoToSetPickupAddressReferenceDelivery(coordinator), new app.navigation7.GoToSetDeliveryAddressReferenceDelivery(coordinator),
               new app.navigation7.GoToPaymentSelectorReferenceDelivery(coordinator), new app.navigation7.GoToPaymentAuthorizationReferenceDelivery(coordinator),
               new app.navigation7.OnDeliveryConfirmedReferenceDelivery(coordinator), new app.navigation7.GoToDateSelectionReferenceDelivery(coordinator),
               new app.navigation7.OnDeliveryOrderDismissedReferenceDelivery(coordinator));
      }));
   }

   @Override
   public final void injectOfferCaltaRixFragment(com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // One flight validator instance goes to `SaveNotPlacedBookingFlightInfoUseCase` and to
         // the view model, as on the edit screens' flight forms.
         app.flight.FlightNumberValidator flightValidator = new app.flight.FlightNumberValidator();
         app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = trackBookingCreationContext(currentBookingRepository);
         // the flight details go on the booking being made; the offer's view model (in the activity's store) sends it on
         app.booking.offer.OfferViewModelImpl offerViewModel = offerViewModel(fragment);
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         // Saves to the booking still being created, reads the singleton's flight-info-asked flag,
         // opens the arrival time picker through the place-booking coordinator, and sends results
         // to the offer view model through two refs.
         return new app.caltarix.CaltaRixFormViewModel(application, paymentmethods.PaymentMethodUtils.INSTANCE,
               new app.validation3.TrimmedValidator(new app.validation2.LengthValidator()), new app.flight.usecase.BookingFlightInfoUseCaseImpl(currentBookingUseCase),
               new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.flightinfo.SaveNotPlacedBookingFlightInfoUseCase(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository), flightValidator),
               singleton.getFlightInfoAskedFlag(), new app.actions.ArrivalTimePickerRef(coordinator), new app.actions.CaltaRixSubmittedRef(offerViewModel),
               new app.actions.CaltaRixSubmitRef(offerViewModel), new app.actions.OnCaltaRixDismissedRef(coordinator), trackBookingCreationContextUseCase,
               flightValidator, (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
   }

   @Override
   public final void injectOfferDateBottomSheetFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl trackBookingCreationContextUseCase = trackBookingCreationContext(currentBookingRepository);
         // the chosen time goes to the offer's view model, kept in the activity's store
         app.booking.offer.OfferViewModelImpl offerViewModel = offerViewModel(fragment);
         // Same picker wiring as the edit screen's date sheet, but saved with
         // `NotPlacedBookingDateSaver`. The choice goes to the offer view model through
         // `OnDateSelectedRef`.
         return new app.ui.prebook2.PreBookDateTimeViewModel(application, new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application),
               new app.actions.DatePickerFunction(coordinator), new app.actions.TimePickerFunction(coordinator),
               new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.booking.date.MaxBookingDateUseCase(new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase)),
               new app.booking6.NotPlacedBookingDateSaver(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               trackBookingCreationContextUseCase, new app.actions.OnDateSelectedRef(offerViewModel), new app.actions.OnDateDismissedRef(coordinator));
      }));
   }
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.navigation.PlaceDeliveryCoordinatorImpl coordinator = deliveryCoordinator(application);
         // the chosen time goes to the delivery form's view model, kept in the form fragment's store (the sheet opens over it)
         app.delivery2.DeliveryOrderViewModel formViewModel = null;
         // Scans the sheet's parent fragment manager for the form. The loop does not stop at the
         // first match, so with several forms the last one listed wins. With none, `formViewModel`
         // stays `null` and is passed to `DateSelectedRef` as such.
         for (androidx.fragment.app.Fragment form : fragment.getParentFragmentManager().getFragments()) {
            if (form instanceof com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment) {
               formViewModel = ((com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment) form).getViewModel();
            }
         }
         // Date and time pickers come through `ProfileEditProvider` and `ProfileSaveProvider` on
         // the delivery coordinator. Dismissal goes through `SytaTraState`. The saver writes to
         // the booking still being created.
         return new app.delivery2.DeliveryDateTimeViewModel(application, new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application),
               new app.actions.ProfileEditProvider(coordinator), new app.actions.ProfileSaveProvider(coordinator),
               new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.booking.date.MaxBookingDateUseCase(new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase)),
               new app.booking6.NotPlacedBookingDateSaver(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               singleton.trackEventUseCase(), new app.actions.DateSelectedRef(formViewModel), new app.actions.SytaTraState(coordinator));
      }));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      injectBookingScreen(fragment);
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking.repository.BookingRepositoryImpl bookingRepository = singleton.bookingRepository();
         app.navigation.ElnoViaCoordinatorImpl coordinator = singleton.elnoViaCoordinatorImpl();
         // Payment selection comes from the activity component's helper, and tip options from the
         // `TipOptionsHolder` object. Cancellation reasons, ending, step updates, call, tip, share
         // and payment authorization are all refs on one ride coordinator.
         return new app.tormetor.DriverDetailsViewModel(application,
               new booking5.FetchAndUpdateBookingAsync(bookingRepository, currentBookingRepository),
               new booking5.FetchAndUpdateBookingSync(bookingRepository, currentBookingRepository),
               new app.booking.CancelBookingUseCaseImpl(bookingRepository), ActivityComponentImpl.paymentSelectionUseCase(activity),
               app.tips.presentation.TipOptionsHolder.INSTANCE, new format.CurrencyPriceFormatter(application),
               new app.actions.DriverDetailsCancellationReasonsRef(coordinator), new app.actions.EndRideFunctionRef(coordinator),
               new app.actions.UpdateElnoViaStepFunction(coordinator), singleton.trackElnoViaAnalyticsEventUseCase(),
               new app.actions.GoToCallRef(coordinator), new app.actions.SetTipRef(coordinator), new app.actions.ShareFunction(coordinator),
               new app.actions.PaymentAuthorizationFunction(coordinator), singleton.liveTormeTecUseCase(),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
      // The preset tips under the tip cell (the current booking's tip kind), each saved on the booking when tapped
      // (PUT v1/bookings/{id}/tip); "Other" opens the ride's tip sheet
      fragment.setTipOptionsViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // One fee validator is shared by the percentage and currency tip updaters. Both write
         // through the singleton booking repository and read the current in-memory booking.
         fees.validation.FeeAmountValidator feeAmountValidator = new fees.validation.FeeAmountValidator(application);
         return new dortezo.DorteZoViewModel(application,
               new app.booking.tip.FetchBookingTipUseCase(currentBookingUseCase),
               new app.tip.fetch.FetchElnoViaTipValuesUseCase(currentBookingUseCase, new tipoptions.DefaultTipOptionsMapper(application)),
               new format.TipPriceFormatter(), new format.ContextPercentageFormatter(application),
               new app.tip2.UpdateBookingPercentageTipUseCase(feeAmountValidator, singleton.bookingRepository(), currentBookingUseCase),
               new app.tip2.UpdateBookingCurrencyTipUseCase(feeAmountValidator, singleton.bookingRepository(), currentBookingUseCase),
               new app.actions.GoToSetTipRef(singleton.elnoViaCoordinatorImpl()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get());
      }));
   }

   // The fees sheet closes through the coordinator of the screen that opened it: the history's or the booking's
   @Override
   public final void injectFeesTooltip(com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // The choice is made when the view model is created. Inside the history activity the
      // upcoming-bookings provider is used; in any other activity the fees-tooltip provider is
      // used. Both results are cast to `FeesTooltipViewModel`.
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (fees.tooltip.FeesTooltipViewModel)
            (fragment.requireActivity() instanceof com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
                  ? activity.upcomingBookingsViewModelProvider : activity.feesTooltipViewModelProvider).get()));
   }

   // The coupons valid for the offer: the one chosen goes on the booking, and the offer's view model (the activity's) applies it
   @Override
   public final void injectOfferCouponListFragment(com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.coupon.CouponNetworkDataSource couponApi = new app.coupon.CouponNetworkDataSource(new app.network.NetworkClient<>(
               app.coupon.CouponService.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get()));
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.booking.offer.OfferViewModelImpl offerViewModel = offerViewModel(fragment);
         // Coupons are fetched for the current offer and marked with the booking's selection.
         // `FetchCurrentOfferUseCaseImpl` combines the booking with the current fleets repository.
         // Selection is saved through the loader and reported to the offer view model.
         return new app.coupons.OfferCouponListViewModel(application, new app.coupon3.CouponRepositoryImpl(couponApi),
               new format.MonthDayDateFormatter(application), new format.ContextPercentageFormatter(application), new format.TipPriceFormatter(),
               new app.actions.CouponsDismissedFunction(singleton.placeBookingCoordinatorImpl()), singleton.trackEventUseCase(),
               new app.coupon.usecase.FetchCouponsWithSelectionUseCaseImpl(
                     new app.coupon.usecase.FetchActiveCouponsForCurrentOfferUseCase(couponApi, currentBookingUseCase), currentBookingUseCase),
               new coupon2.SetCurrentSelectedCouponUseCaseImpl(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.offer.FetchCurrentOfferUseCaseImpl(currentBookingUseCase, (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get()),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.CouponSelectedFunction(offerViewModel));
      }));
   }

   @Override
   public final void injectPrebookingConfirmationFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // The place-booking coordinator is passed as itself rather than wrapped in refs. The fare
         // lookup uses the same mapper and filter as the other prebooking screens.
         return new prebooking.PrebookingConfirmationViewModel(application, new format.OfferDateFormatter(application),
               new time.TimeOfDayFormatter(application), new ixderia.FareFormatterImpl(application),
               new app.flow.DelegatingLoader(currentBookingRepository), (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               currentBookingRepository,
               new fare.FetchFareByBookingUseCaseImpl(singleton.fareNetworkDataSource(), new predicates.CompleteFareFilter(),
                     app.mapping.FareRequestMapper.INSTANCE::toFareRequestBody),
               singleton.trackEventUseCase(), singleton.placeBookingCoordinatorImpl());
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectSearchDeliveryPickup(com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceDeliveryCoordinatorImpl coordinator = deliveryCoordinator(application);
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Saves with `NotPlacedPickupAddressSaver` to the booking being created and closes
         // through the delivery coordinator. Favourite actions come from the booking-side view
         // model in the activity store.
         return new app.addresssearch.DeliveryPickupSearchViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.OnPickupAddressDismissedAltRef(coordinator),
               new app.actions.DeliveryCreateFavouriteRef(coordinator), new app.actions.DeliveryFavouriteActionsRef(coordinator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.NotPlacedPickupAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)));
      }));
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   @Override
   public final void injectSearchDeliveryDestination(com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceDeliveryCoordinatorImpl coordinator = deliveryCoordinator(application);
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Same shape as the delivery pickup search, with `NotPlacedDestinationAddressSaver` and
         // the delivery coordinator's destination refs.
         return new app.addresssearch.DeliveryDestinationSearchViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.OnDeliveryAddressDismissedRef(coordinator),
               new app.actions.GoToCreateFavouriteViaNavRefL(coordinator), new app.actions.GoToFavouriteActionsAltRefL(coordinator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.NotPlacedDestinationAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)));
      }));
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   @Override
   public final void injectCustomFieldDialogFragment(com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment fragment) {
      // The factory wraps the activity's `customFieldInputViewModelProvider` directly, with no
      // cast lambda.
      fragment.setViewModelFactory(new ViewModelFactory<>(this.activityCImpl.customFieldInputViewModelProvider));
   }

   // The offer's payment-method sheet: the methods of the account with the booking's ticked; the one chosen goes on the booking
   // and the offer's view model (the activity's) shows it
   @Override
   public final void injectOfferPaymentMethodListBottomSheet(com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         app.booking.offer.OfferViewModelImpl offerViewModel = offerViewModel(fragment);
         // The list gets booking-creation analytics over a fresh lookup of the current booking
         // repository and the shared `bookingPaymentMethodsUseCase` and
         // `setBookingPaymentMethodUseCase` helpers. It reports the choice to the offer view
         // model.
         return new app.booking.paymentmethods.PaymentMethodListViewModelForBooking(application,
               trackBookingCreationContext((repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get()),
               bookingPaymentMethodsUseCase(configurationRepository), setBookingPaymentMethodUseCase(),
               singleton.deleteCreditCardUseCase(), new app.actions.OnPaymentMethodSelectedRef(offerViewModel),
               new app.actions.DismissPaymentSelectorRef(coordinator), new app.actions.GoToAddCreditCardRef(coordinator),
               new app.actions.GoToCreditCardActionsRef(coordinator), configurationRepository);
      }));
      // Same factory method as `OfferCreditCardActionsBottomSheetFragment` uses, so the list and
      // its card menu ask for the same `PaymentMethodsBaseViewModel` class.
      fragment.setCreditCardActionsViewModelFactory(offerCardActionsViewModelFactory());
   }

   // The account's payment methods with the current booking's ticked, as the payment-method sheets of the offer, the
   // delivery and the pay screen list them
   private app.payment6.FetchBookingPaymentMethodsUseCase bookingPaymentMethodsUseCase(domain.configuration.ConfigurationRepository configurationRepository) {
      AppComponent singleton = this.singletonCImpl;
      // The selected-id lookup is built over user preferences, the wallet data source and the
      // payment repository, as the pay screen and the profile list build it.
      app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase selectedPaymentMethod = new app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase(
            new app.payment.query.PaymentMethodProviderImpl((KeyValueStore) singleton.getUserPreferencesProvider().get()),
            new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()), singleton.paymentRepository());
      // Wraps the account-wide fetch with the current in-memory booking, read from a separate
      // provider lookup.
      return new app.payment6.FetchBookingPaymentMethodsUseCase(new app.payment6.FetchPaymentMethodsUseCaseImpl(configurationRepository,
            singleton.paymentRepository(), selectedPaymentMethod), new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(
            (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get()));
   }

   // The method picked in one of those sheets goes on the current booking
   private payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase setBookingPaymentMethodUseCase() {
      // The repository is fetched once, so the in-memory use case and the loader share it. The
      // selector is built over user preferences.
      repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) this.singletonCImpl.getCurrentBookingRepositoryProvider().get();
      return new payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
            new app.flow.DelegatingLoader(currentBookingRepository),
            new app.payment.select.PaymentMethodSelectorImpl((KeyValueStore) this.singletonCImpl.getUserPreferencesProvider().get()));
   }

   // The offer's card menu (delete), sharing its view model in the activity's store with the payment-method sheet that opens it
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment fragment) {
      fragment.setViewModelFactory(offerCardActionsViewModelFactory());
   }

   private ViewModelFactory<app.booking.paymentmethods.PaymentMethodsBaseViewModel> offerCardActionsViewModelFactory() {
      AppComponent singleton = this.singletonCImpl;
      // Dismissal goes through the place-booking coordinator, deletion through the singleton's
      // `deleteCreditCardUseCase()`, and analytics through booking-creation tracking. The
      // `Application` is resolved on each creation.
      return new ViewModelFactory<>(() -> new app.booking.paymentmethods.PaymentMethodsBaseViewModel(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule()),
            new app.navigation7.OnCreditCardActionsDismissedAdapter(singleton.placeBookingCoordinatorImpl()), singleton.deleteCreditCardUseCase(),
            trackBookingCreationContext((repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get())));
   }

   // The delivery form's payment-method sheet: the methods of the account with the delivery's ticked; the one chosen goes on
   // the delivery and the form's view model (the form fragment's, under this sheet) shows it
   @Override
   public final void injectDeliveryPaymentMethodList(com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceDeliveryCoordinatorImpl coordinator = deliveryCoordinator(application);
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         app.delivery2.DeliveryOrderViewModel formViewModel = null;
         // Same form lookup as the delivery date sheet: the last `DeliveryOrderFragment` among the
         // parent manager's fragments supplies the view model, or `null` if there is none.
         for (androidx.fragment.app.Fragment form : fragment.getParentFragmentManager().getFragments()) {
            if (form instanceof com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment) {
               formViewModel = ((com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment) form).getViewModel();
            }
         }
         // Shares the booking-payment helpers with the offer and pairing sheets. Only the result
         // ref, the delivery coordinator's refs and the view model class differ.
         return new telterex.viewmodel.TelteRexDialogViewModel2(application, singleton.trackEventUseCase(),
               bookingPaymentMethodsUseCase(configurationRepository), setBookingPaymentMethodUseCase(),
               singleton.deleteCreditCardUseCase(), new app.actions.OnPaymentSelectedRef(formViewModel),
               new app.actions.OnPaymentDismissedRef(coordinator), new app.actions.GoToAddCreditCardAltRef(coordinator),
               new app.actions.GoToCreditCardActionsAltRef(coordinator), configurationRepository);
      }));
      fragment.setCreditCardActionsViewModelFactory(deliveryCardActionsViewModelFactory());
   }

   // The delivery's card menu (delete), sharing its view model in the activity's store with the payment-method sheet that opens it
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment fragment) {
      fragment.setViewModelFactory(deliveryCardActionsViewModelFactory());
   }

   private ViewModelFactory<deliverycards.DeliveryCreditCardActionsViewModel> deliveryCardActionsViewModelFactory() {
      AppComponent singleton = this.singletonCImpl;
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
      // Unlike the offer's card-actions factory, `Application` is resolved once, when this factory
      // is made, and captured by the lambda. A new delivery coordinator is still built on each
      // creation.
      return new ViewModelFactory<>(() -> new deliverycards.DeliveryCreditCardActionsViewModel(application,
            new app.navigation7.OnCreditCardActionsDismissedReferenceDelivery(deliveryCoordinator(application)), singleton.deleteCreditCardUseCase(),
            singleton.trackEventUseCase()));
   }

   // The pay screen's payment-method sheet: the account's methods with the paired ride's ticked; the one chosen goes on
   // the paired ride and the pay screen's view model (kept in the booking activity's store) shows it
   @Override
   public final void injectPairingPaymentMethodList(com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PairingCoordinatorImpl coordinator = pairingCoordinator(application);
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         // Looks up the pay screen's view model in the activity store through
         // `pairingFinalizationViewModelFactory()`. If it already exists there, this returns that
         // instance, and `PaymentSelectedRef` targets it.
         app.pairing.finalization.PairingFinalizationViewModel payViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               pairingFinalizationViewModelFactory()).get(app.pairing.finalization.PairingFinalizationViewModel.class);
         return new quarotec.QuaroTecViewModel(application, singleton.trackEventUseCase(),
               bookingPaymentMethodsUseCase(configurationRepository), setBookingPaymentMethodUseCase(),
               singleton.deleteCreditCardUseCase(), new app.actions.PaymentSelectedRef(payViewModel),
               new app.actions.PaymentSelectorDismissedRef(coordinator), new app.actions.GoToAddCreditCardRef2(coordinator),
               new app.actions.GoToCreditCardActionsRef2(coordinator), configurationRepository);
      }));
      fragment.setCreditCardActionsViewModelFactory(pairingCardActionsViewModelFactory());
   }

   // The pay screen's card menu (delete), sharing its view model in the activity's store with the payment-method sheet that opens it
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment fragment) {
      fragment.setViewModelFactory(pairingCardActionsViewModelFactory());
   }

   private ViewModelFactory<app.presentation.payment.PaymentViewModel> pairingCardActionsViewModelFactory() {
      AppComponent singleton = this.singletonCImpl;
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
      // Same pattern as the delivery card actions: `Application` is captured once, and a new
      // pairing coordinator is built per creation.
      return new ViewModelFactory<>(() -> new app.presentation.payment.PaymentViewModel(application,
            new app.navigation7.OnCreditCardActionsDismissedReferenceDispatch(pairingCoordinator(application)), singleton.deleteCreditCardUseCase(),
            singleton.trackEventUseCase()));
   }

   @Override
   public final void injectBookingPaymentAuthorizationFragment(com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.flow.DelegatingLoader delegatingLoader = new app.flow.DelegatingLoader(currentBookingRepository);
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         // Two confirm use cases, payment confirmation, a forwarding gateway and booking clearing,
         // all over the singleton booking repository and the current booking repository. The four
         // navigation refs use one place-booking coordinator.
         return new app.paymentauthorization.BookingPaymentAuthorizationViewModel(application,
               new app.booking4.StandardConfirmBookingUseCase(currentBookingUseCase, singleton.bookingRepository(), delegatingLoader),
               new app.booking4.ConfirmBookingUseCase2(currentBookingUseCase, singleton.bookingRepository(), delegatingLoader),
               new booking.confirm.ConfirmPaymentUseCaseImpl(singleton.paymentRepository(), currentBookingRepository),
               new service.forward.ForwardingRequestGateway(singleton.bookingRepository()),
               new app.booking2.ClearBookingUseCase(currentBookingRepository), currentBookingUseCase,
               new app.actions.GoToPaymentAuthorizationConfirmedRef(coordinator), new app.actions.OnBackFromPaymentAuthorizationRef(coordinator),
               new app.actions.OnBackFromPaymentAuthorizationAltRef(coordinator), new app.actions.PreAuthErrorBackRef(coordinator),
               singleton.trackEventUseCase());
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectFragment(com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      // The confirmation screen's view model holds only the application and the booking-confirmed
      // ref on the place-booking coordinator.
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> new app.elnovia.PaymentAuthorizationViewModel(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule()),
            new app.actions.BookingConfirmedFunction(singleton.placeBookingCoordinatorImpl()))));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectDeliveryPaymentAuthorizationFragment(com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.flow.DelegatingLoader delegatingLoader = new app.flow.DelegatingLoader(currentBookingRepository);
         app.navigation.PlaceDeliveryCoordinatorImpl coordinator = deliveryCoordinator(application);
         // The same use cases as the booking's authorization, over the singleton booking
         // repository, with the four navigation refs on a new delivery coordinator.
         return new app.paymentauthorization.DeliveryPaymentAuthorizationViewModel(application,
               new app.booking4.StandardConfirmBookingUseCase(currentBookingUseCase, singleton.bookingRepository(), delegatingLoader),
               new app.booking4.ConfirmBookingUseCase2(currentBookingUseCase, singleton.bookingRepository(), delegatingLoader),
               new booking.confirm.ConfirmPaymentUseCaseImpl(singleton.paymentRepository(), currentBookingRepository),
               new service.forward.ForwardingRequestGateway(singleton.bookingRepository()),
               new app.booking2.ClearBookingUseCase(currentBookingRepository), currentBookingUseCase,
               new app.actions.OnDeliveryConfirmedRef(coordinator), new app.actions.OnPaymentAuthorizationDismissedRef(coordinator),
               new app.actions.OnPaymentAuthorizationDismissedAltRef(coordinator), new app.actions.OnPaymentAuthorizationErrorRef(coordinator),
               singleton.trackEventUseCase());
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectPairingPaymentAuthorizationFragment(com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.flow.DelegatingLoader delegatingLoader = new app.flow.DelegatingLoader(currentBookingRepository);
         app.navigation.PairingCoordinatorImpl coordinator = pairingCoordinator(application);
         // the paired ride is confirmed and its payment given up through the pair-pay endpoints (as PairingFinalization's)
         app.booking.repository.BookingRepositoryImpl pairBookingRepository = singleton.deliveryBookingRepository();
         // The confirm use cases and the forwarding gateway use `pairBookingRepository`, while
         // payment confirmation and clearing stay on the current booking repository. The four
         // navigation refs use a new pairing coordinator.
         return new app.pairing.payment.PairingPaymentAuthorizationViewModel(application,
               new app.booking4.StandardConfirmBookingUseCase(currentBookingUseCase, pairBookingRepository, delegatingLoader),
               new app.booking4.ConfirmBookingUseCase2(currentBookingUseCase, pairBookingRepository, delegatingLoader),
               new booking.confirm.ConfirmPaymentUseCaseImpl(singleton.paymentRepository(), currentBookingRepository),
               new service.forward.ForwardingRequestGateway(pairBookingRepository),
               new app.booking2.ClearBookingUseCase(currentBookingRepository), currentBookingUseCase,
               new app.actions.BookingConfirmedRef(coordinator), new app.actions.PaymentAuthorizationDismissedFunction(coordinator),
               new app.actions.PaymentAuthorizationDismissedAltFunction(coordinator), new app.actions.PaymentAuthorizationDismissedLegacyFunction(coordinator),
               singleton.trackEventUseCase());
      }));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void injectEditFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      // the activity's edit prebooking view model (EditPrebookingViewModelImpl), kept in the activity's store
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (app.prebooking.EditPrebookingViewModelImpl) activity.bookingDetailsViewModelProvider.get()));
      fragment.sharedViewModelFactory = new ViewModelFactory<>(() -> (app.booking7.BookingViewModel) activity.bookingViewModelProvider.get());
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         app.network.NetworkClient<cancellationreason.CancellationReasonApi> networkClient = new app.network.NetworkClient<>(
               cancellationreason.CancellationReasonApi.class, (retrofit2.Retrofit.Builder) singleton.getRetrofitBuilderProvider().get());
         // A listed reason goes through the updater. "Other" opens the custom sheet with
         // `PrebookingCustomReasonRef`, and dismissal goes through the place-booking coordinator.
         return new app.prebooking2.PrebookingConfirmationCancellationReasonListViewModel(application,
               new app.actions.OnBookingConfirmationDismissedRef(coordinator), new app.actions.PrebookingCustomReasonRef(coordinator),
               new reasons.CancellationReasonRepositoryImpl(), singleton.trackEventUseCase(),
               new app.bookingupdate.BookingUpdaterImpl(new cancellationreason.CancellationReasonRepositoryImpl(networkClient)));
      }));
   }

   // The add-favourite flow's address search (the stand-in's address book) and its name confirmation
   // (POST v1/favorites), both over the flow's navigator.
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation3.AddFavouriteNavigator navigator = AppComponent.addFavouriteNavigator(singleton);
         // The singleton's error mapper is cast to `DelegatingBookingStateProvider` before being
         // passed. Confirm and dismiss both use the add-favourite navigator.
         return new app.favourites.AddFavouriteAddressViewModel(application,
               (booking4.DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton),
               singleton.addressAutoCompleteRepository(), singleton.localizedAddressSearch(),
               new app.actions.ConfirmFavouriteDismissRef(navigator), new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new app.actions.ConfirmFavouriteRef(navigator));
      }));
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation3.AddFavouriteNavigator navigator = AppComponent.addFavouriteNavigator(singleton);
         // The trimmed name validator goes both into `CreateFavouriteUseCaseImpl` and to the view
         // model, so both use one validator object.
         app.validation3.TrimmedValidator nameValidator = new app.validation3.TrimmedValidator(new app.validation2.LengthValidator());
         return new app.favourites.AddFavouriteViewModel(application,
               new favourites2.CreateFavouriteUseCaseImpl(singleton.favouritesUseCase().getFavouritesNetworkDataSource(), nameValidator),
               new app.actions.BackFromConfirmFavouriteRef(navigator), new app.actions.DismissFavouriteFunction(navigator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()), nameValidator);
      }));
   }

   // The offer's vehicle list: its view model (the activity component's) hands the chosen offer to the offer's view model
   @Override
   public final void injectOfferVehicleListFragment(com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> (vehiclelist.VehicleListViewModel) activity.bookingOptionsViewModelProvider.get()));
   }

   // The pair-pay destination search over the address book: the chosen address becomes the booking's destination and
   // the pay screen's view model (the activity's, under this screen) shows it with its fare
   @Override
   public final void injectPairingDestination(com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PairingCoordinatorImpl coordinator = pairingCoordinator(application);
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // Same activity-store lookup as the pay screen's payment sheet, so the destination search
         // reports to the activity's one `PairingFinalizationViewModel`. The saver writes to the
         // booking still being created.
         app.pairing.finalization.PairingFinalizationViewModel payScreen = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               pairingFinalizationViewModelFactory()).get(app.pairing.finalization.PairingFinalizationViewModel.class);
         return new app.pairing5.PairingDestinationViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.OnDestinationDismissedRef(coordinator),
               new app.actions.GoToCreateFavouriteViaNavRef(coordinator), new app.actions.GoToFavouriteActionsAltRef2(coordinator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.NotPlacedDestinationAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.actions.OnDestinationSelectedRef(payScreen));
      }));
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   // The ride's tip sheet (from the driver details' tip cell): the current booking's tip, saved on the booking
   // (PUT v1/bookings/{id}/tip) as a percentage or an amount; the sheet closes through the tracking coordinator
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // The fee validator is shared by the two tip updaters and is also passed to the view
         // model.
         fees.validation.FeeAmountValidator feeAmountValidator = new fees.validation.FeeAmountValidator(application);
         return new app.elnovia.tip.SetTipBookingViewModel(application,
               new app.booking.tip.FetchBookingTipUseCase(currentBookingUseCase),
               new app.tip2.UpdateBookingPercentageTipUseCase(feeAmountValidator, singleton.bookingRepository(), currentBookingUseCase),
               new app.tip2.UpdateBookingCurrencyTipUseCase(feeAmountValidator, singleton.bookingRepository(), currentBookingUseCase),
               new app.actions.CoroutineIntrinsics(), new app.util.CollectionsUtil(), feeAmountValidator,
               singleton.trackElnoViaAnalyticsEventUseCase(),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.actions.OnSetTipDismissedRef(singleton.elnoViaCoordinatorImpl()));
      }));
   }

   // The prebooking edit's pickup and destination searches over the address book: the chosen address is saved on the
   // booking being edited, whose edit screen (the activity's EditPrebookingViewModelImpl) reads it again and re-prices it
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // `PickupAddressDismissedFunction`, `GoToCreateFavouriteRef` and
         // `GoToFavouriteActionsAltRef` are reused unchanged by the destination search below. The
         // saver writes to the placed booking.
         return new app.addresssearch.SearchPrebookingPickupViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.PickupAddressDismissedFunction(coordinator),
               new app.actions.GoToCreateFavouriteRef(coordinator), new app.actions.GoToFavouriteActionsAltRef(coordinator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.PlacedPickupAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.prebooking.EditPrebookingRefreshRef(editPrebookingViewModel(fragment, activity)));
      }));
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         // closes as the prebooking's pickup search does (back to the edit screen)
         return new app.addresssearch.PrebookingDestinationSearchViewModel(application, singleton.addressAutoCompleteRepository(),
               singleton.localizedAddressSearch(), new app.actions.PickupAddressDismissedFunction(coordinator),
               new app.actions.GoToCreateFavouriteRef(coordinator), new app.actions.GoToFavouriteActionsAltRef(coordinator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new address.PlacedDestinationAddressSaver(new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository),
                     new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.prebooking.EditPrebookingRefreshRef(editPrebookingViewModel(fragment, activity)));
      }));
      fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), favouriteActionsViewModelFactory())
            .get(app.favourites2.FavouriteActionsViewModel.class);
   }

   // The prebooking edit's vehicle list: the fleet's vehicle types priced (POST v2/fare); Confirm saves the type on the
   // booking being edited (placed), the edit screen reads it again, and the list closes
   @Override
   public final void injectEditPrebookingVehicleList(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         // The current fleets repository feeds three use cases: fetch by id, fetch all, and the
         // current offer.
         lanlarex.LanlaRex currentFleetsRepository = (lanlarex.LanlaRex) singleton.getCurrentFleetsRepositoryProvider().get();
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         // Prices offers over the current booking, the current fare gateway and the fare network
         // source, filtered by `CompleteFareFilter`.
         app.fare.usecase.OfferFareUseCaseImpl offerFareUseCase = new app.fare.usecase.OfferFareUseCaseImpl(currentBookingRepository,
               (payment2.PaymentGateway) singleton.getCurrentFareRepositoryProvider().get(), singleton.fareNetworkDataSource(),
               new predicates.CompleteFareFilter());
         // Built as the history vehicle-list class. The refresh ref targets the booking-side edit
         // view model, and dismissal goes to the place-booking coordinator.
         // `SavePlacedOfferUseCase` writes the chosen offer to the placed booking.
         return new app.history3.HistoryEditPrebookingVehicleListViewModel(application, singleton.trackEventUseCase(),
               new fleet.FetchCurrentFleetById(currentFleetsRepository), new fleet3.FetchCurrentFleetsUseCaseImpl(currentFleetsRepository),
               new app.offer.FetchCurrentOfferUseCaseImpl(currentBookingUseCase, currentFleetsRepository), offerFareUseCase,
               new app.coupon2.GetBookingCouponUseCase(currentBookingUseCase), new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.booking.offer2.SavePlacedOfferUseCase(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               new ixderia.FareFormatterImpl(application), new format.ContextPercentageFormatter(application), new format.TipPriceFormatter(),
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               new app.prebooking.EditPrebookingRefreshRef(editPrebookingViewModel(fragment, activity)),
               new app.actions.OfferListDismissedRef(singleton.placeBookingCoordinatorImpl()));
      }));
   }

   // The edit screen's view model, kept in the activity's store (as the edit fragment gets it)
   private static app.prebooking.EditPrebookingViewModelImpl editPrebookingViewModel(Fragment fragment, ActivityComponentImpl activity) {
      // Static and dependent only on its arguments. `requireActivity()` needs the fragment
      // attached when this runs, which is inside factory lambdas, at view-model creation.
      return new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
            new ViewModelFactory<>(() -> (app.prebooking.EditPrebookingViewModelImpl) activity.bookingDetailsViewModelProvider.get()))
            .get(app.prebooking.EditPrebookingViewModelImpl.class);
   }

   // A favourite's edit screen in the manage-favourites flow: Save sends the changes (PATCH v1/favorites/{id}),
   // delete removes it; both, and the close icon, leave the flow. The address edit (EditFavouriteAddressFragment) waits in
   // pending/, so the address row opens nothing yet
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation3.ManageFavouritesNavigator navigator = AppComponent.manageFavouritesNavigator(singleton);
         favourites.FavouritesNetworkDataSource dataSource = singleton.favouritesUseCase().getFavouritesNetworkDataSource();
         app.validation3.TrimmedValidator nameValidator = new app.validation3.TrimmedValidator(new app.validation2.LengthValidator());
         // Three separate `OnBackFromEditFavouriteRef` instances fill the first three callback
         // slots. The trimmed name validator is shared by `EditFavouriteUseCaseImpl` and the view
         // model.
         return new app.favourites.edit.EditFavouriteViewModel(application, new app.actions.OnBackFromEditFavouriteRef(navigator),
               new app.actions.OnBackFromEditFavouriteRef(navigator), new app.actions.OnBackFromEditFavouriteRef(navigator),
               new app.actions.GoToEditFavouriteAddressRef(navigator), new app.favourites4.EditFavouriteUseCaseImpl(dataSource, nameValidator),
               new app.favourites3.DeleteFavouriteUseCaseImpl(dataSource), nameValidator, singleton.trackEventUseCase());
      }));
   }

   // The edit screen's address search: the address chosen goes into the flow's favourite, and the edit screen shows again
   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation3.ManageFavouritesNavigator navigator = AppComponent.manageFavouritesNavigator(singleton);
         // Same error-mapper cast as the add-favourite address search. Both back refs use the
         // manage-favourites navigator.
         return new app.favourite.EditFavouriteViewModel(application,
               (booking4.DelegatingBookingStateProvider) AppComponent.errorMessageMapper(singleton),
               singleton.addressAutoCompleteRepository(), singleton.localizedAddressSearch(),
               new app.actions.BackFromEditFavouriteAddressFunction(navigator),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new app.actions.BackFromEditFavouriteAddressAltFunction(navigator));
      }));
   }

   // The edit screen's date row (nav_graph_booking_edit_pre_booking_confirmation_date): the date and time sheet over the
   // placed booking, its pickers through the booking coordinator (the date picker bounded by MaxBookingDateUseCase); the time
   // saved on the booking, the edit screen (the activity's EditPrebookingViewModelImpl) reads the booking again, and the sheet closes
   @Override
   public final void injectDateFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         // Looked up by class with `bookingDetailsViewModelProvider` as factory, matching
         // `editPrebookingViewModel(…)`. `EditDateSelectedRef` wraps the result.
         app.prebooking.EditPrebookingViewModelImpl editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.bookingDetailsViewModelProvider)).get(app.prebooking.EditPrebookingViewModelImpl.class);
         // Same view model class as the history date row. Only the completion ref and the
         // coordinator used for the pickers and dismissal differ.
         return new app.selritec.PreBookDateTimePickerViewModel(application, new format.OfferDateFormatter(application), new time.TimeOfDayFormatter(application),
               new app.actions.DatePickerFunction(coordinator), new app.actions.TimePickerFunction(coordinator),
               new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.booking.date.MaxBookingDateUseCase(new app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase)),
               new app.booking6.PlacedBookingDateSaver(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository)),
               new app.analytics2.TrackEventUseCaseImpl((analytics.event.AnalyticsSink) singleton.getAnalyticsDataSourceProvider().get()),
               new app.prebooking.EditDateSelectedRef(editViewModel), new app.actions.OnDateDismissedRef(coordinator));
      }));
   }

   // The edit screen's flight row (nav_graph_booking_edit_pre_booking_confirmation_flight_tracker): the flight form over the
   // placed booking (SavePlacedBookingFlightInfoUseCase); the flight saved, the edit screen reads the booking again, and the form closes
   @Override
   public final void injectCaltaRixFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         repository.CurrentBookingRepository currentBookingRepository = (repository.CurrentBookingRepository) singleton.getCurrentBookingRepositoryProvider().get();
         app.booking3.FetchCurrentInMemoryBookingUseCaseImpl currentBookingUseCase = new app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository);
         app.flight.FlightNumberValidator flightValidator = new app.flight.FlightNumberValidator();
         app.navigation.PlaceBookingCoordinatorImpl coordinator = singleton.placeBookingCoordinatorImpl();
         app.prebooking.EditPrebookingViewModelImpl editViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
               new ViewModelFactory<>(activity.bookingDetailsViewModelProvider)).get(app.prebooking.EditPrebookingViewModelImpl.class);
         // Takes the same inputs as the history flight form's `PrebookingConfirmationViewModel`.
         // It reports through `FlightInfoUpdatedRef` on the edit view model and navigates with
         // `OnCaltaRixDismissedRef` and `ArrivalTimePickerRef` on the place-booking coordinator.
         return new app.prebooking.PrebookingScreenViewModel(application,
               (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get(),
               trackBookingCreationContext(currentBookingRepository), new bookingdate.BookingDateSourceImpl(currentBookingUseCase),
               new app.flight.usecase.BookingFlightInfoUseCaseImpl(currentBookingUseCase),
               new app.validation3.TrimmedValidator(new app.validation2.LengthValidator()), flightValidator,
               new app.flightinfo.SavePlacedBookingFlightInfoUseCase(currentBookingUseCase, new app.flow.DelegatingLoader(currentBookingRepository), flightValidator),
               paymentmethods.PaymentMethodUtils.INSTANCE, new app.prebooking.FlightInfoUpdatedRef(editViewModel),
               new app.actions.OnCaltaRixDismissedRef(coordinator), new app.actions.ArrivalTimePickerRef(coordinator));
      }));
   }
}
