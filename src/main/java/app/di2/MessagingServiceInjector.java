/*
 * Service component that injects the messaging service from singleton-scoped bindings.
 */
package app.di2;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

import app.notification.NotificationUseCase;
import messaging.notification.ElnoViaNotifier;

public final class MessagingServiceInjector extends ServiceComponentBase {
    public final AppComponent singletonComponent;

    public MessagingServiceInjector(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }

    @Override // app.service.ServiceInjector
    public final void inject(PassengerAppMessagingService passengerAppMessagingService) {
        AppComponent appComponent = this.singletonComponent;
        ElnoViaNotifier receiverNotifier = appComponent.notificationChannels();
        appComponent.getAppModule().getClass();
        // A fresh NotificationUseCase is built on each inject around the singleton's notifier.
        passengerAppMessagingService.sendNotificationUseCase = new NotificationUseCase(receiverNotifier);
        // Taken straight from the singleton component, which decides whether the instance is
        // shared.
        passengerAppMessagingService.updateDeviceUseCase = appComponent.updateDeviceUseCase();
    }
}
