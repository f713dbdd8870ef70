/*
 * Injects an OfferCouponListFragment's dependencies when called.
 */
package coupons;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

public interface OfferCouponListInjector {
    void injectOfferCouponListFragment(OfferCouponListFragment fragment);
}
