/*
 * Gives the push messaging service its dependencies from a Hilt service component.
 * componentManager creates one ServiceComponentManager under a lock, and generatedComponent asks
 * it for the component. onCreate injects through ServiceInjector before calling the superclass, so
 * injected members are set before FirebaseMessagingService handles any message. The injected flag
 * keeps a repeated onCreate from injecting again, and the cast requires a
 * PassengerAppMessagingService instance.
 */
package app.service;

import com.belronex.passengerapp.service.PassengerAppMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).inject((PassengerAppMessagingService) this);
        }
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
