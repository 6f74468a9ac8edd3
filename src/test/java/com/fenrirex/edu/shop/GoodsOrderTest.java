/*
 * Robolectric tests for buying a product. The main test goes from GoodsDetailsActivity, picking a
 * class type and passing the real-name dialog, to PostOrderActivity with a coupon and an exchange
 * code, and finally to OrderPayActivity. Server effects are read from the stub's data: the user's
 * stored ID card and the orders list, through lastOrder. The second test opens a product while
 * logged out and presses pay before the details load. The third binds a CouponAdapter by hand to
 * check a reused row holder.
 */
package com.fenrirex.edu.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.GoodsDetailsActivity;
import com.fenrirex.edu.activity.OnlineServerActivity;
import com.fenrirex.edu.activity.OrderPayActivity;
import com.fenrirex.edu.activity.PostOrderActivity;
import com.fenrirex.edu.adapter.CouponAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.CouponBean;
import com.fenrirex.edu.utils.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** G3: a product's class type, the real-name check, the order form; the online service. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /**
     * Walks the whole orders array and keeps its last element, so the result is null when there
     * are no orders.
     */
    static JsonObject lastOrder() {
        JsonObject last = null;
        for (JsonElement e : ApiServer.data().getAsJsonObject("shop").getAsJsonArray("orders")) last = e.getAsJsonObject();
        return last;
    }

    @Test
    public void classTypeRealNameThenOrderForm() {
        loginAs("13800000001", "123456");
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("ID", 1)).setup().get();
        idleUntil(() -> text(a, R.id.goods_details_name).equals("专升本会计学成考班"));
        a.findViewById(R.id.goods_pay).performClick();
        // Pay with no class type picked only toasts.
        assertEquals("请选择班型", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_online).performClick();
        assertEquals(OnlineServerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ((TagFlowLayout) a.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        assertEquals("¥ 5980.00", text(a, R.id.goods_details_price));
        idleUntil(() -> true);
        a.findViewById(R.id.goods_pay).performClick();
        // With a class type but no real name stored, pay shows the real-name dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.exchange_name)).setText("张三");
        ((EditText) d.findViewById(R.id.exchange_id_num)).setText("110101199001011234");
        d.findViewById(R.id.exchange_sure).performClick();
        idleUntil(() -> !d.isShowing());
        // Confirming the dialog stores the ID card on user 1 at the stub server.
        assertEquals("110101199001011234", ApiServer.userById(1).get("idCard").getAsString());

        idleUntil(() -> true);
        // This time pay opens the order form for gid 12.
        a.findViewById(R.id.goods_pay).performClick();
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(PostOrderActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(12, form.getIntExtra("gid", 0));

        PostOrderActivity p = Robolectric.buildActivity(PostOrderActivity.class, form).setup().get();
        RecyclerView coupons = p.findViewById(R.id.diyong_recyclerview);
        idleUntil(() -> count(coupons) == 1);
        // Opening the form has already created an order at the server. Its name is the product
        // name plus the chosen class type, and its fullPay is 0.
        assertEquals("专升本会计学成考班 精品班", lastOrder().get("name").getAsString());
        assertEquals(0, lastOrder().get("fullPay").getAsInt());

        p.findViewById(R.id.goods_go_pay).performClick();
        // Paying before accepting the purchase agreement only toasts.
        assertEquals("请阅读并同意课程购买协议", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.coupon_re).performClick();
        // The coupon list is measured and laid out by hand, because
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out its
        // rows.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1080, 1920);
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The coupon takes 100 off: 5980.00 - 100 = 5880.00.
        idleUntil(() -> text(p, R.id.class_new_money).equals("¥ 5880.00"));
        ((EditText) p.findViewById(R.id.post_order_edt)).setText("XY2024");
        p.findViewById(R.id.post_order_duihuan).performClick();
        // The exchange code XY2024 takes another 300 off: 5880.00 - 300 = 5580.00.
        idleUntil(() -> text(p, R.id.class_new_money).equals("¥ 5580.00"));

        // After this click, pay no longer stops at the agreement toast and goes on to payment.
        p.findViewById(R.id.reee_gggg).performClick();
        idleUntil(() -> true);
        p.findViewById(R.id.goods_go_pay).performClick();
        // Payment starts after a server reply, so the test waits for the started intent.
        idleUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent pay = shadowOf(p).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The price is passed as a plain string without the ¥ sign.
        assertEquals("5580.00", pay.getStringExtra("price"));
        // pay_id is the one in the newest order's first payment entry.
        assertEquals(lastOrder().getAsJsonArray("payment").get(0).getAsJsonObject().get("pay_id").getAsInt(), pay.getIntExtra("pay_id", -1));
    }

    @Test
    public void aProductShowsLoggedOutAndPayBeforeItLoadsDoesNothing() {
        // Not logged in yet: the product details still load.
        GoodsDetailsActivity shown = start(GoodsDetailsActivity.class, new Intent().putExtra("ID", 1));
        idleUntil(() -> text(shown, R.id.goods_details_name).equals("专升本会计学成考班"));
        settle();

        loginAs("13800000001", "123456");
        // Product ID 99 is opened and only settled, with no wait on its details, and pay then
        // starts no screen.
        GoodsDetailsActivity a = start(GoodsDetailsActivity.class, new Intent().putExtra("ID", 99));
        settle();
        click(a, R.id.goods_pay);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aRecycledCouponRowShowsItsTickAgain() {
        Context c = RuntimeEnvironment.getApplication();
        // Two coupons: 102 with status 2 at position 0, and 101 with status 1 at position 1.
        List<CouponBean.DataBean> coupons = GsonUtil.GsonToBean(
                "{\"data\":[{\"coupon_id\":102,\"status\":2},{\"coupon_id\":101,\"status\":1}]}", CouponBean.class).getData();
        CouponAdapter adapter = new CouponAdapter(c, 0, coupons, R.layout.item_coupon);
        BaseRecyclerHolder row = adapter.onCreateViewHolder(new FrameLayout(c), 0);
        // The same holder is bound to position 0 and then to position 1, as a recycled row would
        // be. Binding the second coupon must leave its tick visible.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.choice_img_coupon).getVisibility());
    }
}
