/*
 * Static factory methods that reject a null argument through getClass() and otherwise ignore it,
 * returning a new instance on each call.
 */
package app.config;

import app.util.CommonUtils;
import format.TipPriceFormatter;

public final class ServiceModule implements jz.d_2 {
    public static sa.d_2 provideSecureStorage(CommonUtils commonUtils) {
        commonUtils.getClass();
        return new sa.d_2();
    }

    public static TipPriceFormatter provideAnalyticsService(CommonUtils commonUtils) {
        commonUtils.getClass();
        return new TipPriceFormatter();
    }
}
