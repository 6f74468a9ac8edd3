/*
 * Collects an invoice request for one order and posts it to the "order/invoice" endpoint. Three
 * pairs of choices set issueType, type and nature, and the click handler also recomputes
 * layoutType, which decides both which panel is visible and which parameter set goes out when the
 * pay button is tapped. initdefult is the one place that switches panels as a group; the choice
 * handlers call it first and then adjust for the other choices already made. Views are bound in
 * onCreate right after super.onCreate, and every other method uses them.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.BaseBean;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ApplyInvoiceActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_choice_paper)
    LinearLayout llChoicePaper;
    @BindView(R.id.img_choice_paper)
    ImageView imgChoicePaper;
    @BindView(R.id.ll_choice_dianzi)
    LinearLayout llChoiceDianzi;
    @BindView(R.id.img_choice_dianzi)
    ImageView imgChoiceDianzi;
    @BindView(R.id.ll_choice_putong)
    LinearLayout llChoicePutong;
    @BindView(R.id.img_choice_putong)
    ImageView imgChoicePutong;
    @BindView(R.id.ll_choice_zhuanyong)
    LinearLayout llChoiceZhuanyong;
    @BindView(R.id.img_choice_zhuanyong)
    ImageView imgChoiceZhuanyong;
    @BindView(R.id.ll_choice_geren)
    LinearLayout llChoiceGeren;
    @BindView(R.id.img_choice_geren)
    ImageView imgChoiceGeren;
    @BindView(R.id.ll_choice_danwei)
    LinearLayout llChoiceDanwei;
    @BindView(R.id.img_choice_danwei)
    ImageView imgChoiceDanwei;
    @BindView(R.id.apply_taitou_edt)
    EditText applyTaitouEdt;
    @BindView(R.id.apply_taitou_nashuiren)
    EditText applyTaitouNashuiren;
    @BindView(R.id.tv_apply_price)
    TextView tvApplyPrice;
    @BindView(R.id.paper_name)
    EditText paperName;
    @BindView(R.id.paper_address)
    EditText paperAddress;
    @BindView(R.id.paper_phonenumber)
    EditText paperPhonenumber;
    @BindView(R.id.paper_youzheng)
    EditText paperYouzheng;
    @BindView(R.id.paper_more)
    EditText paperMore;
    @BindView(R.id.electron_email_edt)
    EditText electronEmailEdt;
    @BindView(R.id.electron_email_more)
    EditText electronEmailMore;
    @BindView(R.id.unique_bank_name_edt)
    EditText uniqueBankNameEdt;
    @BindView(R.id.unique_bank_user_edt)
    EditText uniqueBankUserEdt;
    @BindView(R.id.unique_init_address_edt)
    EditText uniqueInitAddressEdt;
    @BindView(R.id.unique_init_phone_edt)
    EditText uniqueInitPhoneEdt;
    @BindView(R.id.unique_people_name_edt)
    EditText uniquePeopleNameEdt;
    @BindView(R.id.unique_people_phonenumber_edt)
    EditText uniquePeoplePhonenumberEdt;
    @BindView(R.id.unique_address_edt)
    EditText uniqueAddressEdt;
    @BindView(R.id.unique_youzheng_edt)
    EditText uniqueYouzhengEdt;
    @BindView(R.id.unique_more_edt)
    EditText uniqueMoreEdt;
    @BindView(R.id.ll_zengzhi)
    LinearLayout llZengzhi;
    @BindView(R.id.ll_fapiao_type)
    LinearLayout llFapiaoType;
    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.ll_electron)
    LinearLayout llElectron;
    @BindView(R.id.ll_unique)
    LinearLayout llUnique;
    /**
     * These three choices together pick the form in layoutType: unit plus special invoice gives
     * form 3; otherwise paper gives form 2 and electronic gives form 1.
     */
    int issueType = 1;    //发票类型 1:个人 2:单位
    /**
     * Starts as 1, matching the default form that initViews selects.
     */
    int type=1;         //发票性质 1:普通用票 2:专用用票
    /**
     * Starts as 2, so the electronic form shown by initdefult(1) in initViews agrees with the
     * value sent.
     */
    int nature=2;       //发票类型 1:纸质发票 2:电子发票
    /**
     * The submit branch is chosen only by this value, not by the three choice fields, so each
     * choice handler must leave it matching the visible panel.
     */
    int layoutType=1;   //当前表单 1:电子发票 2:纸质发票 3:专用发票
    @BindView(R.id.goods_go_pay)
    LinearLayout goodsGoPay;
    /**
     * All three forms post to this same path, and the server tells them apart by the nature, type
     * and issueType parameters.
     */
    private static final String order_invoice = "order/invoice";
    /**
     * Set from the "ID" extra; when that extra is absent it is -1 and is sent as the string "-1".
     */
    private int order_id;
    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_invoice);
    }

    @Override
    public void getFromIntent() {
        Intent intent=getIntent();
        order_id=intent.getIntExtra("ID",-1);
        String   price = intent.getStringExtra("price");
        // Shows the price string from the intent as given; it is not parsed or sent with the
        // request.
        tvApplyPrice.setText(price);
    }

    @Override
    public void initViews() {
        // Shows the electronic form first, consistent with the initial nature=2 and type=1.
        initdefult(1);
        titlebar.setMiddleText("申请发票", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Makes exactly one of the three panels visible and records which one in layoutType. Form 3
     * also hides llFapiaoType; forms 1 and 2 show it again. Any value other than 1 to 3 changes
     * nothing.
     */
    private void initdefult(int layout) {
        switch (layout) {
            case 1:
                llPaper.setVisibility(View.GONE);
                llUnique.setVisibility(View.GONE);
                llElectron.setVisibility(View.VISIBLE);
                llFapiaoType.setVisibility(View.VISIBLE);
                layoutType=1;
                break;
            case 2:
                llPaper.setVisibility(View.VISIBLE);
                llElectron.setVisibility(View.GONE);
                llUnique.setVisibility(View.GONE);
                llFapiaoType.setVisibility(View.VISIBLE);
                layoutType=2;
                break;
            case 3:
                llUnique.setVisibility(View.VISIBLE);
                llElectron.setVisibility(View.GONE);
                llPaper.setVisibility(View.GONE);
                llFapiaoType.setVisibility(View.GONE);
                layoutType=3;
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick routing exist only after this call, so nothing may
        // touch the views before super.onCreate returns here.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.ll_choice_paper, R.id.ll_choice_dianzi, R.id.ll_choice_putong, R.id.ll_choice_zhuanyong, R.id.ll_choice_geren, R.id.ll_choice_danwei,R.id.goods_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_paper:
                initdefult(2);
                MyBitmapUtils.display(imgChoicePaper, R.drawable.zppx_right);
                MyBitmapUtils.display(imgChoiceDianzi, R.drawable.zppx_no_right);
                nature=1;
                break;
            case R.id.ll_choice_dianzi:
                initdefult(1);
                MyBitmapUtils.display(imgChoiceDianzi, R.drawable.zppx_right);
                MyBitmapUtils.display(imgChoicePaper, R.drawable.zppx_no_right);
                nature=2;
                break;
            // Resets to form 1 first, which also undoes form 3. If paper was already picked it
            // swaps to the paper panel by hand, for example nature=1 after form 3 gives layoutType
            // 2.
            case R.id.ll_choice_putong:
                initdefult(1);
                MyBitmapUtils.display(imgChoicePutong, R.drawable.zppx_right);
                MyBitmapUtils.display(imgChoiceZhuanyong, R.drawable.zppx_no_right);
                if(nature==1) {
                    llPaper.setVisibility(View.VISIBLE);
                    llElectron.setVisibility(View.GONE);
                    layoutType=2;
                }
                type=1;
                break;
            // Shows form 3 as soon as special is picked, whatever issueType and nature are; nature
            // is kept and still sent.
            case R.id.ll_choice_zhuanyong:
                initdefult(3);
                MyBitmapUtils.display(imgChoiceZhuanyong, R.drawable.zppx_right);
                MyBitmapUtils.display(imgChoicePutong, R.drawable.zppx_no_right);
                type=2;
                break;
            case R.id.ll_choice_geren:
                // Choosing the individual type goes back to the electronic form, or to the paper
                // form if paper was chosen, even if the special form was shown before.
                initdefult(1);
                if(nature==1){
                    initdefult(2);
                }
                MyBitmapUtils.display(imgChoiceGeren, R.drawable.zppx_right);
                MyBitmapUtils.display(imgChoiceDanwei, R.drawable.zppx_no_right);
                // Hides the llZengzhi group that the unit choice shows.
                llZengzhi.setVisibility(View.GONE);
                issueType=1;
                break;
            case R.id.ll_choice_danwei:
                // The unit type shows the extra tax fields and, after the reset to form 1, goes
                // back to form 3 if the special invoice was already chosen, or else to form 2 if
                // paper was chosen.
                initdefult(1);
                MyBitmapUtils.display(imgChoiceDanwei, R.drawable.zppx_right);
                MyBitmapUtils.display(imgChoiceGeren, R.drawable.zppx_no_right);
                llZengzhi.setVisibility(View.VISIBLE);
                // Sets the same panels that initdefult(3) would, since llPaper is already hidden
                // by the initdefult(1) call above.
                if(type==2){
                    llFapiaoType.setVisibility(View.GONE);
                    llUnique.setVisibility(View.VISIBLE);
                    llElectron.setVisibility(View.GONE);
                    layoutType=3;
                }else if(nature==1){
                    initdefult(2);
                }
                issueType=2;
                break;
            case R.id.goods_go_pay:
                // Logs the three choices before any check, so the log shows what would be sent
                // even when validation stops the request.
                LogUtil.getInstense().e("issueType:"+issueType+"type:"+type+"nature:"+nature);
                // Only the electronic form is validated. The checks run in order (title, tax
                // number, email), and the first empty one shows its toast and returns without
                // sending. Whitespace-only input counts as empty because of trim.
                if(layoutType==1) {
                    //电子发票
                    //抬头
                    if (applyTaitouEdt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showTextToast("发票抬头不能为空");
                        return;
                    }
                    //纳税人识别号
                    if (applyTaitouNashuiren.getText().toString().trim().isEmpty()) {
                        ToastUtil.showTextToast("纳税人识别号不能为空");
                        return;
                    }
                    //邮箱地址
                    if (electronEmailEdt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showTextToast("邮箱地址不能为空");
                        return;
                    }
                    // Besides the shared order, choice, title and code parameters, the electronic
                    // form sends the email and its own remark field.
                    EasyHttp.post(order_invoice).params("order_id",String.valueOf(order_id)).params("nature",String.valueOf(nature))
                            .params("issueType",String.valueOf(issueType)).params("type",String.valueOf(type))
                            .params("title",applyTaitouEdt.getText().toString().trim())
                            .params("code",applyTaitouNashuiren.getText().toString().trim())
                            .params("email",electronEmailEdt.getText().toString().trim())
                            .params("remark",electronEmailMore.getText().toString().trim()).timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                // Failures show nothing and leave the form open, so the user can
                                // only tap the button again.
                                @Override
                                public void onError(ApiException e) {

                                }
                                @Override
                                public void onSuccess(String s) {
                                    LogUtil.getInstense().e("申请电子发票："+s);
                                    BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                    ToastUtil.showTextToast(baseBean.getMsg());
                                    if(baseBean.getMsg().contains("成功")) {
                                        finish();
                                    }
                                }
                            });
                }else if(layoutType==2){
                    // The paper form adds the recipient's name, phone, address and postal code.
                    EasyHttp.post(order_invoice).params("order_id",String.valueOf(order_id)).params("nature",String.valueOf(nature))
                            .params("issueType",String.valueOf(issueType)).params("type",String.valueOf(type))
                            .params("title",applyTaitouEdt.getText().toString().trim())
                            .params("code",applyTaitouNashuiren.getText().toString().trim())
                            .params("name",paperName.getText().toString().trim())
                            .params("phone",paperPhonenumber.getText().toString().trim())
                            .params("address",paperAddress.getText().toString().trim())
                            .params("postalCode",paperYouzheng.getText().toString().trim())
                            .params("remark",paperMore.getText().toString().trim()).timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {

                                }
                                @Override
                                public void onSuccess(String s) {
                                    LogUtil.getInstense().e("申请纸质发票："+s);
                                    BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                    ToastUtil.showTextToast(baseBean.getMsg());
                                    if(baseBean.getMsg().contains("成功")) {
                                        finish();
                                    }
                                }
                            });
                }else if(layoutType==3){
                    // Sends the bank name, account, licence address and licence phone together
                    // with the recipient's name, phone, address and postal code, all taken from
                    // the special panel's own fields. The title and code still come from the
                    // shared fields, and nothing is checked before sending.
                    EasyHttp.post(order_invoice).params("order_id",String.valueOf(order_id)).params("nature",String.valueOf(nature))
                            .params("issueType",String.valueOf(issueType)).params("type",String.valueOf(type))
                            .params("title",applyTaitouEdt.getText().toString().trim())
                            .params("code",applyTaitouNashuiren.getText().toString().trim())
                            .params("bank",uniqueBankNameEdt.getText().toString().trim())
                            .params("bankNo",uniqueBankUserEdt.getText().toString().trim())
                            .params("operatingLicenseAddress",uniqueInitAddressEdt.getText().toString().trim())
                        .params("operatingLicensePhone",uniqueInitPhoneEdt.getText().toString().trim())
                            .params("name",uniquePeopleNameEdt.getText().toString().trim())
                            .params("phone",uniquePeoplePhonenumberEdt.getText().toString().trim())
                            .params("address",uniqueAddressEdt.getText().toString().trim())
                            .params("postalCode",uniqueYouzhengEdt.getText().toString().trim())
                            .params("remark",uniqueMoreEdt.getText().toString().trim()).timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {

                                }
                                @Override
                                public void onSuccess(String s) {
                                    // Handles the reply the same way as the other two forms: show
                                    // the server message and close only when it contains "成功".
                                    LogUtil.getInstense().e("申请专票："+s);
                                    BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                    ToastUtil.showTextToast(baseBean.getMsg());
                                    if(baseBean.getMsg().contains("成功")) {
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }

}
