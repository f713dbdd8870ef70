/*
 * Returns a new DefaultConfig on every get, through a shared instance.
 */
package payment.di;

import binding.Factory;

import config.DefaultConfig;

public final class DefaultProvider implements Factory {
    /**
     * The nested holder keeps one shared factory instance.
     */
    public static final class ProviderHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public final Object get() {
        return new DefaultConfig();
    }
}
