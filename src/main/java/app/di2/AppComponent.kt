/*
 * Builds and wires the app's object graph by hand. Each binding is either a Provider field, which
 * passes this component and a fixed index into SwitchingProvider or ProviderFactory, or a function
 * that builds a fresh object from those providers on every call. Providers wrapped in DoubleCheck
 * build their object on the first get() and return that same instance afterwards. That is how
 * repositories, Retrofit builders, analytics and Stripe are shared, while use cases, data sources
 * and coordinators are rebuilt around them on every call. Providers hand out Any, so every read is
 * an unchecked cast, and the file-level suppression silences those warnings.
 */
@file:Suppress("UNCHECKED_CAST")

package app.di2

import android.os.Bundle
import androidx.activity.g0_2
import app.account.AuthRepository
import app.account.CurrentAccountRepository
import app.account.data.AccountPreferences
import app.account.data.AuthRepositoryImpl
import app.account.data.CurrentAccountRepositoryImpl
import app.account.data.SessionPreferences
import app.account.usecase.CurrentAccountUseCase
import app.address.picker.AddressSearchHandler
import app.address.picker.PlaceDetailsHandler
import app.address.reverse.ReverseGeocodeUseCase
import app.address.search.AddressSearchUseCase
import app.address.sorting.DefaultResultsSorter
import app.address.sorting.DropoffResultsSorter
import app.address.sorting.PickupResultsSorter
import analytics.event.AnalyticsSink as AnalyticsDataSource
import analytics.event.FirebaseAnalyticsSink as FirebaseAnalyticsDataSource
import app.analytics.events.TrackBookingEventUseCase
import app.analytics2.TrackEventUseCaseImpl as TrackEventUseCase
import app.analytics.events.TrackFareEventUseCase
import app.update.AppInfo as ApplicationInfoRepository
import app.update.ApplicationUpdateRepositoryImpl as ApplicationUpdateRepository
import app.appinfo.impl.ApplicationInfoRepositoryImpl
import app.auth.TokenRepositoryImpl
import app.auth.logout.SessionExpiredHandler
import app.consumer.token.TokenApi
import app.consumer.token.TokenDataSource
import app.consumer.token.TokenDataSourceImpl
import app.booking.CancelBookingUseCaseImpl as CancelBookingUseCase
import app.booking.actions.RebookUseCase
import app.booking.addresses.BookingAddressesUseCase
import app.booking.changes.BookingChangesUseCase
import app.booking4.ConfirmBookingUseCase
import app.booking4.StandardConfirmBookingUseCase
import app.flow.DelegatingLoader
import app.booking.create.BookingRequestBuilder
import app.booking.create.CreateBookingUseCase
import app.booking.create.TrackedBookingRequestBuilder
import repository.CurrentBookingRepository
import app.booking.details.BookingDetailsUseCase
import app.booking.driver.DriverContactUseCase
import app.booking.edit.EditBookingUseCase
import app.booking.eta.BookingEtaUseCase
import app.booking.flight.FlightInfoUseCase
import app.booking.history.BookingHistoryUseCase
import app.booking.inprogress.FetchBookingsInProgressUseCase
import app.booking.inprogress.BookingsInProgressUseCaseImpl as FetchBookingsInProgressUseCaseImpl
import app.booking.mapper.BookingRequestMapper
import app.booking.mapper.LocalizedBookingRequestMapper
import app.booking.nearby.NearbyBookingUseCase
import alravel.GetAlraVelUseCaseImpl as AlraVelUseCase
import app.booking.passenger.PassengerDetailsUseCase
import app.booking.phone.PassengerPhoneUseCase
import app.booking.repository.BookingRepositoryImpl
import app.booking.rules.BookingRule
import app.booking.rules.BookingRules
import app.booking.rules.PaymentRule
import app.booking.rules.TimeRule
import app.booking.share.ShareBookingUseCase
import app.booking.state.BookingStateUseCase
import app.booking.status.BookingStatusUseCase
import app.booking.status.DriverStatusUseCase
import app.booking.status.TripProgressUseCase
import app.booking.status.VehicleStatusUseCase
import app.booking.submit.SubmitBookingUseCase
import app.booking.summary.BookingSummaryUseCase
import app.booking.time.PickupTimeUseCase
import app.booking.tip.TipUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentBookingUseCase
import app.booking.validation.BookingValidator
import app.cancellation.data.CancellationApi
import app.cancellation.data.CancellationNetworkDataSource
import app.cancellation.usecase.CancelWithReasonUseCase
import app.cancellation.usecase.CancellationReasonsUseCase
import app.cancellation.usecase.FetchCancellationFeeUseCase
import app.collections.CollectionsModule
import app.common.CommonModule
import app.common.current.CurrentValueRepository
import app.config.AnalyticsModule
import app.config.AppModule
import app.config.BookingActionsModule
import app.config.BookingModule
import app.config.ConfigurationModule
import app.config.CoordinatesModule
import app.config.DeliveryBookingMapper
import app.config.DeliveryFareSelector
import app.config.DeliveryModule
import app.config.FleetModule
import app.config.FlightModule
import app.config.NetworkModule
import app.config.NotificationPermissionCheck
import app.config.PaymentModule
import app.config.PlacesModule
import app.config.RatingPromptModule
import app.config.SavedPlacesModule
import app.config.SentryConfigProvider
import app.config.StandardBookingMapper
import app.config.StandardFareSelector
import app.config.SupportModule
import app.config.TipOptionsProvision
import app.config.TrackingBookingMapper
import app.config.TrackingModule
import app.config.UpdateManagerProvision
import app.config.UserModule
import domain.configuration.ConfigurationRepository
import domain.configuration.ConfigurationRepositoryImpl
import app.configuration.features.FeatureFlags
import app.configuration.source.LocalConfigurationDataSource
import app.configuration.source.LocalConfigurationDataSourceImpl
import app.config.datasource.RemoteConfigurationDataSource
import app.config.datasource.RemoteConfigurationDataSourceImpl
import lifecycle.ActivityLifecycleTracker as ApplicationContextProvider
import lifecycle.ActivityContextProvider as ContextProvider
import app.customfields.current.CurrentCustomFieldsRepository
import app.customfields.data.CustomFieldsApi
import app.customfields.data.CustomFieldsNetworkDataSource
import app.customfields.CustomFieldsUseCase
import app.data.booking.InMemoryBookingRepository
import app.data.customfields.InMemoryCustomFieldsRepository
import app.fares.InMemoryFareRepository
import app.data.fleets.InMemoryFleetsRepository
import app.data.memory.InMemoryValueRepository
import app.delivery.cancel.CancelDeliveryUseCase
import app.delivery.DeliveryConfigurationUseCaseImpl as DeliveryConfigurationUseCase
import app.delivery.data.DeliveryApi
import app.delivery.data.DeliveryNetworkDataSource
import app.delivery.schedule.DeliveryScheduleUseCase
import app.delivery.status.DeliveryStatusUseCase
import app.delivery.time.DeliveryTimeFormatter
import app.delivery.usecase.FetchDeliveryUseCase
import app.device.DeviceModule
import app.device.data.DeviceIdDataSource
import app.device.data.PushTokenDataSource
import app.device.info.DeviceInfoUseCase
import messaging.notification.ElnoViaNotifier as NotificationChannels
import app.device.register.RegisterDeviceUseCase
import app.device.repository.DeviceRepository
import app.di.provider.ProviderFactory
import app.eta.ObserveEtaUseCase
import app.events.data.EventsApi
import app.events.data.EventsNetworkDataSource
import app.events.usecase.SendEventsUseCase
import payment2.PaymentGateway as CurrentFareRepository
import app.fare.FareApi
import app.fare.FareNetworkDataSource
import app.fare.request.FareRequester
import app.fare.usecase.FetchFareUseCase
import app.fare.usecase.RefreshFareUseCase
import favourites.FavouritesApi
import favourites.FavouritesNetworkDataSource
import app.favourites.usecase.FavouritesUseCase
import app.flags.FlagCollection
import app.flags.FlagSet
import app.fleet.booking.BookingFleetUseCase
import app.fleet.current.CurrentFleetsRepository
import app.fleet.data.FleetApi
import app.fleet.data.FleetNetworkDataSource
import app.fleet.observe.ObserveFleetsUseCase
import app.fleet.selection.FleetSelectionUseCase
import app.fleet.usecase.FetchBookingFleetsUseCase
import fleet2.FetchFleetsUseCase
import fleet2.FetchStandardFleetsUseCase
import lanlarex.LanlaRex
import app.offer.network.OfferEtaService
import app.offer.network.OfferNetworkDataSource
import app.flight.FlightNumberValidator
import app.flight.tracker.CaltaRixSeenUseCase
import app.helpers.ContentModule
import app.helpers.HelpersModule
import app.init.AppContextHolder
import app.init.InitializeCrashReportingUseCase as CrashReportingInitializer
import app.init.DatadogInitializer
import app.init.MapsFeatureInitializer
import app.push.PushInstallationProvider as InstallationProvider
import app.intents.IntentsModule
import app.language.LanguageProvider
import app.locale.LocaleProvider
import app.location5.LocationProvider as LocationRepository
import app.location5.LocationRepositoryImpl
import app.location.CurrentCoordinatesUseCase as FetchCurrentCoordinatesUseCase
import app.location.usecase.FetchCurrentCoordinatesUseCaseImpl
import app.monitoring.SentryInitializer
import app.navigation.account.AccountNavigator
import app.navigation.flow.DeliveryCoordinator
import app.navigation.flow.ExternalAppLauncher
import app.navigation.flow.LauncherCoordinator
import app.navigation.flow.LocationSettingsChecker
import app.navigation.flow.MapsLauncher
import app.navigation.flow.PairingCoordinator
import app.navigation.PhoneDialer
import app.navigation.flow.PlaceBookingCoordinator
import app.navigation.flow.ElnoViaCoordinator
import app.navigation.flow.StoreLinkProvider
import app.navigation.flow.TrackingCoordinator
import app.navigation.help.HelpNavigator
import app.navigation.history.HistoryNavigator
import app.navigation.launch.LaunchNavigator
import app.navigation.settings.ProfileNavigator
import app.navigation.settings.SettingsNavigator
import app.navigation.start.LaunchFlowStarter
import app.network.NetworkClient
import app.network.auth.AuthInterceptor
import app.network.interceptor.ErrorInterceptor
import headers.LanguageHeaderInterceptor as HeadersInterceptor
import headers.PassengerAppVersionHeaderInterceptor
import app.onboarding.OnboardingStepsUseCase
import app.onboarding.IsOnboardingCompleteUseCase
import app.onboarding.IsOnboardingCompleteUseCaseImpl
import app.onboarding.result.DebugOnboardingStepResult
import app.onboarding.result.GetNamesOnboardingStepCompletionResultUseCase
import app.onboarding.result.GetPaymentMethodOnboardingStepCompletionResultUseCase
import app.onboarding.result.SimpleOnboardingStepResult
import app.onboarding3.GetNextOnboardingStepUseCaseImpl
import app.payment.query.PaymentMethodProviderImpl
import promptstate.PromptStoreImpl
import app.onboarding.flags.OnboardingFlag
import app.onboarding.next.NextOnboardingStepUseCase
import app.onboarding.steps.NameStep
import app.onboarding.steps.PaymentMethodStep
import app.onboarding.steps.PermissionsStep
import app.onboarding.steps.TermsStep
import app.payment.PaymentRepositoryImpl as PaymentRepository
import app.payment.booking.BookingPaymentUseCase
import app.payment.current.CurrentPaymentMethodUseCase
import app.payment.customer.StripeCustomerProvider
import app.payment4.GooglePayDataSource as GooglePayClient
import app.payment4.PaymentApi as PaymentsApi
import app.payment4.PaymentNetworkDataSource as PaymentsNetworkDataSource
import app.payment4.PaymentMethodApi as PaymentsQueryApi
import app.payment4.PaymentSession as StripeDataSource
import app.payment4.GooglePaymentRepository as WalletPaymentsDataSource
import app.payment.defaults.DefaultPaymentMethodUseCase
import app.payment.googlepay.GooglePayAvailabilityUseCase
import app.payment.lastused.LastUsedPaymentMethod
import app.payment.method.CurrentPaymentMethodSource
import app.payment.method.PaymentMethodFetcher
import app.payment.method.PaymentMethodResolver
import app.payment.options.PaymentOptionsUseCase
import app.payment.prefs.PaymentPreferences
import app.payment.selection.AvailablePaymentMethodsUseCase
import app.payment.selection.SelectPaymentMethodUseCase
import app.payment.stripe.StripeSetupUseCase
import app.payment.tips.TipPaymentUseCase
import app.permission.PermissionModule
import app.permission.data.PermissionRepositoryImpl
import app.permission.domain.PermissionRepository
import app.permission.usecase.RequestPermissionsUseCase
import app.permission.usecase.RequestPermissionsUseCaseImpl
import app.phone.PhoneNumberParser
import app.phone.validation.PhoneValidator
import app.places.data.PlacesApi
import app.places.data.PlacesNetworkDataSource
import app.places.usecase.PlaceDetailsUseCase
import app.places.validation.PlaceValidationUseCase
import preferences.KeyValueStore as PreferencesRepository
import app.prefs.AppPreferences as AppPreferencesStore
import app.prefs.UserPreferences as UserPreferencesStore
import app.promo.PromoModule
import app.promo.coupons.CouponsUseCase
import app.promo.eligibility.PromoEligibilityUseCase
import app.ratings2.RatingsApi as RatingApi
import app.booking.unrated.FetchUnratedBookingUseCase
import app.booking.unrated.FetchUnratedBookingUseCaseImpl
import app.booking.filter.PendingOfferFilter
import app.history.HistoryApi
import app.history.HistoryNetworkDataSource
import gateway.Gateway
import app.rating.ids.RatedBookingIdsUseCase
import app.rating2.RatingPromptUseCase
import app.rating2.RequestUnratedBookingUseCase as UnratedBookingUseCase
import booking3.BookingApi
import booking3.UpdateBookingNetworkDataSource as BookingHistoryDataSource
import booking3.ManageBookingNetworkDataSource as BookingStatusDataSource
import booking3.PairingCreateBookingNetworkDataSource as DeliveryBookingDataSource
import booking3.StandardCreateBookingNetworkDataSource as StandardBookingDataSource
import app.remote.device.DeviceApi
import app.remote.geocoding.GeocodingApi
import app.remote.geocoding.GeocodingDataSource
import app.remote.settings.RemoteSettingsDataSource
import app.remote.settings.RemoteSettingsDataSourceImpl
import app.remote.settings.SettingsApi
import app.remote.support.SupportApi
import app.remote.tracking.TrackingApi
import app.remote.tracking.TrackingDataSource
import app.remote.vehicle.VehicleApi
import app.remote.verification.VerificationApi
import app.remote.verification.VerificationDataSource
import format.CurrencyPriceFormatter as CurrencyFormatter
import format.OfferDateFormatter as DateFormatter
import app.resources.DistanceFormatter
import app.resources.DurationFormatter
import format.DateTimeWithTimeFormatter as TimeFormatter
import app.session.SessionStore
import app.session.clear.ClearSessionUseCase
import app.session.refresh.RefreshTokenUseCase
import app.session.token.AccessTokenUseCase
import app.session.usecase.IsLoggedInUseCase
import app.share.EmailIntentFactory
import app.share.ShareIntentFactory
import app.share.StoreIntentFactory
import app.shortcuts.ShortcutsManager
import app.startup.StartupUseCase
import app.auth.TokenAuthStateSource
import updatedevice.UpdateDeviceUseCaseImpl
import app.system.SystemModule
import app.system.background.BackgroundLocationState
import app.system.battery.BatteryOptimizationCheck
import app.system.location.LocationServicesCheck
import app.system.network.ConnectivityChecker
import app.system.network.NetworkStatus
import app.system.notifications.NotificationPermissionState
import app.system.permissions.LocationPermissionState
import app.system.settings.NotificationSettings
import app.system.settings.PlayServicesChecker
import app.system.settings.SystemSettings
import app.contract.TextProvider
import app.time.ClockModule
import app.tracking.deeplink.TrackingLinkHandler
import app.tracking.fetch.FetchTrackedBookingUseCase
import app.tracking.notifications.TrackingNotifier
import app.tracking.time.TrackedTimeUseCase
import app.tracking.usecase.TrackedBookingUseCase
import app.ui.UiModule
import inappupdate.UpdateManager
import app.update.check.CheckForUpdateUseCase
import app.update2.AndroidApplicationUpdateDataSource
import app.update2.AndroidApplicationUpdateDataSource as PlayUpdateDataSource
import app.update2.AppVersionApi as UpdateApi
import app.update2.AppUpdateNetworkDataSource as UpdateNetworkDataSource
import app.update.status.GetApplicationUpdateStatus as GetApplicationUpdateStatusUseCase
import app.update.status.GetApplicationUpdateStatusUseCaseImpl
import user.UserProfileRepository
import user.UserProfileRepositoryImpl
import app.user2.UserApi as UserProfileApi
import app.user.data.UserProfileCache
import app.user.data.UserProfileDataSource
import app.user2.UserNetworkDataSource as UserProfileNetworkDataSource
import account.DeleteAccountUseCaseImpl
import app.auth4.CurrentAccountStore
import app.auth4.LoginTokenRepository
import app.auth4.SessionLogout
import app.customfields.CustomFieldsUseCaseImpl
import app.session.LogoutUseCaseImpl
import clearusercache.ClearUserCacheUseCaseImpl
import customfields.memory.InMemoryCustomFieldsStore
import elrevio.ElreVioApi
import elrevio.ElreVioNetworkDataSource
import locationrequest.LocationRequestSource
import account.DeleteAccountUseCase
import app.user.edit.EditUserProfileUseCase
import app.user.edit.name.EditNameUseCase
import app.user.greeting.GreetingUseCase
import app.session.LogoutUseCase
import app.user.usecase.FetchUserFullNameUseCase as UserNameUseCase
import app.user.observe.ObserveUserProfileUseCase
import app.profile.FetchUserProfileUseCaseImpl as UserProfileUseCase
import app.usersettings.UserSettingsRepository
import app.usersettings.UserSettingsRepositoryImpl
import app.usersettings2.UserSettingsApi
import app.user.settings.data.UserSettingsCache
import app.usersettings2.UserSettingsDataSource
import app.usersettings2.UserSettingsNetworkDataSource
import app.user.settings.language.LanguageSettingsUseCase
import app.user.settings.usecase.UserSettingsUseCase
import app.user.verification.VerifyEmailUseCase
import app.validation.address.AddressValidator
import app.validation.name.InputResources
import app.name.NameValidator
import app.name.NonBlankNameValidator
import app.validation2.LengthValidator
import urls.FaqUrlProvider
import app.validation.usecase.ValidateInputUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.google.gson.GsonBuilder
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Keeps every module passed in as a public property. The component's own builders read
 * applicationContextModule (for the Application and Context), appModule (branch 53), bookingModule
 * (tip options), and userModule, helpersModule, resourcesModule and flightModule (returned as they
 * are). Several parameters share a type: CommonModule twice, SystemModule twice, UiModule three
 * times, ClockModule twice and ContentModule twice. Swapping two arguments of the same type still
 * compiles, so callers must keep the order or use names.
 */
