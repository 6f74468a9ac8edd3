// Stands in for the account endpoints of the app's API server (called by com.fenrirex.edu.http.HttpUser):
// login, logout, SMS code, register, password reset, user info and its changes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class AccountApi {

    static final String CODE_REGISTER = "1";
    static final String CODE_FIND_PSW = "2";
    static final String CODE_CHANGE_MOBILE = "3";

    public static void register(ApiServer s) {
        s.route("login", AccountApi::login);
        s.route("logout", r -> {
            JsonObject u = r.user();
            u.remove("access_token");
            return ApiServer.ok(null);
        });
        s.route("code", AccountApi::code);
        s.route("register/v2.3.1", AccountApi::registerUser);
        s.route("reset", AccountApi::resetPassword);
        s.route("user/info", r -> ApiServer.ok(publicView(r.user())));
        s.route("user/reset/data", AccountApi::resetData);
        s.route("user/reset/phone", AccountApi::resetPhone);
    }

    /** username (the phone; "mobile" also taken) + password; hands out a fresh token kept with the user. */
    static Object login(ApiServer.Req r) {
        String mobile = r.param("username") != null ? r.param("username") : r.param("mobile");
        String password = r.param("password");
        JsonObject u = mobile == null ? null : ApiServer.userByMobile(mobile);
        if (u == null || password == null || !password.equals(u.get("password").getAsString())) {
            return ApiServer.fail("账号或密码错误");
        }
        String token = Long.toHexString(ApiServer.RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        u.addProperty("access_token", token);
        JsonObject d = new JsonObject();
        d.add("user_id", u.get("user_id"));
        d.addProperty("access_token", token);
        for (String k : new String[]{"nickname", "mobile", "face", "name"}) {
            if (u.has(k)) d.add(k, u.get(k));
        }
        return ApiServer.ok(d);
    }

    /** mobile + type (1 register, 2 find password, 3 change mobile): issues a code, read by tests via ApiServer.lastCode. */
    static Object code(ApiServer.Req r) {
        String mobile = r.param("mobile");
        String type = r.param("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) return ApiServer.fail("手机号码格式不正确");
        if (type == null || type.isEmpty()) return ApiServer.fail("验证码类型不能为空");
        ApiServer.newCode(mobile, type);
        return ApiServer.ok(null);
    }

    /** name, mobile, code, password: needs the register code; the phone must be free. */
    static Object registerUser(ApiServer.Req r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        if (mobile == null || password == null || password.isEmpty()) return ApiServer.fail("手机号和密码不能为空");
        if (ApiServer.userByMobile(mobile) != null) return ApiServer.fail("该手机号已注册");
        if (!ApiServer.takeCode(mobile, CODE_REGISTER, r.param("code"))) return ApiServer.fail("验证码错误");
        int id = 0;
        for (JsonElement e : ApiServer.users()) id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
        String name = r.param("name") == null ? "" : r.param("name");
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id + 1);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("name", name);
        u.addProperty("nickname", name);
        u.addProperty("face", "");
        u.addProperty("sign", "");
        u.addProperty("bio", "");
        u.addProperty("profile", "");
        u.addProperty("idCard", "");
        u.addProperty("studentNo", String.format("XY%06d", id + 1));
        u.addProperty("is_sys_msg", "1");
        u.addProperty("is_soon_msg", "1");
        ApiServer.users().add(u);
        JsonObject d = new JsonObject();
        d.addProperty("user_id", id + 1);
        return ApiServer.ok(d);
    }

    /** mobile, code, password: sets a new password with the find-password code. */
    static Object resetPassword(ApiServer.Req r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        JsonObject u = mobile == null ? null : ApiServer.userByMobile(mobile);
        if (u == null) return ApiServer.fail("该手机号未注册");
        if (password == null || password.isEmpty()) return ApiServer.fail("密码不能为空");
        if (!ApiServer.takeCode(mobile, CODE_FIND_PSW, r.param("code"))) return ApiServer.fail("验证码错误");
        u.addProperty("password", password);
        return ApiServer.ok(null);
    }

    /** Sets whichever of name, idCard, bio, nickname, face the request carries. */
    static Object resetData(ApiServer.Req r) {
        JsonObject u = r.user();
        boolean any = false;
        for (String k : new String[]{"name", "idCard", "bio", "nickname", "face"}) {
            String v = r.param(k);
            if (v != null) {
                u.addProperty(k, v);
                any = true;
            }
        }
        return any ? ApiServer.ok(publicView(u)) : ApiServer.fail("没有要修改的内容");
    }

    /** field_name + field_val (sign, profile, is_sys_msg, is_soon_msg, ...) or mobile + change-mobile code. */
    static Object resetPhone(ApiServer.Req r) {
        JsonObject u = r.user();
        String field = r.param("field_name");
        if (field != null) {
            if (field.isEmpty() || field.equals("user_id") || field.equals("password")
                    || field.equals("mobile") || field.equals("access_token")) {
                return ApiServer.fail("不能修改该字段");
            }
            u.addProperty(field, r.param("field_val") == null ? "" : r.param("field_val"));
            return ApiServer.ok(publicView(u));
        }
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return ApiServer.fail("手机号码格式不正确");
        JsonObject other = ApiServer.userByMobile(mobile);
        if (other != null && other != u) return ApiServer.fail("该手机号已被使用");
        if (!ApiServer.takeCode(mobile, CODE_CHANGE_MOBILE, r.param("code"))) return ApiServer.fail("验证码错误");
        u.addProperty("mobile", mobile);
        return ApiServer.ok(publicView(u));
    }

    /**
     * The user's fields as UserEntity.UserInfoBean reads them: all but password and token, with the study
     * figures: "count" the minutes of the learned time CourseApi keeps, "examCount" the questions answered.
     */
    static JsonObject publicView(JsonObject u) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("access_token")) d.add(e.getKey(), e.getValue());
        }
        String uid = u.get("user_id").getAsString();
        JsonObject learned = CourseApi.courses().getAsJsonObject("learned").getAsJsonObject(uid);
        int seconds = 0;
        if (learned != null) {
            for (Map.Entry<String, JsonElement> e : learned.entrySet()) seconds += e.getValue().getAsJsonObject().get("seconds").getAsInt();
        }
        JsonObject done = ExamApi.exam().getAsJsonObject("done").getAsJsonObject(uid);
        d.addProperty("count", seconds / 60);
        d.addProperty("examCount", done == null ? 0 : done.size());
        return d;
    }
}
