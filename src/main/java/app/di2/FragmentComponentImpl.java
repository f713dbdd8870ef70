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
public final class FragmentComponentImpl implements FragmentComponent, OnboardingInjector, OnboardingPaymentInjector, OnboardingPermissionsInjector, OnboardingTermsInjector, app.booking.paymentmethods.UserPaymentMethodListInjector, app.payments.cardactions.CreditCardActionsInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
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
         ValidatingUserDetailsSaver userDetailsSaver = new ValidatingUserDetailsSaver(new NonBlankNameValidator(new LengthValidator()), userProfileRepository);
         OnboardingFlowCoordinatorImpl coordinator = AppComponent.onboardingFlowCoordinator(singleton);
         return new NameViewModel(application, singleton.userProfileUseCase(), userDetailsSaver,
               new NonBlankNameValidator(new LengthValidator()), new OnStepCompletedAltRef(coordinator));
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
}
