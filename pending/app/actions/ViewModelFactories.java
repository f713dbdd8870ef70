/*
 * Builds view models for the main screens. Each static method takes a module receiver (AppHelpers,
 * FragmentModule, ComponentActivityHost or OfferHandlerModule) plus the services that screen
 * needs, and returns one wired instance. Navigation reaches each view model through action objects
 * wrapping a navigator host or action provider. Several screens also act on a shared view model
 * (coupon selection, prebooking edit or confirmation, booking flow or payment flow). Those methods
 * take it from the current activity's ViewModelStore through a loader held in a LazyValue, so
 * every screen in the activity sees that store's instance rather than a fresh one. No fields
 * exist, so calls share nothing.
 */
package app.actions;

import app.useraccount.UserAccountUseCaseImpl;
import app.prebooking.EditPrebookingViewModelImpl;
import app.addresssearch.PassengerAddressSearchViewModel;
import address.TicketViewModel;
import app.addresssearch.AddressViewModel;
import address.search.AddressSearchService;
import addresslookup.OrderDataSource;
import addresssearch.AddressSearchProvider;
import addressstate.AddressDataSource;
import addressstate.AddressStateProvider;
import addressstate.SavedAddressesProvider;
import analytics.SettingsProvider;
import app.analytics2.TrackEventUseCaseImpl;
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import balance.BalanceRepository;
import booking.BookingActionProvider;
import booking.BookingNavigatorHost;
import booking.CouponNavigatorHost;
import booking.PaymentNavigatorHost;
import bookingflow.BookingFlowViewModel;
import app.cancel.hilt.WaitingConfirmationCancellationReasonListViewModel;
import cart.CartSummaryProvider;
import cartnavigation.CartSummaryNavigator;
import cartsummary.CartSummaryViewModel;
import checks.NullChecks;
import common.DisplayFormatter;
import common.DistanceFormatter;
import common.OrderActionProvider;
import format.PriceFormatter;
import domain.configuration.ConfigurationRepository;
import context.ContextProvider;
import coupon.CouponSelectionViewModel;
import coupon.GlobalCouponViewModel;
import couponstate.CouponStateProvider;
import app.booking3.CurrentInMemoryBookingUseCaseImpl;
import account.DeleteAccountUseCaseImpl;
import delivery.DeliveryViewModel;
import deliverystatus.DeliveryStatusProvider;
import app.locales.DeviceSettingsUseCase;
import documentdata.DocumentDataSource;
import documents.DocumentsViewModel;
import favoriteactions.FavoritesActionProvider;
import favoritelists.FavoriteDriversProvider;
import favoritelists.FavoritesListProvider;
import favorites.FavoritesViewModel;
import features.FeatureFlags;
import fleet3.FetchCurrentFleetsUseCaseImpl;
import handlermodule.OfferHandlerModule;
import history.HistoryViewModel;
import historynavigation.HistoryNavigator;
import inject.Factory;
import urls.HistoryListProvider;
import lazy.LazyValue;
import address.search.LocalizedAddressSearch;
import location.LastLocationProvider;
import location.LocationUpdatesProvider;
import locationnavigation.LocationNavigator;
import locationpicker.LocationViewModel;
import login.LoginViewModel;
import loginactions.LoginActionProvider;
import loginevents.LoginEventProvider;
import app.session.LogoutUseCaseImpl;
import map.MapViewModel;
import maploading.MapLoader;
import markers.MapMarkerProvider;
import messages.MessagesViewModel;
import navigation.NavigationHost;
import notifications.NotificationsViewModel;
import app.offer.CurrentOfferUseCase;
import offeractions.OffersActionProvider;
import offerdata.OffersDataSource;
import offerevents.OffersEventProvider;
import offerhandling.OfferHandler;
import offers.OffersViewModel;
import offerstate.OffersStateProvider;
import app.onboarding2.OnboardingFlowCoordinatorImpl;
import order.OrderViewModel;
import orders.OrderRepository;
import paymentflow.PaymentFlowViewModel;
import paymentmethods.PaymentMethodUtils;
import paymentnotifications.PaymentNotificationSource;
import permissions.PermissionChecker;
import prebooking.EditPrebookingConfirmationViewModel;
import prebooking.SettingsViewModel;
import app.prebooking.EditPrebookingViewModel;
import prebookingedit.HomeViewModel;
import prebookingnavigation.PrebookingEditNavigator;
import app.profile2.UserProfileViewModel;
import promotions.PromotionsRepository;
import ratingdata.RatingsDataSource;
import ratingdata.RatingsRepository;
import ratingnavigation.RatingsNavigator;
import ratings.RatingsViewModel;
import ratingstate.RatingsStateProvider;
import routes.MapRouteProvider;
import routing.RouteProvider;
import rules.CouponRules;
import rules.PrebookingRules;
import savedsearch.FavouriteSearchState;
import screennavigation.ScreenNavigator;
import search.SearchFiltersViewModel;
import search.SearchViewModelImpl;
import searchstate.FilterStateProvider;
import searchstate.SearchQueryProvider;
import session.SessionStoreProvider;
import settings.SettingsDefaults;
import settings.SettingsStore;
import settingsevents.SettingsEventProvider;
import forms.PrebookingFormProvider;
import forms.TicketFormProvider;
import support.SupportViewModel;
import supportchat.SupportChatProvider;
import terms.OfferTermsProvider;
import app.payment6.LoginDataSource;
import app.bookingupdate.BookingUpdaterImpl;
import fees.validation.InputValidator;
import vehicle.VehicleStateProvider;
import app.di2.ViewModelFactory;
import wallet.WalletViewModel;

