/*
 * Wraps the app's user, account, exam, order and product HTTP calls as static one-shot EasyHttp
 * requests. Each method picks a relative endpoint path from the constants below, adds its
 * arguments as string form parameters, turns on the library's timestamp option and passes the
 * caller's SimpleCallBack to execute. Results arrive asynchronously through that callback, and no
 * method returns anything. The class keeps no state; the only outside values it reads are
 * MySetting.PAGE_NUM and the current token from the UserManager singleton. Several methods share
 * one endpoint and differ only in the fields they send.
 */
package com.fenrirex.edu.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.fenrirex.edu.config.MySetting;
import com.fenrirex.edu.manager.UserManager;

/**
 * All members are static, so callers never create an instance; each call builds and sends its own
 * request object.
 */
public class HttpUser {

    /**
     * These strings are the values sendSMS sends as its type parameter, e.g. CODE_TYPE_REGISTER
     * goes out as type=1.
     */
    public static final String CODE_TYPE_REGISTER = "1";// 注册
    public static final String CODE_TYPE_FIND_PSW = "2";// 找回密码
    public static final String CODE_TYPE_CHANGE_MOBILE = "3";// 更换手机号码
    public static final int SYSTEN_MSG = 1;
    public static final int SERVER_MSG = 2;

    private static final int OPEN = 1;
    private static final int CLOSE = 0;
    /**
     * The paths below are relative, so EasyHttp resolves them against its configured base URL.
     */
    private static final String LOGIN = "login"; // 登录
    private static final String USER_COURSE = "user/course"; // 学习情况
    private static final String USER_MESSAGE = "user/message";// 我的消息
    private static final String USER_LOGOUT = "logout";// 退出登录接口
    private static final String USER_INFO = "user/info"; // 用户信息
    private static final String USER_FEEDBACK_SUBMIT = "user/feedback"; // 意见反馈
    /**
     * USER_INFO_MODIFY is shared by two request shapes: modifyUserInfo sends field_name and
     * field_val pairs, and modifyPhoneNum sends mobile and code instead.
     */
    private static final String USER_INFO_MODIFY = "user/reset/phone"; // 修改用户信息
    private static final String USER_STUDY = "plans";    //计划规划
    private static final String SEND_SMS = "code";    //验证码
    private static final String USER_MSG_STUDY = "study/getUserStudyMessage";  //通知
    private static final String USER_MSG_detail = "user/message/looked";  //信件资料
    /**
     * PASSPORT_FIND_PASSWORD and change_pwd hold the same path. As a result,
     * passport_find_password and modifyPassWord send identical requests with mobile, code and
     * password.
     */
    private static final String PASSPORT_FIND_PASSWORD = "reset";  //找回密码
    private static final String PASSPORT_REGISTER = "register/v2.3.1";  //注册接口
    private static final String PASSPORT_BIND = "passport/bind"; //第三方登录，绑定手机
    private static final String PASSPORT_BIND_STATUS = "passport/bind/status"; //第三方登录
    private static final String MOBILE = "mobile";
    private static final String NICKNAME = "nickname";
    private static final String SIGN = "sign";
    private static final String PROFILE = "profile";
    private static final String PASSWORD = "password";
    private static final String FACE = "face";
    private static final String IS_SYS_MSG = "is_sys_msg";
    private static final String IS_SOON_MSG = "is_soon_msg";
    private static final String change_pwd = "reset";  //个人信息设置里修改密码
    private static final String exam_statistics = "exam/statistics";  //考题题库
    private static final String question_finish = "exam/finish";  //考试交卷
    private static final String exam_log = "exam/log";  //考试成绩列表
    /**
     * user_reset_data is shared by setUserID, setBio, modifyNickName and modifyFace. Each of these
     * calls sends only its own fields.
     */
    private static final String user_reset_data = "user/reset/data";  //用户简介更改接口
    private static final String question_collection = "question/collection";  //考题收藏
    private static final String question_submit = "question/submit";  //提交答案
    private static final String order_detail = "order/detail";  //订单详细信息
    private static final String product_search = "product/search";  //搜索
    private static final String product_tag = "product/tag"; //分类
    private static final String order_invoice = "order/invoice";
    private static final String fans_list = "discuss/v2.3.2/follow/list"; //关注列表


