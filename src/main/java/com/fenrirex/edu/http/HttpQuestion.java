/*
 * Static request helpers for exam and question endpoints. Most build an EasyHttp POST, while both
 * user_exam overloads and user_exam_list use GET, so their fields travel in the query string. Each
 * call sets the timestamp option and runs asynchronously with the caller's SimpleCallBack, and
 * only user_exam_category adds caching. The question path is shared by two methods that send
 * different fields.
 */
package com.fenrirex.edu.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.fenrirex.edu.config.MySetting;

public class HttpQuestion {
    private static final String USER_EXAM = "exam";
    private static final String USER_EXAM_LOGS = "user/exam/logs";
    private static final String USER_QUESTION_FAV_LOGS = "question/list";
    private static final String USER_EXAM_REPORT = "user/exam/report";
    private static final String USER_EXAM_QUESTION_LOGS = "user/exam/question/logs";
    private static final String USER_EXAM_QUESTION_MODIFY = "question/delete/wrong";
    private static final String USER_EXAM_CATEGORY = "user/exam/category";
    private static final String exam_question = "exam/question";
    private static final String USER_EXAM_list = "exam/list/v2.3.1";
    private static final String exam_submit = "exam/submit";
    private static final String question_collection = "question/collection";
    private static final String question = "question";

    /**
     * The response is cached for 300 under a key for its page ("cachekey" and page_no).
     * CACHEANDREMOTEDISTINCT reads the cache and then the network, delivering the remote result
     * only when it differs.
     */
    public static <T> void user_exam_category(int page_no, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(USER_EXAM_CATEGORY);
        postRequest.params("page_no", String.valueOf(page_no));
        postRequest.params("page_num", MySetting.PAGE_NUM);
        postRequest.cacheTime(300);
        // The key includes the page number, so each page has its own cache entry; e.g. page_no 3
        // uses the key "cachekey3".
        postRequest.cacheKey("cachekey" + page_no);
        postRequest.cacheMode(CacheMode.CACHEANDREMOTEDISTINCT);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * This overload takes pid as a String.
     */
    public static <T> void user_exam(String pid, String type, int page, int limit, SimpleCallBack<T> callBack) {
        // As a GET, these fields become query parameters; only page and limit need converting from
        // int.
        GetRequest getRequest = EasyHttp.get(USER_EXAM);
        getRequest.params("pid", pid);
        getRequest.params("type", type);
        getRequest.params("page", String.valueOf(page));
        getRequest.params("limit", String.valueOf(limit));
        getRequest.timeStamp(true);
        getRequest.execute(callBack);
    }

    /**
     * Identical to the String overload except that pid is converted with String.valueOf, e.g. 15
     * becomes "15".
     */
    public static <T> void user_exam(int pid, String type, int page, int limit, SimpleCallBack<T> callBack) {
        GetRequest getRequest = EasyHttp.get(USER_EXAM);
        getRequest.params("pid", String.valueOf(pid));
        getRequest.params("type", type);
        getRequest.params("page", String.valueOf(page));
        getRequest.params("limit", String.valueOf(limit));
        getRequest.timeStamp(true);
        getRequest.execute(callBack);
    }

    /**
     * Same fields as user_exam but to the list path, and here type is an int converted to text.
     */
    public static <T> void user_exam_list(int pid, int type, int page, int limit, SimpleCallBack<T> callBack) {
        GetRequest getRequest = EasyHttp.get(USER_EXAM_list);
        getRequest.params("pid", String.valueOf(pid));
        getRequest.params("type", String.valueOf(type));
        getRequest.params("page", String.valueOf(page));
        getRequest.params("limit", String.valueOf(limit));
        getRequest.timeStamp(true);
        getRequest.execute(callBack);
    }

    /**
     * A paged POST whose size comes from MySetting.PAGE_NUM. It has the same name as the
     * two-argument overload below, which posts to a different path with exam_id.
     */
    public static <T> void user_exam_question(String pid, int page_no, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(exam_question);
        postRequest.params("pid", pid);
        postRequest.params("page_no", String.valueOf(page_no));
        postRequest.params("page_num", MySetting.PAGE_NUM);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Sends pid to the question path without is_explain, unlike user_exam_question(String).
     */
    public static <T> void user_exam_question_single(String pid, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(question);
        postRequest.params("pid", pid);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * answer_structure is sent as "question_items" as given.
     */
    public static <T> void user_exam_answer(String exam_id, int use_time, String answer_structure, SimpleCallBack<T> callBack) {
        // use_time is converted from int, while exam_id and the answer text are sent unchanged.
        PostRequest postRequest = EasyHttp.post(exam_submit);
        postRequest.params("exam_id", exam_id);
        postRequest.params("use_time", String.valueOf(use_time));
        postRequest.params("question_items", answer_structure);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * exam_id is the only field and is sent as given.
     */
    public static <T> void user_exam_report(String exam_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(USER_EXAM_REPORT);
        postRequest.params("exam_id", exam_id);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Shares the question path with user_exam_question_single but keys by exam_id and always adds
     * is_explain=1.
     */
    public static <T> void user_exam_question(String exam_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(question);
        postRequest.params("exam_id", exam_id);
        postRequest.params("is_explain", String.valueOf(1));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * question_id is sent under the key pid.
     */
    public static <T> void user_exam_question_modify(String question_id, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(USER_EXAM_QUESTION_MODIFY);
        postRequest.params("pid", question_id);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    public static <T> void user_question_fav_submit(String question_id, int state, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(question_collection);
        postRequest.params("pid", question_id);
        // type inverts state: state 1 sends "2", and any other value (0, 2 or -1) sends "1".
        postRequest.params("type", String.valueOf(state == 1 ? 2 : 1));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * num is the page number and limit is the fixed text "400". state goes out as type unchanged,
     * unlike user_question_fav_submit, which inverts it.
     */
    public static <T> void user_question_fav_logs(int state, int num, SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(USER_QUESTION_FAV_LOGS);
        postRequest.params("page", String.valueOf(num));
        postRequest.params("limit", "400");
        postRequest.params("type", String.valueOf(state));
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }

    /**
     * Sends no fields; the exam log list comes back through callBack.
     */
    public static <T> void user_exam_logs(SimpleCallBack<T> callBack) {
        PostRequest postRequest = EasyHttp.post(USER_EXAM_LOGS);
        postRequest.timeStamp(true);
        postRequest.execute(callBack);
    }
}
