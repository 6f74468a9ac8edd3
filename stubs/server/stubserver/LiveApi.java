// Stands in for the live, lecture and class endpoints of the app's API server (called by
// com.fenrirex.edu.http.HttpHome): a course's chapters with on-demand videos and live sessions, the live list,
// replay ids, lectures with their seats (booking takes a seat for later readers) and the user's classes with
// their members. State lives under the seed key "live": "sessions" (live sessions of a course chapter, or with
// course_id 0 the lives of the upcoming previews under the preview's id; the start
// is fixed on first read as now + "start_offset" seconds, the end "duration" seconds later; "replay_id" empty
// until the replay exists), "lectures" ("seats" count, "taken" seat number -> user id) and "classes" ("members"
// user ids). A course's chapters and videos are read from the "courses" key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveApi {

    public static void register(ApiServer s) {
        s.route("new/videos", LiveApi::courseVideos);
        s.route("new/v2.3.1/replay", LiveApi::replay);
        s.route("lives/index", LiveApi::liveList);
        s.route("lecture", LiveApi::lectures);
        s.route("lecture/site", LiveApi::seats);
        s.route("lecture/res", LiveApi::book);
        s.route("grades", LiveApi::classes);
        s.route("grade/users", LiveApi::members);
    }

    static JsonObject live() {
        return ApiServer.data().getAsJsonObject("live");
    }

    static JsonObject find(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** A session's start in seconds, fixed in the state on first read. */
    static synchronized long start(JsonObject session) {
        if (!session.has("start")) {
            session.addProperty("start", System.currentTimeMillis() / 1000L + session.get("start_offset").getAsLong());
        }
        return session.get("start").getAsLong();
    }

    static long end(JsonObject session) {
        return start(session) + session.get("duration").getAsLong();
    }

    /** new/videos: the course's chapters, each with its videos (type 2) and its live sessions (type 1). */
    static Object courseVideos(ApiServer.Req r) {
        int courseId = r.intParam("course_id", -1);
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject course = null;
        for (JsonElement e : ApiServer.data().getAsJsonObject("courses").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == courseId) course = e.getAsJsonObject();
        }
        if (course == null || !course.has("chapters")) return ApiServer.ok(out);
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            int chapterId = chapter.get("chapter_id").getAsInt();
            List<Map<String, Object>> videos = new ArrayList<>();
            for (JsonElement v : chapter.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", video.get("id").getAsInt());
                m.put("name", str(video, "name"));
                m.put("type", 2);
                m.put("videoKey", str(video, "videoKey"));
                videos.add(m);
            }
            for (JsonElement e : live().getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("course_id").getAsInt() != courseId || s.get("chapter_id").getAsInt() != chapterId) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.get("id").getAsInt());
                m.put("name", str(s, "name"));
                m.put("type", 1);
                m.put("startDate", String.valueOf(start(s)));
                m.put("invalidDate", String.valueOf(end(s)));
                m.put("roomId", str(s, "roomId"));
                m.put("studentClientToken", str(s, "token"));
                videos.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chapter_id", chapterId);
            m.put("chapter_name", str(chapter, "chapter_name"));
            m.put("videos", videos);
            out.add(m);
        }
        return ApiServer.ok(out);
    }

    /** new/v2.3.1/replay: the replay id of an ended session that has one. */
    static Object replay(ApiServer.Req r) {
        JsonObject s = find(live().getAsJsonArray("sessions"), r.intParam("id", -1));
        if (s == null || end(s) > System.currentTimeMillis() / 1000L || str(s, "replay_id").isEmpty()) {
            return ApiServer.fail("直播尚未生成回放");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(s, "replay_id"));
        return ApiServer.ok(m);
    }

    /** lives/index: the live sessions by start, paged by page_no / page_num. */
    static Object liveList(ApiServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : live().getAsJsonArray("sessions")) all.add(e.getAsJsonObject());
        all.sort((a, b) -> Long.compare(start(a), start(b)));
        int num = Math.max(1, r.intParam("page_num", 10));
        int from = Math.max(0, (r.intParam("page_no", 1) - 1) * num);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + num; i++) {
            JsonObject s = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.get("id").getAsInt());
            m.put("name", str(s, "name"));
            m.put("teacher", str(s, "teacher"));
            m.put("cover", str(s, "cover"));
            m.put("liveDate", start(s));
            m.put("roomNumber", str(s, "roomId"));
            m.put("clientKey", str(s, "token"));
            m.put("liveId", str(s, "replay_id"));
            out.add(m);
        }
        return ApiServer.ok(out);
    }

    static boolean holdsSeat(JsonObject lecture, int userId) {
        for (Map.Entry<String, JsonElement> t : lecture.getAsJsonObject("taken").entrySet()) {
            if (t.getValue().getAsInt() == userId) return true;
        }
        return false;
    }

    /** lecture: the lectures; status is true where the user holds a seat. */
    static Object lectures(ApiServer.Req r) {
        int uid = r.user().get("user_id").getAsInt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : live().getAsJsonArray("lectures")) {
            JsonObject l = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.get("id").getAsInt());
            m.put("name", str(l, "name"));
            m.put("teacher", str(l, "teacher"));
            m.put("cover", str(l, "cover"));
            m.put("live_date", l.get("live_date").getAsLong());
            m.put("status", holdsSeat(l, uid));
            m.put("roomNumber", str(l, "roomNumber"));
            m.put("clientKey", str(l, "clientKey"));
            out.add(m);
        }
        return ApiServer.ok(out);
    }

    /** lecture/site: a lecture with its seats in order, taken ones closed. */
    static Object seats(ApiServer.Req r) {
        r.user();
        JsonObject l = find(live().getAsJsonArray("lectures"), r.intParam("id", -1));
        if (l == null) return ApiServer.fail("讲座不存在");
        List<Map<String, Object>> sites = new ArrayList<>();
        for (int i = 1; i <= l.get("seats").getAsInt(); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isClosed", l.getAsJsonObject("taken").has(String.valueOf(i)));
            sites.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lecture_id", String.valueOf(l.get("id").getAsInt()));
        m.put("lecture_name", str(l, "name"));
        m.put("teacher", str(l, "teacher"));
        m.put("live_date", l.get("live_date").getAsLong());
        m.put("sites", sites);
        return ApiServer.ok(m);
    }

    /** lecture/res: books seat "id" (from 1) of lecture "lecture_id" for the user. */
    static Object book(ApiServer.Req r) {
        int uid = r.user().get("user_id").getAsInt();
        JsonObject l = find(live().getAsJsonArray("lectures"), r.intParam("lecture_id", -1));
        int seat = r.intParam("id", -1);
        if (l == null) return ApiServer.fail("讲座不存在");
        if (seat < 1 || seat > l.get("seats").getAsInt()) return ApiServer.fail("座位不存在");
        synchronized (LiveApi.class) {
            if (holdsSeat(l, uid)) return ApiServer.fail("您已预约过该讲座");
            if (l.getAsJsonObject("taken").has(String.valueOf(seat))) return ApiServer.fail("该座位已被预约");
            l.getAsJsonObject("taken").addProperty(String.valueOf(seat), uid);
        }
        JsonObject o = ApiServer.ok(null);
        o.addProperty("msg", "预约成功");
        return o;
    }

    static boolean isMember(JsonObject c, int uid) {
        for (JsonElement m : c.getAsJsonArray("members")) {
            if (m.getAsInt() == uid) return true;
        }
        return false;
    }

    /** grades: the classes the user belongs to. */
    static Object classes(ApiServer.Req r) {
        int uid = r.user().get("user_id").getAsInt();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : live().getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (!isMember(c, uid)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id").getAsInt());
            m.put("name", str(c, "name"));
            m.put("tag", c.get("tag").getAsInt());
            out.add(m);
        }
        return ApiServer.ok(out);
    }

    /** grade/users: the members of one of the user's classes, by nickname and face. */
    static Object members(ApiServer.Req r) {
        int uid = r.user().get("user_id").getAsInt();
        JsonObject c = find(live().getAsJsonArray("classes"), r.intParam("id", -1));
        if (c == null || !isMember(c, uid)) return ApiServer.fail("班级不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement m : c.getAsJsonArray("members")) {
            JsonObject u = ApiServer.userById(m.getAsInt());
            if (u == null) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("name", str(u, "nickname"));
            o.put("cover", str(u, "face"));
            out.add(o);
        }
        return ApiServer.ok(out);
    }
}
