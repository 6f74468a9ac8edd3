// Stands in for the home-screen endpoints of the app's API server (called by
// com.fenrirex.edu.http.HttpHome and HttpUser.getUserMessage): update check, home page data,
// headlines, banners, the older home index and the notice tab's system/service lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {

    public static void register(ApiServer s) {
        s.route("version", HomeApi::version);
        s.route("new/v2.3.1", r -> {
            JsonObject d = new JsonObject();
            d.add("banners", home().get("banners"));
            d.add("skill", home().get("skill"));
            d.add("lectures", home().get("lectures"));
            return ApiServer.ok(d);
        });
        s.route("headlines", r -> ApiServer.ok(headlines()));
        s.route("banners", r -> ApiServer.ok(home().get("banners")));
        s.route("home/index", r -> ApiServer.ok(homeIndex()));
        s.route("user/message", HomeApi::userMessages);
    }

    static JsonObject home() {
        return ApiServer.data().getAsJsonObject("home");
    }

    /**
     * version (the app's build number): below home.version.latest an update is offered (status 1),
     * below home.version.min it is forced (status 2); otherwise status 0, no update.
     */
    static Object version(ApiServer.Req r) {
        JsonObject v = home().getAsJsonObject("version");
        int current = r.intParam("version", 0);
        JsonObject o = new JsonObject();
        if (current < v.get("latest").getAsInt()) {
            o.addProperty("status", current < v.get("min").getAsInt() ? 2 : 1);
            o.addProperty("msg", v.get("notes").getAsString());
        } else {
            o.addProperty("status", 0);
            o.addProperty("msg", "已是最新版本");
        }
        return o;
    }

    /** The headline articles (top-level "news", also served as /web/news/<id>), newest first. */
    static List<Map<String, Object>> headlines() {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray news = ApiServer.data().getAsJsonArray("news");
        for (int i = news.size() - 1; i >= 0; i--) {
            JsonObject n = news.get(i).getAsJsonObject();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", n.get("id").getAsInt());
            o.put("title", n.get("title").getAsString());
            o.put("tagName", n.get("tagName").getAsString());
            o.put("url", ApiServer.get().webUrl() + "news/" + n.get("id").getAsInt());
            out.add(o);
        }
        return out;
    }

    /** home/index: banners, the free courses (opened_courses) and the paid ones (recommended_courses). */
    static JsonObject homeIndex() {
        JsonObject d = new JsonObject();
        d.add("banners", home().get("banners"));
        d.add("opened_courses", ApiServer.GSON.toJsonTree(CourseApi.tagged(0)));
        JsonArray recommended = new JsonArray();
        for (JsonElement e : ApiServer.data().getAsJsonObject("courses").getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("tag").getAsInt() != 0) continue;
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("course_type", c.get("type"));
            o.add("name", c.get("name"));
            o.add("img", c.get("img"));
            recommended.add(o);
        }
        d.add("recommended_courses", recommended);
        return d;
    }

    /**
     * user/message: type 1 system, 2 service notices (notices.messages by type_id), newest first,
     * looked "1" once the user has read one (message/read).
     */
    static Object userMessages(ApiServer.Req r) {
        JsonObject u = r.user();
        int type = r.intParam("type", 1);
        int userId = u.get("user_id").getAsInt();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray messages = ApiServer.data().getAsJsonObject("notices").getAsJsonArray("messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i).getAsJsonObject();
            if (m.get("type_id").getAsInt() != type) continue;
            boolean read = false;
            for (JsonElement id : m.getAsJsonArray("read_by")) read |= id.getAsInt() == userId;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", m.get("id").getAsInt());
            o.put("subject", m.get("title").getAsString());
            o.put("content", m.get("content").getAsString());
            o.put("created_at", fmt.format(new Date(m.get("date").getAsLong() * 1000L)));
            o.put("looked", read ? "1" : "0");
            out.add(o);
        }
        return ApiServer.ok(out);
    }
}
