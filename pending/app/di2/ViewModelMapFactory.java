package app.di2;

import app.compat.ProviderChecks;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel;
import com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel;

import collections.MapBuilder;
import di.inject.Provider;
import domain.configuration.ConfigurationRepository;

public final class ViewModelMapFactory extends ViewModelBase {
    public ViewModelSupplier customTipInputProvider;
    public ViewModelSupplier telteRexProvider;
    public ViewModelSupplier shareLiveLocationProvider;

    public static final class ViewModelSupplier<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final int viewModelIndex;

        public ViewModelSupplier(AppComponent singletonComponent, int viewModelIndex) {
            this.singletonComponent = singletonComponent;
            this.viewModelIndex = viewModelIndex;
        }

        @Override // di.inject.Provider
        public final T get() {
            AppComponent singletonComponent = this.singletonComponent;
            int viewModelIndex = this.viewModelIndex;
            switch (viewModelIndex) {
                case 0:
                    return (T) new CustomTipInputDialogViewModel((ConfigurationRepository) singletonComponent.configurationRepositoryProvider.get());
                case 1:
                    return (T) new TelteRexDialogViewModel(singletonComponent.createOfferDataSource(), singletonComponent.createContextWrapper(), (ConfigurationRepository) singletonComponent.configurationRepositoryProvider.get());
                case 2:
                    return (T) new ShareLiveLocationScreenViewModel(AppComponent.provideCoordinatesRepository(singletonComponent), AppComponent.provideAnalyticsTracker(singletonComponent));
                default:
                    throw new AssertionError(viewModelIndex);
            }
        }
    }

    public ViewModelMapFactory(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.customTipInputProvider = new ViewModelSupplier<>(appComponent, 0);
        this.telteRexProvider = new ViewModelSupplier<>(appComponent, 1);
        this.shareLiveLocationProvider = new ViewModelSupplier<>(appComponent, 2);
    }

    @Override // app.di2.ViewModelBase
    public final MapBuilder getViewModelMap() {
        ViewModelSupplier customTipInputProvider = this.customTipInputProvider;
        ViewModelSupplier telteRexProvider = this.telteRexProvider;
        ViewModelSupplier shareLiveLocationProvider = this.shareLiveLocationProvider;
        ProviderChecks.checkProvider("com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel", customTipInputProvider);
        ProviderChecks.checkProvider("com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel", telteRexProvider);
        ProviderChecks.checkProvider("com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel", shareLiveLocationProvider);
        return MapBuilder.build(3, new Object[]{"com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel", customTipInputProvider, "com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel", telteRexProvider, "com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel", shareLiveLocationProvider}, null);
    }
}