/**
 * Holds only static providers, so every method depends only on its arguments and the activity that
 * contextProvider reports at call time.
 */
public final class ViewModelFactories implements Factory {
    /**
     * Builds the UserProfileViewModel. All four session helpers wrap the one navigationHost, which
     * the view model never receives directly. No parameter besides the receiver is checked.
     */
    public static UserProfileViewModel provideSessionViewModel(FragmentModule fragmentModule, Application application, UserAccountUseCaseImpl userAccountUseCaseImpl, LogoutUseCaseImpl logoutUseCaseImpl, TrackEventUseCaseImpl trackEventUseCaseImpl, SessionStoreProvider sessionStoreProvider, VehicleStateProvider vehicleStateProvider, DeviceSettingsUseCase deviceSettingsUseCase, DeleteAccountUseCaseImpl deleteAccountUseCaseImpl, NavigationHost navigationHost) {
        fragmentModule.getClass();
        return new UserProfileViewModel(application, userAccountUseCaseImpl, logoutUseCaseImpl, trackEventUseCaseImpl, sessionStoreProvider, vehicleStateProvider, deviceSettingsUseCase, deleteAccountUseCaseImpl, new SessionEventProvider(navigationHost), new SessionCommandProvider(navigationHost), new SessionStateProvider(navigationHost), new SessionNavigationProvider(navigationHost));
    }

    /**
     * Returns a WaitingConfirmationCancellationReasonListViewModel. Both wrappers share
     * bookingActionProvider. The parameter list matches provideBookingViewModel exactly; the two
     * methods differ only in the wrapper types and the class they return.
     */
    public static WaitingConfirmationCancellationReasonListViewModel provideCheckoutViewModel(AppHelpers appHelpers, Application application, BookingActionProvider bookingActionProvider, RouteProvider routeProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, BookingUpdaterImpl bookingUpdaterImpl) {
        appHelpers.getClass();
        return new WaitingConfirmationCancellationReasonListViewModel(application, new CheckoutStepProvider(bookingActionProvider), new CheckoutActionProvider(bookingActionProvider), routeProvider, trackEventUseCaseImpl, bookingUpdaterImpl);
    }

    /**
     * Returns a PassengerAddressSearchViewModel. Four cart providers wrap the same
     * bookingNavigatorHost and are passed after configurationRepository. configurationRepository
     * is checked by name before the providers are built.
     */
    public static PassengerAddressSearchViewModel provideCartViewModel(AppHelpers appHelpers, Application application, AddressSearchProvider addressSearchProvider, LocalizedAddressSearch localizedAddressSearch, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCaseImpl, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCaseImpl, BookingNavigatorHost bookingNavigatorHost, TrackEventUseCaseImpl trackEventUseCaseImpl, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        CartItemProvider cartItemProvider = new CartItemProvider(bookingNavigatorHost);
        CartTotalProvider cartTotalProvider = new CartTotalProvider(bookingNavigatorHost);
        CartShippingProvider cartShippingProvider = new CartShippingProvider(bookingNavigatorHost);
        CartLineProvider cartLineProvider = new CartLineProvider(bookingNavigatorHost);
        return new PassengerAddressSearchViewModel(application, addressSearchProvider, localizedAddressSearch, currentInMemoryBookingUseCaseImpl, fetchCurrentFleetsUseCaseImpl, trackEventUseCaseImpl, configurationRepository, cartItemProvider, cartTotalProvider, cartShippingProvider, cartLineProvider);
    }

