/*
 * Dependency-injection factory that builds one of two service implementations, chosen by the
 * variant fixed at construction, from five providers whose values go to the chosen constructor in
 * the same order.
 */
package provider;

import android.content.Context;

import coroutines.WorkContext;
import daggerinternal.Factory;
import daggerinternal.ProviderOf;
import functions.Function0;
import inject.Provider;
import logging.Logger;
import settings.ServiceSettings;

public final class ServiceProvider implements Factory {

    public final Provider contextProvider;
    public final Provider functionProvider;
    public final Provider settingsProvider;
    public final Provider preferencesProvider;
    public final Provider keyProvider;
    public final int variant;

    public ServiceProvider(ProviderOf contextProvider, ProviderOf functionProvider, ProviderOf settingsProvider, ProviderOf preferencesProvider, ProviderOf keyProvider, int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.functionProvider = functionProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        // Each get pulls every provider once and returns a new instance, so nothing is cached
        // here.
        int variant = this.variant;
        Provider keyProvider = this.keyProvider;
        Provider preferencesProvider = this.preferencesProvider;
        Provider settingsProvider = this.settingsProvider;
        Provider functionProvider = this.functionProvider;
        Provider contextProvider = this.contextProvider;
        // Variant 0 selects DefaultServiceImpl; every other value, negatives included, falls
        // through to FallbackServiceImpl, so variant 1 and variant 7 behave alike.
        switch(variant) {
            case 0:
                // The casts follow constructor parameter order, not field names:
                // preferencesProvider must yield a Logger and keyProvider a WorkContext, or a
                // ClassCastException is thrown.
                return new DefaultServiceImpl(((Context)contextProvider.get()),
                        ((Function0)functionProvider.get()),
                        ((ServiceSettings)settingsProvider.get()),
                        ((Logger)preferencesProvider.get()),
                        ((WorkContext)keyProvider.get()));
            default:
                return new FallbackServiceImpl(((Context)contextProvider.get()),
                        ((Function0)functionProvider.get()),
                        ((ServiceSettings)settingsProvider.get()),
                        ((Logger)preferencesProvider.get()),
                        ((WorkContext)keyProvider.get()));
        }
    }
}
