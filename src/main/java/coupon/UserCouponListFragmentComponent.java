/*
 * Injection call that UserCouponListFragmentBase makes once, on first attach.
 */
package coupon;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment;

public interface UserCouponListFragmentComponent {
	void injectCouponListFragment(UserCouponListFragment fragment);
}
