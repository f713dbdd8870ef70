/*
 * Service component method that HiltMessagingService.onCreate calls to inject the push messaging
 * service.
 */
package app.service;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

import dagger.hilt.android.components.ServiceComponent;

public interface ServiceInjector extends ServiceComponent {
    void inject(PassengerAppMessagingService service);
}
