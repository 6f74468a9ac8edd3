package com.fenrirex.edu.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.fenrirex.edu.entity.WXPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a server-made WeChat payment to the WeChat app.
 * Returns "" when the payment data is missing, "0" when WeChat is not installed, "1" when the
 * installed WeChat cannot pay, and "success" once the request is sent.
 */
public class WeChatUtil {

    public static String wechatPay(Activity activity, WXPayBean wxPayBean) {
        if (wxPayBean == null || wxPayBean.getData() == null) {
            return "";
        }
        WXPayBean.DataBean data = wxPayBean.getData();
        // These four must be present. Package, nonce and timestamp are passed on as given, even if
        // empty.
        if (TextUtils.isEmpty(data.getAppid()) || TextUtils.isEmpty(data.getPartnerid())
                || TextUtils.isEmpty(data.getPrepayid()) || TextUtils.isEmpty(data.getSign())) {
            return "";
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid(), true);
        if (!api.isWXAppInstalled()) {
            return "0";
        }
        // The installed WeChat's API level must reach the pay level.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            return "1";
        }
        // Registered with the server-given appid before the request is sent.
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Only hands the request off. The payment's outcome arrives later from WeChat, not in this
        // return value.
        api.sendReq(req);
        return "success";
    }
}
