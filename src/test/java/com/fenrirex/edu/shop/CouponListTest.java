/*
 * Logs in as 13800000002, opens CouponActivity and passes only if the coupon list reaches exactly
 * one row.
 */
package com.fenrirex.edu.shop;

import android.support.v7.widget.RecyclerView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;

/** G6: the user's own coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    @Test
    public void showsOnlyTheUsersCoupons() {
        loginAs("13800000002", "123456");
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.coupon_recyclerview);
        // The wait on the row count is the test's only check.
        idleUntil(() -> count(list) == 1);
    }
}
