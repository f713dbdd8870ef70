/*
 * Builds a ReturnUrlResolver from a lazily resolved payment launcher and an eagerly fetched
 * DefaultReturnUrl. The launcher provider is only wrapped, not called, but the return-URL provider
 * is called on every get.
 */
package payment.di;

import binding.Factory;

import binding.ProviderAdapter;

import binding.ProviderOf;

import binding.Providers;

import inject.Provider;

import payments.PaymentLauncher;

import provider.DefaultReturnUrl;

import lazy.Lazy;

import runtime.Intrinsics;

public final class DefaultReturnUrlFactory implements Factory {
    public final Provider<PaymentLauncher> launcherProvider;

    public final Provider<DefaultReturnUrl> defaultReturnUrlProvider;

    public DefaultReturnUrlFactory(ProviderOf launcherProvider, ProviderOf defaultReturnUrlProvider) {
        this.launcherProvider = launcherProvider;
        this.defaultReturnUrlProvider = defaultReturnUrlProvider;
    }

    @Override
    public final Object get() {
        Object sentinel = Providers.SENTINEL;
        Provider<PaymentLauncher> provider = this.launcherProvider;
        provider.getClass();
        ProviderAdapter adapter = new ProviderAdapter(provider);
        // Reuse the adapter when it is already lazy, otherwise wrap it
        Lazy lazyLauncher = (Object) adapter instanceof Lazy ? (Lazy) (Object) adapter : new Providers<>(adapter);
        // Unlike the launcher, the default return URL is resolved now, and a null value fails the
        // check that follows.
        DefaultReturnUrl defaultReturnUrl = (DefaultReturnUrl) this.defaultReturnUrlProvider.get();
        Intrinsics.checkNotNullParameter(defaultReturnUrl, "defaultReturnUrl");
        // The resolver gets the lazy wrapper, so the launcher is built only if the resolver asks
        // for it.
        return new ReturnUrlResolver(lazyLauncher, defaultReturnUrl);
    }
}
