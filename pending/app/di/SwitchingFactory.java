/*
 * Factory whose kind field chooses which object get builds from the same two providers. Kind 0,
 * the value create passes, casts the first provider's result to Logger and the second to
 * WorkContext and returns an ElnoViaItem. Any other kind treats them as RequestExecutorConfig and
 * PackageInfoHolder and returns a RequestExecutor. A provider whose value does not match the kind
 * fails with ClassCastException.
 */
package app.di;

import inject.Factory;
import inject.ProviderOf;

import logging.Logger;

import provider.Provider;

import requests.RequestExecutor;

import work.WorkContext;

public final class SwitchingFactory implements Factory {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public SwitchingFactory(
            ProviderOf firstProviderOf, ProviderOf secondProviderOf, int kind
    ) {
        this.kind = kind;
        this.firstProvider = firstProviderOf;
        this.secondProvider = secondProviderOf;
    }

    public static SwitchingFactory create(
            ProviderOf firstProviderOf, ProviderOf secondProviderOf
    ) {
        return new SwitchingFactory(firstProviderOf, secondProviderOf, 0);
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        switch (kind) {
            case 0:
                Logger logger = (Logger) first.get();
                WorkContext workContext = (WorkContext) second.get();
                return new ElnoViaItem(logger, workContext);
            // Every nonzero kind lands here, so kind 1 and kind 7 both build a RequestExecutor.
            default:
                RequestExecutorConfig requestExecutorConfig = (RequestExecutorConfig) first.get();
                PackageInfoHolder packageInfoHolder = (PackageInfoHolder) second.get();
                return new RequestExecutor(requestExecutorConfig, packageInfoHolder);
        }
    }
}