    /**
     * Mirrors provideCheckoutViewModel: same arguments, with two wrappers around
     * bookingActionProvider, but builds an OnboardingFlowCoordinatorImpl from time and date
     * providers.
     */
    public static OnboardingFlowCoordinatorImpl provideBookingViewModel(AppHelpers appHelpers, Application application, BookingActionProvider bookingActionProvider, RouteProvider routeProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, BookingUpdaterImpl bookingUpdaterImpl) {
        appHelpers.getClass();
        return new OnboardingFlowCoordinatorImpl(application, new BookingTimeProvider(bookingActionProvider), new BookingDateProvider(bookingActionProvider), routeProvider, trackEventUseCaseImpl, bookingUpdaterImpl);
    }

    /**
     * One of three providers with identical dependency lists (see provideSearchFiltersViewModel
     * and provideFilterViewModel in SecondaryViewModelFactories). This one wraps
     * BookingNavigatorHost in its open, back, details and close actions.
     */
    public static SearchViewModelImpl provideSearchViewModel(AppHelpers appHelpers, Application application, SearchQueryProvider searchQueryProvider, FilterStateProvider filterStateProvider, InputValidator inputValidator, CurrentOfferUseCase currentOfferUseCase, FavouriteSearchState favouriteSearchState, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCaseImpl, BookingNavigatorHost bookingNavigatorHost, TrackEventUseCaseImpl trackEventUseCaseImpl) {
        appHelpers.getClass();
        return new SearchViewModelImpl(application, searchQueryProvider, filterStateProvider, inputValidator, currentOfferUseCase, favouriteSearchState, currentInMemoryBookingUseCaseImpl, new SearchOpenAction(bookingNavigatorHost), new SearchBackAction(bookingNavigatorHost), new SearchDetailsAction(bookingNavigatorHost), new SearchCloseAction(bookingNavigatorHost), trackEventUseCaseImpl);
    }

    /**
     * Receiver is a ComponentActivityHost, dereferenced only to fail fast on null. The one source
     * provider wraps bookingActionProvider, which the view model receives only through it.
     */
    public static NotificationsViewModel provideNotificationsViewModel(androidx.activity.ComponentActivityHost componentActivityHost, Application application, PaymentNotificationSource paymentNotificationSource, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCaseImpl, BookingActionProvider bookingActionProvider) {
        componentActivityHost.getClass();
        NotificationSourceProvider notificationSourceProvider = new NotificationSourceProvider(bookingActionProvider);
        return new NotificationsViewModel(application, paymentNotificationSource, notificationSourceProvider, trackElnoViaAnalyticsEventUseCaseImpl);
    }

