/*
 * Provider that returns AppConstants.VALUE after touching AppConstants.INSTANCE on every get call.
 */
package app.di;

import constants.AppConstants;

import provider.Provider;

public final class ConstantFactory implements Provider {
    @Override
    public final Object get() {
        AppConstants.INSTANCE.getClass();
        return AppConstants.VALUE;
    }
}
