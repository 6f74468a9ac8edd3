/*
 * Static helpers that each build one POST request through EasyHttp, aimed at a relative path held
 * in a private constant. Each method attaches its parameters as strings, turns on the timestamp
 * option and executes the request asynchronously with the caller's SimpleCallBack. No method
 * returns a value or keeps state between calls, and the response, parsed as the callback's type T,
 * reaches the caller only through that callback. Several methods reuse one path with different
 * parameter sets, so the server tells those requests apart by which fields are present. The paged
 * calls take their page size from MySetting.PAGE_NUM.
 */
package com.fenrirex.edu.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;
import com.fenrirex.edu.config.MySetting;

import org.json.JSONObject;

/**
 * Every field and method is static, so callers use the methods directly and nothing is shared
 * between calls except these constant paths.
 */
public class HttpHome {
    public static final int NORMAL_VIDEO = 0;
    public static final int LIVE_VIDEO = 1;
    /**
     * Paths are relative to the base URL set on EasyHttp. Some are used by more than one method:
     * HOME_COURSE_GROUP serves getRecommendedData and getHomeData(String), HOME_COURSE_LIVE serves
     * homeCourse and getRecommendedVideo, and HOME_COURSE serves getOpenVideo and getMajorVideo.
     */
    private static final String GRADES = "grades";
    private static final String GRADES_USER = "grade/users";
    private static final String COURSES_CLASS = "courses";
    private static final String HOME_CATEGORY = "home/category";
    private static final String HOME_COURSE = "chapter/getUserCourse";
    private static final String HOME_COURSE_LIVE = "home/course";
    private static final String HOME_COURSE_GROUP = "home/course/group";
    private static final String HOME_INDEX = "home/index";
    private static final String USER_COURSES = "videos";
    private static final String tag_courses = " tag/courses";
    private static final String productcategory = "product/category";
    private static final String productlist = "product/list";
    private static final String orderlist = "order/list";
    private static final String productshow = "product/show";
    private static final String discount = "discount";
    private static final String banners = "banners";
    private static final String lectrue = "lecture";
    private static final String lectrue_site = "lecture/site";
    private static final String lectrue_res = "lecture/res";
    private static final String messages = "messages";
    private static final String message_read = "message/read";
    private static final String HOME_LIVE = "lives/index";
    private static final String VERSION = "version";
    private static final String exam_questions = "exam/questions";
    private static final String exam_resolution = "exam/resolution";
    /**
     * Also the prefix of the detail path, which getPostingsDetail builds by appending "/detail",
     * so changing it moves both the create and detail requests.
     */
    private static final String discuss_postings = "v2.2.7/discuss/postings";
    private static final String discuss_lists = "v2.2.7/discuss/lists";
    private static final String discuss_comment = "discuss/comment";
    private static final String discuss_comment_list = "discuss/comment/list";
    private static final String discuss_reply = "discuss/reply";
    private static final String discuss_attention = "discuss/attention";
    private static final String discuss_like = "discuss/like";
    private static final String discuss_circle = "v2.2.7/discuss/circle";
    /**
     * newmessage_list and message_list hold the same path, so getNewmessage_list and
     * getmessage_list send identical requests for the same type.
     */
    private static final String newmessage_list = "v2.2.7/discuss/message/list";
    private static final String message_list = "v2.2.7/discuss/message/list";
    private static final String discuss_user_count = "v2.2.7/discuss/user/count";
    private static final String discuss_delete = "v2.2.7/discuss/postings/delete";
    private static final String discuss_like_list = "v2.2.7/discuss/like/list";
    private static final String new_lives = "new/lives";
    private static final String new_courses = "new/courses";
    private static final String new_videos = "new/videos";
    private static final String new_replay = "new/v2.3.1/replay";
    private static final String coupons_list = "coupons/v2.3.1";
    private static final String coupons_available = "coupons/available/v2.3.1";
    private static final String get_agreement = "order/agreement/v2.3.1";
    private static final String user_check = "user/v2.3.1/check";
    private static final String home_new = "new/v2.3.1";
    private static final String headlines = "headlines";
    private static final String NEW_HOME_COURSE = "new/getCourse";