    /**
     * Returns a GlobalCouponViewModel and follows the layout of provideCouponViewModel in
     * SecondaryViewModelFactories, with CouponNavigatorHost and CouponRules in place of the
     * booking host and prebooking rules. The selection action binds a CouponSelectionViewModel
     * loaded from the activity store.
     */
    public static GlobalCouponViewModel provideProfileViewModel(AppHelpers appHelpers, Application application, DisplayFormatter displayFormatter, OfferHandler offerHandler, CouponNavigatorHost couponNavigatorHost, CouponStateProvider couponStateProvider, FeatureFlags featureFlags, CouponRules couponRules, TrackEventUseCaseImpl trackEventUseCaseImpl, ViewModelFactory viewModelFactory, ContextProvider contextProvider) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        // The shared view model lives in the current activity's store and is created on first use
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        // A missing current activity gives the loader a null store; nothing here checks the
        // result.
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        CouponSelectionLoader couponSelectionLoader = new CouponSelectionLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(couponSelectionLoader);
        CouponOpenAction couponOpenAction = new CouponOpenAction(couponNavigatorHost);
        CouponBackAction couponBackAction = new CouponBackAction(couponNavigatorHost);
        // Reading the LazyValue during construction hands the selection action the resolved
        // CouponSelectionViewModel; a different type from the loader fails the cast.
        CouponSelectionAction couponSelectionAction = new CouponSelectionAction((CouponSelectionViewModel) lazy.getValue());
        CouponCloseAction couponCloseAction = new CouponCloseAction(couponNavigatorHost);
        return new GlobalCouponViewModel(application, displayFormatter, offerHandler, couponOpenAction, couponBackAction, couponStateProvider, featureFlags, couponRules, trackEventUseCaseImpl, couponSelectionAction, couponCloseAction);
    }

    /**
     * Same dependencies as provideSearchViewModel, but every action wraps CouponNavigatorHost
     * instead, so this screen's navigation goes through the coupon host.
     */
    public static SearchFiltersViewModel provideSearchFiltersViewModel(AppHelpers appHelpers, Application application, SearchQueryProvider searchQueryProvider, FilterStateProvider filterStateProvider, InputValidator inputValidator, CurrentOfferUseCase currentOfferUseCase, FavouriteSearchState favouriteSearchState, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCaseImpl, CouponNavigatorHost couponNavigatorHost, TrackEventUseCaseImpl trackEventUseCaseImpl) {
        appHelpers.getClass();
        return new SearchFiltersViewModel(application, searchQueryProvider, filterStateProvider, inputValidator, currentOfferUseCase, favouriteSearchState, currentInMemoryBookingUseCaseImpl, new SearchFiltersOpenAction(couponNavigatorHost), new SearchFiltersBackAction(couponNavigatorHost), new SearchFiltersDetailsAction(couponNavigatorHost), new SearchFiltersCloseAction(couponNavigatorHost), trackEventUseCaseImpl);
    }

    /**
     * Like provideCheckoutViewModel, but it also takes currentInMemoryBookingUseCaseImpl. Its two
     * wrappers share bookingActionProvider.
     */
    public static MessagesViewModel provideMessagesViewModel(AppHelpers appHelpers, Application application, BookingActionProvider bookingActionProvider, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCaseImpl, RouteProvider routeProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, BookingUpdaterImpl bookingUpdaterImpl) {
        appHelpers.getClass();
        MessagesStepProvider messagesStepProvider = new MessagesStepProvider(bookingActionProvider);
        MessagesActionProvider messagesActionProvider = new MessagesActionProvider(bookingActionProvider);
        return new MessagesViewModel(application, messagesStepProvider, routeProvider, messagesActionProvider, currentInMemoryBookingUseCaseImpl, trackEventUseCaseImpl, bookingUpdaterImpl);
    }

    /**
     * The step provider and the back, next and close actions all wrap bookingActionProvider;
     * orderActionProvider is passed unwrapped. configurationRepository is the only parameter
     * checked.
     */
    public static OrderViewModel provideOrderViewModel(AppHelpers appHelpers, Application application, AddressSearchService addressSearchService, OrderDataSource orderDataSource, OrderRepository orderRepository, BookingActionProvider bookingActionProvider, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCaseImpl, OrderActionProvider orderActionProvider, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCaseImpl, FeatureFlags featureFlags, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        OrderStepProvider orderStepProvider = new OrderStepProvider(bookingActionProvider);
        OrderBackAction orderBackAction = new OrderBackAction(bookingActionProvider);
        OrderNextAction orderNextAction = new OrderNextAction(bookingActionProvider);
        OrderCloseAction orderCloseAction = new OrderCloseAction(bookingActionProvider);
        // OrderResultCallback is built with a null argument, so it receives none of this method's
        // dependencies.
        return new OrderViewModel(application, fetchCurrentFleetsUseCaseImpl, featureFlags, orderBackAction, orderNextAction, trackElnoViaAnalyticsEventUseCaseImpl, orderStepProvider, new OrderResultCallback(null), addressSearchService, orderDataSource, orderRepository, orderActionProvider, orderCloseAction, configurationRepository);
    }

    /**
     * contextProvider and configurationRepository are both checked before the store lookup. The
     * confirmation action binds an EditPrebookingConfirmationViewModel from the activity store,
     * the same type provideCouponViewModel loads in SecondaryViewModelFactories.
     */
    public static SettingsViewModel provideSettingsViewModel(androidx.activity.ComponentActivityHost componentActivityHost, Application application, OfferHandler offerHandler, PaymentMethodUtils paymentMethodUtils, SettingsStore settingsStore, CouponStateProvider couponStateProvider, SettingsEventProvider settingsEventProvider, SettingsProvider settingsProvider, BookingNavigatorHost bookingNavigatorHost, ViewModelFactory viewModelFactory, ContextProvider contextProvider, PermissionChecker permissionChecker, ConfigurationRepository configurationRepository) {
        componentActivityHost.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        SettingsConfirmationLoader settingsConfirmationLoader = new SettingsConfirmationLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(settingsConfirmationLoader);
        SettingsNavigateAction settingsNavigateAction = new SettingsNavigateAction(bookingNavigatorHost);
        // The cast value, not the LazyValue, reaches SettingsConfirmationAction, because getValue
        // is read while this provider runs.
        SettingsConfirmationAction settingsConfirmationAction = new SettingsConfirmationAction((EditPrebookingConfirmationViewModel) lazy.getValue());
        SettingsCloseAction settingsCloseAction = new SettingsCloseAction(bookingNavigatorHost);
        return new SettingsViewModel(application, configurationRepository, settingsProvider, couponStateProvider, settingsEventProvider, paymentMethodUtils, permissionChecker, settingsStore, offerHandler, settingsConfirmationAction, settingsCloseAction, settingsNavigateAction);
    }

    /**
     * Uses PrebookingEditNavigator for open, back and close, and binds the edit action to an
     * EditPrebookingViewModel loaded from the activity store. provideOffersViewModel and
     * provideTicketViewModel do the same through their own loaders.
     */
    public static HomeViewModel provideHomeViewModel(FragmentModule fragmentModule, Application application, DisplayFormatter displayFormatter, OfferHandler offerHandler, PrebookingEditNavigator prebookingEditNavigator, CouponStateProvider couponStateProvider, FeatureFlags featureFlags, PrebookingRules prebookingRules, TrackEventUseCaseImpl trackEventUseCaseImpl, ViewModelFactory viewModelFactory, ContextProvider contextProvider) {
        fragmentModule.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        HomeEditPrebookingLoader homeEditPrebookingLoader = new HomeEditPrebookingLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(homeEditPrebookingLoader);
        HomeOpenAction homeOpenAction = new HomeOpenAction(prebookingEditNavigator);
        HomeBackAction homeBackAction = new HomeBackAction(prebookingEditNavigator);
        // getValue is read at construction, so HomeEditAction holds the EditPrebookingViewModel
        // itself; a loader result of another type fails the cast.
        HomeEditAction homeEditAction = new HomeEditAction((EditPrebookingViewModel) lazy.getValue());
        HomeCloseAction homeCloseAction = new HomeCloseAction(prebookingEditNavigator);
        return new HomeViewModel(application, displayFormatter, offerHandler, homeOpenAction, homeBackAction, couponStateProvider, featureFlags, prebookingRules, trackEventUseCaseImpl, homeEditAction, homeCloseAction);
    }

    /**
     * Has no open, back or close actions: the screen gets only an edit action bound to the stored
     * EditPrebookingViewModel and a navigate action over prebookingEditNavigator. Both
     * contextProvider and configurationRepository are checked first.
     */
    public static OffersViewModel provideOffersViewModel(FragmentModule fragmentModule, Application application, TrackEventUseCaseImpl trackEventUseCaseImpl, OffersActionProvider offersActionProvider, OffersDataSource offersDataSource, OffersStateProvider offersStateProvider, OffersEventProvider offersEventProvider, CouponStateProvider couponStateProvider, PromotionsRepository promotionsRepository, BalanceRepository balanceRepository, PriceFormatter priceFormatter, DistanceFormatter distanceFormatter, PrebookingEditNavigator prebookingEditNavigator, ViewModelFactory viewModelFactory, ContextProvider contextProvider, ConfigurationRepository configurationRepository, OfferTermsProvider offerTermsProvider) {
        fragmentModule.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        OffersEditPrebookingLoader offersEditPrebookingLoader = new OffersEditPrebookingLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(offersEditPrebookingLoader);
        // The edit action is built from the resolved view model before the navigate action;
        // nothing depends on that order beyond the LazyValue being read here.
        OffersEditAction offersEditAction = new OffersEditAction((EditPrebookingViewModel) lazy.getValue());
        OffersNavigateAction offersNavigateAction = new OffersNavigateAction(prebookingEditNavigator);
        return new OffersViewModel(application, trackEventUseCaseImpl, offersActionProvider, offerTermsProvider, offersDataSource, offersStateProvider, offersEventProvider, couponStateProvider, promotionsRepository, balanceRepository, priceFormatter, distanceFormatter, configurationRepository, offersEditAction, offersNavigateAction);
    }

    /**
     * The single navigate action wraps prebookingEditNavigator; the other parameters go to the
     * constructor unchanged, with no NullChecks.
     */
    public static AddressViewModel provideAddressViewModel(FragmentModule fragmentModule, Application application, SavedAddressesProvider savedAddressesProvider, AddressStateProvider addressStateProvider, AddressDataSource addressDataSource, PrebookingEditNavigator prebookingEditNavigator) {
        fragmentModule.getClass();
        return new AddressViewModel(application, savedAddressesProvider, addressStateProvider, addressDataSource, new AddressNavigateAction(prebookingEditNavigator));
    }

    /**
     * Receives the EditPrebookingViewModel as an injected argument and checks it by name, unlike
     * the Home, Offers and Ticket providers, which load it from the activity store.
     */
    public static EditPrebookingViewModelImpl provideEditPrebookingViewModel(FragmentModule fragmentModule, Application application, AddressSearchProvider addressSearchProvider, LocalizedAddressSearch localizedAddressSearch, PrebookingFormProvider prebookingFormProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, EditPrebookingViewModel editPrebookingViewModel, PrebookingEditNavigator prebookingEditNavigator) {
        fragmentModule.getClass();
        NullChecks.checkNotNullParameter(editPrebookingViewModel, "editPrebookingViewModel");
        EditPrebookingOpenAction editPrebookingOpenAction = new EditPrebookingOpenAction(prebookingEditNavigator);
        // The update action binds the injected view model; the open, back and close actions share
        // prebookingEditNavigator.
        EditPrebookingUpdateAction editPrebookingUpdateAction = new EditPrebookingUpdateAction(editPrebookingViewModel);
        EditPrebookingBackAction editPrebookingBackAction = new EditPrebookingBackAction(prebookingEditNavigator);
        EditPrebookingCloseAction editPrebookingCloseAction = new EditPrebookingCloseAction(prebookingEditNavigator);
        return new EditPrebookingViewModelImpl(application, addressSearchProvider, localizedAddressSearch, editPrebookingOpenAction, editPrebookingBackAction, editPrebookingCloseAction, trackEventUseCaseImpl, prebookingFormProvider, editPrebookingUpdateAction);
    }

    /**
     * Same shape as provideEditPrebookingViewModel, but the edit action binds an
     * EditPrebookingViewModel from the activity store through TicketEditPrebookingLoader rather
     * than an injected one.
     */
    public static TicketViewModel provideTicketViewModel(FragmentModule fragmentModule, Application application, AddressSearchProvider addressSearchProvider, LocalizedAddressSearch localizedAddressSearch, TicketFormProvider ticketFormProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, PrebookingEditNavigator prebookingEditNavigator, ViewModelFactory viewModelFactory, ContextProvider contextProvider) {
        fragmentModule.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        TicketEditPrebookingLoader ticketEditPrebookingLoader = new TicketEditPrebookingLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(ticketEditPrebookingLoader);
        TicketOpenAction ticketOpenAction = new TicketOpenAction(prebookingEditNavigator);
        TicketEditAction ticketEditAction = new TicketEditAction((EditPrebookingViewModel) lazy.getValue());
        TicketBackAction ticketBackAction = new TicketBackAction(prebookingEditNavigator);
        TicketCloseAction ticketCloseAction = new TicketCloseAction(prebookingEditNavigator);
        return new TicketViewModel(application, addressSearchProvider, localizedAddressSearch, ticketOpenAction, ticketBackAction, ticketCloseAction, trackEventUseCaseImpl, ticketFormProvider, ticketEditAction);
    }

    /**
     * Both actions wrap cartSummaryNavigator, and no activity store is used.
     */
    public static CartSummaryViewModel provideCartSummaryViewModel(FragmentModule fragmentModule, Application application, CartSummaryProvider cartSummaryProvider, CartSummaryNavigator cartSummaryNavigator, TrackEventUseCaseImpl trackEventUseCaseImpl, PaymentMethodUtils paymentMethodUtils) {
        fragmentModule.getClass();
        return new CartSummaryViewModel(application, cartSummaryProvider, new CartSummaryOpenAction(cartSummaryNavigator), new CartSummaryCloseAction(cartSummaryNavigator), trackEventUseCaseImpl, paymentMethodUtils);
    }

    /**
     * Binds a BookingFlowViewModel from the activity store to the flow action.
     * bookingNavigatorHost reaches the view model only through MapNavigateAction. Both named
     * parameters are checked before the lookup.
     */
    public static MapViewModel provideMapViewModel(AppHelpers appHelpers, Application application, MapLoader mapLoader, BookingNavigatorHost bookingNavigatorHost, SettingsProvider settingsProvider, LocationUpdatesProvider locationUpdatesProvider, MapMarkerProvider mapMarkerProvider, DistanceFormatter distanceFormatter, MapRouteProvider mapRouteProvider, PriceFormatter priceFormatter, ViewModelFactory viewModelFactory, ContextProvider contextProvider, OffersDataSource offersDataSource, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        MapBookingFlowLoader mapBookingFlowLoader = new MapBookingFlowLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(mapBookingFlowLoader);
        MapBookingFlowAction mapBookingFlowAction = new MapBookingFlowAction((BookingFlowViewModel) lazy.getValue());
        MapNavigateAction mapNavigateAction = new MapNavigateAction(bookingNavigatorHost);
        return new MapViewModel(application, mapLoader, mapRouteProvider, priceFormatter, distanceFormatter, mapNavigateAction, settingsProvider, locationUpdatesProvider, mapMarkerProvider, offersDataSource, configurationRepository, mapBookingFlowAction);
    }

    /**
     * Uses one LazyValue for two actions: the flow action and the flow-result action both take the
     * BookingFlowViewModel from DocumentsBookingFlowLoader, while open and close wrap
     * bookingNavigatorHost.
     */
    public static DocumentsViewModel provideDocumentsViewModel(androidx.activity.ComponentActivityHost componentActivityHost, Application application, OfferHandler offerHandler, PaymentMethodUtils paymentMethodUtils, SettingsDefaults settingsDefaults, CouponStateProvider couponStateProvider, SettingsEventProvider settingsEventProvider, DocumentDataSource documentDataSource, SettingsProvider settingsProvider, BookingNavigatorHost bookingNavigatorHost, ViewModelFactory viewModelFactory, ContextProvider contextProvider, PermissionChecker permissionChecker, ConfigurationRepository configurationRepository) {
        componentActivityHost.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        DocumentsBookingFlowLoader documentsBookingFlowLoader = new DocumentsBookingFlowLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(documentsBookingFlowLoader);
        DocumentsOpenAction documentsOpenAction = new DocumentsOpenAction(bookingNavigatorHost);
        DocumentsFlowAction documentsFlowAction = new DocumentsFlowAction((BookingFlowViewModel) lazy.getValue());
        // getValue is read a second time here from the same LazyValue, so both actions get
        // whatever that wrapper yields for this store.
        DocumentsFlowResultAction documentsFlowResultAction = new DocumentsFlowResultAction((BookingFlowViewModel) lazy.getValue());
        DocumentsCloseAction documentsCloseAction = new DocumentsCloseAction(bookingNavigatorHost);
        return new DocumentsViewModel(application, offerHandler, paymentMethodUtils, settingsEventProvider, couponStateProvider, settingsDefaults, documentDataSource, documentsOpenAction, documentsFlowAction, documentsFlowResultAction, documentsCloseAction, settingsProvider, permissionChecker, configurationRepository);
    }

    /**
     * Binds a BookingFlowViewModel from the activity store to LoginFlowAction; open, back and
     * close wrap bookingNavigatorHost. Both named parameters are checked before the store lookup.
     */
    public static LoginViewModel provideLoginViewModel(AppHelpers appHelpers, Application application, SettingsProvider settingsProvider, LoginDataSource loginDataSource, LoginActionProvider loginActionProvider, LoginEventProvider loginEventProvider, BookingNavigatorHost bookingNavigatorHost, ViewModelFactory viewModelFactory, ContextProvider contextProvider, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        LoginBookingFlowLoader loginBookingFlowLoader = new LoginBookingFlowLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(loginBookingFlowLoader);
        // Java evaluates arguments left to right, so the LazyValue is read, and the cast checked,
        // before the navigation actions in this call are created.
        return new LoginViewModel(application, settingsProvider, loginDataSource, loginActionProvider, loginEventProvider, new LoginFlowAction((BookingFlowViewModel) lazy.getValue()), new LoginOpenAction(bookingNavigatorHost), new LoginBackAction(bookingNavigatorHost), new LoginCloseAction(bookingNavigatorHost), configurationRepository);
    }

    public static FavoritesViewModel provideFavoritesViewModel(FragmentModule fragmentModule, Application application, FavoritesActionProvider favoritesActionProvider, FavoritesListProvider favoritesListProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, ScreenNavigator screenNavigator) {
        fragmentModule.getClass();
        FavoritesOpenAction favoritesOpenAction = new FavoritesOpenAction(screenNavigator);
        FavoritesCloseAction favoritesCloseAction = new FavoritesCloseAction(screenNavigator);
        return new FavoritesViewModel(application, favoritesActionProvider, trackEventUseCaseImpl, favoritesListProvider, favoritesOpenAction, favoritesCloseAction);
    }

    public static DeliveryViewModel provideDeliveryViewModel(FragmentModule fragmentModule, Application application, DeliveryStatusProvider deliveryStatusProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, ScreenNavigator screenNavigator) {
        fragmentModule.getClass();
        return new DeliveryViewModel(application, deliveryStatusProvider, trackEventUseCaseImpl, new DeliveryNavigateAction(screenNavigator));
    }

    /**
     * Shaped like provideLoginViewModel, but its actions wrap PaymentNavigatorHost and the flow
     * action binds a PaymentFlowViewModel from WalletPaymentFlowLoader.
     */
    public static WalletViewModel provideWalletViewModel(AppHelpers appHelpers, Application application, TrackEventUseCaseImpl trackEventUseCaseImpl, LoginDataSource loginDataSource, LoginActionProvider loginActionProvider, LoginEventProvider loginEventProvider, PaymentNavigatorHost paymentNavigatorHost, ViewModelFactory viewModelFactory, ContextProvider contextProvider, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        WalletPaymentFlowLoader walletPaymentFlowLoader = new WalletPaymentFlowLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(walletPaymentFlowLoader);
        return new WalletViewModel(application, trackEventUseCaseImpl, loginDataSource, loginActionProvider, loginEventProvider, new WalletFlowAction((PaymentFlowViewModel) lazy.getValue()), new WalletOpenAction(paymentNavigatorHost), new WalletBackAction(paymentNavigatorHost), new WalletCloseAction(paymentNavigatorHost), configurationRepository);
    }

    /**
     * The one navigate action wraps bookingNavigatorHost; there are no NullChecks and no activity
     * store.
     */
    public static SupportViewModel provideSupportViewModel(AppHelpers appHelpers, Application application, BookingNavigatorHost bookingNavigatorHost, SupportChatProvider supportChatProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, BookingUpdaterImpl bookingUpdaterImpl) {
        appHelpers.getClass();
        SupportNavigateAction supportNavigateAction = new SupportNavigateAction(bookingNavigatorHost);
        return new SupportViewModel(application, supportNavigateAction, supportChatProvider, trackEventUseCaseImpl, bookingUpdaterImpl);
    }

    /**
     * Builds the HistoryViewModel from one navigate action over historyNavigator and the list
     * provider.
     */
    public static HistoryViewModel provideHistoryViewModel(FragmentModule fragmentModule, Application application, HistoryNavigator historyNavigator, HistoryListProvider historyListProvider) {
        fragmentModule.getClass();
        HistoryNavigateAction historyNavigateAction = new HistoryNavigateAction(historyNavigator);
        return new HistoryViewModel(application, historyNavigateAction, historyListProvider);
    }

    /**
     * Takes two FragmentModule parameters. The first is only the receiver, dereferenced to fail
     * fast on null; the second is the one handed to the RatingsViewModel constructor.
     * configurationRepository is checked before the navigate action is built.
     */
    public static RatingsViewModel provideRatingsViewModel(FragmentModule fragmentModule, Application application, RatingsStateProvider ratingsStateProvider, RatingsRepository ratingsRepository, RatingsDataSource ratingsDataSource, FragmentModule fragmentModule2, SupportChatProvider supportChatProvider, FavoriteDriversProvider favoriteDriversProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, RatingsNavigator ratingsNavigator, ConfigurationRepository configurationRepository) {
        fragmentModule.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        RatingsNavigateAction ratingsNavigateAction = new RatingsNavigateAction(ratingsNavigator);
        return new RatingsViewModel(application, ratingsStateProvider, ratingsRepository, ratingsDataSource, fragmentModule2, supportChatProvider, favoriteDriversProvider, trackEventUseCaseImpl, configurationRepository, ratingsNavigateAction);
    }

    /**
     * The module is only dereferenced. A new OfferHandler is built with no arguments on every
     * call.
     */
    public static OfferHandler provideOfferHandler(OfferHandlerModule offerHandlerModule) {
        offerHandlerModule.getClass();
        return new OfferHandler();
    }

    /**
     * The one navigate action wraps locationNavigator. configurationRepository is the only
     * parameter checked, and the view model takes it last in the argument list.
     */
    public static LocationViewModel provideLocationViewModel(FragmentModule fragmentModule, Application application, MapLoader mapLoader, LocationNavigator locationNavigator, TrackEventUseCaseImpl trackEventUseCaseImpl, LastLocationProvider lastLocationProvider, PriceFormatter priceFormatter, DistanceFormatter distanceFormatter, MapRouteProvider mapRouteProvider, ConfigurationRepository configurationRepository) {
        fragmentModule.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        LocationNavigateAction locationNavigateAction = new LocationNavigateAction(locationNavigator);
        return new LocationViewModel(application, mapLoader, mapRouteProvider, priceFormatter, distanceFormatter, locationNavigateAction, trackEventUseCaseImpl, lastLocationProvider, configurationRepository);
    }
}
