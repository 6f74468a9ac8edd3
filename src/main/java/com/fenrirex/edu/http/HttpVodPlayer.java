/*
 * Groups course playback and purchase requests as static EasyHttp POST calls. They cover chapter
 * lists, course details, play-duration records, site-wide learning lists, and order steps:
 * building an order, pricing it, creating a payment and checking its status. Each method turns its
 * ids into strings with String.valueOf, adds them as form parameters, enables the timestamp option
 * and passes the caller's callback to execute. The class holds no state, so ids such as order_id
 * or payId come from the caller on every call.
 */
package com.fenrirex.edu.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

public class HttpVodPlayer {

    private static final String VOD_PLAYER_DIRS = "chapters";
    private static final String VOD_PLAYER_DIRS_DETAILS = "course/index";
    private static final String VOD_PLAYER_BUY = "order/pay";//课程购买界面
    private static final String VOD_PLAYER_BUY_ISPAY = "order/check";//订单支付状态
    private static final String durationTime = "duration/new";//播放记录接口
    private static final String order = "order/build/v2.3.3";//生成订单
    private static final String orderpayment = "order/payment/v2.3.3";//计算支付
    private static final String ordermethod = "order/method/v2.3.3";//生成支付订单
    private static final String learn_list = "learn/list"; //全站学情

    /**
     * 全站学情
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void getLearnList(int page, int limit, int type,int pid, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(learn_list);
        post.params("page", String.valueOf(page));
        post.params("limit", String.valueOf(limit));
        post.params("type", String.valueOf(type));
        // All four values are always sent, even when zero, e.g. a pid of 0 goes out as "0".
        post.params("pid", String.valueOf(pid));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 课程章节
     *
     * @param course_id
     * @param callBack
     * @param <T>
     */
    public static <T> void getVodPlayerDirs(int course_id, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(VOD_PLAYER_DIRS);
        post.params("course_id", String.valueOf(course_id));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 生成订单
     */
    public static <T> void getorder(int pid, int gid, SimpleCallBack<T> callBack) {
        // pid and gid go out as decimal strings; the same pair is also sent by getAliBuyDataS on
        // the order/pay path.
        PostRequest post = EasyHttp.post(order);
        post.params("pid", String.valueOf(pid));
        post.params("gid", String.valueOf(gid));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 计算支付
     */
    public static <T> void getorderment(int coupon_id, int order_id, String code , SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(orderpayment);
        post.params("coupon_id", String.valueOf(coupon_id));
        post.params("order_id", String.valueOf(order_id));
        // code is already a String, so String.valueOf changes it only when it is null, turning it
        // into the text "null".
        post.params("code", String.valueOf(code));
        // protocol is always sent as "1", and callers cannot change it.
        post.params("protocol", String.valueOf(1));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 生成支付
     */
    public static <T> void getPay(int type, int payId, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(ordermethod);
        post.params("type", String.valueOf(type));
        // payId is sent under the name pay_id, and type is a caller-chosen int passed through as
        // its decimal string.
        post.params("pay_id", String.valueOf(payId));
        post.timeStamp(true).execute(callBack);
    }


    /**
     * 课程目录详情
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void getVodPlayerDirsDetails(int course_id, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(VOD_PLAYER_DIRS_DETAILS);
        post.params("course_id", String.valueOf(course_id));
        post.timeStamp(true).execute(callBack);
    }


    /**
     * Sends only course_id; handling the response is left entirely to the callback.
     */
    public static <T> void getdurationTime(int course_id, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(durationTime);
        post.params("course_id", String.valueOf(course_id));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 课程购买
     *
     * @param type
     * @param pid
     * @param callBack
     * @param <T>
     */

    public static <T> void getAliBuyData(int type,int pid, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(VOD_PLAYER_BUY);
        post.params("type", String.valueOf(type));
        post.params("pid", String.valueOf(pid));
        post.timeStamp(true).execute(callBack);
    }
    /**
     * Same order/pay request as getAliBuyData, differing only in the extra gid field.
     */
    public static <T> void getAliBuyDataS(int type,int pid,int gid, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(VOD_PLAYER_BUY);
        post.params("type", String.valueOf(type));
        post.params("pid", String.valueOf(pid));
        post.params("gid", String.valueOf(gid));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * Sends just order_id. Each call is independent, so any repeated status checking must be
     * driven by the caller.
     */
    public static <T> void getAliISpay(int orderId, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(VOD_PLAYER_BUY_ISPAY);
        post.params("order_id", String.valueOf(orderId));
        post.timeStamp(true).execute(callBack);
    }


}
