/*
 * Application base that owns the application component and injects the application before its own
 * startup logic runs. The ApplicationComponentManager holds a supplier that constructs one
 * instance of every module and passes them to AppComponent. generatedComponent returns what that
 * manager supplies. onCreate fetches the component, casts it to ApplicationInjector and injects
 * the PassengerAppApplication, guarded by a flag so it runs once.
 */
package app.di2;

import androidx.activity.g0_2;
import app.collections.CollectionsModule;
import app.common.CommonModule;
import app.config.AnalyticsModule;
import app.config.AppModule;
import app.config.BookingActionsModule;
import app.config.BookingModule;
import app.config.ConfigurationModule;
import app.config.CoordinatesModule;
import app.config.DeliveryModule;
import app.config.FleetModule;
import app.config.FlightModule;
import app.config.NetworkModule;
import app.config.PaymentModule;
import app.config.PlacesModule;
import app.config.RatingPromptModule;
import app.config.SavedPlacesModule;
import app.config.SupportModule;
import app.config.TrackingModule;
import app.config.UserModule;
import app.device.DeviceModule;
import app.helpers.ContentModule;
import app.helpers.HelpersModule;
import app.intents.IntentsModule;
import app.permission.PermissionModule;
import app.promo.PromoModule;
import app.system.SystemModule;
import app.time.ClockModule;
import app.ui.UiModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.belronex.passengerapp.PassengerAppApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Stops a repeated onCreate from injecting a second time.
     */
    public boolean injected = false;
    /**
     * The supplier is called by ApplicationComponentManager when the component is first requested,
     * not when BaseApplication is constructed.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() { // from class: app.di2.BaseApplication.1
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public final AppComponent get() {
            BaseApplication baseApplication = BaseApplication.this;
            IntentsModule intentsModule = new IntentsModule();
            // The local names do not drive anything: CommonModule, SystemModule, UiModule,
            // ClockModule and ContentModule are each created more than once, and every instance
            // goes into the constructor slot given by its argument position.
            CommonModule accountModule = new CommonModule();
            CoordinatesModule coordinatesModule = new CoordinatesModule();
            SystemModule addressModule = new SystemModule();
            AnalyticsModule analyticsModule = new AnalyticsModule();
            CommonModule applicationInfoModule = new CommonModule();
            // The only module that receives the application; it is built from this BaseApplication
            // instance.
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(baseApplication);
            UiModule sessionModule = new UiModule();
            BookingModule bookingModule = new BookingModule();
            ConfigurationModule configurationModule = new ConfigurationModule();
            AppModule appModule = new AppModule();
            BookingActionsModule bookingActionsModule = new BookingActionsModule();
            SupportModule supportModule = new SupportModule();
            PromoModule promoModule = new PromoModule();
            PermissionModule permissionModule = new PermissionModule();
            PlacesModule placesModule = new PlacesModule();
            ClockModule resourcesModule = new ClockModule();
            TrackingModule trackingModule = new TrackingModule();
            g0_2 locationModule = new g0_2();
            SystemModule systemModule = new SystemModule();
            UiModule navigationModule = new UiModule();
            NetworkModule networkModule = new NetworkModule();
            DeviceModule deviceModule = new DeviceModule();
            FleetModule fleetModule = new FleetModule();
            UiModule onboardingModule = new UiModule();
            DeliveryModule deliveryModule = new DeliveryModule();
            PaymentModule paymentModule = new PaymentModule();
            ContentModule paymentOptionsModule = new ContentModule();
            ClockModule shareModule = new ClockModule();
            RatingPromptModule ratingPromptModule = new RatingPromptModule();
            SavedPlacesModule savedPlacesModule = new SavedPlacesModule();
            ContentModule alraVelModule = new ContentModule();
            CollectionsModule collectionsModule = new CollectionsModule();
            UserModule userModule = new UserModule();
            FlightModule flightModule = new FlightModule();
            HelpersModule helpersModule = new HelpersModule();
            // Arguments are positional, so the order here must match AppComponent's constructor
            // parameters; swapping two modules of the same type compiles but changes which slot
            // each instance fills.
            return new AppComponent(intentsModule, accountModule, coordinatesModule, addressModule, analyticsModule, applicationInfoModule, applicationContextModule, sessionModule, bookingModule, configurationModule, appModule, bookingActionsModule, supportModule, promoModule, permissionModule, placesModule, resourcesModule, trackingModule, locationModule, systemModule, navigationModule, networkModule, deviceModule, fleetModule, onboardingModule, deliveryModule, paymentModule, paymentOptionsModule, shareModule, ratingPromptModule, savedPlacesModule, alraVelModule, collectionsModule, userModule, flightModule, helpersModule);
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Delegates to the manager, which builds the component through the supplier above when it
        // is first requested.
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection happens before super.onCreate, so fields are already set when the subclass's
        // onCreate resumes after calling super. The cast requires the application to be a
        // PassengerAppApplication.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).inject((PassengerAppApplication) this);
        }
        super.onCreate();
    }
}
