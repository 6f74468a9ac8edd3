// Stands in for the community endpoints of the app's API server (called by com.fenrirex.edu.http.HttpHome
// discuss_* and HttpUser.getFans_list): circles, posts, comments and replies, likes, follows and notices.
// State lives under the seed key "community": "circles", "groups" (user id -> level shown by the name),
// "posts" (each with "likes", the ids of the users who liked it), "comments" (on a post, "discuss_id"),
// "replies" (under a comment, "comment_id", answering user "to_user_id" or 0), "follows" ("user_id" follows
// "follow_id") and "messages" (notices to "to_user_id" from "from_user_id" about post "discuss_id",
// type 1 comment, 2 reply, 3 like, 4 reply to a reply, with "read"). Users are the shared "users" list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CommunityApi {

    public static void register(ApiServer s) {
        s.route("v2.2.7/discuss/circle", r -> ApiServer.ok(community().getAsJsonArray("circles")));
        s.route("v2.2.7/discuss/lists", CommunityApi::lists);
        s.route("v2.2.7/discuss/postings", CommunityApi::publish);
        s.route("v2.2.7/discuss/postings/detail", CommunityApi::detail);
        s.route("v2.2.7/discuss/postings/delete", CommunityApi::delete);
        s.route("v2.2.7/discuss/like/list", CommunityApi::likeList);
        s.route("v2.2.7/discuss/user/count", CommunityApi::userCount);
        s.route("v2.2.7/discuss/message/list", CommunityApi::messages);
        s.route("discuss/like", CommunityApi::like);
        s.route("discuss/attention", CommunityApi::attention);
        s.route("discuss/comment", CommunityApi::comment);
        s.route("discuss/comment/list", CommunityApi::commentList);
        s.route("discuss/reply", CommunityApi::reply);
        s.route("discuss/v2.3.2/follow/list", CommunityApi::fans);
    }

    static JsonObject community() {
        return ApiServer.data().getAsJsonObject("community");
    }

    static JsonArray list(String key) {
        return community().getAsJsonArray(key);
    }

    static int uid(JsonObject u) {
        return u.get("user_id").getAsInt();
    }

    /**
     * The logged-in user by the request's access_token (its user_id may name the user looked at, as
     * user/count's does), or null when the request carries no valid login (public reads).
     */
    static JsonObject viewer(ApiServer.Req r) {
        String token = r.param("access_token");
        for (JsonElement e : ApiServer.users()) {
            JsonObject u = e.getAsJsonObject();
            if (token != null && !token.isEmpty() && u.has("access_token") && token.equals(u.get("access_token").getAsString())) return u;
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    static JsonObject byId(String key, int id) {
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Adds user_id, user_name, user_face and user_group of user id to o. */
    static void author(JsonObject o, int id) {
        JsonObject u = ApiServer.userById(id);
        JsonObject groups = community().getAsJsonObject("groups");
        o.addProperty("user_id", id);
        o.addProperty("user_name", text(u, "nickname"));
        o.addProperty("user_face", text(u, "face"));
        o.addProperty("user_group", groups.has(String.valueOf(id)) ? groups.get(String.valueOf(id)).getAsString() : "LV1");
    }

    static boolean follows(int who, int whom) {
        for (JsonElement e : list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == who && f.get("follow_id").getAsInt() == whom) return true;
        }
        return false;
    }

    static int count(String key, String field, int value) {
        int n = 0;
        for (JsonElement e : list(key)) if (e.getAsJsonObject().get(field).getAsInt() == value) n++;
        return n;
    }

    static boolean liked(JsonObject post, int user) {
        for (JsonElement e : post.getAsJsonArray("likes")) if (e.getAsInt() == user) return true;
        return false;
    }

    static void notice(int to, int from, int discussId, int type, String content) {
        if (to == from) return;
        JsonArray msgs = list("messages");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId(msgs));
        m.addProperty("to_user_id", to);
        m.addProperty("from_user_id", from);
        m.addProperty("discuss_id", discussId);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("create_time", now());
        m.addProperty("read", false);
        msgs.add(m);
    }

    /** A post as the app's list and detail entities read it, seen by the viewer (-1 when none). */
    static JsonObject view(JsonObject p, int viewer) {
        JsonObject d = new JsonObject();
        int id = p.get("id").getAsInt();
        int owner = p.get("user_id").getAsInt();
        d.addProperty("id", id);
        author(d, owner);
        d.add("content", p.get("content"));
        d.add("images", p.get("images"));
        d.add("create_time", p.get("create_time"));
        d.addProperty("comment_count", count("comments", "discuss_id", id));
        d.addProperty("like_count", p.getAsJsonArray("likes").size());
        d.addProperty("like", liked(p, viewer) ? 1 : 0);
        d.addProperty("attention", follows(viewer, owner) ? 1 : 0);
        int mark = 0;
        for (JsonElement e : list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("to_user_id").getAsInt() == viewer && m.get("discuss_id").getAsInt() == id
                    && !m.get("read").getAsBoolean()) mark++;
        }
        d.addProperty("mark", mark);
        return d;
    }

    /** One page (page from 1, limit) of a list. */
    static JsonArray page(List<JsonObject> all, ApiServer.Req r) {
        int limit = Math.max(1, r.intParam("limit", 20));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + limit; i++) out.add(all.get(i));
        return out;
    }

    /** type 1 all, 2 by users the viewer follows, 3 by user list_id (the viewer when absent), 4 in circle list_id; newest first. */
    static Object lists(ApiServer.Req r) {
        int me = uid(r.user());
        int type = r.intParam("type", 1);
        int listId = r.intParam("list_id", type == 3 ? me : -1);
        List<JsonObject> all = new ArrayList<>();
        JsonArray posts = list("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = posts.get(i).getAsJsonObject();
            int owner = p.get("user_id").getAsInt();
            if (type == 2 && !follows(me, owner)) continue;
            if (type == 3 && owner != listId) continue;
            if (type == 4 && p.get("circle_id").getAsInt() != listId) continue;
            all.add(view(p, me));
        }
        return ApiServer.ok(page(all, r));
    }

    /** content, circle_id, images (JSON object of base64 pictures, or "null"): a new post. */
    static Object publish(ApiServer.Req r) {
        int me = uid(r.user());
        String content = r.param("content");
        int circle = r.intParam("circle_id", -1);
        if (content == null || content.trim().isEmpty()) return ApiServer.fail("内容不能为空");
        boolean known = false;
        for (JsonElement e : list("circles")) known |= e.getAsJsonObject().get("circle_id").getAsInt() == circle;
        if (!known) return ApiServer.fail("圈子不存在");
        JsonArray posts = list("posts");
        int id = nextId(posts);
        JsonArray images = new JsonArray();
        String imgs = r.param("images");
        if (imgs != null && imgs.trim().startsWith("{")) {
            JsonObject o = new JsonParser().parse(imgs).getAsJsonObject();
            for (int i = 0; o.has(String.valueOf(i)); i++) {
                if (!o.get(String.valueOf(i)).getAsString().isEmpty()) images.add("discuss/" + id + "_" + i + ".jpg");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("user_id", me);
        p.addProperty("circle_id", circle);
        p.addProperty("content", content);
        p.add("images", images);
        p.addProperty("create_time", now());
        p.add("likes", new JsonArray());
        posts.add(p);
        return ApiServer.ok(null);
    }

    /** did: one post; opening it marks the viewer's notices about it read. */
    static Object detail(ApiServer.Req r) {
        JsonObject me = viewer(r);
        int viewerId = me == null ? -1 : uid(me);
        JsonObject p = byId("posts", r.intParam("did", -1));
        if (p == null) return ApiServer.fail("帖子不存在");
        JsonObject d = view(p, viewerId);
        for (JsonElement e : list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("to_user_id").getAsInt() == viewerId && m.get("discuss_id").getAsInt() == p.get("id").getAsInt()) {
                m.addProperty("read", true);
            }
        }
        return ApiServer.ok(d);
    }

    /** discuss_id: deletes the viewer's own post with its comments, replies and notices. */
    static Object delete(ApiServer.Req r) {
        int me = uid(r.user());
        int id = r.intParam("discuss_id", -1);
        JsonObject p = byId("posts", id);
        if (p == null) return ApiServer.fail("帖子不存在");
        if (p.get("user_id").getAsInt() != me) return ApiServer.fail("只能删除自己的帖子");
        list("posts").remove(p);
        List<Integer> comments = new ArrayList<>();
        for (Iterator<JsonElement> it = list("comments").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (c.get("discuss_id").getAsInt() == id) {
                comments.add(c.get("id").getAsInt());
                it.remove();
            }
        }
        for (Iterator<JsonElement> it = list("replies").iterator(); it.hasNext(); ) {
            if (comments.contains(it.next().getAsJsonObject().get("comment_id").getAsInt())) it.remove();
        }
        for (Iterator<JsonElement> it = list("messages").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("discuss_id").getAsInt() == id) it.remove();
        }
        return ApiServer.ok(null);
    }

    /** discuss_id, page, limit: the users who liked the post, latest first. */
    static Object likeList(ApiServer.Req r) {
        JsonObject p = byId("posts", r.intParam("discuss_id", -1));
        if (p == null) return ApiServer.fail("帖子不存在");
        List<JsonObject> all = new ArrayList<>();
        JsonArray likes = p.getAsJsonArray("likes");
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject d = new JsonObject();
            author(d, likes.get(i).getAsInt());
            all.add(d);
        }
        return ApiServer.ok(page(all, r));
    }

    /** user_id: the user's card with counts; attention tells whether the viewer follows the user. */
    static Object userCount(ApiServer.Req r) {
        int id = r.intParam("user_id", -1);
        JsonObject u = ApiServer.userById(id);
        if (u == null) return ApiServer.fail("用户不存在");
        JsonObject me = viewer(r);
        JsonObject d = new JsonObject();
        author(d, id);
        d.addProperty("user_bio", text(u, "bio"));
        d.addProperty("discuss_count", count("posts", "user_id", id));
        d.addProperty("attention_count", count("follows", "user_id", id));
        d.addProperty("fans_count", count("follows", "follow_id", id));
        d.addProperty("attention", me != null && follows(uid(me), id) ? 1 : 0);
        return ApiServer.ok(d);
    }

    /** type 0: the viewer's unread notices; otherwise all of them, newest first, which are then read. */
    static Object messages(ApiServer.Req r) {
        int me = uid(r.user());
        boolean unreadOnly = r.intParam("type", 0) == 0;
        JsonArray out = new JsonArray();
        JsonArray msgs = list("messages");
        for (int i = msgs.size() - 1; i >= 0; i--) {
            JsonObject m = msgs.get(i).getAsJsonObject();
            if (m.get("to_user_id").getAsInt() != me) continue;
            if (unreadOnly && m.get("read").getAsBoolean()) continue;
            JsonObject d = new JsonObject();
            author(d, m.get("from_user_id").getAsInt());
            d.add("type", m.get("type"));
            d.add("discuss_id", m.get("discuss_id"));
            d.add("content", m.get("content"));
            d.add("create_time", m.get("create_time"));
            out.add(d);
            if (!unreadOnly) m.addProperty("read", true);
        }
        return ApiServer.ok(out);
    }

    /** type 1 likes post pid (once), 2 takes the like back. */
    static Object like(ApiServer.Req r) {
        int me = uid(r.user());
        JsonObject p = byId("posts", r.intParam("pid", -1));
        if (p == null) return ApiServer.fail("帖子不存在");
        JsonArray likes = p.getAsJsonArray("likes");
        if (r.intParam("type", 1) == 2) {
            for (int i = 0; i < likes.size(); i++) if (likes.get(i).getAsInt() == me) likes.remove(i);
            return ApiServer.ok(null);
        }
        if (liked(p, me)) return ApiServer.fail("您已经喜欢过啦");
        likes.add(me);
        notice(p.get("user_id").getAsInt(), me, p.get("id").getAsInt(), 3, "赞了你的帖子");
        return ApiServer.ok(null);
    }

    /** type 1 follows user uid, 2 unfollows. */
    static Object attention(ApiServer.Req r) {
        int me = uid(r.user());
        int other = r.intParam("uid", -1);
        if (ApiServer.userById(other) == null) return ApiServer.fail("用户不存在");
        if (other == me) return ApiServer.fail("不能关注自己");
        JsonArray follows = list("follows");
        if (r.intParam("type", 1) == 2) {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("user_id").getAsInt() == me && f.get("follow_id").getAsInt() == other) follows.remove(i);
            }
        } else if (!follows(me, other)) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", me);
            f.addProperty("follow_id", other);
            follows.add(f);
        }
        return ApiServer.ok(null);
    }

    /** pid (post id), content: a comment on the post. */
    static Object comment(ApiServer.Req r) {
        int me = uid(r.user());
        JsonObject p = byId("posts", r.intParam("pid", -1));
        String content = r.param("content");
        if (p == null) return ApiServer.fail("帖子不存在");
        if (content == null || content.trim().isEmpty()) return ApiServer.fail("评论不能为空");
        JsonArray comments = list("comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(comments));
        c.add("discuss_id", p.get("id"));
        c.addProperty("user_id", me);
        c.addProperty("content", content);
        c.addProperty("create_time", now());
        comments.add(c);
        notice(p.get("user_id").getAsInt(), me, p.get("id").getAsInt(), 1, content);
        return ApiServer.ok(null);
    }

    /** did, page, limit: the post's comments, newest first, each with its replies in order. */
    static Object commentList(ApiServer.Req r) {
        int did = r.intParam("did", -1);
        List<JsonObject> all = new ArrayList<>();
        JsonArray comments = list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (c.get("discuss_id").getAsInt() != did) continue;
            JsonObject d = new JsonObject();
            d.add("id", c.get("id"));
            author(d, c.get("user_id").getAsInt());
            d.add("content", c.get("content"));
            d.add("create_time", c.get("create_time"));
            JsonArray replies = new JsonArray();
            for (JsonElement e : list("replies")) {
                JsonObject y = e.getAsJsonObject();
                if (y.get("comment_id").getAsInt() != c.get("id").getAsInt()) continue;
                JsonObject x = new JsonObject();
                int from = y.get("user_id").getAsInt();
                int to = y.get("to_user_id").getAsInt();
                x.addProperty("follow_id", from);
                x.addProperty("follow_username", text(ApiServer.userById(from), "nickname"));
                x.addProperty("attention_username", to == 0 ? "" : text(ApiServer.userById(to), "nickname"));
                x.add("content", y.get("content"));
                replies.add(x);
            }
            d.add("reply", replies);
            all.add(d);
        }
        return ApiServer.ok(page(all, r));
    }

    /** cid (comment id), uid (the user answered, 0 for the comment itself), content: a reply. */
    static Object reply(ApiServer.Req r) {
        int me = uid(r.user());
        JsonObject c = byId("comments", r.intParam("cid", -1));
        int to = r.intParam("uid", 0);
        String content = r.param("content");
        if (c == null) return ApiServer.fail("评论不存在");
        if (to != 0 && ApiServer.userById(to) == null) return ApiServer.fail("用户不存在");
        if (content == null || content.trim().isEmpty()) return ApiServer.fail("回复不能为空");
        JsonArray replies = list("replies");
        JsonObject y = new JsonObject();
        y.addProperty("id", nextId(replies));
        y.add("comment_id", c.get("id"));
        y.addProperty("user_id", me);
        y.addProperty("to_user_id", to);
        y.addProperty("content", content);
        y.addProperty("create_time", now());
        replies.add(y);
        int did = c.get("discuss_id").getAsInt();
        if (to == 0) notice(c.get("user_id").getAsInt(), me, did, 2, content);
        else notice(to, me, did, 4, content);
        return ApiServer.ok(null);
    }

    /** page, limit: the users who follow the viewer; attention 1 when the viewer follows them back. */
    static Object fans(ApiServer.Req r) {
        int me = uid(r.user());
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("follow_id").getAsInt() != me) continue;
            int fan = f.get("user_id").getAsInt();
            JsonObject d = new JsonObject();
            author(d, fan);
            d.addProperty("bio", text(ApiServer.userById(fan), "bio"));
            d.addProperty("attention", follows(me, fan) ? 1 : 0);
            all.add(d);
        }
        return ApiServer.ok(page(all, r));
    }
}
