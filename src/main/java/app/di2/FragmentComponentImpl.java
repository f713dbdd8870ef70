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
public final class FragmentComponentImpl implements FragmentComponent, OnboardingInjector, OnboardingPaymentInjector, OnboardingPermissionsInjector, OnboardingTermsInjector, app.profile2.UserProfileInjector, username.EditNamesInjector, app.favourites.ui.FavouritesUiInjector, app.booking.paymentmethods.UserPaymentMethodListInjector, app.payments.cardactions.CreditCardActionsInjector, app.history.hilt.HistoryListInjector, app.ui.communication.CommunicationInjector, useremail.EmailFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
   public final AppComponent singletonCImpl;

   public final ActivityRetainedComponentImpl activityRetainedCImpl;

   public final ActivityComponentImpl activityCImpl;

   public final Fragment fragment;

   public FragmentComponentImpl(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return this.activityCImpl.getHiltInternalFactoryFactory();
   }

   @Override
   public final void injectOnboardingName(OnboardingNameFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         NonBlankNameValidator nameValidator = new NonBlankNameValidator(new LengthValidator());
         ValidatingUserDetailsSaver userDetailsSaver = new ValidatingUserDetailsSaver(nameValidator, userProfileRepository);
         OnboardingFlowCoordinatorImpl coordinator = AppComponent.onboardingFlowCoordinator(singleton);
         return new NameViewModel(application, singleton.userProfileUseCase(), userDetailsSaver,
               nameValidator, new OnStepCompletedAltRef(coordinator));
      }));
   }

   @Override
   public final void injectOnboardingPaymentMethod(OnboardingPaymentMethodFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> ActivityComponentImpl.onboardingPaymentMethodViewModel(activity,
            AppComponent.onboardingFlowCoordinator(activity.singletonCImpl))));
   }

   @Override
   public final void inject(OnboardingTermsAndConditionsFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         KeyValueStore userPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         AppInfo applicationInfoRepository = (AppInfo) singleton.getApplicationInfoRepositoryProvider().get();
         OnboardingFlowCoordinatorImpl coordinator = AppComponent.onboardingFlowCoordinator(singleton);
         CustomTabUrlOpener urlOpener = new CustomTabUrlOpener((ActivityContextProvider) singleton.getContextProvider().get());
         return new OnboardingTermsAndConditionsViewModel(application, new PromptStoreImpl(userPreferences, "HAS_SEEN_TC_ONBOARDING"),
               singleton.trackEventUseCase(), new TermsUrlProvider(application, applicationInfoRepository),
               new PrivacyPolicyUrlProvider(application, applicationInfoRepository), new StepCompletedRef(coordinator),
               new OpenUrlRef(urlOpener), new GoBackRef2(coordinator));
      }));
   }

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

   @Override
   public final void inject(com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         // signed out (logout or a deleted account): the login flow in a fresh task
         app.navigation2.FlowLauncherImpl flowLauncher = new app.navigation2.FlowLauncherImpl(application);
         app.session.LogoutUseCaseImpl logoutUseCase = AppComponent.logoutUseCase(singleton, (loggedIn, action) -> {
            flowLauncher.launch(app.util2.FlowTargets.EXIT_FLOW, null);
            return kotlin.Unit.INSTANCE;
         });
         return new app.profile2.UserProfileViewModel(application, singleton.userAccountUseCase(), logoutUseCase,
               singleton.trackEventUseCase(), new app.useraccount.FetchUserUseCaseImpl(singleton.userProfileUseCase()),
               new app.validation2.LengthValidator(), new app.locales.SupportedLocalesProviderImpl(),
               new account.DeleteAccountUseCaseImpl(singleton.userProfileNetworkDataSource(), logoutUseCase),
               new app.actions.EditNamesRef(navigator), new app.actions.UserEmailEntryFunction(navigator),
               new app.actions.UserCommunicationLanguageFunction(navigator), new app.actions.DismissProfileFunction(navigator));
      }));
   }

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
   @Override
   public final void injectFavouritesListFragment(com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         favourites.FavouritesNetworkDataSource dataSource = singleton.favouritesUseCase().getFavouritesNetworkDataSource();
         app.navigation3.SettingsFlowNavigatorImpl navigator = new app.navigation3.SettingsFlowNavigatorImpl((ActivityContextProvider) singleton.getContextProvider().get(),
               new app.navigation3.SettingsCoordinator(new appexit.FlowLauncher(new app.navigation2.FlowLauncherImpl(application))));
         return new com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel(application,
               new recentitems.RecentItemsUseCaseImpl(dataSource), new app.actions.GoToCreateFavouriteRouteFunction(navigator),
               new app.actions.GoToEditFavouriteRef(navigator), new app.actions.DismissEditFavouriteRef(navigator),
               singleton.trackEventUseCase(), new app.favourites3.DeleteFavouriteUseCaseImpl(dataSource));
      }));
   }

   @Override
   public final void injectUserPaymentMethodListFragment(com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         domain.configuration.ConfigurationRepository configurationRepository = (domain.configuration.ConfigurationRepository) singleton.getConfigurationRepositoryProvider().get();
         KeyValueStore userPreferences = (KeyValueStore) singleton.getUserPreferencesProvider().get();
         nav.action.ManagePaymentMethodsNavigator navigator = AppComponent.managePaymentMethodsNavigator(singleton);
         // the profile's list ticks the default the user chose (kept in the preferences), not a booking's method
         app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase selectedPaymentMethod = new app.payment.method.FetchCurrentPaymentMethodForSelectedIdUseCase(
               new app.payment.query.PaymentMethodProviderImpl(userPreferences), new app.delegate.DelegatingAction(singleton.walletPaymentsDataSource()),
               singleton.paymentRepository());
         return new app.booking.paymentmethods.PaymentMethodListViewModelForProfile(application, singleton.trackEventUseCase(),
               new app.payment6.FetchPaymentMethodsWithoutCashUseCase(new app.payment6.FetchPaymentMethodsUseCaseImpl(configurationRepository,
                     singleton.paymentRepository(), selectedPaymentMethod), configurationRepository),
               new payment.SetDefaultPaymentMethodUseCase(new app.payment.select.PaymentMethodSelectorImpl(userPreferences)),
               singleton.deleteCreditCardUseCase(), new app.actions.GoToAddCardRef(navigator), new app.actions.PaymentMethodsDismissRef(navigator),
               new app.actions.CreditCardActionsRef(navigator), configurationRepository);
      }));
      fragment.setCreditCardActionsViewModelFactory(new ViewModelFactory<>(
            () -> (app.payments.cardactions.CreditCardActionsViewModel) activity.creditCardActionsViewModelProvider.get()));
   }

   @Override
   public final void injectCreditCardActionsBottomSheet(com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment fragment) {
      ActivityComponentImpl activity = this.activityCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(
            () -> (app.payments.cardactions.CreditCardActionsViewModel) activity.creditCardActionsViewModelProvider.get()));
   }

   @Override
   public final void injectHistoryList(com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         history.navigation.HistoryCoordinatorImpl navigator = singleton.historyNavigator();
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
         app.history.viewmodel.HistoryListActiveBookingsViewModel activeRides = new app.history.viewmodel.HistoryListActiveBookingsViewModel(application,
               configurationRepository, singleton.trackEventUseCase(), new app.bookinglist.CurrentBookingsProvider(historyNetworkDataSource),
               new format.DateTimeWithTimeFormatter(application), new time.TimeOfDayFormatter(application), new format.CurrencyPriceFormatter(application),
               new text.DefaultWordCapitalizer(), new app.actions.BookingEndFunction(navigator), new app.actions.HistoryDetailsRef(navigator),
               new app.actions.SelriTecDetailsFunction(navigator), new app.actions.ElnoViaFunction(navigator));
         return new app.history.hilt.RideTabsViewModel(application, yourRides, upcomingRides, activeRides, new app.actions.EndHistoryRef(navigator));
      }));
   }

   @Override
   public final void injectUserCommunicationLanguageFragment(com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         return new app.ui.communication.UserCommunicationLanguageViewModel(application, singleton.trackEventUseCase(),
               new app.locales.SupportedLocalesProviderImpl(),
               new app.jalbevik.FetchUserCommunicationLanguageUseCaseImpl(singleton.userProfileUseCase(), new app.validation2.LengthValidator()),
               new language.LanguageRepositoryImpl(userProfileRepository), new app.actions.GoBackToUserProfileRef3(navigator));
      }));
   }

   @Override
   public final void injectEmailFragment(com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment fragment) {
      AppComponent singleton = this.singletonCImpl;
      fragment.setViewModelFactory(new ViewModelFactory<>(() -> {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.getApplicationContextModule());
         app.navigation.settings.ProfileNavigator navigator = AppComponent.provideProfileNavigator(singleton);
         UserProfileRepository userProfileRepository = (UserProfileRepository) singleton.getUserProfileRepositoryProvider().get();
         return new useremail.EmailViewModel(application, singleton.userProfileUseCase(), userProfileRepository,
               new app.verification.SendEmailVerificationUseCaseImpl(userProfileRepository), singleton.trackEventUseCase(),
               new app.actions.GoBackToUserProfileRef(navigator), new app.actions.GoBackToUserProfileAltRef(navigator));
      }));
   }
}
