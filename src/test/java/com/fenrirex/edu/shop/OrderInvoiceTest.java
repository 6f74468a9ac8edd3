/*
 * Robolectric tests that walk the shop's order screens against the stub API server after logging
 * in the seeded user. They cover opening an order's detail, its agreement page, and the invoice
 * form, and they check the form's validation and the server's refusal for an unpaid order. They
 * also check what reaches the server for paper and special invoices. Each step builds the next
 * activity from the intent the previous one started, so the tests follow the app's real navigation
 * rather than launching screens directly.
 */
package com.fenrirex.edu.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AgreementActivity;
import com.fenrirex.edu.activity.ApplyInvoiceActivity;
import com.fenrirex.edu.activity.OrderActivity;
import com.fenrirex.edu.activity.OrderDetailActivity;
import com.fenrirex.edu.activity.PostOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.next;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.server;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G5: the orders, an order's detail and agreement, and electronic, paper and special invoices. */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceTest {

    /**
     * Follows order list, then detail, then agreement, then invoice for the seeded paid order, and
     * ends by checking that the detail screen shows the pending invoice after it comes back to the
     * front.
     */
    @Test
    public void orderDetailAgreementAndInvoice() {
        loginAs("13800000001", "123456");
        OrderActivity o = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = o.findViewById(R.id.order_recyclerview);
        // Waits for the seeded user's two orders to load, because the adapter fills asynchronously
        // from the stub server.
        idleUntil(() -> count(list) == 2);
        // RecyclerView binds no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(o).getNextStartedActivity();
        // The second row carries order id 1, which the detail screen reads from the "ID" extra.
        assertEquals(1, detail.getIntExtra("ID", -1));

        ActivityController<OrderDetailActivity> dc = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup();
        OrderDetailActivity d = dc.get();
        assertEquals("订单已支付", text(d, R.id.order_detail_status));
        // The status is asserted before the wait, so it is set at once, while the order number
        // only appears once the detail request answers.
        idleUntil(() -> text(d, R.id.order_detail_ordernumber).equals("20240302000001"));
        d.findViewById(R.id.look_tv).performClick();
        AgreementActivity ag = Robolectric.buildActivity(AgreementActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        String url = shadowOf((android.webkit.WebView) ag.findViewById(R.id.agreement_web)).getLastLoadedUrl();
        // The agreement page is loaded from the stub server's base URL with the order id as a
        // query parameter, so both the path and the id are checked.
        assertTrue(url, url.startsWith(ApiServer.get().baseUrl() + "order/agreement/v2.3.1?") && url.contains("order_id=1"));

        d.findViewById(R.id.order_detail_apply).performClick();
        Intent apply = shadowOf(d).getNextStartedActivity();
        ApplyInvoiceActivity a = Robolectric.buildActivity(ApplyInvoiceActivity.class, apply).setup().get();
        assertEquals("680.00", text(a, R.id.tv_apply_price));
        // Each row pairs the field filled before a submit with the toast expected for the next
        // empty field, so the fields are validated in the order title, taxpayer number, email. The
        // first row fills nothing, so the title is still empty.
        String[][] steps = {{null, "发票抬头不能为空"}, {"apply_taitou_edt", "纳税人识别号不能为空"},
                {"apply_taitou_nashuiren", "邮箱地址不能为空"}};
        String[] values = {"", "某某科技有限公司", "91110000MA00000000"};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][0] != null) {
                int id = a.getResources().getIdentifier(steps[i][0], "id", a.getPackageName());
                ((EditText) a.findViewById(id)).setText(values[i]);
            }
            // The condition is already true, so this serves only as an idle step between filling a
            // field and the click.
            idleUntil(() -> true);
            a.findViewById(R.id.goods_go_pay).performClick();
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
            // After any validation failure the form must stay open; it finishes only after a
            // successful submit.
            assertFalse(a.isFinishing());
        }
        ((EditText) a.findViewById(R.id.electron_email_edt)).setText("kj@example.com");
        idleUntil(() -> true);
        a.findViewById(R.id.goods_go_pay).performClick();
        idleUntil(a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // Cycling the detail activity through restart is what should make it reload and show the
        // invoice as under review; without it the old label would remain.
        dc.pause().stop().restart().start().resume();
        idleUntil(() -> text(d, R.id.order_detail_apply).equals("发票审核中"));
    }

    @Test
    public void anOrderBuiltAndLeftOpensItsDetailAndTheInvoiceIsRefused() {
        loginAs("13800000001", "123456");
        // Building PostOrderActivity with product, goods, name and price extras creates a third
        // order for the user. The activity is finished at once and never paid.
        Robolectric.buildActivity(PostOrderActivity.class, new Intent().putExtra("pid", 1).putExtra("gid", 12)
                .putExtra("name", "专升本会计学成考班").putExtra("price", "5980.00")).setup().get().finish();
        OrderActivity o = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = o.findViewById(R.id.order_recyclerview);
        idleUntil(() -> count(list) == 3);
        // The new order sorts first, and its order number ends in 000003, which the wait below
        // confirms.
        row(list, 0).performClick();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(o).getNextStartedActivity()).setup().get();
        idleUntil(() -> text(d, R.id.order_detail_ordernumber).endsWith("000003"));
        d.findViewById(R.id.order_detail_apply).performClick();
        ApplyInvoiceActivity a = Robolectric.buildActivity(ApplyInvoiceActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("5980.00", text(a, R.id.tv_apply_price));
        ((EditText) a.findViewById(R.id.apply_taitou_edt)).setText("某某科技有限公司");
        ((EditText) a.findViewById(R.id.apply_taitou_nashuiren)).setText("91110000MA00000000");
        ((EditText) a.findViewById(R.id.electron_email_edt)).setText("kj@example.com");
        idleUntil(() -> true);
        a.findViewById(R.id.goods_go_pay).performClick();
        // The form fields all pass local validation, so this toast can only come from the server's
        // refusal.
        idleUntil(() -> "订单未支付，不能申请发票".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedDetailOrOneWithoutPaymentsKeepsTheScreen() {
        loginAs("13800000001", "123456");
        // Overrides the stub's order/detail route so that it fails. The screen must then leave its
        // fields empty instead of crashing.
        server().route("order/detail", r -> ApiServer.fail("订单不存在"));
        OrderDetailActivity d = start(OrderDetailActivity.class, new Intent().putExtra("ID", 1));
        settle();
        assertEquals("", text(d, R.id.order_detail_name));

        // An order with no payments and an invoice value of -1 still lets the apply button open
        // the invoice form for the same id.
        JsonObject unpaid = new JsonParser().parse("{\"id\":1,\"name\":\"初级会计职称实务班\",\"invoice\":-1,\"payment\":[]}").getAsJsonObject();
        server().route("order/detail", r -> ApiServer.ok(unpaid));
        OrderDetailActivity e = start(OrderDetailActivity.class, new Intent().putExtra("ID", 1));
        idleUntil(() -> text(e, R.id.order_detail_name).equals("初级会计职称实务班"));
        click(e, R.id.order_detail_apply);
        assertEquals(1, next(e, ApplyInvoiceActivity.class).getIntExtra("ID", -1));
    }

    /**
     * Logs in and opens the invoice form for order 1 at 680.00 with only the title filled, so each
     * caller adds the fields for its own invoice kind.
     */
    private static ApplyInvoiceActivity invoiceForm() {
        loginAs("13800000001", "123456");
        ApplyInvoiceActivity a = start(ApplyInvoiceActivity.class, new Intent().putExtra("ID", 1).putExtra("price", "680.00"));
        type(a, R.id.apply_taitou_edt, "某某科技有限公司");
        return a;
    }

    /**
     * Submits the form, waits until it finishes, and reads the invoice_info the stub server stored
     * on the first order in its shop data. This assumes the invoiced order is at index 0.
     */
    private static JsonObject sentInvoice(ApplyInvoiceActivity a) {
        click(a, R.id.goods_go_pay);
        idleUntil(a::isFinishing);
        return ApiServer.data().getAsJsonObject("shop").getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonObject("invoice_info");
    }

    @Test
    public void aPaperInvoiceKeepsItsFormAndSendsThePhone() {
        ApplyInvoiceActivity a = invoiceForm();
        // Switching between personal and company titles must not hide the paper-delivery block
        // once paper is chosen.
        click(a, R.id.ll_choice_paper);
        click(a, R.id.ll_choice_geren);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_paper).getVisibility());
        click(a, R.id.ll_choice_danwei);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_paper).getVisibility());
        type(a, R.id.paper_name, "张三");
        type(a, R.id.paper_phonenumber, "13900000001");
        JsonObject sent = sentInvoice(a);
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("13900000001", sent.get("phone").getAsString());
    }

    @Test
    public void aSpecialInvoiceSendsTheRecipientPhone() {
        ApplyInvoiceActivity a = invoiceForm();
        click(a, R.id.ll_choice_danwei);
        // A special invoice needs a company title, so the company option is chosen before the
        // special one. The recipient phone then comes from its own field.
        click(a, R.id.ll_choice_zhuanyong);
        type(a, R.id.unique_people_phonenumber_edt, "13900000002");
        assertEquals("13900000002", sentInvoice(a).get("phone").getAsString());
    }
}
