/*
 * Holds string key constants so that code writing and reading key-value data, such as a fragment's
 * argument Bundle, uses identical names. For example, AnswerExplainFragment.newInstance stores
 * ITEMNUM, EXAMID and ISERREO, and its initView reads the same keys back.
 */
package com.fenrirex.edu.config;

public class KeyConfig {
    public static final String IS_SYS = "IS_SYS";
    public static final String SWITCHNOTICE = "switchNotice";
    public static final String SWITCHCLASSNOTICE = "switchClassNotice";
    public static final String SWITCHNETNOTICE = "switchNetNotice";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String COURSEID = "courseID";
    public static final String COURSENAME = "courseName";
    public static final String ITEMNUM = "itemNum";
    public static final String COURSETYPE = "courseType";
    public static final String COURSETEACHER = "courseteacher";
    public static final String EXAMID = "examID";
    public static final String PHONE_NUM = "phone_num";
    public static final String PHONE_CODE = "phone_code";
    public static final String CATAGORY_ID = "catagory_id";
    public static final String CATAGORY_NAME = "catagory_name";
    public static final String IS_COMMENT = "is_comment";
    public static final String QUESTION_ID = "question_id";
    public static final String PUBLIC_CLASS_TYPE = "public_class_type";
    public static final String IS_SYS_MSG = "is_sys_msg";
    public static final String IS_SOON_MSG = "is_soon_msg";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    public static final String ERROR_ID = "error_id";
    /**
     * The constant's name and its stored value are spelled differently, so refer to this key only
     * through ISERREO and never by typing the string.
     */
    public static final String ISERREO = "ISERROW";
    public static final String EXPLAIN_TYPE = "explain_type";
}
