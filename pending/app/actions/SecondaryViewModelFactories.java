/*
 * Builds screen view models on request, one static method per screen, each taking a module
 * receiver plus the services that screen needs and returning a fully wired instance. Every method
 * wraps a navigator host or action provider in small action objects (open, back, close, confirm,
 * navigate), which the view model constructor receives beside the injected services.
 * provideCouponViewModel and provideInvoiceViewModel also take a second view model from the
 * current activity's ViewModelStore through a loader held in a LazyValue, so their screens act on
 * that shared instance. The class has no fields, so nothing is kept between calls.
 */
package app.actions;

import address.CommentViewModel;
import address.EditAddressViewModel;
import address.search.AddressSearchService;
import addresslookup.OrderDataSource;
import addresssearch.AddressSearchProvider;
import app.analytics2.TrackEventUseCaseImpl;
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import balance.BalanceRepository;
import basket.BasketViewModel;
import basketstate.BasketStateProvider;
import booking.BookingActionProvider;
import booking.BookingNavigatorHost;
import booking.CouponNavigatorHost;
import booking.PaymentNavigatorHost;
import checks.NullChecks;
import common.DisplayFormatter;
import common.OrderActionProvider;
import domain.configuration.ConfigurationRepository;
import context.ContextProvider;
import couponstate.CouponStateProvider;
import app.booking3.CurrentInMemoryBookingUseCaseImpl;
import favoritelists.FavoriteDriversProvider;
import features.FeatureFlags;
import filters.FilterViewModel;
import fleet3.FetchCurrentFleetsUseCaseImpl;
import forms.CommentFormProvider;
import forms.EditAddressFormProvider;
import forms.PaymentFormProvider;
import inject.Factory;
import language.LanguageViewModel;
import lazy.LazyValue;
import address.search.LocalizedAddressSearch;
import app.offer.CurrentOfferUseCase;
import offerhandling.OfferHandler;
import offerstate.OffersStateStore;
import orders.OrderRepository;
import paymentcard.PaymentCardViewModel;
import paymentflow.PaymentFlowViewModel;
import prebooking.EditPrebookingConfirmationViewModel;
import prebooking.PreBookDateTimePickerViewModel;
import refund.RefundViewModel;
import refunddata.RefundDataSource;
import refunddata.RefundRepository;
import refundstate.RefundStateProvider;
import routes.MapRouteProvider;
import rules.PrebookingRules;
import savedsearch.FavouriteSearchState;
import searchstate.FilterStateProvider;
import searchstate.SearchQueryProvider;
import supportchat.SupportChatProvider;
import fees.validation.InputValidator;
import app.di2.ViewModelFactory;

/**
 * All members are static providers. None touches shared state, so they can be called in any order
 * and any number of times.
 */
public final class SecondaryViewModelFactories implements Factory {
    /**
     * Builds the PreBookDateTimePickerViewModel. The open, back and close actions all wrap the
     * same BookingNavigatorHost. The confirm action instead wraps an
     * EditPrebookingConfirmationViewModel loaded from the activity store rather than injected,
     * unlike provideEditAddressViewModel below, which receives that type as a parameter.
     */
    public static PreBookDateTimePickerViewModel provideCouponViewModel(AppHelpers appHelpers, Application application, DisplayFormatter displayFormatter, OfferHandler offerHandler, BookingNavigatorHost bookingNavigatorHost, CouponStateProvider couponStateProvider, FeatureFlags featureFlags, PrebookingRules prebookingRules, TrackEventUseCaseImpl trackEventUseCaseImpl, ViewModelFactory viewModelFactory, ContextProvider contextProvider) {
        // Calling getClass on the receiver makes a null module fail at once with
        // NullPointerException before any object is built.
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        // The shared view model lives in the current activity's store and is created on first use
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        // When contextProvider reports no current activity, the loader receives null as its store
        // rather than this method failing here.
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        PickerConfirmationLoader pickerConfirmationLoader = new PickerConfirmationLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(pickerConfirmationLoader);
        PickerOpenAction pickerOpenAction = new PickerOpenAction(bookingNavigatorHost);
        PickerBackAction pickerBackAction = new PickerBackAction(bookingNavigatorHost);
        // getValue is read while this provider runs, so the confirm action holds the resolved view
        // model, not the LazyValue wrapper; a result of another type fails the cast with
        // ClassCastException.
        PickerConfirmAction pickerConfirmAction = new PickerConfirmAction((EditPrebookingConfirmationViewModel) lazy.getValue());
        PickerCloseAction pickerCloseAction = new PickerCloseAction(bookingNavigatorHost);
        // Arguments are positional and follow the constructor's order, not the order the actions
        // were built in: back comes before couponStateProvider, and confirm and close come after
        // the tracker.
        return new PreBookDateTimePickerViewModel(application, displayFormatter, offerHandler, pickerOpenAction, pickerBackAction, couponStateProvider, featureFlags, prebookingRules, trackEventUseCaseImpl, pickerConfirmAction, pickerCloseAction);
    }

