// Stands in for the question-bank and exam endpoints of the app's API server (called by
// com.fenrirex.edu.http.HttpQuestion, HttpUser and HttpHome): subjects, categories and papers, questions,
// answers marked against the seeded keys, favourites, the wrong-question book and finished attempts.
// State lives under the seed key "exam": "subjects", "nodes" (categories and papers, each with its parent
// "pid" and list "type"; a video's homework has the video's id as pid), "questions" (each in one paper,
// "exam_id"), and per user: "favs", "wrong", "done" (question id -> last answer right), "replies" (answers
// of the attempt in progress) and "logs".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamApi {

    public static void register(ApiServer s) {
        s.route("videos", r -> ApiServer.ok(exam().getAsJsonArray("subjects")));
        s.route("exam/statistics", ExamApi::statistics);
        s.route("user/exam/category", r -> ApiServer.ok(nodes(null, -1, r)));
        s.route("exam", r -> ApiServer.ok(page(nodes(r.param("pid"), r.intParam("type", -1), r), r)));
        s.route("exam/list/v2.3.1", r -> ApiServer.ok(page(papers(nodes(r.param("pid"), r.intParam("type", -1), r)), r)));
        s.route("exam/question", r -> ApiServer.ok(children(r.param("pid"), r)));
        s.route("question", ExamApi::question);
        s.route("exam/questions", r -> ApiServer.ok(paperQuestions(r.param("exam_id"), r, replies(r.user(), r.param("exam_id")))));
        s.route("exam/resolution", ExamApi::resolution);
        s.route("question/submit", ExamApi::submitOne);
        s.route("exam/finish", ExamApi::finish);
        s.route("exam/submit", ExamApi::submitPaper);
        s.route("exam/log", ExamApi::logList);
        s.route("user/exam/logs", ExamApi::logGroups);
        s.route("question/collection", ExamApi::collection);
        s.route("question/list", ExamApi::questionList);
        s.route("question/delete/wrong", ExamApi::deleteWrong);
    }

    static JsonObject exam() {
        return ApiServer.data().getAsJsonObject("exam");
    }

    static String uid(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    /** The user's entry of a per-user map ("favs", "wrong", "done", "replies"), made when absent. */
    static JsonElement mine(String key, JsonObject user, boolean array) {
        JsonObject m = exam().getAsJsonObject(key);
        if (!m.has(uid(user))) m.add(uid(user), array ? new JsonArray() : new JsonObject());
        return m.get(uid(user));
    }

    static boolean contains(JsonArray a, String id) {
        for (JsonElement e : a) if (e.getAsString().equals(id)) return true;
        return false;
    }

    static JsonObject node(String id) {
        for (JsonElement e : exam().getAsJsonArray("nodes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject questionById(String id) {
        for (JsonElement e : exam().getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static List<JsonObject> questionsOf(String paperId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : exam().getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("exam_id").getAsString().equals(paperId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The answers of the user's attempt in progress on a paper (question id -> reply). */
    static JsonObject replies(JsonObject user, String paperId) {
        JsonObject all = (JsonObject) mine("replies", user, false);
        if (paperId == null) return new JsonObject();
        if (!all.has(paperId)) all.add(paperId, new JsonObject());
        return all.getAsJsonObject(paperId);
    }

    /** Categories or papers under a parent (a subject when pid is null) of a list type (any when -1). */
    static JsonArray nodes(String pid, int type, ApiServer.Req r) {
        JsonObject user = r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : exam().getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            if (pid != null && !n.get("pid").getAsString().equals(pid)) continue;
            if (pid == null && subjectName(n.get("pid").getAsString()).isEmpty()) continue;
            if (type != -1 && n.get("type").getAsInt() != type) continue;
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            o.add("name", n.get("name"));
            o.addProperty("old", replies(user, n.get("id").getAsString()).size() > 0 ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** Only the entries that are papers (hold questions): the paper list leaves chapters out. */
    static JsonArray papers(JsonArray all) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (!questionsOf(e.getAsJsonObject().get("id").getAsString()).isEmpty()) out.add(e);
        }
        return out;
    }

    static JsonArray page(JsonArray all, ApiServer.Req r) {
        int page = Math.max(1, r.intParam("page", 1));
        int limit = r.intParam("limit", all.size());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) out.add(all.get(i));
        return out;
    }

    /** exam/question: a paper's questions, or the categories and papers under a category. */
    static JsonArray children(String pid, ApiServer.Req r) {
        if (pid != null && !questionsOf(pid).isEmpty()) return paperQuestions(pid, r, null);
        JsonArray out = new JsonArray();
        for (JsonElement e : exam().getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("pid").getAsString().equals(pid)) {
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.add("name", n.get("name"));
                out.add(o);
            }
        }
        return out;
    }

    /** One question as the screens read it; reply is the given answer ("" when none). */
    static JsonObject view(JsonObject q, JsonObject user, String reply) {
        JsonObject o = q.deepCopy();
        o.addProperty("question_fav", contains((JsonArray) mine("favs", user, true), q.get("id").getAsString()) ? 1 : 0);
        o.addProperty("reply", reply == null ? "" : reply);
        String last = lastAnswer(user, q.get("id").getAsString());
        o.addProperty("answer_user", last == null ? "" : last);
        o.addProperty("selectedAnswer", -1);
        return o;
    }

    static JsonArray paperQuestions(String paperId, ApiServer.Req r, JsonObject replies) {
        JsonObject user = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject q : questionsOf(paperId)) {
            String id = q.get("id").getAsString();
            out.add(view(q, user, replies != null && replies.has(id) ? replies.get(id).getAsString() : ""));
        }
        return out;
    }

    /** The user's latest answer to a question: the attempt in progress first, then the newest log. */
    static String lastAnswer(JsonObject user, String qid) {
        JsonObject all = (JsonObject) mine("replies", user, false);
        for (Map.Entry<String, JsonElement> p : all.entrySet()) {
            if (p.getValue().getAsJsonObject().has(qid)) return p.getValue().getAsJsonObject().get(qid).getAsString();
        }
        JsonArray logs = exam().getAsJsonArray("logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject l = logs.get(i).getAsJsonObject();
            if (l.get("user_id").getAsString().equals(uid(user)) && l.getAsJsonObject("replies").has(qid)) {
                return l.getAsJsonObject("replies").get(qid).getAsString();
            }
        }
        return null;
    }

    /**
     * question: by pid a question (itself) or a paper (its questions); by exam_id a paper's questions.
     * The analysis screens read reply as the user's own answer, so it is the latest one given.
     */
    static Object question(ApiServer.Req r) {
        String pid = r.param("pid") != null ? r.param("pid") : r.param("exam_id");
        JsonObject q = pid == null ? null : questionById(pid);
        JsonObject user = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject one : q != null ? Arrays.asList(q) : questionsOf(pid)) {
            out.add(view(one, user, lastAnswer(user, one.get("id").getAsString())));
        }
        return ApiServer.ok(out);
    }

    /**
     * Marks one answer. Choice and judge answers must equal the key ("A" or sorted "A,C"); a short answer
     * or essay is right when it contains the key phrase of the seeded answer.
     */
    static boolean right(JsonObject q, String reply) {
        if (reply == null || reply.trim().isEmpty()) return false;
        String key = q.get("answer").getAsString();
        int type = q.get("question_type").getAsInt();
        if (type == 3 || type == 5) return reply.contains(key);
        if (type == 2) {
            String[] a = reply.replace(",", "").trim().split("");
            Arrays.sort(a);
            return String.join(",", a).equals(key);
        }
        return reply.trim().equals(key);
    }

    /** Records a marked answer: done map, and the wrong-question book gains a wrong one. */
    static boolean mark(JsonObject user, JsonObject q, String reply) {
        boolean ok = right(q, reply);
        String id = q.get("id").getAsString();
        ((JsonObject) mine("done", user, false)).addProperty(id, ok);
        JsonArray wrong = (JsonArray) mine("wrong", user, true);
        if (!ok && !contains(wrong, id)) wrong.add(id);
        return ok;
    }

    static Object statistics(ApiServer.Req r) {
        JsonObject user = r.user();
        JsonObject done = (JsonObject) mine("done", user, false);
        int right = 0;
        for (Map.Entry<String, JsonElement> e : done.entrySet()) if (e.getValue().getAsBoolean()) right++;
        JsonObject d = new JsonObject();
        d.addProperty("total_num", done.size());
        d.addProperty("wrong_num", ((JsonArray) mine("wrong", user, true)).size());
        d.addProperty("ratio", done.size() == 0 ? 0 : Math.round(right * 100f / done.size()));
        return ApiServer.ok(d);
    }

    /** question/submit: id, exam_id, answer -> kept in the attempt in progress and marked. */
    static Object submitOne(ApiServer.Req r) {
        JsonObject user = r.user();
        JsonObject q = questionById(String.valueOf(r.param("id")));
        if (q == null) return ApiServer.fail("题目不存在");
        String reply = r.param("answer") == null ? "" : r.param("answer");
        replies(user, q.get("exam_id").getAsString()).addProperty(q.get("id").getAsString(), reply);
        JsonObject d = new JsonObject();
        d.addProperty("right", mark(user, q, reply));
        return ApiServer.ok(d);
    }

    /** Scores the answers to a paper: per-type right/wrong counts, score = sum of fractions of right ones. */
    static JsonObject score(String paperId, JsonObject replies) {
        String[] keys = {"", "radio", "check", "content", "judge", "treatise"};
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int t = 1; t <= 5; t++) {
            counts.put(keys[t] + "_right", 0);
            counts.put(keys[t] + "_wrong", 0);
        }
        int score = 0;
        int rightNum = 0;
        for (JsonObject q : questionsOf(paperId)) {
            String id = q.get("id").getAsString();
            boolean ok = right(q, replies.has(id) ? replies.get(id).getAsString() : null);
            String k = keys[q.get("question_type").getAsInt()] + (ok ? "_right" : "_wrong");
            counts.put(k, counts.get(k) + 1);
            if (ok) {
                score += q.get("fraction").getAsInt();
                rightNum++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", score);
        o.addProperty("right_num", rightNum);
        for (Map.Entry<String, Integer> e : counts.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    static JsonObject newLog(JsonObject user, String paperId, int useTime, JsonObject replies) {
        JsonObject paper = node(paperId);
        JsonObject log = new JsonObject();
        int id = exam().get("next_log_id").getAsInt();
        exam().addProperty("next_log_id", id + 1);
        log.addProperty("log_id", id);
        log.add("user_id", user.get("user_id"));
        log.addProperty("exam_id", paperId);
        log.addProperty("name", paper == null ? "" : paper.get("name").getAsString());
        log.addProperty("use_time", useTime);
        log.addProperty("finish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.add("replies", replies.deepCopy());
        log.add("score", score(paperId, replies).get("score"));
        exam().getAsJsonArray("logs").add(log);
        return log;
    }

    static JsonObject result(JsonObject log) {
        JsonObject d = score(log.get("exam_id").getAsString(), log.getAsJsonObject("replies"));
        d.add("log_id", log.get("log_id"));
        d.add("name", log.get("name"));
        d.add("exam_id", log.get("exam_id"));
        d.addProperty("use_time", log.get("use_time").getAsString());
        return d;
    }

    /** exam/finish: exam_id, use_time -> hands in the attempt in progress; the reply is its report. */
    static Object finish(ApiServer.Req r) {
        JsonObject user = r.user();
        String paperId = r.param("exam_id");
        if (paperId == null || questionsOf(paperId).isEmpty()) return ApiServer.fail("试卷不存在");
        JsonObject replies = replies(user, paperId);
        JsonObject log = newLog(user, paperId, r.intParam("use_time", 0), replies);
        ((JsonObject) mine("replies", user, false)).remove(paperId);
        return ApiServer.ok(result(log));
    }

    /** exam/submit: exam_id, use_time, question_items = {"question id": "answer"} -> marked at once. */
    static Object submitPaper(ApiServer.Req r) {
        JsonObject user = r.user();
        String paperId = r.param("exam_id");
        if (paperId == null || questionsOf(paperId).isEmpty()) return ApiServer.fail("试卷不存在");
        String items = r.param("question_items");
        JsonObject answers = items == null || items.isEmpty() ? new JsonObject() : new JsonParser().parse(items).getAsJsonObject();
        JsonObject replies = new JsonObject();
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            JsonObject q = questionById(e.getKey());
            if (q == null || !q.get("exam_id").getAsString().equals(paperId)) continue;
            replies.add(e.getKey(), e.getValue());
            mark(user, q, e.getValue().getAsString());
        }
        return ApiServer.ok(result(newLog(user, paperId, r.intParam("use_time", 0), replies)));
    }

    static JsonObject ownLog(JsonObject user, int logId) {
        for (JsonElement e : exam().getAsJsonArray("logs")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("log_id").getAsInt() == logId && l.get("user_id").getAsString().equals(uid(user))) return l;
        }
        return null;
    }

    /** exam/resolution: log_id -> the attempt's questions with the answers given then. */
    static Object resolution(ApiServer.Req r) {
        JsonObject log = ownLog(r.user(), r.intParam("log_id", -1));
        if (log == null) return ApiServer.fail("记录不存在");
        return ApiServer.ok(paperQuestions(log.get("exam_id").getAsString(), r, log.getAsJsonObject("replies")));
    }

    static List<JsonObject> userLogs(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray logs = exam().getAsJsonArray("logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject l = logs.get(i).getAsJsonObject();
            if (l.get("user_id").getAsString().equals(uid(user))) list.add(l);
        }
        return list;
    }

    /** exam/log: page, limit -> the user's finished attempts, newest first. */
    static Object logList(ApiServer.Req r) {
        JsonArray all = new JsonArray();
        for (JsonObject l : userLogs(r.user())) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"log_id", "exam_id", "name", "finish_time", "score"}) o.add(k, l.get(k));
            all.add(o);
        }
        return ApiServer.ok(page(all, r));
    }

    /** user/exam/logs: the papers the user has finished, grouped under their parent's name. */
    static Object logGroups(ApiServer.Req r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject l : userLogs(r.user())) {
            JsonObject paper = node(l.get("exam_id").getAsString());
            if (paper == null) continue;
            String pid = paper.get("pid").getAsString();
            JsonObject parent = node(pid);
            JsonObject g = groups.get(pid);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("name", parent != null ? parent.get("name").getAsString() : subjectName(pid));
                g.add("lists", new JsonArray());
                groups.put(pid, g);
            }
            boolean seen = false;
            for (JsonElement e : g.getAsJsonArray("lists")) seen |= e.getAsJsonObject().get("id").equals(paper.get("id"));
            if (!seen) {
                JsonObject o = new JsonObject();
                o.add("id", paper.get("id"));
                o.add("name", paper.get("name"));
                g.getAsJsonArray("lists").add(o);
            }
        }
        return ApiServer.ok(groups.values());
    }

    static String subjectName(String id) {
        for (JsonElement e : exam().getAsJsonArray("subjects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** question/collection: pid, type 1 = add to favourites, 2 = remove. */
    static Object collection(ApiServer.Req r) {
        JsonObject user = r.user();
        String id = r.param("pid");
        if (id == null || questionById(id) == null) return ApiServer.fail("题目不存在");
        JsonArray favs = (JsonArray) mine("favs", user, true);
        int type = r.intParam("type", 1);
        if (type == 1 && !contains(favs, id)) favs.add(id);
        if (type == 2) remove(favs, id);
        return ApiServer.ok(null);
    }

    static boolean remove(JsonArray a, String id) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(id)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** question/list: type 1 = favourites, 2 = wrong-question book; page, limit. */
    static Object questionList(ApiServer.Req r) {
        JsonObject user = r.user();
        JsonArray ids = (JsonArray) mine(r.intParam("type", 1) == 2 ? "wrong" : "favs", user, true);
        JsonArray all = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject q = questionById(e.getAsString());
            if (q == null) continue;
            JsonObject o = new JsonObject();
            o.add("id", q.get("id"));
            o.add("name", q.get("name"));
            all.add(o);
        }
        return ApiServer.ok(page(all, r));
    }

    /** question/delete/wrong: pid -> taken out of the wrong-question book. */
    static Object deleteWrong(ApiServer.Req r) {
        if (!remove((JsonArray) mine("wrong", r.user(), true), String.valueOf(r.param("pid")))) {
            return ApiServer.fail("错题不存在");
        }
        return ApiServer.ok(null);
    }
}
