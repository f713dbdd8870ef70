/*
 * Supplies one of three values, picked by the variant fixed at construction. Each branch casts
 * module to its own type, gets a value from the single provider, and rejects null. Variant 0 wraps
 * a Context with ContextHolder, while the other two return the provided value unchanged.
 */
package payment.di;

import android.app.Application;
import android.content.Context;

import androidx.activity.g0_2;

import binding.Factory;

import binding.ProviderOf;

import appcontext.ContextHolder;

import inject.Provider;

import reporting.AddressLauncherEventReporter;

import address.AddressModule;

import runtime.Intrinsics;

public final class ModuleSwitchFactory implements Factory {
    /**
     * Decides both how module is cast and what type the provider's value must have; a mismatch
     * throws ClassCastException inside get.
     */
    public final int variant;

    public final Object module;

    public final Provider provider;

    public ModuleSwitchFactory(Object module, ProviderOf provider, int variant) {
        this.variant = variant;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each branch calls provider.get before the getClass check on module, so the provided
        // value is fetched even if module is null.
        switch (this.variant) {
            case 0:
                PaymentModule paymentModule = (PaymentModule) this.module;
                Context context = (Context) this.provider.get();
                paymentModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return ContextHolder.create(context);
            case 1:
                AddressModule addressModule = (AddressModule) this.module;
                AddressLauncherEventReporter reporter = (AddressLauncherEventReporter) this.provider.get();
                addressModule.getClass();
                Intrinsics.checkNotNullParameter(reporter, "defaultAddressLauncherEventReporter");
                return reporter;
            // Every variant other than 0 or 1 lands here and passes the provided Application
            // through unchanged.
            default:
                g0_2 owner = (g0_2) this.module;
                Application application = (Application) this.provider.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(application, "application");
                return application;
        }
    }
}
