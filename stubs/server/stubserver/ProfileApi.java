// Stands in for the feedback and notice endpoints of the app's API server (called by
// com.fenrirex.edu.http.HttpUser.user_feedback_submit and HttpHome.getMessages/getMessage_read).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProfileApi {

    public static void register(ApiServer s) {
        s.route("user/feedback", ProfileApi::feedback);
        s.route("messages", ProfileApi::messages);
        s.route("message/read", ProfileApi::read);
    }

    static JsonObject notices() {
        return ApiServer.data().getAsJsonObject("notices");
    }

    /** content + contact: kept in notices.feedback with the sender's id. */
    static Object feedback(ApiServer.Req r) {
        JsonObject u = r.user();
        String content = r.param("content");
        String contact = r.param("contact");
        if (content == null || content.trim().isEmpty()) return ApiServer.fail("反馈内容不能为空");
        if (contact == null || contact.trim().isEmpty()) return ApiServer.fail("联系电话不能为空");
        JsonArray list = notices().getAsJsonArray("feedback");
        JsonObject f = new JsonObject();
        f.addProperty("id", list.size() + 1);
        f.add("user_id", u.get("user_id"));
        f.addProperty("content", content);
        f.addProperty("contact", contact);
        f.addProperty("date", System.currentTimeMillis() / 1000);
        list.add(f);
        return ApiServer.ok(null);
    }

    /** type_id (1 study/system, 2 service): that type's notices, newest first, isRead for this user. */
    static Object messages(ApiServer.Req r) {
        int uid = r.user().get("user_id").getAsInt();
        int type = r.intParam("type_id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : notices().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type_id").getAsInt() != type) continue;
            JsonObject d = new JsonObject();
            d.add("id", m.get("id"));
            d.add("title", m.get("title"));
            d.add("content", m.get("content"));
            d.add("date", m.get("date"));
            d.addProperty("isRead", readBy(m, uid));
            int i = 0;
            while (i < out.size() && out.get(i).getAsJsonObject().get("date").getAsLong() >= m.get("date").getAsLong()) i++;
            insert(out, i, d);
        }
        return ApiServer.ok(out);
    }

    /** id: marks that notice read for this user. */
    static Object read(ApiServer.Req r) {
        int uid = r.user().get("user_id").getAsInt();
        int id = r.intParam("id", -1);
        for (JsonElement e : notices().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsInt() == id) {
                if (!readBy(m, uid)) m.getAsJsonArray("read_by").add(uid);
                return ApiServer.ok(null);
            }
        }
        return ApiServer.fail("消息不存在");
    }

    static boolean readBy(JsonObject m, int uid) {
        for (JsonElement e : m.getAsJsonArray("read_by")) {
            if (e.getAsInt() == uid) return true;
        }
        return false;
    }

    private static void insert(JsonArray a, int i, JsonElement v) {
        a.add(v);
        for (int j = a.size() - 1; j > i; j--) a.set(j, a.get(j - 1));
        a.set(i, v);
    }
}