    /**
     * Same loader pattern as provideCouponViewModel, but every action wraps PaymentNavigatorHost
     * and the flow action binds a PaymentFlowViewModel taken from the activity store through
     * PaymentCardFlowLoader. Only contextProvider goes through NullChecks.
     */
    public static PaymentCardViewModel provideInvoiceViewModel(AppHelpers appHelpers, Application application, AddressSearchProvider addressSearchProvider, LocalizedAddressSearch localizedAddressSearch, PaymentFormProvider paymentFormProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, ViewModelFactory viewModelFactory, ContextProvider contextProvider, PaymentNavigatorHost paymentNavigatorHost) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        PaymentCardFlowLoader paymentCardFlowLoader = new PaymentCardFlowLoader(viewModelStore, viewModelFactory);
        LazyValue lazy = new LazyValue<>(paymentCardFlowLoader);
        PaymentCardOpenAction paymentCardOpenAction = new PaymentCardOpenAction(paymentNavigatorHost);
        // The LazyValue is read here, during construction, so the flow action gets the
        // PaymentFlowViewModel itself; a different type from the loader fails the cast.
        PaymentCardFlowAction paymentCardFlowAction = new PaymentCardFlowAction((PaymentFlowViewModel) lazy.getValue());
        PaymentCardBackAction paymentCardBackAction = new PaymentCardBackAction(paymentNavigatorHost);
        PaymentCardCloseAction paymentCardCloseAction = new PaymentCardCloseAction(paymentNavigatorHost);
        return new PaymentCardViewModel(application, addressSearchProvider, localizedAddressSearch, paymentCardOpenAction, paymentCardBackAction, paymentCardCloseAction, trackEventUseCaseImpl, paymentFormProvider, paymentCardFlowAction);
    }

    /**
     * Takes the same dependency list as provideSearchViewModel and provideSearchFiltersViewModel
     * in ViewModelFactories. The difference is the host: all four inline actions here wrap
     * PaymentNavigatorHost.
     */
    public static FilterViewModel provideFilterViewModel(AppHelpers appHelpers, Application application, SearchQueryProvider searchQueryProvider, FilterStateProvider filterStateProvider, InputValidator inputValidator, CurrentOfferUseCase currentOfferUseCase, FavouriteSearchState favouriteSearchState, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCaseImpl, PaymentNavigatorHost paymentNavigatorHost, TrackEventUseCaseImpl trackEventUseCaseImpl) {
        appHelpers.getClass();
        return new FilterViewModel(application, searchQueryProvider, filterStateProvider, inputValidator, currentOfferUseCase, favouriteSearchState, currentInMemoryBookingUseCaseImpl, new FilterOpenAction(paymentNavigatorHost), new FilterBackAction(paymentNavigatorHost), new FilterDetailsAction(paymentNavigatorHost), new FilterCloseAction(paymentNavigatorHost), trackEventUseCaseImpl);
    }

    /**
     * All six step and action wrappers share the one bookingActionProvider, while
     * orderActionProvider goes to the view model untouched. configurationRepository is the only
     * parameter passed through NullChecks.
     */
    public static BasketViewModel provideBasketViewModel(AppHelpers appHelpers, Application application, AddressSearchService addressSearchService, OrderDataSource orderDataSource, OrderRepository orderRepository, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCaseImpl, BookingActionProvider bookingActionProvider, BasketStateProvider basketStateProvider, OrderActionProvider orderActionProvider, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        BasketStepProvider basketStepProvider = new BasketStepProvider(bookingActionProvider);
        BasketBackAction basketBackAction = new BasketBackAction(bookingActionProvider);
        BasketNextAction basketNextAction = new BasketNextAction(bookingActionProvider);
        BasketEditAction basketEditAction = new BasketEditAction(bookingActionProvider);
        BasketCloseAction basketCloseAction = new BasketCloseAction(bookingActionProvider);
        BasketConfirmAction basketConfirmAction = new BasketConfirmAction(bookingActionProvider);
        return new BasketViewModel(application, addressSearchService, orderDataSource, orderRepository, trackElnoViaAnalyticsEventUseCaseImpl, orderActionProvider, basketStepProvider, basketBackAction, basketEditAction, basketStateProvider, configurationRepository, basketNextAction, basketConfirmAction, basketCloseAction);
    }

    /**
     * The three language actions share bookingNavigatorHost, and the host reaches the view model
     * only through them, never as a direct argument. configurationRepository is checked before any
     * action is built.
     */
    public static LanguageViewModel provideLanguageViewModel(AppHelpers appHelpers, Application application, BookingNavigatorHost bookingNavigatorHost, MapRouteProvider mapRouteProvider, OfferHandler offerHandler, BalanceRepository balanceRepository, CurrentInMemoryBookingUseCaseImpl currentInMemoryBookingUseCaseImpl, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCaseImpl, TrackEventUseCaseImpl trackEventUseCaseImpl, OffersStateStore offersStateStore, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        LanguageOpenAction languageOpenAction = new LanguageOpenAction(bookingNavigatorHost);
        LanguageBackAction languageBackAction = new LanguageBackAction(bookingNavigatorHost);
        LanguageCloseAction languageCloseAction = new LanguageCloseAction(bookingNavigatorHost);
        return new LanguageViewModel(application, mapRouteProvider, offerHandler, balanceRepository, fetchCurrentFleetsUseCaseImpl, languageOpenAction, languageBackAction, languageCloseAction, currentInMemoryBookingUseCaseImpl, offersStateStore, trackEventUseCaseImpl, configurationRepository);
    }

    /**
     * The three actions wrap CouponNavigatorHost. Apart from the receiver, no parameter goes
     * through NullChecks, and the method consults no activity store.
     */
    public static CommentViewModel provideCommentViewModel(AppHelpers appHelpers, Application application, AddressSearchProvider addressSearchProvider, LocalizedAddressSearch localizedAddressSearch, CommentFormProvider commentFormProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, CouponNavigatorHost couponNavigatorHost) {
        appHelpers.getClass();
        CommentOpenAction commentOpenAction = new CommentOpenAction(couponNavigatorHost);
        CommentBackAction commentBackAction = new CommentBackAction(couponNavigatorHost);
        CommentCloseAction commentCloseAction = new CommentCloseAction(couponNavigatorHost);
        return new CommentViewModel(application, addressSearchProvider, localizedAddressSearch, commentOpenAction, commentBackAction, commentCloseAction, trackEventUseCaseImpl, commentFormProvider);
    }

    /**
     * Unlike provideCouponViewModel, this method receives the EditPrebookingConfirmationViewModel
     * as an injected argument and checks it by name, so it never touches an activity's
     * ViewModelStore.
     */
    public static EditAddressViewModel provideEditAddressViewModel(AppHelpers appHelpers, Application application, AddressSearchProvider addressSearchProvider, LocalizedAddressSearch localizedAddressSearch, EditAddressFormProvider editAddressFormProvider, TrackEventUseCaseImpl trackEventUseCaseImpl, EditPrebookingConfirmationViewModel editPrebookingConfirmationViewModel, BookingNavigatorHost bookingNavigatorHost) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(editPrebookingConfirmationViewModel, "editPrebookingConfirmationViewModel");
        EditAddressOpenAction editAddressOpenAction = new EditAddressOpenAction(bookingNavigatorHost);
        // The confirm action binds the injected confirmation view model; the open, back and close
        // actions beside it share bookingNavigatorHost.
        EditAddressConfirmAction editAddressConfirmAction = new EditAddressConfirmAction(editPrebookingConfirmationViewModel);
        EditAddressBackAction editAddressBackAction = new EditAddressBackAction(bookingNavigatorHost);
        EditAddressCloseAction editAddressCloseAction = new EditAddressCloseAction(bookingNavigatorHost);
        return new EditAddressViewModel(application, addressSearchProvider, localizedAddressSearch, editAddressOpenAction, editAddressBackAction, editAddressCloseAction, trackEventUseCaseImpl, editAddressFormProvider, editAddressConfirmAction);
    }

    /**
     * Here FragmentModule is an ordinary dependency handed to the RefundViewModel constructor,
     * separate from the AppHelpers receiver. The single navigate action wraps
     * bookingActionProvider.
     */
    public static RefundViewModel provideRefundViewModel(AppHelpers appHelpers, Application application, RefundStateProvider refundStateProvider, RefundRepository refundRepository, RefundDataSource refundDataSource, FragmentModule fragmentModule, SupportChatProvider supportChatProvider, FavoriteDriversProvider favoriteDriversProvider, TrackElnoViaAnalyticsEventUseCaseImpl trackElnoViaAnalyticsEventUseCaseImpl, BookingActionProvider bookingActionProvider, ConfigurationRepository configurationRepository) {
        appHelpers.getClass();
        NullChecks.checkNotNullParameter(configurationRepository, "configurationRepository");
        RefundNavigateAction refundNavigateAction = new RefundNavigateAction(bookingActionProvider);
        return new RefundViewModel(application, refundStateProvider, refundRepository, refundDataSource, fragmentModule, supportChatProvider, favoriteDriversProvider, trackElnoViaAnalyticsEventUseCaseImpl, configurationRepository, refundNavigateAction);
    }
}