    /**
     * Both ints go out as decimal text, e.g. order_id 12 and type 1 are sent as "12" and "1". The
     * result arrives only through callBack.
     */
    public static <T> void getAgreement(int order_id, int type, SimpleCallBack<T> callBack) {
        // EasyHttp.post only builds the request object; nothing goes over the network until
        // execute is called below.
        PostRequest postRequest = EasyHttp.post(get_agreement);
        postRequest.params("order_id",String.valueOf(order_id));
        postRequest.params("type",String.valueOf(type));
        // timeStamp(true) asks EasyHttp to add a timestamp parameter, so repeated identical calls
        // still carry different values.
        postRequest.timeStamp(true);
        // execute returns at once. Success or failure is delivered later to callBack, and its type
        // T decides how the response body is parsed.
        postRequest.execute(callBack);
    }

    /**
     * Sends no fields of its own, only the timestamp that EasyHttp adds.
     */
    public static <T> void getUserID(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(user_check);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Parameterless call; it differs from getCoupons_available only in the path it posts to.
     */
    public static <T> void getcoupons_list(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(coupons_list);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getCoupons_available(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(coupons_available);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * The single id is sent under the key "id".
     */
    public static <T> void getNew_replay(int id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(new_replay);
        postRequest.params("id",String.valueOf(id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Both ids are always sent, so passing 0 sends the text "0" rather than leaving that filter
     * out.
     */
    public static <T> void getNew_videos(int category_id, int course_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(new_videos);
        postRequest.params("category_id",String.valueOf(category_id));
        postRequest.params("course_id",String.valueOf(course_id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Same shape as getNew_replay: one int sent as "id", but to the new_courses path.
     */
    public static <T> void getNew_courses(int id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(new_courses);
        postRequest.params("id",String.valueOf(id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getNew_lives(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(new_lives);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Always asks for page 1 with a limit of 100, so at most the first 100 entries the server
     * returns can come back. did is sent under the key discuss_id.
     */
    public static <T> void getDiscuss_like_list(int did, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_like_list);
        postRequest.params("discuss_id",String.valueOf(did));
        postRequest.params("page",String.valueOf(1));
        postRequest.params("limit",String.valueOf(100));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * did travels as discuss_id to the delete path, using a POST like every other call in this
     * class.
     */
    public static <T> void getDiscuss_delete(int did, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_delete);
        postRequest.params("discuss_id",String.valueOf(did));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * The id argument is sent under the key user_id.
     */
    public static <T> void getDiscuss_user_count(int id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_user_count);
        postRequest.params("user_id",String.valueOf(id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * type is forwarded unchanged as text, e.g. 2 becomes "2"; this call posts to the same path as
     * getNewmessage_list.
     */
    public static <T> void getmessage_list(int type, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(message_list);
        postRequest.params("type",String.valueOf(type));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * No parameters; the circle list is whatever the server returns for this path.
     */
    public static <T> void getdiscuss_circle(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_circle);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getNewmessage_list(int type, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(newmessage_list);
        postRequest.params("type",String.valueOf(type));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Parameterless POST to home_new; the result depends only on the server and the request's
     * timestamp.
     */
    public static <T> void gethome_new(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(home_new);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getHeadlines(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(headlines);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * id is sent under the key pid, next to type; e.g. type 1 and id 42 post type="1" and
     * pid="42".
     */
    public static <T> void putDiscuss_like(int type, int id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_like);
        postRequest.params("type",String.valueOf(type));
        postRequest.params("pid",String.valueOf(id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * user_id is sent under the short key uid together with type.
     */
    public static <T> void putDiscuss_attention(int type, int user_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_attention);
        postRequest.params("type",String.valueOf(type));
        postRequest.params("uid",String.valueOf(user_id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * String.valueOf turns a null content into the four-letter text "null" rather than omitting
     * the field.
     */
    public static <T> void putDiscuss_reply(int content_id, int uid, String content, SimpleCallBack<T> callBack) {
        // content_id goes out under the key cid, while uid keeps its own name.
        PostRequest postRequest = EasyHttp.post(discuss_reply);
        postRequest.params("cid",String.valueOf(content_id));
        postRequest.params("uid",String.valueOf(uid));
        postRequest.params("content",String.valueOf(content));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * page and limit pass straight through, so paging is the caller's job; e.g. page 2 with limit
     * 20 sends "2" and "20".
     */
    public static <T> void getDiscuss_comment_list(int did, int page, int limit, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_comment_list);
        postRequest.params("did",String.valueOf(did));
        postRequest.params("page",String.valueOf(page));
        postRequest.params("limit",String.valueOf(limit));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * pid is the post the comment is made on.
     */
    public static <T> void postDiscuss_comment(int pid, String content, SimpleCallBack<T> callBack) {
        // Unlike putDiscuss_reply, content is not run through String.valueOf and is handed to
        // params exactly as given.
        PostRequest postRequest = EasyHttp.post(discuss_comment);
        postRequest.params("pid",String.valueOf(pid));
        postRequest.params("content",content);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * The path is discuss_postings plus "/detail", and did is its only field.
     */
    public static <T> void getPostingsDetail(int did, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_postings+"/detail");
        postRequest.params("did",String.valueOf(did));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * content and circle_id go out as given, with circle_id converted to text.
     */
    public static <T> void postdiscuss_postings(String content, int circle_id, JSONObject images, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_postings);
        postRequest.params("content",content);
        postRequest.params("circle_id",String.valueOf(circle_id));
        // Concatenating with "" sends the JSONObject as its JSON text from toString(), and a null
        // images becomes the four-letter text "null".
        postRequest.params("images",images+"");
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }



    /**
     * This overload sends no "list_id".
     */
    public static <T> void getdiscuss_lists(int type, int page, int limit, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_lists);
        postRequest.params("type",String.valueOf(type));
        postRequest.params("page",String.valueOf(page));
        postRequest.params("limit",String.valueOf(limit));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Same as the overload above, with a "list_id".
     */
    public static <T> void getdiscuss_lists(int type, int list_id, int page, int limit, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discuss_lists);
        postRequest.params("type",String.valueOf(type));
        postRequest.params("list_id",String.valueOf(list_id));
        postRequest.params("page",String.valueOf(page));
        postRequest.params("limit",String.valueOf(limit));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * logId is already a String and is sent unchanged as log_id.
     */
    public static <T> void getexam_resolution(String logId, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(exam_resolution);
        postRequest.params("log_id",logId);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * exam_id is a String here and is sent as given, with no numeric check.
     */
    public static <T> void getExamQuestions(String exam_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(exam_questions);
        postRequest.params("exam_id",exam_id);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Always fetches the first page of recommended groups: recommended=1 and page_no=1, with the
     * page size from MySetting.PAGE_NUM. It shares HOME_COURSE_GROUP with getHomeData(String),
     * which sends day instead.
     */
    public static <T> void getRecommendedData(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(HOME_COURSE_GROUP);
        postRequest.params("recommended", String.valueOf(1));
        postRequest.params("page_no",String.valueOf(1));
        // MySetting.PAGE_NUM is passed without any conversion, unlike the int fields around it.
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Takes nothing from the caller; the type and version values posted are fixed text.
     */
    public static <T> void getVersion(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(VERSION);
        postRequest.params("type ","1");
        postRequest.params("version","74");
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * 按日期获取首页课程分组 如：day=2019-02-01
     */
    public static <T> void getHomeData(String day, SimpleCallBack<T> callBack) {
        // day is sent verbatim, with no format check before it reaches params.
        PostRequest postRequest = EasyHttp.post(HOME_COURSE_GROUP);
        postRequest.params("day",day);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * This no-argument overload posts to HOME_INDEX, not to the grouped path used by
     * getHomeData(String).
     */
    public static <T> void getHomeData(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(HOME_INDEX);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * The tag string is sent under the key "type", not "tag".
     */
    public static <T> void getHomeClassData(String tag, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(COURSES_CLASS);
        postRequest.params("type",tag);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Posts to the USER_COURSES path with no parameters.
     */
    public static <T> void getDianBoData(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(USER_COURSES);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getClassList(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(GRADES);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getBanners(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(banners);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * pid and gid are converted to text, while code is sent exactly as given.
     */
    public static <T> void getDiscount(int pid, int gid, String code, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(discount);
        postRequest.params("pid", String.valueOf(pid));
        postRequest.params("gid", String.valueOf(gid));
        postRequest.params("code",code);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * The int tag is sent as text under the key "tag".
     */
    public static <T> void getPublic(int tag,SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(tag_courses);
        postRequest.params("tag", String.valueOf(tag));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getGoodsType(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(productcategory);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Fields are added in the order school, format, level, the reverse of the argument list. Order
     * does not change the keys, but callers must still pass level_id first and school_id last.
     */
    public static <T> void getGoods(int level_id, int format_id, int school_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(productlist);
        postRequest.params("school_id", String.valueOf(school_id));
        postRequest.params("format_id", String.valueOf(format_id));
        postRequest.params("level_id", String.valueOf(level_id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getOrders(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(orderlist);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * product_id is sent as text under the same key name.
     */
    public static <T> void getGoodsDetails(int product_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(productshow);
        postRequest.params("product_id", String.valueOf(product_id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * pid is sent under the key "id", not "pid".
     */
    public static <T> void getClassDetail(int pid, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(GRADES_USER);
        postRequest.params("id", String.valueOf(pid));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * type_id is the only field and is forwarded as text.
     */
    public static <T> void getMessages(int type_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(messages);
        postRequest.params("type_id", String.valueOf(type_id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Posts one id to mark a message; the outcome comes back only through callBack.
     */
    public static <T> void getMessage_read(int id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(message_read);
        postRequest.params("id", String.valueOf(id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * id is posted to the lecture/site path.
     */
    public static <T> void getRobSeat(int id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(lectrue_site);
        postRequest.params("id", String.valueOf(id));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * id is sent as an int string, while lecture_id is sent as given.
     */
    public static <T> void getRobSeatYuyue(int id, String lecture_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(lectrue_res);
        postRequest.params("id", String.valueOf(id));
        postRequest.params("lecture_id", lecture_id);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void getLectrue(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(lectrue);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }


    /**
     * The only call here with no fields and a parameter named callback instead of callBack; it
     * posts to HOME_CATEGORY.
     */
    public static <T> void homeCategory(SimpleCallBack<T> callback) {
        PostRequest postRequest = EasyHttp.post(HOME_CATEGORY);
        postRequest.timeStamp(true);
        postRequest.execute(callback);
    }

    /**
     * The page size is fixed at 400.
     */
    public static <T> void homeCourse(int course_type, int pageNum, SimpleCallBack<T> callback) {
        // The page size comes from MySetting.PAGE_NUM, and pageNum is the page number sent as
        // page_no, e.g. pageNum 3 sends page_no "3".
        PostRequest postRequest = EasyHttp.post(HOME_COURSE_LIVE);
        postRequest.params("course_type", String.valueOf(course_type));
        postRequest.params("page_no", String.valueOf(pageNum));
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callback);
    }

    /**
     * Always asks for page 1 of the live list, using the shared page size.
     */
    public static <T> void postlivelist(SimpleCallBack<T> callback) {
        PostRequest postRequest = EasyHttp.post(HOME_LIVE);
        postRequest.params("page_no",String.valueOf(1));
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callback);
    }

    /**
     * Takes the callback first, unlike most methods here. It uses the same path as homeCourse but
     * filters by recommended instead of course_type.
     */
    public static <T> void getRecommendedVideo(SimpleCallBack<T> callback, int recommended, int pageNum) {
        PostRequest postRequest = EasyHttp.post(HOME_COURSE_LIVE);
        postRequest.params("recommended", String.valueOf(recommended));
        postRequest.params("page_no",String.valueOf(pageNum));
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callback);

    }

    /**
     * Posts to HOME_COURSE with an opened flag and the caller's page number.
     */
    public static <T> void getOpenVideo(SimpleCallBack<T> callback, int opened, int pageNum) {
        PostRequest postRequest = EasyHttp.post(HOME_COURSE);
        postRequest.params("opened", String.valueOf(opened));
        postRequest.params("page_no",String.valueOf(pageNum));
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callback);

    }

    /**
     * Same path and paging as getOpenVideo, but filtered by major_id.
     */
    public static <T> void getMajorVideo(int id, int pageNum, SimpleCallBack<T> callback) {
        PostRequest postRequest = EasyHttp.post(HOME_COURSE);
        postRequest.params("major_id", String.valueOf(id));
        postRequest.params("page_no",String.valueOf(pageNum));
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callback);

    }

    /**
     * Sends the same three fields as getMajorVideo but to the NEW_HOME_COURSE path, so the two
     * differ only in the endpoint.
     */
    public static <T> void newGetMajorVideo(int id, int pageNum, SimpleCallBack<T> callback) {
        PostRequest postRequest = EasyHttp.post(NEW_HOME_COURSE);
        postRequest.params("major_id", String.valueOf(id));
        postRequest.params("page_no",String.valueOf(pageNum));
        postRequest.params("page_num",MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callback);
    }
}
