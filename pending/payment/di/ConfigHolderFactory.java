/*
 * Wraps the launcher provider so that it is resolved lazily, then hands it to a new ConfigHolder.
 * The launcher is not created during get itself.
 */
package payment.di;

import binding.Factory;

import binding.ProviderAdapter;

import binding.ProviderWrapper;

import binding.Providers;

import inject.Provider;

import payments.PaymentLauncher;

import lazy.Lazy;

public final class ConfigHolderFactory implements Factory {
    public final Provider<PaymentLauncher> launcherProvider;

    public ConfigHolderFactory(ProviderWrapper launcherProvider) {
        this.launcherProvider = launcherProvider;
    }

    @Override
    public final Object get() {
        Object sentinel = Providers.SENTINEL;
        Provider<PaymentLauncher> provider = this.launcherProvider;
        // getClass throws on a null provider before it is wrapped.
        provider.getClass();
        ProviderAdapter adapter = new ProviderAdapter(provider);
        // Reuse the adapter when it is already lazy, otherwise wrap it
        Lazy lazyLauncher = (Object) adapter instanceof Lazy ? (Lazy) (Object) adapter : new Providers<>(adapter);
        // Each call builds a new ConfigHolder around a new adapter.
        return new ConfigHolder(lazyLauncher);
    }
}
