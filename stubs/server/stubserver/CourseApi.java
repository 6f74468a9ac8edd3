// Stands in for the course and video endpoints of the app's API server (called by
// com.fenrirex.edu.http.HttpHome, HttpVodPlayer, HttpVideo and HttpMorePublicVideo): categories and majors,
// courses with chapters, videos and handouts, free courses by tag, upcoming previews, the user's majors,
// bought courses and learned time. State lives under the seed key "courses": "categories" (each with its
// "majors" ids), "majors" (each with its "courses" ids), "list" (the courses; "tag" 1 skill, 2 management,
// 3 education marks a free/public course, "chapters" hold "videos" and "cases"), "previews", and per user:
// "enrolled" (major ids), "bought" (course ids) and "learned" (course id -> {seconds, section, time}); "uploads"
// holds the videos users upload (user_id, title, desc, file, size in bytes).
// ("videos", the course list shared with the question bank, is served by ExamApi.)
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseApi {

    /** Seconds one duration/new call records: the player reports every two minutes. */
    static final int TICK_SECONDS = 120;

    public static void register(ApiServer s) {
        s.route("home/category", r -> ApiServer.ok(categories()));
        s.route("new/getCourse", r -> ApiServer.ok(majorCourses(r.intParam("major_id", -1))));
        s.route("new/courses", r -> ApiServer.ok(majorCourses(r.intParam("id", -1))));
        // HttpHome keeps a leading space in this path; the request arrives under it as written.
        s.route(" tag/courses", r -> ApiServer.ok(tagged(r.intParam("tag", -1))));
        s.route("courses", CourseApi::publicCourses);
        s.route("home/course/group", r -> ApiServer.ok(previews()));
        s.route("new/lives", CourseApi::myMajors);
        s.route("chapters", CourseApi::chapters);
        s.route("course/index", CourseApi::courseIndex);
        s.route("video/detail", CourseApi::videoDetail);
        s.route("video/upload", CourseApi::upload);
        s.route("learn/list", CourseApi::learnList);
        s.route("duration/new", CourseApi::duration);
    }

    static JsonObject courses() {
        return ApiServer.data().getAsJsonObject("courses");
    }

    static JsonObject byId(String key, int id) {
        for (JsonElement e : courses().getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** A per-user entry of "enrolled", "bought" or "learned", made when absent. */
    static JsonElement mine(String key, JsonObject user, boolean array) {
        JsonObject m = courses().getAsJsonObject(key);
        String uid = user.get("user_id").getAsString();
        if (!m.has(uid)) m.add(uid, array ? new JsonArray() : new JsonObject());
        return m.get(uid);
    }

    static JsonObject userOrNull(ApiServer.Req r) {
        try {
            return r.user();
        } catch (ApiServer.Forbidden f) {
            return null;
        }
    }

    /** home/category: each category with its majors as {id, name, img}. */
    static List<Map<String, Object>> categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : courses().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            List<Map<String, Object>> lists = new ArrayList<>();
            for (JsonElement m : c.getAsJsonArray("majors")) {
                JsonObject major = byId("majors", m.getAsInt());
                if (major == null) continue;
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", major.get("id").getAsInt());
                o.put("name", str(major, "name"));
                o.put("img", str(major, "img"));
                lists.add(o);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", c.get("id").getAsInt());
            o.put("name", str(c, "name"));
            o.put("lists", lists);
            out.add(o);
        }
        return out;
    }

    /** One course as the course lists read it (img and cover, teacher and teacher_name alike). */
    static Map<String, Object> brief(JsonObject c) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", c.get("id").getAsInt());
        o.put("type", c.get("type").getAsInt());
        o.put("name", str(c, "name"));
        o.put("img", str(c, "img"));
        o.put("cover", str(c, "cover"));
        o.put("teacher_name", str(c, "teacher_name"));
        o.put("teacher", str(c, "teacher_name"));
        return o;
    }

    /** new/getCourse and new/courses: the courses of one major (empty for an unknown major). */
    static List<Map<String, Object>> majorCourses(int majorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject major = byId("majors", majorId);
        if (major == null) return out;
        for (JsonElement id : major.getAsJsonArray("courses")) {
            JsonObject c = byId("list", id.getAsInt());
            if (c != null) out.add(brief(c));
        }
        return out;
    }

    /** Free courses with the given tag; tag 0 (or none) means all free courses. */
    static List<Map<String, Object>> tagged(int tag) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : courses().getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject();
            int t = c.get("tag").getAsInt();
            if (t > 0 && (tag <= 0 || t == tag)) out.add(brief(c));
        }
        return out;
    }

    /** courses: by "category" (the public-class tabs) or, from the home screens, all free courses. */
    static Object publicCourses(ApiServer.Req r) {
        return ApiServer.ok(tagged(r.intParam("category", 0)));
    }

    /** home/course/group: upcoming lessons grouped by date, dates in order. */
    static List<Map<String, Object>> previews() {
        Map<String, List<JsonObject>> byDate = new java.util.TreeMap<>();
        for (JsonElement e : courses().getAsJsonArray("previews")) {
            JsonObject p = e.getAsJsonObject();
            byDate.computeIfAbsent(str(p, "date"), k -> new ArrayList<>()).add(p);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> d : byDate.entrySet()) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("date", d.getKey());
            o.put("lists", d.getValue());
            out.add(o);
        }
        return out;
    }

    /** new/lives: the logged-in user's majors. */
    static Object myMajors(ApiServer.Req r) {
        JsonArray ids = mine("enrolled", r.user(), true).getAsJsonArray();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject major = byId("majors", id.getAsInt());
            if (major == null) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", major.get("id").getAsInt());
            o.put("name", str(major, "name"));
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    /** chapters: the course's chapters and their videos. */
    static Object chapters(ApiServer.Req r) {
        JsonObject c = byId("list", r.intParam("course_id", -1));
        if (c == null) return ApiServer.fail("课程不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("chapter_id", ch.get("chapter_id").getAsInt());
            o.put("chapter_name", str(ch, "chapter_name"));
            o.put("videos", ch.get("videos"));
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    /** course/index: the course's introduction. */
    static Object courseIndex(ApiServer.Req r) {
        JsonObject c = byId("list", r.intParam("course_id", -1));
        if (c == null) return ApiServer.fail("课程不存在");
        Map<String, Object> o = brief(c);
        o.put("intro", str(c, "intro"));
        return ApiServer.ok(o);
    }

    static boolean owns(JsonObject user, JsonObject c) {
        if (Double.parseDouble(str(c, "price")) <= 0) return true;
        if (user == null) return false;
        for (JsonElement id : mine("bought", user, true).getAsJsonArray()) {
            if (id.getAsInt() == c.get("id").getAsInt()) return true;
        }
        return false;
    }

    /** video/detail: price and whether the caller owns the course. */
    static Object videoDetail(ApiServer.Req r) {
        JsonObject c = byId("list", r.intParam("course_id", -1));
        if (c == null) return ApiServer.fail("课程不存在");
        Map<String, Object> o = brief(c);
        o.put("price", str(c, "price"));
        o.put("is_buy", owns(userOrNull(r), c) ? 1 : 0);
        return ApiServer.ok(o);
    }

    /** video/upload: keeps the caller's video file (its name and size) with its title and description. */
    static Object upload(ApiServer.Req r) {
        JsonObject u = r.user();
        byte[] video = r.file("video");
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) return ApiServer.fail("请填写课程标题");
        if (video == null) return ApiServer.fail("请选择视频");
        JsonObject o = new JsonObject();
        o.add("user_id", u.get("user_id"));
        o.addProperty("title", title);
        o.addProperty("desc", r.param("desc") == null ? "" : r.param("desc"));
        o.addProperty("file", r.param("video"));
        o.addProperty("size", video.length);
        courses().getAsJsonArray("uploads").add(o);
        JsonObject ok = ApiServer.ok(null);
        ok.addProperty("msg", "上传成功");
        return ok;
    }

    /** The course and chapter holding the video, or null. */
    static JsonObject[] videoPlace(int videoId) {
        for (JsonElement e : courses().getAsJsonArray("list")) {
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                    if (v.getAsJsonObject().get("id").getAsInt() == videoId) {
                        return new JsonObject[]{e.getAsJsonObject(), ch.getAsJsonObject(), v.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** learn/list: type 2 = handouts of chapter "pid"; type 1 = courses the user has learned, latest first. */
    static Object learnList(ApiServer.Req r) {
        int type = r.intParam("type", 1);
        if (type == 2) {
            int chapterId = r.intParam("pid", -1);
            for (JsonElement e : courses().getAsJsonArray("list")) {
                for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("chapters")) {
                    if (ch.getAsJsonObject().get("chapter_id").getAsInt() == chapterId) {
                        return ApiServer.ok(ch.getAsJsonObject().get("cases"));
                    }
                }
            }
            return ApiServer.ok(new JsonArray());
        }
        JsonObject learned = mine("learned", r.user(), false).getAsJsonObject();
        List<Map.Entry<String, JsonElement>> rows = new ArrayList<>(learned.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue().getAsJsonObject().get("time").getAsLong(),
                a.getValue().getAsJsonObject().get("time").getAsLong()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> row : rows) {
            JsonObject c = byId("list", Integer.parseInt(row.getKey()));
            if (c == null) continue;
            Map<String, Object> o = brief(c);
            o.put("section", str(row.getValue().getAsJsonObject(), "section"));
            o.put("seconds", row.getValue().getAsJsonObject().get("seconds").getAsInt());
            out.add(o);
        }
        int page = Math.max(1, r.intParam("page", 1));
        int limit = Math.max(1, r.intParam("limit", 300));
        int from = Math.min(out.size(), (page - 1) * limit);
        return ApiServer.ok(out.subList(from, Math.min(out.size(), from + limit)));
    }

    /** The handout file a chapter's case names ("case/1001.pdf"): a one-page PDF made here; null when none names it. */
    static byte[] handout(String file) {
        for (JsonElement e : courses().getAsJsonArray("list")) {
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement c : ch.getAsJsonObject().getAsJsonArray("cases")) {
                    if (str(c.getAsJsonObject(), "file").equals(file)) return pdf();
                }
            }
        }
        return null;
    }

    static byte[] pdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(at).append("\n%%EOF\n");
        return b.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** duration/new: adds one tick of learned time to the course of the video "course_id" (or the course itself). */
    static Object duration(ApiServer.Req r) {
        JsonObject user = r.user();
        int id = r.intParam("course_id", -1);
        JsonObject[] place = videoPlace(id);
        JsonObject c = place != null ? place[0] : byId("list", id);
        if (c == null) return ApiServer.fail("课程不存在");
        JsonObject learned = mine("learned", user, false).getAsJsonObject();
        String key = c.get("id").getAsString();
        JsonObject row = learned.has(key) ? learned.getAsJsonObject(key) : new JsonObject();
        int seconds = (row.has("seconds") ? row.get("seconds").getAsInt() : 0) + TICK_SECONDS;
        row.addProperty("seconds", seconds);
        if (place != null) row.addProperty("section", str(place[2], "name"));
        else if (!row.has("section")) row.addProperty("section", "");
        row.addProperty("time", System.currentTimeMillis());
        learned.add(key, row);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("course_id", c.get("id").getAsInt());
        o.put("seconds", seconds);
        return ApiServer.ok(o);
    }
}
