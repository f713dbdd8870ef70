/*
 * Supplies Hilt's ViewModel map for one ViewModel component. Three index-tagged ViewModelSupplier
 * instances are created in the constructor, and getHiltViewModelMap keys them by fully qualified
 * class name. When a ViewModel is requested, the matching supplier's get switches on its index and
 * constructs that ViewModel from singleton-scoped dependencies. No assisted ViewModels are
 * provided.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel;
import com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import domain.configuration.ConfigurationRepository;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapFactory extends ViewModelBase {
    /**
     * One provider per ViewModel; each is placed in the map under its class name.
     */
    public ViewModelSupplier customTipInputProvider;
    public ViewModelSupplier telteRexProvider;
    public ViewModelSupplier shareLiveLocationProvider;

    public static final class ViewModelSupplier<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        /**
         * Chooses which ViewModel get builds: 0, 1 or 2, matching the order used in the
         * constructor.
         */
        public final int viewModelIndex;

        public ViewModelSupplier(AppComponent singletonComponent, int viewModelIndex) {
            this.singletonComponent = singletonComponent;
            this.viewModelIndex = viewModelIndex;
        }

        @Override // javax.inject.Provider
        public final T get() {
            AppComponent singletonComponent = this.singletonComponent;
            int viewModelIndex = this.viewModelIndex;
            // Nothing is cached, so each get constructs a new ViewModel.
            switch (viewModelIndex) {
                case 0:
                    // Index 0: the ConfigurationRepository comes from the singleton's provider, so
                    // whether it is shared depends on that provider.
                    return (T) new CustomTipInputDialogViewModel((ConfigurationRepository) singletonComponent.getConfigurationRepositoryProvider().get());
                case 1:
                    // Index 1: a new FlowLauncherImpl is made per call around the Application
                    // taken from the singleton's ApplicationContextModule.
                    return (T) new TelteRexDialogViewModel(singletonComponent.fetchPaymentMethodsUseCase(), new app.navigation2.FlowLauncherImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.getApplicationContextModule())), (ConfigurationRepository) singletonComponent.getConfigurationRepositoryProvider().get());
                case 2:
                    return (T) new ShareLiveLocationScreenViewModel(singletonComponent.trackElnoViaAnalyticsEventUseCase(), singletonComponent.liveTormeTecUseCase());
                default:
                    // An index outside 0 to 2 can only arise from a wrong constructor value, and
                    // it fails here with the index as the message.
                    throw new AssertionError(viewModelIndex);
            }
        }
    }

    /**
     * The retained component argument is not stored; every supplier depends only on the singleton
     * component.
     */
    public ViewModelMapFactory(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.customTipInputProvider = new ViewModelSupplier<>(appComponent, 0);
        this.telteRexProvider = new ViewModelSupplier<>(appComponent, 1);
        this.shareLiveLocationProvider = new ViewModelSupplier<>(appComponent, 2);
    }

    @Override // app.di2.ViewModelBase
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        ViewModelSupplier customTipInputProvider = this.customTipInputProvider;
        ViewModelSupplier telteRexProvider = this.telteRexProvider;
        ViewModelSupplier shareLiveLocationProvider = this.shareLiveLocationProvider;
        // Keys are class-name strings that LazyClassKeyMap matches against requested classes, so
        // each string must equal the ViewModel's fully qualified name exactly or that lookup finds
        // nothing.
        return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put("com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel", customTipInputProvider).put("com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel", telteRexProvider).put("com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel", shareLiveLocationProvider).build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The empty map means no ViewModel here uses assisted injection.
        return Collections.emptyMap();
    }
}