class AppComponent(
    val intentsModule: IntentsModule,
    val accountModule: CommonModule,
    val coordinatesModule: CoordinatesModule,
    val addressModule: SystemModule,
    val analyticsModule: AnalyticsModule,
    val applicationInfoModule: CommonModule,
    val applicationContextModule: ApplicationContextModule,
    val sessionModule: UiModule,
    val bookingModule: BookingModule,
    val configurationModule: ConfigurationModule,
    val appModule: AppModule,
    val bookingActionsModule: BookingActionsModule,
    val supportModule: SupportModule,
    val promoModule: PromoModule,
    val permissionModule: PermissionModule,
    val placesModule: PlacesModule,
    val resourcesModule: ClockModule,
    val trackingModule: TrackingModule,
    val locationModule: g0_2,
    val systemModule: SystemModule,
    val navigationModule: UiModule,
    val networkModule: NetworkModule,
    val deviceModule: DeviceModule,
    val fleetModule: FleetModule,
    val onboardingModule: UiModule,
    val deliveryModule: DeliveryModule,
    val paymentModule: PaymentModule,
    val paymentOptionsModule: ContentModule,
    val shareModule: ClockModule,
    val ratingPromptModule: RatingPromptModule,
    val savedPlacesModule: SavedPlacesModule,
    val alraVelModule: ContentModule,
    val collectionsModule: CollectionsModule,
    val userModule: UserModule,
    val flightModule: FlightModule,
    val helpersModule: HelpersModule,
) : ActivityComponentBase() {
    /**
     * Another reference to this component. It is handed to SwitchingProvider and to the builders
     * returned by the override functions, so everything they read goes through this same set of
     * provider fields.
     */
    val singletonCImpl: AppComponent = this

    /**
     * Index 0 wrapped in DoubleCheck, so there is one ApplicationContextProvider per component.
     * Almost every builder casts it to ContextProvider, so the object built in branch 0 must
     * satisfy that type; otherwise the cast throws ClassCastException on first use.
     */
    var contextProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 0))
    /**
     * ProviderFactory.create takes this component and an index from the same range as the
     * SwitchingProvider fields. The index picks the when branch, not the order of declaration.
     * That is why this field is 2, the branch that builds ApplicationInfoRepositoryImpl, while
     * appPreferencesProvider, declared after it, is 1.
     */
    var applicationInfoRepositoryProvider: Provider<Any> = ProviderFactory.create(this, 2)
    /**
     * Branch 1, the app-wide preferences store. The user preferences in branch 12 are built on top
     * of it. Rating prompts, startup, device updates and the session preferences read this store
     * rather than the user one.
     */
    var appPreferencesProvider: Provider<Any> = ProviderFactory.create(this, 1)
    /**
     * Branch 3 returns a SentryConfig built from fixed literals. inject reads it once to set up
     * crash reporting.
     */
    var sentryConfigProvider: Provider<Any> = ProviderFactory.create(this, 3)
    /**
     * Branches 6, 7 and 8 feed the default event parameters that branch 5 puts on Firebase
     * Analytics.
     */
    var analyticsAppIdProvider: Provider<Any> = ProviderFactory.create(this, 6)
    var environmentProvider: Provider<Any> = ProviderFactory.create(this, 7)
    var appVersionProvider: Provider<Any> = ProviderFactory.create(this, 8)
    /**
     * Wrapped in DoubleCheck, so the default parameters are set once, on the first get(). Branch 4
     * reads this provider, so building the analytics data source is what triggers that first
     * get().
     */
    var firebaseAnalyticsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 5))
    /**
     * One analytics sink per component, wrapping the FirebaseAnalytics from index 5. Profile,
     * booking, fare and cache-clearing use cases all receive this same instance.
     */
    var analyticsDataSourceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 4))
    var sessionStoreProvider: Provider<Any> = ProviderFactory.create(this, 9)
    /**
     * Branch 12 builds the user-scoped store from the app preferences in index 1. Onboarding
     * flags, prompt stores, payment preferences, the last-used payment method and login tokens all
     * read and write it by key string.
     */
    var userPreferencesProvider: Provider<Any> = ProviderFactory.create(this, 12)
    /**
     * Wrapped in DoubleCheck because branch 13 also registers the new repository on the context
     * provider. A second build would register a second object.
     */
    var authRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 13))
    var currentAccountRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 14))
    /**
     * The profile and settings caches are single instances. The repositories that fill them
     * (branches 46 and 58) and the use cases that clear them (clearSessionUseCase,
     * clearUserCacheUseCase) all get the same objects.
     */
    var userProfileCacheProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 15))
    var userSettingsCacheProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 16))
    /**
     * Branch 17, the in-memory store for the booking being made. Every non-tracked
     * CurrentBookingUseCase, BookingStateUseCase and BookingRepositoryImpl wraps this one
     * instance, so they all see the same booking.
     */
    var currentBookingRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 17))
    /**
     * The fare store from branch 18 is shared by the standard and tracked fetch-fare use cases as
     * well as the booking creators and clear use cases.
     */
    var currentFareRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 18))
    /**
     * Branch 19. Callers cast this same instance to LanlaRex in some places and to
     * CurrentFleetsRepository in others, so InMemoryFleetsRepository must satisfy both casts.
     */
    var currentFleetsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 19))
    var currentCustomFieldsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 20))
    /**
     * Branch 21, an InMemoryValueRepository separate from those in branches 32, 33 and 64. It is
     * cast to CurrentValueRepository and to Gateway<Any> at its two read sites.
     */
    var currentDepartmentsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 21))
    /**
     * Branch 11, the Retrofit builder with the auth interceptor and 30-second timeouts. Every
     * NetworkClient branch reads it except branch 54. The builders that create clients directly
     * (offer, history, custom fields, ETA, coverage, recents) read it too.
     */
    var retrofitBuilderProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 11))
    var deviceNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 10)
    var bookingNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 23)
    var verificationNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 24)
    /**
     * Wrapped in DoubleCheck, so the FetchBookingsInProgressUseCaseImpl keeps the
     * BookingRepositoryImpl that bookingRepository() built at the first get().
     */
    var fetchBookingsInProgressProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 22))
    /**
     * One LocationRepositoryImpl per component. The coordinate fetcher (index 25) and both
     * LocationSettingsChecker builders read it.
     */
    var locationRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 26))
    /**
     * Branch 27 reads the current activity when it runs. Because it is reached through index 25,
     * building the coordinate fetcher needs an activity on screen.
     */
    var permissionRepositoryProvider: Provider<Any> = ProviderFactory.create(this, 27)
    var requestPermissionsProvider: Provider<Any> = ProviderFactory.create(this, 28)
    /**
     * Branch 25, wrapped in DoubleCheck. The address search handlers, nearby bookings, live
     * location use case and autocomplete all share this instance.
     */
    var fetchCurrentCoordinatesProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 25))
    var geocodingNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 29)
    var vehicleNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 30)
    var supportNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 31)
    /**
     * Branches 32 and 33 each create their own InMemoryValueRepository, so these two fields never
     * share a value, even though both are cast to CurrentValueRepository.
     */
    var currentCaltaRixSeenRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 32))
    var currentEtaRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 33))
    var trackingNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 34)
    /**
     * The configuration chain resolves in this order: index 35 needs 36 (local) and 37 (remote),
     * 37 needs 38, 38 needs the settings client from 39, and 39 needs the Retrofit builder from
     * 11.
     */
    var localConfigurationProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 36))
    var settingsNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 39)
    var remoteSettingsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 38))
    var remoteConfigurationProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 37))
    /**
     * The single ConfigurationRepository. Feature flags, coupons, payment steps, address search
     * handlers and wallet payments all cast this one instance.
     */
    var configurationRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 35))
    /**
     * Branches 41 and 42 give the tracked flow its own booking and fleet stores, separate from 17
     * and 19. The tracked* builders read these, so a tracked booking never overwrites the booking
     * being made.
     */
    var trackedBookingRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 41))
    var trackedFleetsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 42))
    var paymentsNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 43)
    var paymentsQueryNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 44)
    /**
     * Branch 45 initialises PaymentConfiguration and creates Stripe. DoubleCheck ensures both
     * happen only once per component.
     */
    var stripeProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 45))
    var userProfileNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 47)
    /**
     * Branch 46 joins the profile network source to the shared profile cache. Every
     * userProfileUseCase() call wraps this one repository.
     */
    var userProfileRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 46))
    /**
     * Branch 40 builds a TrackingLinkHandler. It captures the TrackingCoordinator and
     * PaymentRepository that exist at the first get().
     */
    var trackingLinkHandlerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 40))
    var tokenNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 50)
    var tokenDataSourceProvider: Provider<Any> = ProviderFactory.create(this, 49)
    /**
     * The token chain runs from index 48 (repository) to 49 (data source) to 50 (client on the
     * auth builder). Only 48 is cached by DoubleCheck here.
     */
    var tokenRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 48))
    var updateManagerProvider: Provider<Any> = ProviderFactory.create(this, 53)
    /**
     * The update chain: branch 51 calls applicationUpdateRepository(), which reads 52 (the update
     * manager from 53) and 54 (the client on the plain builder from 55).
     */
    var androidUpdateDataSourceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 52))
    /**
     * Branch 55, the Retrofit builder without the auth interceptor. Of the branches, only the
     * update client in 54 reads it.
     */
    var plainRetrofitBuilderProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 55))
    var updateNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 54)
    var applicationUpdateStatusProvider: Provider<Any> = ProviderFactory.create(this, 51)
    var fleetNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 56)
    var fareNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 57)
    var userSettingsNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 59)
    /**
     * Branch 58 pairs the settings network source with the shared settings cache from index 16.
     */
    var userSettingsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 58))
    var eventsNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 60)
    var placesNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 61)
    var favouritesNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 62)
    var customFieldsNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 63)
    /**
     * Branch 64 is read by provideUnratedBookingUseCase as Gateway<List<String>>.
     */
    var ratedBookingIdsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 64))
    var cancellationNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 65)
    var deliveryNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 66)
    var ratingNetworkClientProvider: Provider<Any> = ProviderFactory.create(this, 67)

    companion object {
        // The booking comes from the tracked store (index 41), while the fare store is index 18,
        // the same one provideFetchFareUseCase writes. A new ClockModule serves as the clock on
        // each call.
        @JvmStatic
        fun provideTrackedFetchFareUseCase(component: AppComponent): FetchFareUseCase {
            val currentBookingRepository = component.trackedBookingRepositoryProvider.get() as CurrentBookingRepository
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            val fareNetworkDataSource = component.fareNetworkDataSource()
            val clock = ClockModule()
            return FetchFareUseCase(currentBookingRepository, currentFareRepository, fareNetworkDataSource, clock)
        }

        // Combines a new PlaceDetailsUseCase over the places client with the shared configuration
        // repository.
        @JvmStatic
        fun providePlaceDetailsHandler(component: AppComponent): PlaceDetailsHandler {
            val placeDetailsUseCase = component.placeDetailsUseCase()
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            return PlaceDetailsHandler(placeDetailsUseCase, configurationRepository)
        }

        // All three collaborators wrap the non-tracked booking store (index 17) or the user
        // preferences (index 12). Nothing new is stored here.
        @JvmStatic
        fun provideTipPaymentUseCase(component: AppComponent): TipPaymentUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            val paymentPreferences = component.paymentPreferences()
            return TipPaymentUseCase(currentBookingUseCase, bookingStateUseCase, paymentPreferences)
        }

        // Wraps the tracked booking store (index 41) rather than 17, so it reads the booking the
        // tracking flow holds.
        @JvmStatic
        fun provideTrackedBookingUseCase(component: AppComponent): TrackedBookingUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            return TrackedBookingUseCase(currentBookingUseCase)
        }

        // Both reads of index 35 return the same DoubleCheck-cached ConfigurationRepository.
        // FeatureFlags and CouponsUseCase therefore consult one configuration.
        @JvmStatic
        fun provideCouponsUseCase(component: AppComponent): CouponsUseCase {
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            val featureFlags = FeatureFlags(configurationRepository)
            val couponsConfigurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            return CouponsUseCase(featureFlags, couponsConfigurationRepository)
        }

        // Six calls build two PaymentRepository, two LastUsedPaymentMethod and two
        // PaymentPreferences objects: one set for PaymentOptionsUseCase and one for the outer use
        // case. Each object reads the same singleton configuration, clients and user preferences,
        // so their state is shared through storage rather than through the wrapper objects.
        @JvmStatic
        fun provideDefaultPaymentMethodUseCase(component: AppComponent): DefaultPaymentMethodUseCase {
            val paymentRepository = component.paymentRepository()
            val lastUsedPaymentMethod = component.lastUsedPaymentMethod()
            val paymentPreferences = component.paymentPreferences()
            val optionsPaymentRepository = component.paymentRepository()
            val optionsLastUsedPaymentMethod = component.lastUsedPaymentMethod()
            val optionsPaymentPreferences = component.paymentPreferences()
            val paymentOptionsUseCase = PaymentOptionsUseCase(
                optionsPaymentRepository,
                optionsLastUsedPaymentMethod,
                optionsPaymentPreferences
            )
            return DefaultPaymentMethodUseCase(paymentRepository, lastUsedPaymentMethod, paymentPreferences, paymentOptionsUseCase)
        }

        @JvmStatic
        fun provideUserNameUseCase(component: AppComponent): UserNameUseCase {
            return component.userNameUseCase()
        }

        // Returns the DoubleCheck provider itself, so the caller can defer building the
        // configuration chain until it first calls get().
        @JvmStatic
        fun provideConfigurationRepositoryProvider(component: AppComponent): Provider<Any> {
            return component.configurationRepositoryProvider
        }

        // The navigator gets the context provider rather than an Application, so it can reach the
        // current activity when it navigates.
        @JvmStatic
        fun provideAccountNavigator(component: AppComponent): AccountNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return AccountNavigator(contextProvider)
        }

        // launcherCoordinator() builds its whole graph on every call, including startup,
        // onboarding completion and update checks. Each navigator therefore gets its own
        // LauncherCoordinator, wrapped in LaunchFlowStarter.
        @JvmStatic
        fun provideLaunchNavigator(component: AppComponent): LaunchNavigator {
            val onboardingStepsUseCase = component.onboardingStepsUseCase()
            val contextProvider = component.contextProvider.get() as ContextProvider
            val launcherCoordinator = component.launcherCoordinator()
            val systemSettings = component.systemSettings()
            return LaunchNavigator(contextProvider, onboardingStepsUseCase, systemSettings, LaunchFlowStarter(launcherCoordinator))
        }

        @JvmStatic
        fun provideDeliveryConfigurationUseCase(component: AppComponent): DeliveryConfigurationUseCase {
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            return DeliveryConfigurationUseCase(configurationRepository)
        }

        // Reads the payment method through the non-tracked booking (index 17).
        // provideTrackedCurrentPaymentMethodUseCase builds the same chain on index 41.
        @JvmStatic
        fun provideCurrentPaymentMethodUseCase(component: AppComponent): CurrentPaymentMethodUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val currentPaymentMethodSource = CurrentPaymentMethodSource(currentBookingUseCase)
            return CurrentPaymentMethodUseCase(currentPaymentMethodSource)
        }

        @JvmStatic
        fun providePaymentMethodOnboardingFlag(component: AppComponent): OnboardingFlag {
            return component.paymentMethodOnboardingFlag()
        }

        // Formatters take contextProvider.application, so string resources come from the
        // application context, not from any activity.
        @JvmStatic
        fun provideDistanceFormatter(component: AppComponent): DistanceFormatter {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return DistanceFormatter(contextProvider.application)
        }

        @JvmStatic
        fun provideBookingDetailsUseCase(component: AppComponent): BookingDetailsUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return BookingDetailsUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun providePaymentMethodStep(component: AppComponent): PaymentMethodStep {
            return component.paymentMethodStep()
        }

        // The index-19 fleet store is cast to LanlaRex here, and FetchStandardFleetsUseCase is
        // built inline with a new offer data source. BookingValidator reads index 17 through fresh
        // wrappers.
        @JvmStatic
        fun provideFleetSelectionUseCase(component: AppComponent): FleetSelectionUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val currentFleetsRepository = component.currentFleetsRepositoryProvider.get() as LanlaRex
            val offerNetworkDataSource = provideOfferNetworkDataSource(component)
            val fetchFleetsUseCase: FetchFleetsUseCase = FetchStandardFleetsUseCase(currentBookingUseCase, currentFleetsRepository, offerNetworkDataSource)
            val bookingValidator = component.bookingValidator()
            return FleetSelectionUseCase(fetchFleetsUseCase, bookingValidator)
        }

        // Builds a NetworkClient for OfferEtaService on the auth builder on every call. No
        // provider field holds this client.
        @JvmStatic
        private fun provideOfferNetworkDataSource(component: AppComponent): OfferNetworkDataSource {
            val retrofitBuilder = component.retrofitBuilderProvider.get() as Retrofit.Builder
            val networkClient = NetworkClient(OfferEtaService::class.java, retrofitBuilder)
            return OfferNetworkDataSource(networkClient)
        }

        // Uses fareRequester(), which applies StandardFareSelector.
        // provideDeliveryRefreshFareUseCase differs only in passing DeliveryFareSelector.
        @JvmStatic
        fun provideRefreshFareUseCase(component: AppComponent): RefreshFareUseCase {
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            val fareRequester = component.fareRequester()
            return RefreshFareUseCase(currentBookingRepository, fareRequester)
        }

        // The key string ties this flag to the same stored value read by onboardingStepsUseCase,
        // the logout prompt stores and the onboarding completion results. Changing it in one place
        // alone splits them.
        @JvmStatic
        fun providePermissionsOnboardingFlag(component: AppComponent): OnboardingFlag {
            val preferencesRepository = component.userPreferencesProvider.get() as PreferencesRepository
            return OnboardingFlag(preferencesRepository, "HAS_SEEN_PERMISSIONS_ONBOARDING")
        }

        // A new wrapper over userProfileUseCase(), which itself wraps the DoubleCheck repository
        // from index 46.
        @JvmStatic
        fun provideObserveUserProfileUseCase(component: AppComponent): ObserveUserProfileUseCase {
            val userProfileUseCase = component.userProfileUseCase()
            return ObserveUserProfileUseCase(userProfileUseCase)
        }

        @JvmStatic
        fun provideTermsOnboardingFlag(component: AppComponent): OnboardingFlag {
            return component.termsOnboardingFlag()
        }

        @JvmStatic
        fun providePromoEligibilityUseCase(component: AppComponent): PromoEligibilityUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return PromoEligibilityUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        // The share, email and store intent factories each receive the application and the
        // application info repository (index 2).
        @JvmStatic
        fun provideShareIntentFactory(component: AppComponent): ShareIntentFactory {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val applicationInfoRepository = component.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
            return ShareIntentFactory(contextProvider.application, applicationInfoRepository)
        }

        // Builds the standard booking creator. The rules run as TimeRule then PaymentRule. The
        // mapper is localised through LocaleProvider on the application. The request builder and
        // the repository each come from a separate bookingRepository() call that uses the standard
        // create data source. All the wrappers read index 17, so they act on one booking.
        @JvmStatic
        fun provideCreateBookingUseCase(component: AppComponent): CreateBookingUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val timeRule = TimeRule()
            val paymentRule = PaymentRule()
            // The rule list keeps the order given in the array: time first, then payment.
            val list = CollectionsModule.listOf(arrayOf<BookingRule>(timeRule, paymentRule))
            val bookingRules = BookingRules(list)
            val userSettingsUseCase = component.userSettingsUseCase()
            val paymentRepository = component.paymentRepository()
            val contextProvider = component.contextProvider.get() as ContextProvider
            val application = contextProvider.application
            val localeProvider = LocaleProvider(application)
            StandardBookingMapper
            // LocalizedBookingRequestMapper receives a LocaleProvider. The delivery variant uses
            // plain BookingRequestMapper with DeliveryBookingMapper instead.
            val bookingRequestMapper = LocalizedBookingRequestMapper(userSettingsUseCase, paymentRepository, localeProvider)
            val bookingStateUseCase = component.bookingStateUseCase()
            val submitBookingStateUseCase = component.bookingStateUseCase()
            val requestCurrentBookingUseCase = component.currentBookingUseCase()
            val requestBookingRepository = component.bookingRepository()
            val requestBookingStateUseCase = component.bookingStateUseCase()
            // The request builder gets its own CurrentBookingUseCase, BookingRepositoryImpl and
            // BookingStateUseCase. They are distinct objects from the outer ones but read the same
            // store.
            val bookingRequestBuilder = BookingRequestBuilder(
                requestCurrentBookingUseCase,
                requestBookingRepository,
                requestBookingStateUseCase
            )
            // The submit use case takes a BookingStateUseCase separate from the one given to
            // CreateBookingUseCase. Both wrap index 17.
            val submitBookingUseCase = SubmitBookingUseCase(submitBookingStateUseCase, bookingRequestBuilder)
            val bookingChangesUseCase = component.bookingChangesUseCase()
            val bookingRepository = component.bookingRepository()
            val walletPaymentsDataSource = component.walletPaymentsDataSource()
            // The fare store from index 18 is passed last, after the wallet data source. The
            // argument order below must match the constructor, not the order in which things are
            // built.
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            return CreateBookingUseCase(
                currentBookingUseCase,
                bookingRules,
                bookingRequestMapper,
                bookingStateUseCase,
                submitBookingUseCase,
                bookingChangesUseCase,
                bookingRepository,
                walletPaymentsDataSource,
                currentFareRepository
            )
        }

        @JvmStatic
        fun provideEmailIntentFactory(component: AppComponent): EmailIntentFactory {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val applicationInfoRepository = component.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
            return EmailIntentFactory(contextProvider.application, applicationInfoRepository)
        }

        // Same as provideRefreshFareUseCase except for the fare selector. Here a FareRequester is
        // built inline with DeliveryFareSelector and a new ClockModule.
        @JvmStatic
        fun provideDeliveryRefreshFareUseCase(component: AppComponent): RefreshFareUseCase {
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            val fareNetworkDataSource = component.fareNetworkDataSource()
            val clock = ClockModule()
            val fareRequester = FareRequester(fareNetworkDataSource, clock, DeliveryFareSelector)
            return RefreshFareUseCase(currentBookingRepository, fareRequester)
        }

        @JvmStatic
        fun providePlayServicesChecker(component: AppComponent): PlayServicesChecker {
            return component.playServicesChecker()
        }

        // Mirrors provideCreateBookingUseCase with two differences. The mapper is
        // BookingRequestMapper with DeliveryBookingMapper and no LocaleProvider. Both repository
        // slots use deliveryBookingRepository(), whose create source is the pairing data source. A
        // change to either builder usually needs the same change in the other.
        @JvmStatic
        fun provideCreateDeliveryUseCase(component: AppComponent): CreateBookingUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val timeRule = TimeRule()
            val paymentRule = PaymentRule()
            val bookingRules = BookingRules(CollectionsModule.listOf(arrayOf<BookingRule>(timeRule, paymentRule)))
            val userSettingsUseCase = component.userSettingsUseCase()
            val paymentRepository = component.paymentRepository()
            val bookingRequestMapper = BookingRequestMapper(userSettingsUseCase, paymentRepository, DeliveryBookingMapper)
            val bookingStateUseCase = component.bookingStateUseCase()
            val submitBookingStateUseCase = component.bookingStateUseCase()
            val requestCurrentBookingUseCase = component.currentBookingUseCase()
            val requestBookingRepository = component.deliveryBookingRepository()
            val requestBookingStateUseCase = component.bookingStateUseCase()
            val bookingRequestBuilder = BookingRequestBuilder(
                requestCurrentBookingUseCase,
                requestBookingRepository,
                requestBookingStateUseCase
            )
            val submitBookingUseCase = SubmitBookingUseCase(submitBookingStateUseCase, bookingRequestBuilder)
            val bookingChangesUseCase = component.bookingChangesUseCase()
            val bookingRepository = component.deliveryBookingRepository()
            val walletPaymentsDataSource = component.walletPaymentsDataSource()
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            return CreateBookingUseCase(
                currentBookingUseCase,
                bookingRules,
                bookingRequestMapper,
                bookingStateUseCase,
                submitBookingUseCase,
                bookingChangesUseCase,
                bookingRepository,
                walletPaymentsDataSource,
                currentFareRepository
            )
        }

        // Each delivery use case gets its own DeliveryNetworkDataSource around the client from
        // index 66.
        @JvmStatic
        fun provideFetchDeliveryUseCase(component: AppComponent): FetchDeliveryUseCase {
            val deliveryDataSource = component.deliveryDataSource()
            return FetchDeliveryUseCase(deliveryDataSource)
        }

        // Gson converter with the API's date format.
        @JvmStatic
        fun provideGsonConverterFactory(component: AppComponent): GsonConverterFactory {
            // Creates a new Gson on every call. Both Retrofit builders (indices 11 and 55) call
            // this, so they parse dates the same way. In this pattern Z is a numeric zone offset
            // such as +0100.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create()
            return GsonConverterFactory.create(gson)
        }

        // DeliveryTimeFormatter is created fresh, and the state use case reads the non-tracked
        // booking (index 17).
        @JvmStatic
        fun provideDeliveryStatusUseCase(component: AppComponent): DeliveryStatusUseCase {
            val deliveryDataSource = component.deliveryDataSource()
            val deliveryTimeFormatter = DeliveryTimeFormatter()
            val bookingStateUseCase = component.bookingStateUseCase()
            return DeliveryStatusUseCase(deliveryDataSource, deliveryTimeFormatter, bookingStateUseCase)
        }

        // The pickup handler sorts results with PickupResultsSorter over the current booking's
        // addresses. The dropoff and default handlers differ only in the sorter they choose.
        @JvmStatic
        fun providePickupSearchHandler(component: AppComponent): AddressSearchHandler {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val placeDetailsUseCase = component.placeDetailsUseCase()
            val favouritesUseCase = component.favouritesUseCase()
            val geocodingDataSource = component.geocodingDataSource()
            // Reading index 25 builds the coordinate fetcher on first use. That build reads the
            // permission repository, which needs a current activity.
            val fetchCurrentCoordinatesUseCase = component.fetchCurrentCoordinatesProvider.get() as FetchCurrentCoordinatesUseCase
            val bookingAddressesUseCase = component.bookingAddressesUseCase()
            val resultsSorter = PickupResultsSorter(bookingAddressesUseCase)
            val addressSearchUseCase = AddressSearchUseCase(geocodingDataSource, fetchCurrentCoordinatesUseCase, resultsSorter)
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            val application = contextProvider.application
            return AddressSearchHandler(application, addressSearchUseCase, placeDetailsUseCase, favouritesUseCase, configurationRepository)
        }

        @JvmStatic
        fun providePairingCoordinator(component: AppComponent): PairingCoordinator {
            return component.pairingCoordinator()
        }

        @JvmStatic
        fun provideReverseGeocodeUseCase(component: AppComponent): ReverseGeocodeUseCase {
            val geocodingDataSource = component.geocodingDataSource()
            return ReverseGeocodeUseCase(geocodingDataSource)
        }

        @JvmStatic
        fun provideDeliveryScheduleUseCase(component: AppComponent): DeliveryScheduleUseCase {
            val deliveryDataSource = component.deliveryDataSource()
            val clock = ClockModule()
            return DeliveryScheduleUseCase(deliveryDataSource, clock)
        }

        @JvmStatic
        fun provideCurrentBookingUseCase(component: AppComponent): CurrentBookingUseCase {
            return component.currentBookingUseCase()
        }

        @JvmStatic
        fun provideCancelDeliveryUseCase(component: AppComponent): CancelDeliveryUseCase {
            val deliveryDataSource = component.deliveryDataSource()
            return CancelDeliveryUseCase(deliveryDataSource)
        }

        @JvmStatic
        fun provideBookingStateUseCase(component: AppComponent): BookingStateUseCase {
            return component.bookingStateUseCase()
        }

        // Builds the same request builder that provideCreateDeliveryUseCase creates inline, wired
        // to deliveryBookingRepository().
        @JvmStatic
        fun provideDeliveryRequestBuilder(component: AppComponent): BookingRequestBuilder {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingRepository = component.deliveryBookingRepository()
            val bookingStateUseCase = component.bookingStateUseCase()
            return BookingRequestBuilder(currentBookingUseCase, bookingRepository, bookingStateUseCase)
        }

        // Gathers the shared in-memory stores (departments, CaltaRix seen, booking, custom fields,
        // fare, fleets) together with fresh helpers. Departments and CaltaRix seen are both cast
        // to CurrentValueRepository. Swapping them in the constructor call below would still
        // compile.
        @JvmStatic
        fun provideElnoViaCoordinator(component: AppComponent): ElnoViaCoordinator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val mapsLauncher = MapsLauncher(contextProvider.application)
            val systemSettings = component.systemSettings()
            // systemSettings() returns a new SystemSettings on every call. The battery and
            // connectivity checks each get their own copy, over the same application.
            val batterySettings = component.systemSettings()
            val batteryOptimizationCheck = BatteryOptimizationCheck(batterySettings)
            val networkStatus = component.networkStatus()
            val connectivitySettings = component.systemSettings()
            val connectivityChecker = ConnectivityChecker(connectivitySettings)
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            val currentCustomFieldsRepository = component.currentCustomFieldsRepositoryProvider.get() as CurrentCustomFieldsRepository
            val currentFleetsRepository = component.currentFleetsRepositoryProvider.get() as CurrentFleetsRepository
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            val currentDepartmentsRepository = component.currentDepartmentsRepositoryProvider.get() as CurrentValueRepository
            val currentCaltaRixSeenRepository = component.currentCaltaRixSeenRepositoryProvider.get() as CurrentValueRepository
            val coordinatorContextProvider = component.contextProvider.get() as ContextProvider
            val externalAppLauncher = component.externalAppLauncher()
            val placeBookingCoordinator = component.placeBookingCoordinator()
            val pairingCoordinator = component.pairingCoordinator()
            // Driver contact and ETA each receive their own CurrentBookingUseCase and
            // BookingStateUseCase. All four wrap index 17.
            val driverContactUseCase = DriverContactUseCase(component.currentBookingUseCase(), component.bookingStateUseCase())
            val bookingEtaUseCase = BookingEtaUseCase(component.currentBookingUseCase(), component.bookingStateUseCase())
            val deviceRepository = component.deviceRepository()
            val registerDeviceUseCase = RegisterDeviceUseCase(deviceRepository)
            val phoneDialer = component.phoneDialer()
            val applicationInfoRepository = component.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
            val locationRepository = component.locationRepositoryProvider.get() as LocationRepository
            // The location settings check combines the application info repository (index 2) with
            // the cached LocationRepository (index 26).
            val locationSettingsChecker = LocationSettingsChecker(applicationInfoRepository, locationRepository)
            val notificationContextProvider = component.contextProvider.get() as ContextProvider
            val notificationSettings = NotificationSettings(notificationContextProvider)
            val playServicesChecker = component.playServicesChecker()
            val currentEtaRepository = component.currentEtaRepositoryProvider.get() as CurrentValueRepository
            // The ETA observer reads index 33, the same store whose value the ETA-related use
            // cases exchange.
            val observeEtaUseCase = ObserveEtaUseCase(currentEtaRepository)
            return ElnoViaCoordinator(
                currentDepartmentsRepository,
                currentCaltaRixSeenRepository,
                currentBookingRepository,
                currentCustomFieldsRepository,
                currentFareRepository,
                currentFleetsRepository,
                observeEtaUseCase,
                registerDeviceUseCase,
                driverContactUseCase,
                bookingEtaUseCase,
                notificationSettings,
                mapsLauncher,
                systemSettings,
                pairingCoordinator,
                phoneDialer,
                placeBookingCoordinator,
                playServicesChecker,
                networkStatus,
                connectivityChecker,
                batteryOptimizationCheck,
                coordinatorContextProvider,
                externalAppLauncher,
                locationSettingsChecker
            )
        }

        // Pairs a new PaymentRepository with the standard booking store.
        @JvmStatic
        fun provideBookingPaymentUseCase(component: AppComponent): BookingPaymentUseCase {
            val paymentRepository = component.paymentRepository()
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            return BookingPaymentUseCase(paymentRepository, currentBookingRepository)
        }

        @JvmStatic
        fun provideTrackEventUseCase(component: AppComponent): TrackEventUseCase {
            return component.trackEventUseCase()
        }

        @JvmStatic
        fun provideBookingChangesUseCase(component: AppComponent): BookingChangesUseCase {
            return component.bookingChangesUseCase()
        }

        @JvmStatic
        fun provideDurationFormatter(component: AppComponent): DurationFormatter {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return DurationFormatter(contextProvider.application)
        }

        @JvmStatic
        fun provideUserModule(component: AppComponent): UserModule {
            return component.userModule
        }

        @JvmStatic
        fun provideTrackingNotifier(component: AppComponent): TrackingNotifier {
            return component.trackingNotifier()
        }

        // Gets a new PromoModule instance rather than the component's promoModule property.
        @JvmStatic
        fun provideEditUserProfileUseCase(component: AppComponent): EditUserProfileUseCase {
            val promoModule = PromoModule()
            val userProfileUseCase = component.userProfileUseCase()
            return EditUserProfileUseCase(userProfileUseCase, promoModule)
        }

        @JvmStatic
        fun provideCurrencyFormatter(component: AppComponent): CurrencyFormatter {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return CurrencyFormatter(contextProvider.application)
        }

        // The greeting reads the profile twice: directly, and through userNameUseCase(), which
        // wraps another userProfileUseCase() over the same repository.
        @JvmStatic
        fun provideGreetingUseCase(component: AppComponent): GreetingUseCase {
            val userProfileUseCase = component.userProfileUseCase()
            val userNameUseCase = component.userNameUseCase()
            return GreetingUseCase(userProfileUseCase, userNameUseCase)
        }

        @JvmStatic
        fun provideDateFormatter(component: AppComponent): DateFormatter {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return DateFormatter(contextProvider.application)
        }

        @JvmStatic
        fun provideHelpNavigator(component: AppComponent): HelpNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return HelpNavigator(contextProvider)
        }

        // Same chain as provideCurrentPaymentMethodUseCase, but on the tracked booking (index 41).
        @JvmStatic
        fun provideTrackedCurrentPaymentMethodUseCase(component: AppComponent): CurrentPaymentMethodUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            val currentPaymentMethodSource = CurrentPaymentMethodSource(currentBookingUseCase)
            return CurrentPaymentMethodUseCase(currentPaymentMethodSource)
        }

        @JvmStatic
        fun provideApplicationContextModule(component: AppComponent): ApplicationContextModule {
            return component.applicationContextModule
        }

        // Both wrappers read index 41. Mixing in a non-tracked wrapper would read the other
        // booking.
        @JvmStatic
        fun provideTrackedBookingDetailsUseCase(component: AppComponent): BookingDetailsUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            val bookingStateUseCase = component.trackedBookingStateUseCase()
            return BookingDetailsUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        // NonBlankNameValidator wraps LengthValidator. provideEditNameUseCase,
        // onboardingFlowCoordinator and launcherCoordinator build the same chain, so a rule change
        // here must be repeated there.
        @JvmStatic
        fun provideNameValidationUseCase(component: AppComponent): ValidateInputUseCase {
            val inputValidator = LengthValidator()
            val nameValidator: NameValidator = NonBlankNameValidator(inputValidator)
            return ValidateInputUseCase(nameValidator)
        }

        @JvmStatic
        fun provideContextProviderProvider(component: AppComponent): Provider<Any> {
            return component.contextProvider
        }

        @JvmStatic
        fun provideUserProfileUseCase(component: AppComponent): UserProfileUseCase {
            return component.userProfileUseCase()
        }

        @JvmStatic
        fun provideTrackedTimeUseCase(component: AppComponent): TrackedTimeUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            return TrackedTimeUseCase(currentBookingUseCase)
        }

        @JvmStatic
        fun provideEditNameUseCase(component: AppComponent): EditNameUseCase {
            val inputValidator = LengthValidator()
            val nameValidator: NameValidator = NonBlankNameValidator(inputValidator)
            val validateInputUseCase = ValidateInputUseCase(nameValidator)
            val userProfileUseCase = component.userProfileUseCase()
            val userNameUseCase = component.userNameUseCase()
            return EditNameUseCase(validateInputUseCase, userProfileUseCase, userNameUseCase)
        }

        // Four shared stores feed the fare event tracker: fare (18), booking (17), the analytics
        // sink and ETA (33). The constructor takes them in a different order from the one they are
        // read in.
        @JvmStatic
        fun provideTrackFareEventUseCase(component: AppComponent): TrackFareEventUseCase {
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            val analyticsDataSource = component.analyticsDataSourceProvider.get() as AnalyticsDataSource
            val currentEtaRepository = component.currentEtaRepositoryProvider.get() as CurrentValueRepository
            return TrackFareEventUseCase(analyticsDataSource, currentEtaRepository, currentBookingRepository, currentFareRepository)
        }

        // Builds the logout use case with no callback. The account deletion therefore finishes
        // through the same logout wiring as provideLogoutUseCase.
        @JvmStatic
        fun provideDeleteAccountUseCase(component: AppComponent): DeleteAccountUseCase {
            val userProfileNetworkDataSource = component.userProfileNetworkDataSource()
            val logoutUseCase = logoutUseCase(component)
            return DeleteAccountUseCaseImpl(userProfileNetworkDataSource, logoutUseCase)
        }

        @JvmStatic
        fun provideBookingModule(component: AppComponent): BookingModule {
            return component.bookingModule
        }

        @JvmStatic
        fun providePhoneNumberParser(component: AppComponent): PhoneNumberParser {
            return component.phoneNumberParser()
        }

        // The TextProvider handed out is a FaqUrlProvider built on the application and the
        // application info repository.
        @JvmStatic
        fun provideTextProvider(component: AppComponent): TextProvider {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val applicationInfoRepository = component.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
            return FaqUrlProvider(contextProvider.application, applicationInfoRepository)
        }

        @JvmStatic
        fun provideLogoutUseCase(component: AppComponent): LogoutUseCase {
            return logoutUseCase(component)
        }

        // Builds logout around one user preferences instance. That instance fills both parameters
        // of LoginTokenRepository and also goes to SessionLogout and the cache clearer.
        // logoutCallback defaults to null and is passed on unchanged.
        @JvmStatic
        fun logoutUseCase(component: AppComponent, logoutCallback: ((Boolean, app.events.Action?) -> Unit)? = null): LogoutUseCaseImpl {
            val userPreferences = component.userPreferencesProvider.get() as PreferencesRepository
            val loginTokenRepository = LoginTokenRepository(userPreferences, userPreferences)
            val sessionLogout = SessionLogout(userPreferences, loginTokenRepository)
            val notificationChannels = component.notificationChannels()
            val clearUserCacheUseCase = clearUserCacheUseCase(component, userPreferences, loginTokenRepository)
            // The three PromptStoreImpl keys are the same strings used by the onboarding flags and
            // completion results for payment method, terms and permissions.
            // HAS_SEEN_EMAIL_ONBOARDING from nextOnboardingStepUseCase is not among them.
            return LogoutUseCaseImpl(
                sessionLogout,
                notificationChannels,
                clearUserCacheUseCase,
                PromptStoreImpl(userPreferences, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING"),
                PromptStoreImpl(userPreferences, "HAS_SEEN_TC_ONBOARDING"),
                PromptStoreImpl(userPreferences, "HAS_SEEN_PERMISSIONS_ONBOARDING"),
                logoutCallback,
            )
        }

        // Shared by logoutUseCase and the member clearUserCacheUseCase(). Callers pass in the
        // preferences and token repository, so the logout path and the cache clearer use the same
        // LoginTokenRepository.
        private fun clearUserCacheUseCase(
            component: AppComponent,
            userPreferences: PreferencesRepository,
            loginTokenRepository: LoginTokenRepository
        ): ClearUserCacheUseCaseImpl {
            val analyticsDataSource = component.analyticsDataSourceProvider.get() as AnalyticsDataSource
            val userProfileCache = component.userProfileCacheProvider.get() as UserProfileDataSource
            val userSettingsCache = component.userSettingsCacheProvider.get() as UserSettingsDataSource
            // A new CurrentAccountStore over the given preferences and token repository. It is not
            // the DoubleCheck currentAccountRepository that clearSessionUseCase receives.
            val currentAccountStore = CurrentAccountStore(userPreferences, loginTokenRepository)
            val authResponseCache = InMemoryValueRepository<Any>()
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            // customFieldsStore() returns the lazy instance that customFieldsUseCase and
            // placeBookingCoordinatorImpl also receive, so all three hold one store.
            val currentCustomFieldsStore = component.customFieldsStore()
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            // Index 19 is cast to LanlaRex here. clearSessionUseCase casts the same object to
            // CurrentFleetsRepository.
            val currentFleetsRepository = component.currentFleetsRepositoryProvider.get() as LanlaRex
            return ClearUserCacheUseCaseImpl(
                analyticsDataSource,
                userProfileCache,
                userSettingsCache,
                currentAccountStore,
                authResponseCache,
                currentBookingRepository,
                currentCustomFieldsStore,
                currentFareRepository,
                currentFleetsRepository
            )
        }

        @JvmStatic
        fun provideFareRequester(component: AppComponent): FareRequester {
            return component.fareRequester()
        }

        @JvmStatic
        fun provideCancelBookingUseCase(component: AppComponent): CancelBookingUseCase {
            val bookingRepository = component.bookingRepository()
            return CancelBookingUseCase(bookingRepository)
        }

        @JvmStatic
        fun provideNextOnboardingStepUseCase(component: AppComponent): NextOnboardingStepUseCase {
            return component.nextOnboardingStepUseCase()
        }

        @JvmStatic
        fun provideTrackedBookingStateUseCase(component: AppComponent): BookingStateUseCase {
            return component.trackedBookingStateUseCase()
        }

        // Rebooking reads the standard store through both a new BookingRepositoryImpl and the raw
        // index 17.
        @JvmStatic
        fun provideRebookUseCase(component: AppComponent): RebookUseCase {
            val bookingRepository = component.bookingRepository()
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            return RebookUseCase(bookingRepository, currentBookingRepository)
        }

        // Email verification uses nextOnboardingStepUseCase(). That builds a full
        // ClearSessionUseCase and notification channels on every call.
        @JvmStatic
        fun provideVerifyEmailUseCase(component: AppComponent): VerifyEmailUseCase {
            val userProfileNetworkDataSource = component.userProfileNetworkDataSource()
            val nextOnboardingStepUseCase = component.nextOnboardingStepUseCase()
            return VerifyEmailUseCase(userProfileNetworkDataSource, nextOnboardingStepUseCase)
        }

        // The events client comes from index 60, and a new data source and use case are wrapped
        // around it.
        @JvmStatic
        fun provideSendEventsUseCase(component: AppComponent): SendEventsUseCase {
            val networkClient = component.eventsNetworkClientProvider.get() as NetworkClient<EventsApi>
            val eventsNetworkDataSource = EventsNetworkDataSource(networkClient)
            return SendEventsUseCase(eventsNetworkDataSource)
        }

        @JvmStatic
        fun provideBookingHistoryUseCase(component: AppComponent): BookingHistoryUseCase {
            val bookingRepository = component.bookingRepository()
            return BookingHistoryUseCase(bookingRepository)
        }

        // The reasons lookup and the cancel call get separate CurrentBookingUseCase objects. Both
        // read index 17, so they refer to the same booking.
        @JvmStatic
        fun provideCancelWithReasonUseCase(component: AppComponent): CancelWithReasonUseCase {
            val cancellationDataSource = component.cancellationDataSource()
            val currentBookingUseCase = component.currentBookingUseCase()
            val cancellationReasonsUseCase = CancellationReasonsUseCase(cancellationDataSource, currentBookingUseCase)
            val cancelCurrentBookingUseCase = component.currentBookingUseCase()
            return CancelWithReasonUseCase(cancellationReasonsUseCase, cancelCurrentBookingUseCase)
        }

        @JvmStatic
        fun provideHelpersModule(component: AppComponent): HelpersModule {
            return component.helpersModule
        }

        // Booking events read the standard store and go to the shared analytics sink.
        @JvmStatic
        fun provideTrackBookingEventUseCase(component: AppComponent): TrackBookingEventUseCase {
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            val analyticsDataSource = component.analyticsDataSourceProvider.get() as AnalyticsDataSource
            return TrackBookingEventUseCase(currentBookingRepository, analyticsDataSource)
        }

        @JvmStatic
        fun provideBookingEtaUseCase(component: AppComponent): BookingEtaUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return BookingEtaUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        // Same as the pickup handler except for DropoffResultsSorter, which orders results using
        // the current booking's addresses.
        @JvmStatic
        fun provideDropoffSearchHandler(component: AppComponent): AddressSearchHandler {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val placeDetailsUseCase = component.placeDetailsUseCase()
            val favouritesUseCase = component.favouritesUseCase()
            val geocodingDataSource = component.geocodingDataSource()
            val fetchCurrentCoordinatesUseCase = component.fetchCurrentCoordinatesProvider.get() as FetchCurrentCoordinatesUseCase
            val bookingAddressesUseCase = component.bookingAddressesUseCase()
            val resultsSorter = DropoffResultsSorter(bookingAddressesUseCase)
            val addressSearchUseCase = AddressSearchUseCase(geocodingDataSource, fetchCurrentCoordinatesUseCase, resultsSorter)
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            val application = contextProvider.application
            return AddressSearchHandler(application, addressSearchUseCase, placeDetailsUseCase, favouritesUseCase, configurationRepository)
        }

        // Takes the Application straight from ApplicationContextModule rather than from the
        // context provider. Both give the application the module was created with.
        @JvmStatic
        fun provideShortcutsManager(component: AppComponent): ShortcutsManager {
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
            return ShortcutsManager(application)
        }

        // Rating prompts keep their state in the app preferences (index 1), not the user
        // preferences.
        @JvmStatic
        fun provideRatingPromptUseCase(component: AppComponent): RatingPromptUseCase {
            val appPreferences = component.appPreferencesProvider.get() as PreferencesRepository
            val applicationInfoRepository = component.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
            return RatingPromptUseCase(appPreferences, applicationInfoRepository)
        }

        @JvmStatic
        fun providePlaceBookingCoordinator(component: AppComponent): PlaceBookingCoordinator {
            return component.placeBookingCoordinator()
        }

        // Uses trackedBookingRepository(), whose current-booking store is index 41. Preferences
        // come from the app store.
        @JvmStatic
        fun provideNearbyBookingUseCase(component: AppComponent): NearbyBookingUseCase {
            val fetchCurrentCoordinatesUseCase = component.fetchCurrentCoordinatesProvider.get() as FetchCurrentCoordinatesUseCase
            val bookingRepository = component.trackedBookingRepository()
            val preferencesRepository = component.appPreferencesProvider.get() as PreferencesRepository
            return NearbyBookingUseCase(fetchCurrentCoordinatesUseCase, bookingRepository, preferencesRepository)
        }

        // Builds the unrated-booking lookup. A history source on the auth builder is filtered by
        // PendingOfferFilter against the rated ids in index 64, and the result is combined with
        // the app preferences.
        @JvmStatic
        fun provideUnratedBookingUseCase(component: AppComponent): UnratedBookingUseCase {
            val preferencesRepository = component.appPreferencesProvider.get() as PreferencesRepository
            val historyNetworkDataSource = provideHistoryNetworkDataSource(component)
            // Because of erasure, the cast checks only Gateway, not the element type. A store
            // holding something other than List<String> would fail later, where elements are read.
            val ratedBookingIdsRepository = component.ratedBookingIdsRepositoryProvider.get() as Gateway<List<String>>
            val pendingOfferFilter = PendingOfferFilter(ratedBookingIdsRepository)
            val fetchUnratedBookingUseCase = FetchUnratedBookingUseCaseImpl(historyNetworkDataSource, pendingOfferFilter)
            return UnratedBookingUseCase(preferencesRepository, fetchUnratedBookingUseCase)
        }

        // The same construction as the member historyNetworkDataSource(): a new NetworkClient for
        // HistoryApi on the auth builder each time.
        @JvmStatic
        private fun provideHistoryNetworkDataSource(component: AppComponent): HistoryNetworkDataSource {
            val retrofitBuilder = component.retrofitBuilderProvider.get() as Retrofit.Builder
            val networkClient = NetworkClient(HistoryApi::class.java, retrofitBuilder)
            return HistoryNetworkDataSource(networkClient)
        }

        @JvmStatic
        fun provideBookingStatusUseCase(component: AppComponent): BookingStatusUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return BookingStatusUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun provideAlraVelUseCase(component: AppComponent): AlraVelUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            return AlraVelUseCase(currentBookingUseCase)
        }

        // StandardConfirmBookingUseCase gets a DelegatingLoader over the standard booking store
        // from provideDelegatingLoader.
        @JvmStatic
        fun provideConfirmBookingUseCase(component: AppComponent): ConfirmBookingUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingRepository = component.bookingRepository()
            val delegatingLoader = provideDelegatingLoader(component)
            return StandardConfirmBookingUseCase(currentBookingUseCase, bookingRepository, delegatingLoader)
        }

        // Every DelegatingLoader built in the component wraps a CurrentBookingRepository passed
        // in. Here that is index 17.
        @JvmStatic
        private fun provideDelegatingLoader(component: AppComponent): DelegatingLoader {
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            return DelegatingLoader(currentBookingRepository)
        }

        // Uses addressSearchUseCase(), which sorts results with DefaultResultsSorter and does not
        // read the booking's addresses.
        @JvmStatic
        fun provideDefaultSearchHandler(component: AppComponent): AddressSearchHandler {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val placeDetailsUseCase = component.placeDetailsUseCase()
            val favouritesUseCase = component.favouritesUseCase()
            val addressSearchUseCase = component.addressSearchUseCase()
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            val application = contextProvider.application
            return AddressSearchHandler(application, addressSearchUseCase, placeDetailsUseCase, favouritesUseCase, configurationRepository)
        }

        @JvmStatic
        fun provideInputResources(component: AppComponent): InputResources {
            return component.inputResources()
        }

        @JvmStatic
        fun provideSystemSettings(component: AppComponent): SystemSettings {
            return component.systemSettings()
        }

        // The tracked status builders (driver, vehicle, trip progress) pair a tracked
        // CurrentBookingUseCase with a tracked BookingStateUseCase. Both read index 41.
        @JvmStatic
        fun provideTrackedDriverStatusUseCase(component: AppComponent): DriverStatusUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            val bookingStateUseCase = component.trackedBookingStateUseCase()
            return DriverStatusUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        // Observes the standard fleet store, index 19. The tracked variant reads index 42.
        @JvmStatic
        fun provideObserveFleetsUseCase(component: AppComponent): ObserveFleetsUseCase {
            val currentFleetsRepository = component.currentFleetsRepositoryProvider.get() as CurrentFleetsRepository
            return ObserveFleetsUseCase(currentFleetsRepository)
        }

        // Returns the provider without calling get(). How often it builds depends on
        // ProviderFactory.
        @JvmStatic
        fun provideAppPreferencesProvider(component: AppComponent): Provider<Any> {
            return component.appPreferencesProvider
        }

        @JvmStatic
        fun provideTrackedVehicleStatusUseCase(component: AppComponent): VehicleStatusUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            val bookingStateUseCase = component.trackedBookingStateUseCase()
            return VehicleStatusUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun provideBookingFleetUseCase(component: AppComponent): BookingFleetUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val currentFleetsRepository = component.currentFleetsRepositoryProvider.get() as CurrentFleetsRepository
            return BookingFleetUseCase(currentBookingUseCase, currentFleetsRepository)
        }

        // stripeDataSource() builds a new data source each call, but every one holds the single
        // Stripe from index 45.
        @JvmStatic
        fun provideStripeSetupUseCase(component: AppComponent): StripeSetupUseCase {
            val stripeDataSource = component.stripeDataSource()
            return StripeSetupUseCase(stripeDataSource)
        }

        @JvmStatic
        fun provideTrackedTripProgressUseCase(component: AppComponent): TripProgressUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            val bookingStateUseCase = component.trackedBookingStateUseCase()
            return TripProgressUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        // The standard fare fetch reads the booking from index 17 and writes the fare to index 18.
        // Only the booking store differs from the tracked variant.
        @JvmStatic
        fun provideFetchFareUseCase(component: AppComponent): FetchFareUseCase {
            val currentBookingRepository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
            val currentFareRepository = component.currentFareRepositoryProvider.get() as CurrentFareRepository
            val fareNetworkDataSource = component.fareNetworkDataSource()
            val clock = ClockModule()
            return FetchFareUseCase(currentBookingRepository, currentFareRepository, fareNetworkDataSource, clock)
        }

        @JvmStatic
        fun provideUserSettingsUseCase(component: AppComponent): UserSettingsUseCase {
            return component.userSettingsUseCase()
        }

        @JvmStatic
        fun provideDriverStatusUseCase(component: AppComponent): DriverStatusUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return DriverStatusUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun provideBookingValidator(component: AppComponent): BookingValidator {
            return component.bookingValidator()
        }

        @JvmStatic
        fun provideHistoryNavigator(component: AppComponent): HistoryNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return HistoryNavigator(contextProvider)
        }

        @JvmStatic
        fun provideVehicleStatusUseCase(component: AppComponent): VehicleStatusUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return VehicleStatusUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun provideFetchCancellationFeeUseCase(component: AppComponent): FetchCancellationFeeUseCase {
            val cancellationDataSource = component.cancellationDataSource()
            return FetchCancellationFeeUseCase(cancellationDataSource)
        }

        // LanguageProvider is created fresh and combined with the settings use case over the
        // cached settings repository.
        @JvmStatic
        fun provideLanguageSettingsUseCase(component: AppComponent): LanguageSettingsUseCase {
            val userSettingsUseCase = component.userSettingsUseCase()
            val languageProvider = LanguageProvider()
            return LanguageSettingsUseCase(userSettingsUseCase, languageProvider)
        }

        @JvmStatic
        fun provideTripProgressUseCase(component: AppComponent): TripProgressUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return TripProgressUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun provideDeviceInfoUseCase(component: AppComponent): DeviceInfoUseCase {
            val deviceRepository = component.deviceRepository()
            return DeviceInfoUseCase(deviceRepository)
        }

        @JvmStatic
        fun provideStoreIntentFactory(component: AppComponent): StoreIntentFactory {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val applicationInfoRepository = component.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
            return StoreIntentFactory(contextProvider.application, applicationInfoRepository)
        }

        @JvmStatic
        fun provideCustomFieldsUseCase(component: AppComponent): CustomFieldsUseCase {
            return component.customFieldsUseCase()
        }

        // Search handler without place details; that argument keeps its default value.
        @JvmStatic
        fun provideFavouritesSearchHandler(component: AppComponent): AddressSearchHandler {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val favouritesUseCase = component.favouritesUseCase()
            val addressSearchUseCase = component.addressSearchUseCase()
            val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
            val application = contextProvider.application
            // Named arguments are needed because the parameter left out sits between
            // addressSearchUseCase and favouritesUseCase in the positional calls. Passing
            // favouritesUseCase by position would put it into that slot.
            return AddressSearchHandler(
                application,
                addressSearchUseCase,
                favouritesUseCase = favouritesUseCase,
                configurationRepository = configurationRepository
            )
        }

        @JvmStatic
        fun provideResourcesModule(component: AppComponent): ClockModule {
            return component.resourcesModule
        }

        @JvmStatic
        fun provideFlightModule(component: AppComponent): FlightModule {
            return component.flightModule
        }

        @JvmStatic
        fun provideSettingsNavigator(component: AppComponent): SettingsNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return SettingsNavigator(contextProvider)
        }

        // Edits the standard booking through TrackedBookingRequestBuilder and the tracking mapper.
        // Every repository and wrapper here reads index 17. provideTrackedEditBookingUseCase
        // builds the same shape on index 41.
        @JvmStatic
        fun provideEditBookingUseCase(component: AppComponent): EditBookingUseCase {
            val bookingRepository = component.bookingRepository()
            val bookingRequestMapper = component.trackingBookingRequestMapper()
            val bookingStateUseCase = component.bookingStateUseCase()
            val requestCurrentBookingUseCase = component.currentBookingUseCase()
            val requestBookingRepository = component.bookingRepository()
            val requestBookingStateUseCase = component.bookingStateUseCase()
            val bookingRequestBuilder = TrackedBookingRequestBuilder(
                requestCurrentBookingUseCase,
                requestBookingRepository,
                requestBookingStateUseCase
            )
            // SubmitBookingUseCase shares its BookingStateUseCase with no other object. It still
            // reads the same store as the request builder.
            val submitBookingUseCase = SubmitBookingUseCase(bookingStateUseCase, bookingRequestBuilder)
            val currentBookingUseCase = component.currentBookingUseCase()
            return EditBookingUseCase(bookingRepository, currentBookingUseCase, bookingRequestMapper, submitBookingUseCase)
        }

        @JvmStatic
        fun provideFlightInfoUseCase(component: AppComponent): FlightInfoUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            val flightNumberValidator = FlightNumberValidator()
            return FlightInfoUseCase(currentBookingUseCase, bookingStateUseCase, flightNumberValidator)
        }

        @JvmStatic
        fun provideAddressValidationUseCase(component: AppComponent): ValidateInputUseCase {
            return component.addressValidationUseCase()
        }

        @JvmStatic
        fun provideTimeFormatter(component: AppComponent): TimeFormatter {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return TimeFormatter(contextProvider.application)
        }

        // Tip options come from TipOptionsProvision, applied to the component's bookingModule on
        // every call.
        @JvmStatic
        fun provideTipUseCase(component: AppComponent): TipUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            val tipOptions = TipOptionsProvision.create(component.bookingModule)
            return TipUseCase(currentBookingUseCase, bookingStateUseCase, tipOptions)
        }

        @JvmStatic
        fun provideProfileNavigator(component: AppComponent): ProfileNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return ProfileNavigator(contextProvider)
        }

        // Same graph as provideEditBookingUseCase, but every repository and wrapper reads index
        // 41. The mapper is the one shared tracking mapper.
        @JvmStatic
        fun provideTrackedEditBookingUseCase(component: AppComponent): EditBookingUseCase {
            val bookingRepository = component.trackedBookingRepository()
            val bookingRequestMapper = component.trackingBookingRequestMapper()
            val bookingStateUseCase = component.trackedBookingStateUseCase()
            val requestCurrentBookingUseCase = component.trackedCurrentBookingUseCase()
            val requestBookingRepository = component.trackedBookingRepository()
            val requestBookingStateUseCase = component.trackedBookingStateUseCase()
            val bookingRequestBuilder = TrackedBookingRequestBuilder(
                requestCurrentBookingUseCase,
                requestBookingRepository,
                requestBookingStateUseCase
            )
            val submitBookingUseCase = SubmitBookingUseCase(bookingStateUseCase, bookingRequestBuilder)
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            return EditBookingUseCase(bookingRepository, currentBookingUseCase, bookingRequestMapper, submitBookingUseCase)
        }

        @JvmStatic
        fun providePickupTimeUseCase(component: AppComponent): PickupTimeUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            return PickupTimeUseCase(currentBookingUseCase)
        }

        // Validates places with the places data source and addressValidationUseCase(), a new
        // ValidateInputUseCase over AddressValidator.
        @JvmStatic
        fun providePlaceValidationUseCase(component: AppComponent): PlaceValidationUseCase {
            val placesDataSource = component.placesDataSource()
            val addressValidationUseCase = component.addressValidationUseCase()
            return PlaceValidationUseCase(placesDataSource, addressValidationUseCase)
        }

        // Fetches fleets for the standard booking into index 19, using a fleet data source on the
        // client from index 56.
        @JvmStatic
        fun provideFetchBookingFleetsUseCase(component: AppComponent): FetchBookingFleetsUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val currentFleetsRepository = component.currentFleetsRepositoryProvider.get() as CurrentFleetsRepository
            val fleetNetworkDataSource = component.fleetNetworkDataSource()
            return FetchBookingFleetsUseCase(currentBookingUseCase, currentFleetsRepository, fleetNetworkDataSource)
        }

        @JvmStatic
        fun provideCaltaRixSeenUseCase(component: AppComponent): CaltaRixSeenUseCase {
            val currentRepository = component.currentCaltaRixSeenRepositoryProvider.get() as CurrentValueRepository
            return CaltaRixSeenUseCase(currentRepository)
        }

        @JvmStatic
        fun providePlaceDetailsUseCase(component: AppComponent): PlaceDetailsUseCase {
            return component.placeDetailsUseCase()
        }

        @JvmStatic
        fun provideDeliveryCoordinator(component: AppComponent): DeliveryCoordinator {
            return component.deliveryCoordinator()
        }

        @JvmStatic
        fun providePassengerDetailsUseCase(component: AppComponent): PassengerDetailsUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            return PassengerDetailsUseCase(currentBookingUseCase)
        }

        // Reads index 42, so it sees only the fleets stored for the tracked booking.
        @JvmStatic
        fun provideTrackedObserveFleetsUseCase(component: AppComponent): ObserveFleetsUseCase {
            val currentFleetsRepository = component.trackedFleetsRepositoryProvider.get() as CurrentFleetsRepository
            return ObserveFleetsUseCase(currentFleetsRepository)
        }

        // Branch 40 also calls this builder. The TrackingLinkHandler therefore holds a coordinator
        // built once, while other callers get a new one each time.
        @JvmStatic
        fun provideTrackingCoordinator(component: AppComponent): TrackingCoordinator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val systemSettings = component.systemSettings()
            val trackingNotifier = component.trackingNotifier()
            return TrackingCoordinator(contextProvider, systemSettings, trackingNotifier)
        }

        @JvmStatic
        fun providePassengerPhoneUseCase(component: AppComponent): PassengerPhoneUseCase {
            val phoneValidator = PhoneValidator()
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return PassengerPhoneUseCase(phoneValidator, currentBookingUseCase, bookingStateUseCase)
        }

        @JvmStatic
        fun provideTrackedBookingFleetUseCase(component: AppComponent): BookingFleetUseCase {
            val currentBookingUseCase = component.trackedCurrentBookingUseCase()
            val currentFleetsRepository = component.trackedFleetsRepositoryProvider.get() as CurrentFleetsRepository
            return BookingFleetUseCase(currentBookingUseCase, currentFleetsRepository)
        }

        @JvmStatic
        fun provideBookingSummaryUseCase(component: AppComponent): BookingSummaryUseCase {
            val currentBookingUseCase = component.currentBookingUseCase()
            val bookingStateUseCase = component.bookingStateUseCase()
            return BookingSummaryUseCase(currentBookingUseCase, bookingStateUseCase)
        }

        // availablePaymentMethodsUseCase() builds a deep chain: a resolver, a fetcher with a
        // Google Pay availability check, and two payment repositories.
        @JvmStatic
        fun provideSelectPaymentMethodUseCase(component: AppComponent): SelectPaymentMethodUseCase {
            val availablePaymentMethodsUseCase = component.availablePaymentMethodsUseCase()
            val currentBookingUseCase = component.currentBookingUseCase()
            return SelectPaymentMethodUseCase(availablePaymentMethodsUseCase, currentBookingUseCase)
        }

        // Returns a DelegatingBookingStateProvider around a deep-link handler. That handler reads
        // both its link source and its navigation parameters from the same context provider.
        @JvmStatic
        fun errorMessageMapper(component: AppComponent): booking4.BookingStateProvider {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return booking4.DelegatingBookingStateProvider(deeplink2.DeepLinkHandlerImpl(deeplink.DeepLinkSourceImpl(contextProvider), deeplink.NavigationParamsSourceImpl(contextProvider)))
        }

        @JvmStatic
        fun addFavouriteNavigator(component: AppComponent): app.navigation3.AddFavouriteNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return app.navigation3.AddFavouriteNavigator(contextProvider)
        }

        @JvmStatic
        fun manageFavouritesNavigator(component: AppComponent): app.navigation3.ManageFavouritesNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return app.navigation3.ManageFavouritesNavigator(contextProvider)
        }

        @JvmStatic
        fun managePaymentMethodsNavigator(component: AppComponent): nav.action.ManagePaymentMethodsNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return nav.action.ManagePaymentMethodsNavigator(contextProvider)
        }

        // Builds the onboarding flow coordinator from one user preferences instance. Each step
        // result reads the stored key it needs, and GetNextOnboardingStepUseCaseImpl receives the
        // steps in the order names, payment method, terms, permissions. launcherCoordinator builds
        // the identical step chain, so the two must be changed together.
        @JvmStatic
        fun onboardingFlowCoordinator(component: AppComponent): app.onboarding2.OnboardingFlowCoordinatorImpl {
            val contextProvider = component.contextProvider.get() as ContextProvider
            val userPreferences = component.userPreferencesProvider.get() as PreferencesRepository
            val namesStep = GetNamesOnboardingStepCompletionResultUseCase(component.userProfileUseCase(), NonBlankNameValidator(LengthValidator()))
            // The payment-method step combines its prompt flag, the stored payment method and the
            // configuration repository.
            val paymentMethodStep = GetPaymentMethodOnboardingStepCompletionResultUseCase(
                PromptStoreImpl(userPreferences, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING"),
                PaymentMethodProviderImpl(userPreferences),
                component.configurationRepositoryProvider.get() as ConfigurationRepository
            )
            val termsStep = SimpleOnboardingStepResult(PromptStoreImpl(userPreferences, "HAS_SEEN_TC_ONBOARDING"))
            // The permissions step uses DebugOnboardingStepResult, while the terms step uses
            // SimpleOnboardingStepResult. Both are backed by a PromptStoreImpl key.
            val permissionsStep = DebugOnboardingStepResult(PromptStoreImpl(userPreferences, "HAS_SEEN_PERMISSIONS_ONBOARDING"))
            val nextOnboardingStepUseCase = GetNextOnboardingStepUseCaseImpl(namesStep, paymentMethodStep, termsStep, permissionsStep)
            // One FlowLauncherImpl is shared by the coordinator and the trailing lambda, so the
            // DESTINATION launch goes through the same launcher.
            val flowLauncher = app.navigation2.FlowLauncherImpl(contextProvider.application)
            return app.onboarding2.OnboardingFlowCoordinatorImpl(contextProvider, nextOnboardingStepUseCase, flowLauncher) {
                flowLauncher.launch(app.util2.FlowTargets.DESTINATION)
            }
        }

        @JvmStatic
        fun tipsNavigator(component: AppComponent): app.tipsnav.TipsNavigator {
            val contextProvider = component.contextProvider.get() as ContextProvider
            return app.tipsnav.TipsNavigator(contextProvider)
        }
    }

    /**
     * Wires a PlaceBookingCoordinator to the standard booking store. systemSettings and
     * networkStatus each create their own SystemSettings.
     */
    fun placeBookingCoordinator(): PlaceBookingCoordinator {
        val contextProvider = contextProvider.get() as ContextProvider
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val systemSettings = systemSettings()
        val networkStatus = networkStatus()
        val externalAppLauncher = externalAppLauncher()
        return PlaceBookingCoordinator(contextProvider, currentBookingRepository, systemSettings, networkStatus, externalAppLauncher)
    }

    /**
     * Both reads of index 17 and both reads of index 2 return the cached instances. The share use
     * case and the coordinator see one booking, and the store link and coordinator see one
     * application info.
     */
    fun deliveryCoordinator(): DeliveryCoordinator {
        val contextProvider = contextProvider.get() as ContextProvider
        val shareCurrentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val shareBookingUseCase = ShareBookingUseCase(shareCurrentBookingRepository)
        val phoneDialer = phoneDialer()
        val storeApplicationInfoRepository = applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
        val storeLinkProvider = StoreLinkProvider(storeApplicationInfoRepository)
        val externalAppLauncher = externalAppLauncher()
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val applicationInfoRepository = applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
        return DeliveryCoordinator(
            applicationInfoRepository,
            currentBookingRepository,
            shareBookingUseCase,
            phoneDialer,
            contextProvider,
            externalAppLauncher,
            storeLinkProvider
        )
    }

    fun verificationDataSource(): VerificationDataSource {
        val networkClient = verificationNetworkClientProvider.get() as NetworkClient<VerificationApi>
        return VerificationDataSource(networkClient)
    }

    /**
     * The validator reads the standard booking through two new wrappers over index 17.
     */
    fun bookingValidator(): BookingValidator {
        val currentBookingUseCase = currentBookingUseCase()
        val bookingStateUseCase = bookingStateUseCase()
        return BookingValidator(currentBookingUseCase, bookingStateUseCase)
    }

    /**
     * Payment preferences live in the user store, index 12.
     */
    fun paymentPreferences(): PaymentPreferences {
        val preferencesRepository = userPreferencesProvider.get() as PreferencesRepository
        return PaymentPreferences(preferencesRepository)
    }

    /**
     * Builds a new BookingRepositoryImpl on every call around the standard create source, history
     * source, status source and verification source. All take the client from index 23
     * (verification from 24), and the store is index 17. trackedBookingRepository and
     * deliveryBookingRepository differ only in the store or the create source.
     */
    fun bookingRepository(): BookingRepositoryImpl {
        val networkClient = bookingNetworkClientProvider.get() as NetworkClient<BookingApi>
        val standardBookingDataSource = StandardBookingDataSource(networkClient)
        val bookingHistoryDataSource = bookingHistoryDataSource()
        val bookingStatusDataSource = bookingStatusDataSource()
        val verificationDataSource = verificationDataSource()
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        return BookingRepositoryImpl(
            standardBookingDataSource,
            bookingHistoryDataSource,
            bookingStatusDataSource,
            verificationDataSource,
            currentBookingRepository
        )
    }

    /**
     * Not cached. Every call wraps the application in a new SystemSettings.
     */
    fun systemSettings(): SystemSettings {
        val contextProvider = contextProvider.get() as ContextProvider
        val application = contextProvider.application
        return SystemSettings(application)
    }

    /**
     * Uses TrackingBookingMapper. The edit builders are its callers.
     */
    fun trackingBookingRequestMapper(): BookingRequestMapper {
        val userSettingsUseCase = userSettingsUseCase()
        val paymentRepository = paymentRepository()
        return BookingRequestMapper(userSettingsUseCase, paymentRepository, TrackingBookingMapper)
    }

    fun networkStatus(): NetworkStatus {
        val systemSettings = systemSettings()
        return NetworkStatus(systemSettings)
    }

    /**
     * A new data source on every call. The Stripe object comes from index 45, and the customer
     * provider reads the profile through a new userProfileUseCase().
     */
    fun stripeDataSource(): StripeDataSource {
        val contextProvider = contextProvider.get() as ContextProvider
        val stripe = stripeProvider.get() as Stripe
        val userProfileUseCase = userProfileUseCase()
        val stripeCustomerProvider = StripeCustomerProvider(userProfileUseCase)
        return StripeDataSource(contextProvider, stripe, stripeCustomerProvider)
    }

    fun geocodingDataSource(): GeocodingDataSource {
        val networkClient = geocodingNetworkClientProvider.get() as NetworkClient<GeocodingApi>
        return GeocodingDataSource(networkClient)
    }

    fun inputResources(): InputResources {
        val contextProvider = contextProvider.get() as ContextProvider
        return InputResources(contextProvider.application)
    }

    /**
     * Joins the cached Play update source (index 52) with a new network source built on the update
     * client from index 54 and the application info repository.
     */
    fun applicationUpdateRepository(): ApplicationUpdateRepository {
        val androidApplicationUpdateDataSource = androidUpdateDataSourceProvider.get() as AndroidApplicationUpdateDataSource
        val networkClient = updateNetworkClientProvider.get() as NetworkClient<UpdateApi>
        val applicationInfoRepository = applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
        val updateNetworkDataSource = UpdateNetworkDataSource(networkClient, applicationInfoRepository)
        return ApplicationUpdateRepository(androidApplicationUpdateDataSource, updateNetworkDataSource)
    }

    /**
     * Wraps both preference stores. Callers such as branch 11 create several of these, and they
     * all read the same two stores.
     */
    fun sessionPreferences(): SessionPreferences {
        val appPreferences = appPreferencesProvider.get() as PreferencesRepository
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        return SessionPreferences(appPreferences, userPreferences)
    }

    fun bookingAddressesUseCase(): BookingAddressesUseCase {
        val currentBookingUseCase = currentBookingUseCase()
        return BookingAddressesUseCase(currentBookingUseCase)
    }

    fun trackEventUseCase(): TrackEventUseCase {
        val analyticsDataSource = analyticsDataSourceProvider.get() as AnalyticsDataSource
        return TrackEventUseCase(analyticsDataSource)
    }

    /**
     * A new wrapper on every call. The booking itself lives in index 17, so every wrapper returned
     * here sees the same booking.
     */
    fun currentBookingUseCase(): CurrentBookingUseCase {
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        return CurrentBookingUseCase(currentBookingRepository)
    }

    fun bookingHistoryDataSource(): BookingHistoryDataSource {
        val networkClient = bookingNetworkClientProvider.get() as NetworkClient<BookingApi>
        return BookingHistoryDataSource(networkClient)
    }

    /**
     * Identical to bookingRepository() except that its store is index 41, so reads and writes
     * through it affect the tracked booking.
     */
    fun trackedBookingRepository(): BookingRepositoryImpl {
        val networkClient = bookingNetworkClientProvider.get() as NetworkClient<BookingApi>
        val standardBookingDataSource = StandardBookingDataSource(networkClient)
        val bookingHistoryDataSource = bookingHistoryDataSource()
        val bookingStatusDataSource = bookingStatusDataSource()
        val verificationDataSource = verificationDataSource()
        val currentBookingRepository = trackedBookingRepositoryProvider.get() as CurrentBookingRepository
        return BookingRepositoryImpl(
            standardBookingDataSource,
            bookingHistoryDataSource,
            bookingStatusDataSource,
            verificationDataSource,
            currentBookingRepository
        )
    }

    /**
     * Builds startup from fresh notification channels, app preferences, the profile network source
     * and a login check over new session preferences.
     */
    fun startupUseCase(): StartupUseCase {
        val contextProvider = contextProvider.get() as ContextProvider
        val notificationChannels = NotificationChannels(contextProvider.application)
        val appPreferences = appPreferencesProvider.get() as PreferencesRepository
        val userProfileNetworkDataSource = userProfileNetworkDataSource()
        val sessionPreferences = sessionPreferences()
        val isLoggedInUseCase = IsLoggedInUseCase(sessionPreferences)
        return StartupUseCase(notificationChannels, appPreferences, userProfileNetworkDataSource, isLoggedInUseCase)
    }

    fun bookingStateUseCase(): BookingStateUseCase {
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        return BookingStateUseCase(currentBookingRepository)
    }

    fun userNameUseCase(): UserNameUseCase {
        val userProfileUseCase = userProfileUseCase()
        return UserNameUseCase(userProfileUseCase)
    }

    /**
     * Booking changes are observed through index 17.
     */
    fun bookingChangesUseCase(): BookingChangesUseCase {
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        return BookingChangesUseCase(currentBookingRepository)
    }

    fun playServicesChecker(): PlayServicesChecker {
        val contextProvider = contextProvider.get() as ContextProvider
        return PlayServicesChecker(contextProvider)
    }

    /**
     * Gathers the caches and stores a session reset reaches: profile and settings caches, booking,
     * fare, account, fleets, custom fields and departments. clearUserCacheUseCase passes a
     * different set (CurrentAccountStore, the lazy custom-fields store, a new value repository),
     * so adding a cache may mean updating both.
     */
    fun clearSessionUseCase(): ClearSessionUseCase {
        val userProfileDataSource = userProfileCacheProvider.get() as UserProfileDataSource
        val userSettingsDataSource = userSettingsCacheProvider.get() as UserSettingsDataSource
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val currentFareRepository = currentFareRepositoryProvider.get() as CurrentFareRepository
        val currentAccountRepository = currentAccountRepositoryProvider.get() as CurrentAccountRepository
        val currentFleetsRepository = currentFleetsRepositoryProvider.get() as CurrentFleetsRepository
        val currentCustomFieldsRepository = currentCustomFieldsRepositoryProvider.get() as CurrentCustomFieldsRepository
        val currentDepartmentsRepository = currentDepartmentsRepositoryProvider.get() as CurrentValueRepository
        val analyticsDataSource = analyticsDataSourceProvider.get() as AnalyticsDataSource
        return ClearSessionUseCase(
            analyticsDataSource,
            userProfileDataSource,
            userSettingsDataSource,
            currentAccountRepository,
            currentDepartmentsRepository,
            currentBookingRepository,
            currentCustomFieldsRepository,
            currentFareRepository,
            currentFleetsRepository
        )
    }

    fun userProfileNetworkDataSource(): UserProfileNetworkDataSource {
        val networkClient = userProfileNetworkClientProvider.get() as NetworkClient<UserProfileApi>
        return UserProfileNetworkDataSource(networkClient)
    }

    fun cancellationDataSource(): CancellationNetworkDataSource {
        val networkClient = cancellationNetworkClientProvider.get() as NetworkClient<CancellationApi>
        return CancellationNetworkDataSource(networkClient)
    }

    fun externalAppLauncher(): ExternalAppLauncher {
        val contextProvider = contextProvider.get() as ContextProvider
        return ExternalAppLauncher(contextProvider)
    }

    /**
     * The default search uses DefaultResultsSorter. It is shared by the default and favourites
     * handlers, each of which gets its own instance.
     */
    fun addressSearchUseCase(): AddressSearchUseCase {
        val geocodingDataSource = geocodingDataSource()
        val fetchCurrentCoordinatesUseCase = fetchCurrentCoordinatesProvider.get() as FetchCurrentCoordinatesUseCase
        val resultsSorter = DefaultResultsSorter()
        return AddressSearchUseCase(geocodingDataSource, fetchCurrentCoordinatesUseCase, resultsSorter)
    }

    fun fareNetworkDataSource(): FareNetworkDataSource {
        val networkClient = fareNetworkClientProvider.get() as NetworkClient<FareApi>
        return FareNetworkDataSource(networkClient)
    }

    fun placesDataSource(): PlacesNetworkDataSource {
        val networkClient = placesNetworkClientProvider.get() as NetworkClient<PlacesApi>
        return PlacesNetworkDataSource(networkClient)
    }

    /**
     * Builds the custom-fields use case from a new ElreVio client on the auth builder, the lazy
     * custom-fields store and the standard booking store.
     */
    fun customFieldsUseCase(): CustomFieldsUseCase {
        val networkClient = elreVioNetworkClient()
        val customFieldsNetworkDataSource = ElreVioNetworkDataSource(networkClient)
        val customFieldsStore = customFieldsStore()
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        return CustomFieldsUseCaseImpl(customFieldsNetworkDataSource, customFieldsStore, currentBookingRepository)
    }

    private fun elreVioNetworkClient(): NetworkClient<ElreVioApi> {
        val retrofitBuilder = retrofitBuilderProvider.get() as Retrofit.Builder
        return NetworkClient(ElreVioApi::class.java, retrofitBuilder)
    }

    /**
     * Returns the same instance on every call. The first call creates it.
     */
    fun customFieldsStore(): LocationRequestSource {
        return customFieldsStoreInstance
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * InMemoryCustomFieldsStore.
     */
    private val customFieldsStoreInstance: LocationRequestSource by lazy { InMemoryCustomFieldsStore() }

    /**
     * The fetcher combines the last-used method, Google Pay availability over a new wallet source,
     * and a new PaymentRepository.
     */
    fun paymentMethodFetcher(): PaymentMethodFetcher {
        val lastUsedPaymentMethod = lastUsedPaymentMethod()
        val walletPaymentsDataSource = walletPaymentsDataSource()
        val googlePayAvailabilityUseCase = GooglePayAvailabilityUseCase(walletPaymentsDataSource)
        val paymentRepository = paymentRepository()
        return PaymentMethodFetcher(lastUsedPaymentMethod, googlePayAvailabilityUseCase, paymentRepository)
    }

    fun userSettingsUseCase(): UserSettingsUseCase {
        val userSettingsRepository = userSettingsRepositoryProvider.get() as UserSettingsRepository
        return UserSettingsUseCase(userSettingsRepository)
    }

    fun placeDetailsUseCase(): PlaceDetailsUseCase {
        val placesDataSource = placesDataSource()
        return PlaceDetailsUseCase(placesDataSource)
    }

    /**
     * Both configuration reads return the cached index-35 instance. The resolver and the outer use
     * case receive separate PaymentRepository objects, which build their own wallet and Stripe
     * sources.
     */
    fun availablePaymentMethodsUseCase(): AvailablePaymentMethodsUseCase {
        val configurationRepository = configurationRepositoryProvider.get() as ConfigurationRepository
        val lastUsedPaymentMethod = lastUsedPaymentMethod()
        val paymentMethodFetcher = paymentMethodFetcher()
        val paymentMethodResolver = PaymentMethodResolver(configurationRepository, lastUsedPaymentMethod, paymentMethodFetcher)
        val paymentRepository = paymentRepository()
        val methodsConfigurationRepository = configurationRepositoryProvider.get() as ConfigurationRepository
        return AvailablePaymentMethodsUseCase(methodsConfigurationRepository, paymentRepository, paymentMethodResolver)
    }

    /**
     * Each call returns a new builder around this component, so every retained component reads
     * these same singletons.
     */
    override fun getActivityRetainedComponentBuilder(): SingletonHolder {
        return SingletonHolder(singletonCImpl)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(singletonCImpl)
    }

    /**
     * Device updates read the login state through TokenAuthStateSource, over a new
     * LoginTokenRepository that uses the user store in both parameters.
     */
    fun updateDeviceUseCase(): UpdateDeviceUseCaseImpl {
        val notificationChannels = notificationChannels()
        val appPreferences = appPreferencesProvider.get() as PreferencesRepository
        val userProfileNetworkDataSource = userProfileNetworkDataSource()
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        val authStateSource = TokenAuthStateSource(LoginTokenRepository(userPreferences, userPreferences))
        return UpdateDeviceUseCaseImpl(notificationChannels, appPreferences, userProfileNetworkDataSource, authStateSource)
    }

    fun favouritesUseCase(): FavouritesUseCase {
        val networkClient = favouritesNetworkClientProvider.get() as NetworkClient<FavouritesApi>
        val favouritesNetworkDataSource = FavouritesNetworkDataSource(networkClient)
        return FavouritesUseCase(favouritesNetworkDataSource)
    }

    /**
     * Fills the application's fields one after another: context provider, notification setup,
     * Datadog, crash reporting, maps and the Firebase config holder. Each getter reads a provider
     * when it runs, so calling this also builds the context provider and Sentry config if they are
     * not built yet.
     */
    override fun inject(app: PassengerAppApplication) {
        app.contextProvider = contextProvider.get() as ContextProvider
        val notificationChannels = notificationChannels()
        val appPreferences = appPreferencesProvider.get() as PreferencesRepository
        // The notification initializer gets fresh channels and the app preferences store.
        app.initializeNotificationsUseCase = InstallationProvider(notificationChannels, appPreferences)
        val datadogContextProvider = contextProvider.get() as ContextProvider
        app.initializeDatadogUseCase = DatadogInitializer(datadogContextProvider)
        val contextModule = applicationContextModule
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
        val sentryConfig = sentryConfigProvider.get() as SentryConfig
        // Sentry gets the Application from ApplicationContextModule and the config from branch 3,
        // wrapped in SentryConfigProvider.
        val sentryInitializer = SentryInitializer(application, SentryConfigProvider(sentryConfig))
        app.initializeCrashReportingUseCase = CrashReportingInitializer(sentryInitializer)
        // Contexts.getApplication resolves the Application from the module's context. Maps and the
        // config holder each resolve it separately.
        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        val mapsApplication = Contexts.getApplication(applicationContext)
        UiModule.checkNotNull(mapsApplication)
        app.initializeMapUseCase = MapsFeatureInitializer(mapsApplication)
        val holderApplication = Contexts.getApplication(applicationContext)
        UiModule.checkNotNull(holderApplication)
        app.initializeFirebaseClientConfigUseCase = AppContextHolder(holderApplication)
    }

    /**
     * A new wrapper on every call. The profile repository (index 46) and the analytics sink are
     * the shared parts.
     */
    fun userProfileUseCase(): UserProfileUseCase {
        val userProfileRepository = userProfileRepositoryProvider.get() as UserProfileRepository
        val analyticsDataSource = analyticsDataSourceProvider.get() as AnalyticsDataSource
        return UserProfileUseCase(userProfileRepository, analyticsDataSource)
    }

    /**
     * Returns the empty FlagSet, so no flag is reported as disabled.
     */
    override fun getDisabledFeatureFlags(): FlagSet {
        FlagCollection.baseSize
        return FlagSet.EMPTY
    }

    // Hilt's fragment context fix reads the same flags: none disabled
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    fun fleetNetworkDataSource(): FleetNetworkDataSource {
        val networkClient = fleetNetworkClientProvider.get() as NetworkClient<FleetApi>
        return FleetNetworkDataSource(networkClient)
    }

    override fun getHiltInternalFactoryFactory(): FragmentComponentBuilder {
        return FragmentComponentBuilder(singletonCImpl)
    }

    fun lastUsedPaymentMethod(): LastUsedPaymentMethod {
        val preferencesRepository = userPreferencesProvider.get() as PreferencesRepository
        return LastUsedPaymentMethod(preferencesRepository)
    }

    /**
     * Builds the step list from NameStep, PaymentMethodStep, TermsStep and PermissionsStep. The
     * permissions flag is created inline with the same key as providePermissionsOnboardingFlag, so
     * both read one stored value.
     */
    fun onboardingStepsUseCase(): OnboardingStepsUseCase {
        val userProfileUseCase = userProfileUseCase()
        val phoneNumberParser = phoneNumberParser()
        // NameStep checks the profile and parses the phone number through a parser built with a
        // new PermissionModule.
        val nameStep = NameStep(userProfileUseCase, phoneNumberParser)
        val paymentMethodStep = paymentMethodStep()
        val termsOnboardingFlag = termsOnboardingFlag()
        val termsStep = TermsStep(termsOnboardingFlag)
        val preferencesRepository = userPreferencesProvider.get() as PreferencesRepository
        val permissionsOnboardingFlag = OnboardingFlag(preferencesRepository, "HAS_SEEN_PERMISSIONS_ONBOARDING")
        val permissionsStep = PermissionsStep(permissionsOnboardingFlag)
        return OnboardingStepsUseCase(nameStep, paymentMethodStep, termsStep, permissionsStep)
    }

    /**
     * The payment step reads its prompt flag and the last-used method from the user store, plus
     * the cached configuration.
     */
    fun paymentMethodStep(): PaymentMethodStep {
        val paymentMethodOnboardingFlag = paymentMethodOnboardingFlag()
        val lastUsedPaymentMethod = lastUsedPaymentMethod()
        val configurationRepository = configurationRepositoryProvider.get() as ConfigurationRepository
        return PaymentMethodStep(paymentMethodOnboardingFlag, lastUsedPaymentMethod, configurationRepository)
    }

    fun addressValidationUseCase(): ValidateInputUseCase {
        val addressValidator = AddressValidator()
        return ValidateInputUseCase(addressValidator)
    }

    /**
     * Combines tracked booking and fleet stores (41 and 42) with new system checks. Notification
     * settings, network status and connectivity each wrap their own SystemSettings or context
     * read.
     */
    fun trackingNotifier(): TrackingNotifier {
        val contextProvider = contextProvider.get() as ContextProvider
        val locationSettings = systemSettings()
        val locationServicesCheck = LocationServicesCheck(locationSettings)
        val bookingStateUseCase = bookingStateUseCase()
        val notificationContextProvider = this.contextProvider.get() as ContextProvider
        val notificationSettings = NotificationSettings(notificationContextProvider)
        val networkStatus = networkStatus()
        val connectivitySettings = systemSettings()
        val connectivityChecker = ConnectivityChecker(connectivitySettings)
        val currentBookingRepository = trackedBookingRepositoryProvider.get() as CurrentBookingRepository
        val currentFleetsRepository = trackedFleetsRepositoryProvider.get() as CurrentFleetsRepository
        val externalAppLauncher = externalAppLauncher()
        return TrackingNotifier(
            currentBookingRepository,
            currentFleetsRepository,
            bookingStateUseCase,
            notificationSettings,
            networkStatus,
            connectivityChecker,
            locationServicesCheck,
            contextProvider,
            externalAppLauncher
        )
    }

    /**
     * The tracked counterpart of currentBookingUseCase(). Every call wraps index 41.
     */
    fun trackedCurrentBookingUseCase(): CurrentBookingUseCase {
        val currentBookingRepository = trackedBookingRepositoryProvider.get() as CurrentBookingRepository
        return CurrentBookingUseCase(currentBookingRepository)
    }

    fun trackingDataSource(): TrackingDataSource {
        val networkClient = trackingNetworkClientProvider.get() as NetworkClient<TrackingApi>
        return TrackingDataSource(networkClient)
    }

    fun trackedBookingStateUseCase(): BookingStateUseCase {
        val currentBookingRepository = trackedBookingRepositoryProvider.get() as CurrentBookingRepository
        return BookingStateUseCase(currentBookingRepository)
    }

    /**
     * Builds the launcher on every call. That includes a login check, the same four-step
     * onboarding chain as onboardingFlowCoordinator, permission and Play Services checks, startup,
     * update status (index 51) and a check over a new update repository, bookings in progress
     * (index 22) and event tracking.
     */
    fun launcherCoordinator(): LauncherCoordinator {
        val contextProvider = contextProvider.get() as ContextProvider
        val sessionPreferences = sessionPreferences()
        val isLoggedInUseCase = IsLoggedInUseCase(sessionPreferences)
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        val namesStep = GetNamesOnboardingStepCompletionResultUseCase(userProfileUseCase(), NonBlankNameValidator(LengthValidator()))
        val paymentMethodStep = GetPaymentMethodOnboardingStepCompletionResultUseCase(
            PromptStoreImpl(userPreferences, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING"),
            PaymentMethodProviderImpl(userPreferences),
            configurationRepositoryProvider.get() as ConfigurationRepository
        )
        val termsStep = SimpleOnboardingStepResult(PromptStoreImpl(userPreferences, "HAS_SEEN_TC_ONBOARDING"))
        val permissionsStep = DebugOnboardingStepResult(PromptStoreImpl(userPreferences, "HAS_SEEN_PERMISSIONS_ONBOARDING"))
        val nextOnboardingStepUseCase = GetNextOnboardingStepUseCaseImpl(namesStep, paymentMethodStep, termsStep, permissionsStep)
        // Onboarding counts as complete through IsOnboardingCompleteUseCaseImpl, which reads the
        // next-step chain built above.
        val isOnboardingCompleteUseCase: IsOnboardingCompleteUseCase = IsOnboardingCompleteUseCaseImpl(nextOnboardingStepUseCase)
        val notificationSettings = systemSettings()
        val notificationPermissionState = NotificationPermissionState(notificationSettings)
        val locationPermissionSettings = systemSettings()
        val locationPermissionState = LocationPermissionState(locationPermissionSettings)
        val backgroundLocationSettings = systemSettings()
        val backgroundLocationState = BackgroundLocationState(backgroundLocationSettings)
        val locationServicesSettings = systemSettings()
        val locationServicesCheck = LocationServicesCheck(locationServicesSettings)
        val playServicesChecker = playServicesChecker()
        val startupUseCase = startupUseCase()
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        // Index 51 goes through ProviderFactory, while checkForUpdateUseCase below wraps a
        // separately built update repository. The two hold different repository objects over the
        // same cached Play source.
        val getApplicationUpdateStatusUseCase = applicationUpdateStatusProvider.get() as GetApplicationUpdateStatusUseCase
        val applicationUpdateRepository = applicationUpdateRepository()
        val checkForUpdateUseCase = CheckForUpdateUseCase(applicationUpdateRepository)
        // Reading index 22 builds the bookings-in-progress use case once. Later launchers reuse it
        // along with its repository.
        val fetchBookingsInProgressUseCase = fetchBookingsInProgressProvider.get() as FetchBookingsInProgressUseCase
        val trackEventUseCase = trackEventUseCase()
        return LauncherCoordinator(
            contextProvider,
            isLoggedInUseCase,
            isOnboardingCompleteUseCase,
            notificationPermissionState,
            locationPermissionState,
            backgroundLocationState,
            locationServicesCheck,
            playServicesChecker,
            startupUseCase,
            currentBookingRepository,
            getApplicationUpdateStatusUseCase,
            checkForUpdateUseCase,
            fetchBookingsInProgressUseCase,
            trackEventUseCase
        )
    }

    /**
     * Builds the older onboarding-step chain: account preferences, channels, a full session reset,
     * the email, terms and payment-method flags, and a notification permission check. Branch 11
     * calls this while building the auth interceptor, so nothing in this graph may read
     * retrofitBuilderProvider, or index 11 would be asked for itself before it exists.
     */
    fun nextOnboardingStepUseCase(): NextOnboardingStepUseCase {
        val appPreferences = appPreferencesProvider.get() as PreferencesRepository
        val sessionPreferences = sessionPreferences()
        val accountPreferences = AccountPreferences(appPreferences, sessionPreferences)
        val notificationChannels = notificationChannels()
        val clearSessionUseCase = clearSessionUseCase()
        val preferencesRepository = userPreferencesProvider.get() as PreferencesRepository
        // HAS_SEEN_EMAIL_ONBOARDING is read only here. The other flag keys are shared with the
        // onboarding steps and logout.
        val emailOnboardingFlag = OnboardingFlag(preferencesRepository, "HAS_SEEN_EMAIL_ONBOARDING")
        val termsOnboardingFlag = termsOnboardingFlag()
        val paymentMethodOnboardingFlag = paymentMethodOnboardingFlag()
        val systemSettings = systemSettings()
        val notificationPermissionState = NotificationPermissionState(systemSettings)
        return NextOnboardingStepUseCase(
            accountPreferences,
            notificationChannels,
            clearSessionUseCase,
            emailOnboardingFlag,
            termsOnboardingFlag,
            paymentMethodOnboardingFlag,
            NotificationPermissionCheck(notificationPermissionState)
        )
    }

    /**
     * A new status source on every call, over the booking client from index 23.
     */
    fun bookingStatusDataSource(): BookingStatusDataSource {
        val networkClient = bookingNetworkClientProvider.get() as NetworkClient<BookingApi>
        return BookingStatusDataSource(networkClient)
    }

    fun phoneNumberParser(): PhoneNumberParser {
        val permissionModule = PermissionModule()
        return PhoneNumberParser(permissionModule)
    }

    /**
     * Reads R.bool.google_pay_is_production from resources on every call and passes it to the
     * Google Pay client. The wallet source also holds a new StripeDataSource.
     */
    fun walletPaymentsDataSource(): WalletPaymentsDataSource {
        val configurationRepository = configurationRepositoryProvider.get() as ConfigurationRepository
        val contextProvider = contextProvider.get() as ContextProvider
        val isProduction = contextProvider.application.resources.getBoolean(R.bool.google_pay_is_production)
        val googlePayClient = GooglePayClient(contextProvider, isProduction)
        val stripeDataSource = stripeDataSource()
        return WalletPaymentsDataSource(configurationRepository, googlePayClient, stripeDataSource)
    }

    /**
     * Device id and push token each get their own read of the cached context provider.
     */
    fun deviceRepository(): DeviceRepository {
        val contextProvider = contextProvider.get() as ContextProvider
        val deviceIdDataSource = DeviceIdDataSource(contextProvider)
        val pushTokenContextProvider = this.contextProvider.get() as ContextProvider
        val pushTokenDataSource = PushTokenDataSource(pushTokenContextProvider)
        return DeviceRepository(deviceIdDataSource, pushTokenDataSource)
    }

    fun notificationChannels(): NotificationChannels {
        val contextProvider = contextProvider.get() as ContextProvider
        return NotificationChannels(contextProvider.application)
    }

    /**
     * The standard fare requester pairs a new fare data source and ClockModule with
     * StandardFareSelector.
     */
    fun fareRequester(): FareRequester {
        val fareNetworkDataSource = fareNetworkDataSource()
        val clock = ClockModule()
        return FareRequester(fareNetworkDataSource, clock, StandardFareSelector)
    }

    /**
     * Same key as the payment-method PromptStoreImpl in logout and onboarding, so they read and
     * write one stored value.
     */
    fun paymentMethodOnboardingFlag(): OnboardingFlag {
        val preferencesRepository = userPreferencesProvider.get() as PreferencesRepository
        return OnboardingFlag(preferencesRepository, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING")
    }

    fun termsOnboardingFlag(): OnboardingFlag {
        val preferencesRepository = userPreferencesProvider.get() as PreferencesRepository
        return OnboardingFlag(preferencesRepository, "HAS_SEEN_TC_ONBOARDING")
    }

    /**
     * Identical to bookingRepository() except that the create source is the pairing data source.
     * The other sources and the store (index 17) are the same.
     */
    fun deliveryBookingRepository(): BookingRepositoryImpl {
        val networkClient = bookingNetworkClientProvider.get() as NetworkClient<BookingApi>
        val deliveryBookingDataSource = DeliveryBookingDataSource(networkClient)
        val bookingHistoryDataSource = bookingHistoryDataSource()
        val bookingStatusDataSource = bookingStatusDataSource()
        val verificationDataSource = verificationDataSource()
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        return BookingRepositoryImpl(
            deliveryBookingDataSource,
            bookingHistoryDataSource,
            bookingStatusDataSource,
            verificationDataSource,
            currentBookingRepository
        )
    }

    fun pairingCoordinator(): PairingCoordinator {
        val contextProvider = contextProvider.get() as ContextProvider
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val systemSettings = systemSettings()
        val networkStatus = networkStatus()
        return PairingCoordinator(contextProvider, currentBookingRepository, systemSettings, networkStatus)
    }

    fun deliveryDataSource(): DeliveryNetworkDataSource {
        val networkClient = deliveryNetworkClientProvider.get() as NetworkClient<DeliveryApi>
        return DeliveryNetworkDataSource(networkClient)
    }

    /**
     * Each call builds a PaymentRepository over the cached configuration and the payment clients
     * (43, 44). walletPaymentsDataSource() builds its own StripeDataSource and this builds
     * another, so one repository holds two data sources over the single Stripe.
     */
    fun paymentRepository(): PaymentRepository {
        val configurationRepository = configurationRepositoryProvider.get() as ConfigurationRepository
        val networkClient = paymentsNetworkClientProvider.get() as NetworkClient<PaymentsApi>
        val queryNetworkClient = paymentsQueryNetworkClientProvider.get() as NetworkClient<PaymentsQueryApi>
        val paymentsNetworkDataSource = PaymentsNetworkDataSource(networkClient, queryNetworkClient)
        val walletPaymentsDataSource = walletPaymentsDataSource()
        val stripeDataSource = stripeDataSource()
        return PaymentRepository(configurationRepository, paymentsNetworkDataSource, walletPaymentsDataSource, stripeDataSource)
    }

    fun phoneDialer(): PhoneDialer {
        val contextProvider = contextProvider.get() as ContextProvider
        return PhoneDialer(contextProvider)
    }

    // Builds the binding that belongs to the given index.
    class SwitchingProvider<T>(
        val singletonCImpl: AppComponent,
        val id: Int
    ) : dagger.internal.Provider<T> {
        /**
         * A branch does not cache anything by itself: calling get() twice on a bare
         * SwitchingProvider builds two objects. The DoubleCheck fields are what keep one instance.
         * Branches read other bindings through singletonCImpl at call time, so the order of field
         * declarations does not matter.
         */
        override fun get(): T {
            when (id) {
                0 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                    // The tracker is created from the Application alone. Branch 13 later attaches
                    // the auth repository to it.
                    return ApplicationContextProvider(application) as T
                }
                // Builds the app preferences store on the application with a fixed store name.
                1 -> {
                    val applicationInfoRepository =
                        singletonCImpl.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                    applicationInfoRepository.getApplicationId()
                    return AppPreferencesStore(application, "com.example.citytaxi") as T
                }
                2 -> {
                    // Has no dependencies. Many builders read it for the application id and store
                    // details.
                    return ApplicationInfoRepositoryImpl() as T
                }
                3 -> {
                    // Fixed configuration values. Nothing here derives them from the build.
                    return SentryConfig("prod", "citytaxi", "4.8.0", "34.14.0") as T
                }
                4 -> {
                    // Reading index 5 here is what first sets the default event parameters.
                    val analytics = singletonCImpl.firebaseAnalyticsProvider.get() as FirebaseAnalytics
                    return FirebaseAnalyticsDataSource(analytics) as T
                }
                5 -> {
                    val appId = singletonCImpl.analyticsAppIdProvider.get() as String
                    val environment = singletonCImpl.environmentProvider.get() as String
                    val productVersion = singletonCImpl.appVersionProvider.get() as String
                    // Firebase.analytics is the process-wide FirebaseAnalytics instance, so the
                    // default parameters set below apply to all events logged through it.
                    val analytics = Firebase.analytics
                    val bundle = Bundle()
                    bundle.putString("product", "passenger-app")
                    bundle.putString("platform", "android")
                    bundle.putString("app_id", appId)
                    // Read once. Because index 5 is wrapped in DoubleCheck, a device whose default
                    // locale is English keeps "en" here even after the locale changes, until the
                    // component is rebuilt.
                    val language = Locale.getDefault().language
                    bundle.putString("language", language)
                    bundle.putString("bookingChannelId", "YOUR_BOOKING_CHANNEL_ID")
                    bundle.putString("environment", environment)
                    bundle.putString("product_version_code", productVersion)
                    // Firebase adds these parameters to every event logged afterwards from this
                    // process.
                    analytics.setDefaultEventParameters(bundle)
                    return analytics as T
                }
                6 -> {
                    val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                    // Formats a string resource with two fixed arguments. The result depends on
                    // that resource's format.
                    val appId = context.getString(R.string.analytics_app_id_format, "citytaxi", "prod")
                    return appId as T
                }
                7 -> {
                    return "prod" as T
                }
                8 -> {
                    return "4.8.0" as T
                }
                9 -> {
                    return SessionStore() as T
                }
                // The device client uses the auth builder from index 11.
                10 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(DeviceApi::class.java, retrofitBuilder) as T
                }
                // Builds the main Retrofit builder: an OkHttp client with five interceptors and
                // 30-second timeouts, the Gson converter, and the base URL from resources. The
                // builder is returned without calling build(), and every NetworkClient that reads
                // index 11 receives this same object.
                11 -> {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    // At Level.NONE the logging interceptor writes nothing. Raising the level is
                    // how request logging would be turned on.
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    // Each sessionPreferences() call creates a new wrapper. All five read the same
                    // app and user stores.
                    val accessTokenPreferences = singletonCImpl.sessionPreferences()
                    val accessTokenUseCase = AccessTokenUseCase(accessTokenPreferences)
                    val refreshTokenPreferences = singletonCImpl.sessionPreferences()
                    val refreshTokenUseCase = RefreshTokenUseCase(refreshTokenPreferences)
                    val loggedInPreferences = singletonCImpl.sessionPreferences()
                    val isLoggedInUseCase = IsLoggedInUseCase(loggedInPreferences)
                    // Reading index 13 here builds the auth repository and registers it on the
                    // context provider, if that has not already happened.
                    val authRepository = singletonCImpl.authRepositoryProvider.get() as AuthRepository
                    val expiredSessionPreferences = singletonCImpl.sessionPreferences()
                    val accountSessionPreferences = singletonCImpl.sessionPreferences()
                    val currentAccountRepository =
                        singletonCImpl.currentAccountRepositoryProvider.get() as CurrentAccountRepository
                    val currentAccountUseCase = CurrentAccountUseCase(accountSessionPreferences, currentAccountRepository)
                    val sessionExpiredHandler =
                        SessionExpiredHandler(authRepository, expiredSessionPreferences, currentAccountUseCase)
                    // This graph builds a ClearSessionUseCase and analytics, but no network
                    // client. A dependency on retrofitBuilderProvider here would close a cycle
                    // through index 11.
                    val nextOnboardingStepUseCase = singletonCImpl.nextOnboardingStepUseCase()
                    val authInterceptor = AuthInterceptor(
                        accessTokenUseCase,
                        refreshTokenUseCase,
                        isLoggedInUseCase,
                        sessionExpiredHandler,
                        nextOnboardingStepUseCase
                    )
                    val headersInterceptor = HeadersInterceptor()
                    val errorInterceptor = ErrorInterceptor()
                    // Application interceptors run in the order they are added on the way out. The
                    // response comes back in reverse, so errorInterceptor sees the raw response
                    // first and logging sees it last. With a 30-second read timeout, a response
                    // that stalls for 31 seconds fails with SocketTimeoutException.
                    val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(authInterceptor)
                        .addInterceptor(headersInterceptor)
                        .addInterceptor(PassengerAppVersionHeaderInterceptor())
                        .addInterceptor(errorInterceptor)
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .build()
                    val converterFactory = provideGsonConverterFactory(singletonCImpl)
                    // The base URL is a string resource, so it changes per build flavour or
                    // resource set rather than in code.
                    val baseUrl = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        singletonCImpl.applicationContextModule
                    ).getString(R.string.api_base_url)
                    val retrofitBuilder = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(converterFactory)
                    return retrofitBuilder as T
                }
                // Builds the user preferences on top of the app store from index 1, with a fixed
                // name and the application.
                12 -> {
                    val appPreferences = singletonCImpl.appPreferencesProvider.get() as PreferencesRepository
                    val applicationInfoRepository =
                        singletonCImpl.applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                    applicationInfoRepository.getApplicationId()
                    return UserPreferencesStore(appPreferences, "com.example.citytaxi", application) as T
                }
                // Branch 13 creates the auth repository and attaches it as the activity tracker.
                13 -> {
                    val contextProvider = singletonCImpl.contextProvider.get() as ContextProvider
                    val authRepository = AuthRepositoryImpl(contextProvider)
                    (contextProvider as? ApplicationContextProvider)?.activityTracker = authRepository
                    return authRepository as T
                }
                14 -> {
                    val appPreferences = singletonCImpl.appPreferencesProvider.get() as PreferencesRepository
                    val sessionPreferences = singletonCImpl.sessionPreferences()
                    return CurrentAccountRepositoryImpl(appPreferences, sessionPreferences) as T
                }
                // Branches 15 to 21 create plain in-memory objects with no dependencies. Each
                // branch returns a new one, and sharing comes only from the DoubleCheck fields
                // that wrap them.
                15 -> {
                    return UserProfileCache() as T
                }
                16 -> {
                    return UserSettingsCache() as T
                }
                17 -> {
                    return InMemoryBookingRepository() as T
                }
                18 -> {
                    return InMemoryFareRepository() as T
                }
                19 -> {
                    return InMemoryFleetsRepository() as T
                }
                20 -> {
                    return InMemoryCustomFieldsRepository() as T
                }
                21 -> {
                    return InMemoryValueRepository<Any>() as T
                }
                22 -> {
                    // Captures a BookingRepositoryImpl that reads the standard store, index 17.
                    val bookingRepository = singletonCImpl.bookingRepository()
                    return FetchBookingsInProgressUseCaseImpl(bookingRepository) as T
                }
                23 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(BookingApi::class.java, retrofitBuilder) as T
                }
                24 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(VerificationApi::class.java, retrofitBuilder) as T
                }
                // Combines location, permission and permission-request providers. Since index 25
                // is cached, this runs once, with whatever activity is current at that moment.
                25 -> {
                    val locationRepository = singletonCImpl.locationRepositoryProvider.get() as LocationRepository
                    val permissionRepository = singletonCImpl.permissionRepositoryProvider.get() as PermissionRepository
                    val requestPermissionsUseCase =
                        singletonCImpl.requestPermissionsProvider.get() as RequestPermissionsUseCase
                    return FetchCurrentCoordinatesUseCaseImpl(locationRepository, permissionRepository, requestPermissionsUseCase) as T
                }
                26 -> {
                    val contextProvider = singletonCImpl.contextProvider.get() as ContextProvider
                    return LocationRepositoryImpl(contextProvider) as T
                }
                27 -> {
                    val contextProvider = singletonCImpl.contextProvider.get() as ContextProvider
                    // Requires a current activity. When there is none, !! throws
                    // NullPointerException, and the first get() of index 25 fails with it.
                    val activity = contextProvider.currentActivity!!
                    return PermissionRepositoryImpl(activity) as T
                }
                28 -> {
                    // Reads index 27 again through its own get(). Whether that returns the same
                    // instance depends on ProviderFactory.
                    val permissionRepository = singletonCImpl.permissionRepositoryProvider.get() as PermissionRepository
                    return RequestPermissionsUseCaseImpl(permissionRepository) as T
                }
                29 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(GeocodingApi::class.java, retrofitBuilder) as T
                }
                30 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(VehicleApi::class.java, retrofitBuilder) as T
                }
                31 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(SupportApi::class.java, retrofitBuilder) as T
                }
                // Branches 32, 33 and 64 each return a new InMemoryValueRepository. The
                // DoubleCheck fields keep one of each, and they never share a value.
                32 -> {
                    return InMemoryValueRepository<Any>() as T
                }
                33 -> {
                    return InMemoryValueRepository<Any>() as T
                }
                34 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(TrackingApi::class.java, retrofitBuilder) as T
                }
                // Builds the configuration repository from the cached local and remote sources.
                // The remote one reaches the network through index 38 and the settings client.
                35 -> {
                    val localConfigurationDataSource =
                        singletonCImpl.localConfigurationProvider.get() as LocalConfigurationDataSource
                    val remoteConfigurationDataSource =
                        singletonCImpl.remoteConfigurationProvider.get() as RemoteConfigurationDataSource
                    return ConfigurationRepositoryImpl(localConfigurationDataSource, remoteConfigurationDataSource) as T
                }
                36 -> {
                    // The local source reads from the application obtained through the context
                    // provider.
                    val contextProvider = singletonCImpl.contextProvider.get() as ContextProvider
                    val application = contextProvider.application
                    return LocalConfigurationDataSourceImpl(application) as T
                }
                37 -> {
                    val remoteSettingsDataSource = singletonCImpl.remoteSettingsProvider.get() as RemoteSettingsDataSource
                    return RemoteConfigurationDataSourceImpl(remoteSettingsDataSource) as T
                }
                38 -> {
                    val networkClient = singletonCImpl.settingsNetworkClientProvider.get() as NetworkClient<SettingsApi>
                    return RemoteSettingsDataSourceImpl(networkClient) as T
                }
                39 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(SettingsApi::class.java, retrofitBuilder) as T
                }
                40 -> {
                    // Builds a tracking coordinator once. Because index 40 is cached, the handler
                    // keeps that coordinator and the PaymentRepository below for the life of the
                    // component.
                    val trackingCoordinator = provideTrackingCoordinator(singletonCImpl)
                    val trackingDataSource = singletonCImpl.trackingDataSource()
                    val fetchTrackedBookingUseCase = FetchTrackedBookingUseCase(trackingDataSource)
                    val paymentRepository = singletonCImpl.paymentRepository()
                    return TrackingLinkHandler(trackingCoordinator, fetchTrackedBookingUseCase, paymentRepository) as T
                }
                // The tracked stores are separate objects from branches 17 and 19 even though the
                // types match.
                41 -> {
                    return InMemoryBookingRepository() as T
                }
                42 -> {
                    return InMemoryFleetsRepository() as T
                }
                43 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(PaymentsApi::class.java, retrofitBuilder) as T
                }
                44 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(PaymentsQueryApi::class.java, retrofitBuilder) as T
                }
                // Reads the publishable key from resources and stores it in PaymentConfiguration
                // for the whole app. It then reads the key back from that configuration to create
                // Stripe, so both always use the same key.
                45 -> {
                    val contextProvider = singletonCImpl.contextProvider.get() as ContextProvider
                    val context = contextProvider.context
                    val publishableKey = context.getString(R.string.stripe_publishable_key)
                    PaymentConfiguration.init(context, publishableKey)
                    val configuredKey = PaymentConfiguration.getInstance(context).publishableKey
                    // Uses the application context from the context provider. The third argument
                    // is null.
                    return Stripe(context, configuredKey, null) as T
                }
                46 -> {
                    // Joins a new profile network source with the cached profile cache, index 15.
                    val userProfileNetworkDataSource = singletonCImpl.userProfileNetworkDataSource()
                    val userProfileCache = singletonCImpl.userProfileCacheProvider.get() as UserProfileDataSource
                    return UserProfileRepositoryImpl(userProfileNetworkDataSource, userProfileCache) as T
                }
                47 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(UserProfileApi::class.java, retrofitBuilder) as T
                }
                48 -> {
                    // The token repository wraps the data source built by branch 49, which itself
                    // reads the client from 50.
                    val tokenDataSource = singletonCImpl.tokenDataSourceProvider.get() as TokenDataSource
                    return TokenRepositoryImpl(tokenDataSource) as T
                }
                49 -> {
                    val networkClient = singletonCImpl.tokenNetworkClientProvider.get() as NetworkClient<TokenApi>
                    return TokenDataSourceImpl(networkClient) as T
                }
                50 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(TokenApi::class.java, retrofitBuilder) as T
                }
                51 -> {
                    // Wraps a new update repository. applicationUpdateRepository() reads the
                    // cached Play source and a fresh network source.
                    val applicationUpdateRepository = singletonCImpl.applicationUpdateRepository()
                    return GetApplicationUpdateStatusUseCaseImpl(applicationUpdateRepository) as T
                }
                52 -> {
                    val contextProvider = singletonCImpl.contextProvider.get() as ContextProvider
                    // The Play update source needs the context provider and the update manager
                    // from branch 53.
                    val updateManager = singletonCImpl.updateManagerProvider.get() as UpdateManager
                    return PlayUpdateDataSource(contextProvider, updateManager) as T
                }
                53 -> {
                    // Built by UpdateManagerProvision from the component's appModule and the
                    // context provider.
                    return UpdateManagerProvision.create(
                        singletonCImpl.appModule,
                        singletonCImpl.contextProvider.get() as ContextProvider
                    ) as T
                }
                54 -> {
                    // The only client built on the plain builder from index 55. Its requests do
                    // not pass through AuthInterceptor.
                    val retrofitBuilder = singletonCImpl.plainRetrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(UpdateApi::class.java, retrofitBuilder) as T
                }
                // The same setup as branch 11 minus AuthInterceptor. It also sets no timeouts, so
                // OkHttp's default of 10 seconds applies to connect, read and write.
                55 -> {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    val headersInterceptor = HeadersInterceptor()
                    val errorInterceptor = ErrorInterceptor()
                    val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(headersInterceptor)
                        .addInterceptor(PassengerAppVersionHeaderInterceptor())
                        .addInterceptor(errorInterceptor)
                        .build()
                    val converterFactory = provideGsonConverterFactory(singletonCImpl)
                    val baseUrl = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        singletonCImpl.applicationContextModule
                    ).getString(R.string.api_base_url)
                    val retrofitBuilder = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(converterFactory)
                    return retrofitBuilder as T
                }
                56 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(FleetApi::class.java, retrofitBuilder) as T
                }
                57 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(FareApi::class.java, retrofitBuilder) as T
                }
                58 -> {
                    // Joins the settings client from index 59 with the cached settings cache from
                    // index 16.
                    val networkClient =
                        singletonCImpl.userSettingsNetworkClientProvider.get() as NetworkClient<UserSettingsApi>
                    val userSettingsNetworkDataSource = UserSettingsNetworkDataSource(networkClient)
                    val userSettingsCache = singletonCImpl.userSettingsCacheProvider.get() as UserSettingsDataSource
                    return UserSettingsRepositoryImpl(userSettingsNetworkDataSource, userSettingsCache) as T
                }
                59 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(UserSettingsApi::class.java, retrofitBuilder) as T
                }
                60 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(EventsApi::class.java, retrofitBuilder) as T
                }
                61 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(PlacesApi::class.java, retrofitBuilder) as T
                }
                62 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(FavouritesApi::class.java, retrofitBuilder) as T
                }
                63 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(CustomFieldsApi::class.java, retrofitBuilder) as T
                }
                64 -> {
                    return InMemoryValueRepository<Any>() as T
                }
                65 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(CancellationApi::class.java, retrofitBuilder) as T
                }
                66 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(DeliveryApi::class.java, retrofitBuilder) as T
                }
                67 -> {
                    val retrofitBuilder = singletonCImpl.retrofitBuilderProvider.get() as Retrofit.Builder
                    return NetworkClient(RatingApi::class.java, retrofitBuilder) as T
                }
                else -> {
                    // Any id outside 0 to 67 ends here. Adding a provider field means adding a
                    // branch with the same index.
                    throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Builds card deletion with a separate default-card selector. The two use cases each get their
     * own PaymentRepository, PaymentMethodProviderImpl and PaymentMethodSelectorImpl, all over the
     * same user preferences.
     */
    fun deleteCreditCardUseCase(): app.payment.delete.DeleteCreditCardUseCaseImpl {
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        val selectDefaultCreditCardIfNecessaryUseCase = app.payment2.SelectDefaultCreditCardIfNecessaryUseCaseImpl(
            paymentRepository(),
            PaymentMethodProviderImpl(userPreferences),
            app.payment.select.PaymentMethodSelectorImpl(userPreferences)
        )
        return app.payment.delete.DeleteCreditCardUseCaseImpl(
            paymentRepository(),
            PaymentMethodProviderImpl(userPreferences),
            app.payment.select.PaymentMethodSelectorImpl(userPreferences),
            selectDefaultCreditCardIfNecessaryUseCase
        )
    }

    /**
     * A new HistoryApi client on the auth builder every call. provideUnratedBookingUseCase and
     * sytaTraAuthorizationUseCaseProvider read history this way.
     */
    fun historyNetworkDataSource(): HistoryNetworkDataSource {
        val retrofitBuilder = retrofitBuilderProvider.get() as Retrofit.Builder
        return HistoryNetworkDataSource(NetworkClient(HistoryApi::class.java, retrofitBuilder))
    }

    /**
     * One FlowLauncherImpl is shared by the secondary-flow, exit-flow and flow-navigator helpers.
     * The loader and the coordinator read the same standard booking store.
     */
    fun historyNavigator(): history.navigation.HistoryCoordinatorImpl {
        val activityContextProvider = contextProvider.get() as ContextProvider
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val application = activityContextProvider.application
        val flowLauncher = app.navigation2.FlowLauncherImpl(application)
        return history.navigation.HistoryCoordinatorImpl(
            currentBookingRepository,
            currentFleetsRepositoryProvider.get() as LanlaRex,
            DelegatingLoader(currentBookingRepository),
            app.navigation2.CalendarEventHandler(activityContextProvider),
            app.navigation6.SecondaryFlowStarter(flowLauncher),
            app.navigation6.ExitFlowStarter(flowLauncher),
            app.flow2.FlowNavigator(flowLauncher),
            activityContextProvider,
            app.navigation.DateTimePickerImpl(activityContextProvider),
        )
    }

    /**
     * Builds a full launcherCoordinator() and a LauncherFlowCoordinatorImpl, then wraps them in
     * AppExitHandler and AppExitControllerImpl over the same context provider.
     */
    fun launcherFlowCoordinator(): appexit.AppExitControllerImpl {
        val contextProvider = contextProvider.get() as ContextProvider
        val launcherFlowCoordinator = app.navigation.LauncherFlowCoordinatorImpl(
            trackEventUseCase(),
            app.navigation.DeprecatedMobileWebAlertManager(contextProvider),
            launcherCoordinator(),
            app.navigation2.FlowLauncherImpl(contextProvider.application),
        )
        return appexit.AppExitControllerImpl(contextProvider, exithandler.AppExitHandler(launcherFlowCoordinator))
    }

    /**
     * Account data comes from the cached profile repository and a new CurrentAccountStore over the
     * user store, with events going to the shared analytics sink.
     */
    fun userAccountUseCase(): app.useraccount.UserAccountUseCaseImpl {
        val userProfileRepository = userProfileRepositoryProvider.get() as UserProfileRepository
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        val currentAccountStore = CurrentAccountStore(userPreferences, LoginTokenRepository(userPreferences, userPreferences))
        val analyticsDataSource = analyticsDataSourceProvider.get() as AnalyticsDataSource
        return app.useraccount.UserAccountUseCaseImpl(userProfileRepository, currentAccountStore, analyticsDataSource)
    }

    /**
     * Builds a new client on the auth builder on every call. The coverage client below does the
     * same.
     */
    fun etaNetworkClient(): NetworkClient<eta.EtaApi> {
        val retrofitBuilder = retrofitBuilderProvider.get() as Retrofit.Builder
        return NetworkClient(eta.EtaApi::class.java, retrofitBuilder)
    }

    fun coverageNetworkClient(): NetworkClient<app.coverage2.CoverageApi> {
        val retrofitBuilder = retrofitBuilderProvider.get() as Retrofit.Builder
        return NetworkClient(app.coverage2.CoverageApi::class.java, retrofitBuilder)
    }

    /**
     * Delegates to the companion's private builder, passing a new LoginTokenRepository over the
     * user store.
     */
    fun clearUserCacheUseCase(): clearusercache.ClearUserCacheUseCase {
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        return clearUserCacheUseCase(this, userPreferences, LoginTokenRepository(userPreferences, userPreferences))
    }

    /**
     * Reads the standard booking store once and hands that instance to the coordinator, the
     * custom-fields fetcher and the reschedule use case.
     */
    fun elnoViaCoordinatorImpl(): app.navigation.ElnoViaCoordinatorImpl {
        val contextProvider = contextProvider.get() as ContextProvider
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val applicationInfoRepository = applicationInfoRepositoryProvider.get() as ApplicationInfoRepository
        return app.navigation.ElnoViaCoordinatorImpl(
            applicationInfoRepository,
            currentBookingRepository,
            customfields.fetch.CustomFieldsFetcherImpl(currentBookingRepository),
            phoneDialer(),
            contextProvider,
            app.navigation.DateTimePickerImpl(contextProvider),
            StoreLinkProvider(applicationInfoRepository),
            rescheduleBookingUseCase(currentBookingRepository),
        )
    }

    // Sends the current booking's request again (PUT v1/bookings/{id}/request) and confirms it
    private fun rescheduleBookingUseCase(currentBookingRepository: CurrentBookingRepository): updatebooking.UpdateBookingUseCaseImpl {
        // Builds its own CurrentBookingUseCase and DelegatingLoader over the given store, instead
        // of calling currentBookingUseCase().
        val currentBookingUseCase = app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository)
        val delegatingLoader = DelegatingLoader(currentBookingRepository)
        // The trailing lambda turns a booking and a payment provider name into a create-booking
        // request through BookingMapper. The default tip comes from the cached settings
        // repository.
        val bookingRequestUseCase = bookingrequest.GetBookingRequestUseCaseImpl(
            app.tip5.FetchDefaultTipUseCase(userSettingsRepositoryProvider.get() as app.usersettings.UserSettingsRepository),
            paymentRepository(),
        ) { booking, paymentProviderName -> app.mapping.BookingMapper.toCreateBookingRequest(booking, paymentProviderName) }
        // The confirm use case and the update-and-confirm step share this one DelegatingLoader.
        val confirmBookingUseCase = app.booking4.StandardConfirmBookingUseCase(currentBookingUseCase, bookingRepository(), delegatingLoader)
        // bookingRepository() is called again here, so the update use case and the confirm use
        // case hold different BookingRepositoryImpl objects over the same store.
        return updatebooking.UpdateBookingUseCaseImpl(bookingRepository(), currentBookingUseCase, bookingRequestUseCase,
            app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase(delegatingLoader, confirmBookingUseCase))
    }

    /**
     * The current booking's payment method is read through index 17, with the cached configuration
     * and a new PaymentRepository.
     */
    fun fetchPaymentMethodsUseCase(): app.payment6.FetchPaymentMethodsUseCaseImpl {
        val configurationRepository = configurationRepositoryProvider.get() as ConfigurationRepository
        val bookingPaymentMethodUseCase = app.payment.method.FetchCurrentBookingPaymentMethodUseCase(currentBookingUseCase())
        return app.payment6.FetchPaymentMethodsUseCaseImpl(configurationRepository, paymentRepository(), bookingPaymentMethodUseCase)
    }

    fun trackElnoViaAnalyticsEventUseCase(): app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl {
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val analyticsDataSource = analyticsDataSourceProvider.get() as AnalyticsDataSource
        return app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl(currentBookingRepository, analyticsDataSource)
    }

    /**
     * Combines the cached coordinate fetcher, a new BookingRepositoryImpl and the user store.
     */
    fun liveTormeTecUseCase(): app.tormetec.SendLiveTormeTecUseCaseImpl {
        val fetchCurrentCoordinatesUseCase = fetchCurrentCoordinatesProvider.get() as FetchCurrentCoordinatesUseCase
        val userPreferences = userPreferencesProvider.get() as PreferencesRepository
        return app.tormetec.SendLiveTormeTecUseCaseImpl(fetchCurrentCoordinatesUseCase, bookingRepository(), userPreferences)
    }

    /**
     * Builds the coordinator from the shared stores, each cast to the type this constructor
     * expects: Gateway types for departments, CaltaRix seen and ETA, and LanlaRex for fleets. One
     * FlowLauncherImpl is passed twice and into every flow helper. After construction, also() sets
     * a new SytaTra authorization coordinator.
     */
    fun placeBookingCoordinatorImpl(): app.navigation.PlaceBookingCoordinatorImpl {
        val activityContextProvider = contextProvider.get() as ContextProvider
        val currentBookingRepository = currentBookingRepositoryProvider.get() as CurrentBookingRepository
        val application = activityContextProvider.application
        val flowLauncher = app.navigation2.FlowLauncherImpl(application)
        val currentBookingUseCase = app.booking3.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository)
        // The same deep-link handler construction as errorMessageMapper, with both sources on one
        // context provider.
        val deepLinkHandler = deeplink2.DeepLinkHandlerImpl(deeplink.DeepLinkSourceImpl(activityContextProvider), deeplink.NavigationParamsSourceImpl(activityContextProvider))
        return app.navigation.PlaceBookingCoordinatorImpl(
            currentDepartmentsRepositoryProvider.get() as Gateway<Any>,
            currentCaltaRixSeenRepositoryProvider.get() as Gateway<Boolean>,
            currentBookingRepository,
            customFieldsStore(),
            currentFareRepositoryProvider.get() as CurrentFareRepository,
            currentFleetsRepositoryProvider.get() as LanlaRex,
            app.state.BookingStateWrapper(currentEtaRepositoryProvider.get() as Gateway<domain.BookingStatus2>),
            app.session.adapter.ValueProviderWrapper(deepLinkHandler),
            app.ellatix.InvertCurrentBookingAddressesUseCase(currentBookingUseCase, DelegatingLoader(currentBookingRepository)),
            coupon2.SetCurrentSelectedCouponUseCaseImpl(currentBookingUseCase, DelegatingLoader(currentBookingRepository)),
            app.navigation2.CalendarEventHandler(activityContextProvider),
            flowLauncher,
            flowLauncher,
            app.navigation.PairingCoordinatorImpl(
                activityContextProvider,
                currentBookingRepository,
                flowLauncher,
                app.navigation6.SecondaryFlowStarter(flowLauncher),
            ),
            phoneDialer(),
            app.navigation.PlaceDeliveryCoordinatorImpl(
                activityContextProvider,
                currentBookingRepository,
                flowLauncher,
                app.navigation6.SecondaryFlowStarter(flowLauncher),
                app.navigation.DateTimePickerImpl(activityContextProvider),
            ),
            app.navigation2.CustomTabUrlOpener(activityContextProvider),
            app.navigation6.SecondaryFlowStarter(flowLauncher),
            app.navigation6.ExitFlowStarter(flowLauncher),
            app.placeholder.PlaceholderHolder(flowLauncher),
            activityContextProvider,
            app.navigation.DateTimePickerImpl(activityContextProvider),
            LocationSettingsChecker(
                applicationInfoRepositoryProvider.get() as ApplicationInfoRepository,
                locationRepositoryProvider.get() as LocationRepository,
            ),
        ).also { it.sytaTraAuthorizationCoordinator = sytaTraAuthorizationCoordinator() }
    }
    /**
     * DoubleCheck runs the lambda on the first get() only. The coordinator it captures comes from
     * its own sytaTraAuthorizationCoordinator() call, not from the one set on
     * placeBookingCoordinatorImpl. The lambda is stored during construction but does not run until
     * get().
     */
    val sytaTraAuthorizationUseCaseProvider: Provider<Any> = DoubleCheck.provider<Any>(dagger.internal.Provider<Any> {
        sytatra.SytaTraAuthorizationUseCaseImpl(sytaTraAuthorizationCoordinator(), app.bookinglist.FutureBookingsProvider(historyNetworkDataSource()), paymentRepository())
    })
    /**
     * Each call builds a new FlowLauncherImpl and a full historyNavigator().
     */
    fun sytaTraAuthorizationCoordinator(): app.navigation.SytaTraAuthorizationCoordinatorImpl {
        val contextProvider = contextProvider.get() as ContextProvider
        return app.navigation.SytaTraAuthorizationCoordinatorImpl(contextProvider, app.navigation2.FlowLauncherImpl(contextProvider.application), historyNavigator())
    }

    /** The address search list's items (the passenger API's address matches, favourites, recents). */
    fun addressAutoCompleteRepository(): app.address2.AddressAutoCompleteRepository {
        // Index 37, the cached remote configuration. Its countryCode is read later through the
        // bound reference passed below.
        val remoteConfiguration = remoteConfigurationProvider.get() as RemoteConfigurationDataSource
        // Suggestions come from the places data source through AddressRepositoryFactory, plus the
        // cached coordinate fetcher and an EmptyLocationFetcher.
        val suggestions = app.address3.FetchAddressSuggestionsUseCaseImpl(
            addressdata.AddressRepositoryFactory(placesDataSource()),
            fetchCurrentCoordinatesProvider.get() as FetchCurrentCoordinatesUseCase,
            app.location4.EmptyLocationFetcher(),
        )
        // The recents client is created directly on the auth builder. No provider field holds it.
        val recents = recents.RecentsNetworkDataSource(
            NetworkClient(recents.RecentsApi::class.java, retrofitBuilderProvider.get() as Retrofit.Builder)
        )
        // remoteConfiguration::countryCode is a bound property reference. The repository reads the
        // current value each time it calls it, not a value fixed at this point.
        // favouritesUseCase() is built only to take its data source.
        return app.address2.AddressAutoCompleteRepositoryImpl(
            suggestions, recents, favouritesUseCase().favouritesNetworkDataSource, remoteConfiguration::countryCode
        )
    }

    /**
     * A new search object on every call, over a new places data source.
     */
    fun localizedAddressSearch(): address.search.LocalizedAddressSearch =
        address.search.LocalizedAddressSearch(addressdata.AddressRepositoryFactory(placesDataSource()))

    /** Whether the flight details were asked for the booking being made: the offer's flight check reads it, the flight form writes it. */
    val flightInfoAskedFlag: data.flags.BooleanStateSource by lazy { data.flags.BooleanStateSource() }
}
