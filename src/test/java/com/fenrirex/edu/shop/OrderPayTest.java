/*
 * Robolectric tests for the cash desk, where the user pays an order through Alipay or WeChat. Each
 * test first creates and prices an order through the app's HTTP helpers against the stub server,
 * then opens OrderPayActivity with the order number, price and pay id from that reply. The Alipay
 * client is a test build whose paid answer is switched per test and reset after each one, so a
 * test that forgets to reset cannot leak a paid result into the next.
 */
package com.fenrirex.edu.shop;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.fenrirex.edu.R;
import com.fenrirex.edu.TestSupport.Reply;
import com.fenrirex.edu.activity.OrderActivity;
import com.fenrirex.edu.activity.OrderPayActivity;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.shop.GoodsOrderTest.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G4: pay an order at the cash desk; Alipay answers unpaid, WeChat is not installed. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * Resets the Alipay answer to unpaid after every test so that paidAnswerOpensTheOrders cannot
     * affect the others.
     */
    @After
    public void unpaidAgain() {
        PayTask.answerPaidForTest(false);
    }

    /**
     * Creates an order for goods 6 and reads order_id from the reply, then requests its payment
     * details. The orderNo, price and pay_id from that second reply become the extras
     * OrderPayActivity expects. The two calls must run in this order because the second needs the
     * id from the first.
     */
    private OrderPayActivity cashDesk() {
        loginAs("13800000001", "123456");
        Reply built = call(cb -> HttpVodPlayer.getorder(6, 0, cb));
        int orderId = new JsonParser().parse(built.body).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsInt();
        Reply priced = call(cb -> HttpVodPlayer.getorderment(0, orderId, null, cb));
        JsonObject d = new JsonParser().parse(priced.body).getAsJsonObject().getAsJsonObject("data");
        Intent i = new Intent().putExtra("orderNo", d.get("orderNo").getAsString())
                .putExtra("price", d.get("price").getAsString()).putExtra("pay_id", d.get("pay_id").getAsInt());
        return Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
    }

    @Test
    public void alipayAnswersUnpaidAndWechatIsMissing() {
        OrderPayActivity a = cashDesk();
        // The stub prices goods 6 at 880.00, which the screen shows with a currency sign and a
        // space.
        assertEquals("¥ 880.00", text(a, R.id.price_tv));
        a.findViewById(R.id.re_zfb).performClick();
        idleUntil(() -> true);
        a.findViewById(R.id.goods_go_pay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed Alipay answer must leave the order's fullPay at 0 on the server.
        assertEquals(0, lastOrder().get("fullPay").getAsInt());

        a.findViewById(R.id.re_wx).performClick();
        idleUntil(() -> true);
        a.findViewById(R.id.goods_go_pay).performClick();
        // WeChat is not installed in the test environment, so choosing it ends in this toast
        // instead of a payment.
        idleUntil(() -> "您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidAnswerOpensTheOrders() {
        // Switched on before the cash desk opens so that the Alipay answer reports paid.
        PayTask.answerPaidForTest(true);
        OrderPayActivity a = cashDesk();
        a.findViewById(R.id.re_zfb).performClick();
        idleUntil(() -> true);
        a.findViewById(R.id.goods_go_pay).performClick();
        idleUntil(a::isFinishing);
        assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