    /**
     * Always asks for page 1 with limit 500, so callers cannot page further and get only what the
     * server returns in that single page.
     */
    public static <T> void getFans_list(SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(fans_list);
        post.params("page", String.valueOf(1));
        post.params("limit", String.valueOf(500));
        post.timeStamp(true).execute(callBack);
    }


    /**
     * 获取考试题信息
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void getExamLib(SimpleCallBack<T> callBack) {
        // Sends no form parameters of its own, only the request with the timestamp option enabled.
        PostRequest post = EasyHttp.post(exam_statistics);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 用户修改自己实名信息
     *
     * @param name
     * @param idCard
     * @param callBack
     * @param <T>
     */
    public static <T> void setUserID(String name, String idCard, SimpleCallBack<T> callBack) {
        // Sends name and idCard together in one request; neither value is checked here.
        PostRequest post = EasyHttp.post(user_reset_data);
        post.params("name", name);
        post.params("idCard", idCard);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 用户个人简介修改有关接口
     *
     * @param bio
     * @param callBack
     * @param <T>
     */
    public static <T> void setBio(String bio, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(user_reset_data);
        post.params("bio", bio);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * Page and limit pass through unchecked as decimal strings, e.g. page 2 and limit 20 become
     * "2" and "20".
     */
    public static <T> void getRecord(int page, int limit, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(exam_log);
        post.params("page", String.valueOf(page));
        post.params("limit", String.valueOf(limit));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * use_time goes out as its decimal string with no unit conversion here, so the caller must
     * supply it in the unit the server expects.
     */
    public static <T> void postQuestion(String exam_id, int use_time, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(question_finish);
        post.params("exam_id", exam_id);
        post.params("use_time", String.valueOf(use_time));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 考题收藏
     *
     * @param pid
     * @param type
     * @param callBack
     * @param <T>
     */
    public static <T> void getcollection(String pid, int type, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(question_collection);
        post.params("pid", pid);
        post.params("type", String.valueOf(type));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 提交答案
     *
     * @param id
     * @param exam_id
     * @param answer
     * @param callBack
     * @param <T>
     */
    public static <T> void ComitAnswer(String id, String exam_id, String answer, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(question_submit);
        post.params("id", id);
        post.params("exam_id", exam_id);
        post.params("answer", answer);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 订单详情
     *
     * @param order_id
     * @param callBack
     * @param <T>
     */
    public static <T> void getOrderDetails(int order_id, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(order_detail);
        post.params("order_id", String.valueOf(order_id));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 商品分类
     *
     * @param tag
     * @param name
     * @param callBack
     * @param <T>
     */
    public static <T> void getProduct_tag(int tag, String name, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(product_tag);
        // Both fields are always sent; a tag of 0 goes out as "0" rather than being omitted.
        post.params("tag", String.valueOf(tag));
        post.params("name", name);
        post.timeStamp(true).execute(callBack);
    }


    /**
     * The search key goes out under the parameter name "name", the same key getProduct_tag uses
     * for its name.
     */
    public static <T> void getSearch(String key, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(product_search);
        post.params("name", key);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 订单发票
     *
     * @param order_id
     * @param callBack
     * @param <T>
     */
    public static <T> void putInvoice(int order_id, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(order_invoice);
        post.params("order_id", String.valueOf(order_id));
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 用户选课
     *
     * @param stu_stat
     * @param callBack
     * @param <T>
     */
    public static <T> void user_course_by_type(String stu_stat, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_COURSE);
        // Fixes type to "0" and filters by study_status. user_course_by_date posts to the same
        // path with a caller-chosen type and a date instead.
        post.params("type", "0");
        post.params("study_status", stu_stat);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 学习计划
     *
     * @param type
     * @param date
     * @param callBack
     * @param <T>
     */
    public static <T> void user_course_by_date(String type, String date, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_COURSE);
        post.params("type", type);
        post.params("date", date);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 反馈
     *
     * @param content
     * @param contact
     * @param callBack
     * @param <T>
     */
    public static <T> void user_feedback_submit(String content, String contact, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_FEEDBACK_SUBMIT);
        post.params("content", content);
        post.params("contact", contact);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 资料查看
     *
     * @param id
     * @param callBack
     * @param <T>
     */
    public static <T> void postMSGdetail(String id, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_MSG_detail);
        post.params("id", id);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 找回密码
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void passport_find_password(String mobile, String code, String password, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(PASSPORT_FIND_PASSWORD);
        post.params("mobile", mobile);
        post.params("code", code);
        post.params("password", password);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 账号密码登录接口
     *
     * @param phoneNum
     * @param password
     * @param callBack
     * @param <T>
     */
    public static <T> void doLogin(String phoneNum, String password, SimpleCallBack<T> callBack) {
        // Only this method overrides the library defaults. 10 * 1000 gives 10000 ms for the write,
        // read and connect timeouts, and retryCount(2) allows up to two retries.
        PostRequest post = EasyHttp.post(LOGIN)
                .writeTimeOut(10 * 1000)
                .readTimeOut(10 * 1000)
                .connectTimeout(10 * 1000)
                .retryCount(2);//超时重连次数
        // The phone number is sent under "username", not "mobile" as in register and sendSMS.
        post.params("username", phoneNum);
        post.params("password", password);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 注册
     *
     * @param name
     * @param phoneNum
     * @param code
     * @param password
     * @param callBack
     * @param <T>
     */
    public static <T> void register(String name, String phoneNum, String code, String password, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(PASSPORT_REGISTER);
        post.params("name", name);
        post.params("mobile", phoneNum);
        post.params("code", code);
        post.params("password", password);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 获取验证码
     *
     * @param type
     * @param phoneNum
     * @param callBack
     * @param <T>
     */
    public static <T> void sendSMS(String type, String phoneNum, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(SEND_SMS);
        // type is passed through unchanged, e.g. CODE_TYPE_FIND_PSW sends type=2.
        post.params("type", type);
        post.params("mobile", phoneNum);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 第三方登录
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void passport_bind_status(String bind_type, String bind_access_token, String bind_key, SimpleCallBack<T> callBack) {
        // Sends the same three third-party credentials that passport_bind also sends, but without
        // mobile and code.
        PostRequest post = EasyHttp.post(PASSPORT_BIND_STATUS);
        post.params("bind_type", bind_type);
        post.params("bind_access_token", bind_access_token);
        post.params("bind_key", bind_key);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 第三方登录，绑定手机
     *
     * @param bind_type
     * @param bind_access_token
     * @param bind_key
     * @param mobile
     * @param code
     * @param callBack
     * @param <T>
     */
    public static <T> void passport_bind(String bind_type, String bind_access_token, String bind_key, String mobile, String code, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(PASSPORT_BIND);
        post.params("bind_type", bind_type);
        post.params("bind_access_token", bind_access_token);
        post.params("bind_key", bind_key);
        post.params("mobile", mobile);
        post.params("code", code);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 修改用户昵称接口
     *
     * @param nickname
     * @param callBack
     * @param <T>
     */
    public static <T> void modifyNickName(String nickname, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(user_reset_data);
        // Uses the NICKNAME key on user_reset_data directly rather than the field_name and
        // field_val form of modifyUserInfo.
        post.params(NICKNAME, nickname);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 修改用户签名
     *
     * @param value
     * @param callBack
     * @param <T>
     */
    public static <T> void modifySign(SimpleCallBack<T> callBack, String value) {
        // Delegates to modifyUserInfo with field_name "sign". In this group of methods the
        // callback comes first, unlike most methods here.
        modifyUserInfo(callBack, SIGN, value);
    }

    /**
     * 修改用户简介
     *
     * @param value
     * @param callBack
     * @param <T>
     */
    public static <T> void modifyProfile(SimpleCallBack<T> callBack, String value) {
        modifyUserInfo(callBack, PROFILE, value);
    }

    /**
     * 修改 头像
     *
     * @param face
     * @param callBack
     * @param <T>
     */
    public static <T> void modifyFace(String face, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(user_reset_data);
        // face is sent as a plain string form value, not as a file part; whatever the caller
        // passes goes out as is.
        post.params(FACE, face);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 修改消息推送 系统开关
     *
     * @param callBack
     * @param value
     * @param <T>
     */
    public static <T> void modifySystemSwitch(SimpleCallBack<T> callBack, String value) {
        // value is passed through unchanged as field_val under field_name "is_sys_msg".
        modifyUserInfo(callBack, IS_SYS_MSG, value);
    }

    /**
     * 修改课程到期前提醒开关
     *
     * @param callBack
     * @param value
     * @param <T>
     */
    public static <T> void modifyRemindSwitch(SimpleCallBack<T> callBack, String value) {
        modifyUserInfo(callBack, IS_SOON_MSG, value);
    }

    /**
     * 修改用户信息
     *
     * @param callBack
     * @param field_name
     * @param field_val
     * @param <T>
     */
    public static <T> void modifyUserInfo(SimpleCallBack<T> callBack, String field_name, String field_val) {
        // Generic setter in which field_name picks the attribute and field_val carries its new
        // value, both as strings. For example, modifyRemindSwitch(cb, "1") posts
        // field_name=is_soon_msg and field_val=1.
        PostRequest post = EasyHttp.post(USER_INFO_MODIFY);
        post.params("field_name", field_name);
        post.params("field_val", field_val);
        post.timeStamp(true).execute(callBack);
    }


    /**
     * 获取通知
     */
    public static <T> void getMsgStudy(SimpleCallBack<T> callBack) {
        // This is one of three GET requests in this class, along with resuestUserDetailInfo and
        // resuestStudy; every other request is a POST.
        GetRequest get = EasyHttp.get(USER_MSG_STUDY);
        get.timeStamp(true).execute(callBack);
    }

    /**
     * 修改密码
     *
     * @param phoneNum
     * @param password
     * @param code
     * @param callBack
     * @param <T>
     */
    public static <T> void modifyPassWord(String phoneNum, String code, String password, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(change_pwd);
        post.params("mobile", phoneNum);
        post.params("code", code);
        post.params("password", password);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 修改账号
     *
     * @param phoneNum
     * @param code
     * @param callBack
     * @param <T>
     */
    public static <T> void modifyPhoneNum(String phoneNum, String code, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_INFO_MODIFY);
        // Posts to the same path as modifyUserInfo, but with mobile and code fields instead of
        // field_name and field_val.
        post.params(MOBILE, phoneNum);
        post.params("code", code);
        post.timeStamp(true).execute(callBack);
    }


    /**
     * 获取用户信息
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void resuestUserDetailInfo(SimpleCallBack<T> callBack) {
        GetRequest get = EasyHttp.get(USER_INFO);
        get.timeStamp(true).execute(callBack);
    }

    /**
     * 学习计划
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void resuestStudy(SimpleCallBack<T> callBack) {
        GetRequest get = EasyHttp.get(USER_STUDY);
        get.timeStamp(true).execute(callBack);
    }

    /**
     * 获取用户消息
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void getUserMessage(int type, int pageNo, SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_MESSAGE);
        post.params("type", String.valueOf(type));
        post.params("page_no", String.valueOf(pageNo));
        // The page size comes from MySetting.PAGE_NUM rather than the caller, so every message
        // page uses the same size; pageNo is the only paging input.
        post.params("page_num", MySetting.PAGE_NUM);
        post.timeStamp(true).execute(callBack);
    }

    /**
     * 退出登录接口
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void userLogout(SimpleCallBack<T> callBack) {
        PostRequest post = EasyHttp.post(USER_LOGOUT);
        // Reads the token from the UserManager singleton at call time and sends it as
        // access_token. It therefore sends whatever token the manager holds at that moment.
        post.params("access_token", UserManager.getInstance().getToken());
        post.timeStamp(true).execute(callBack);
    }

}
