// Part of the stand-in for the app's backend: keeps the community posts, questions and comments that
// the app creates and hands them back in the user's home, the post and question detail, the comment
// lists, the search and the recommend feed (paged from the rows given since its refresh), on top of
// the data files that the routes answer; forgets the comments and posts it keeps when they are
// deleted; keeps the signed-in user's follows, black list, likes and favours (shown on the posts,
// articles, comments and questions read), pinned posts, communities joined, columns followed, browse
// history taken off and the order of the exam-experience labels; answers users, articles, topics and
// columns by their id, each user's fans and follows, the follow feed of those followed since, the
// users one may mention (found by the words sent), a column's articles and audio play list, a
// replier's question products and the prices of their orders, and the résumé's sub tags of a parent.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MomentStore {

    public static final Pattern CALL = Pattern.compile(".*/moment/android/(post/upload|qa/questions|post/info|qa/info|user/main_page|user/posts|search|article/info|comment/add|comment/list|comment/replies|comment/delete|recommend/list|at/users|user/fans|user/follows|user/follow|user/unfollow|black/list|black/add|black/remove|black/type/update|column/info|column/article/list|column/article/play_list|zhaokao/tags/sub|qa/products|topics/\\d+"
            + "|like|favor|post/top|post/untop|post/delete|community/info|community/list|community/join|column/interest/add"
            + "|column/interest/remove|user/columns|recommend/follow/list|user/follow/batch|browse/history/list"
            + "|browse/history/delete|recommend/exam/labels|recommend/exam/labels/sort)");

    /** The data files' comments; a reply has target type 2 and the comment it answers as target. */
    public static final String[] COMMENT_FILES = {"moment-question-comments.json", "moment-post-comments.json", "moment-comment-replies.json", "moment-article-comments.json"};

    public final Path dataDir;
    /** The posts created, oldest first. */
    public final List<JsonObject> posts = new ArrayList<>();
    /** The questions created, oldest first. */
    public final List<JsonObject> questions = new ArrayList<>();
    /** The comments and replies added, oldest first. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** The users followed of each user whose follows changed (by user/follow and user/unfollow). */
    public final Map<Long, List<Long>> followsKept = new HashMap<>();
    /** The users blocked (black/add), as rows of the black list, newest last. */
    public final List<JsonObject> blocked = new ArrayList<>();
    /** The users of moment-black-list.json unblocked (black/remove, or no block type left). */
    public final Set<Long> unblocked = new HashSet<>();
    /** How many rows of the recommend feed each feed type was given since its last refresh. */
    public final Map<String, Integer> feedGiven = new HashMap<>();
    /** How many of each kind (by its data file) were created: the next one's id follows them. */
    public final Map<String, Integer> made = new HashMap<>();
    /** The likes and favours sent (like, favor) by object type and id ("3/50001"): true given, false taken back. */
    public final Map<String, Boolean> likes = new HashMap<>();
    public final Map<String, Boolean> favors = new HashMap<>();
    /** The ids of the posts created and then deleted. */
    public final Set<String> deletedPosts = new HashSet<>();
    /** The ids of the posts pinned (post/top), the last pinned last; unpinning (post/untop) takes one off. */
    public final List<String> pinned = new ArrayList<>();
    /** The ids of the communities joined (community/join). */
    public final Set<String> joined = new HashSet<>();
    /** The columns followed (true) or unfollowed (false) by the signed-in user, by id. */
    public final Map<String, Boolean> interests = new HashMap<>();
    /** The entries taken off the browse history (browse/history/delete), by type and id ("3/50021"). */
    public final Set<String> unbrowsed = new HashSet<>();
    /** The exam-experience labels' ids in the order last saved (recommend/exam/labels/sort); null: the data file's. */
    public JsonArray labelOrder;

    public MomentStore(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps a created post or question and answers it as created (a post by the signed-in user,
     * the one the login answers; a question of the signed-in user to the user asked), and answers
     * the reads that show them; deletes the comments and posts it keeps; keeps what the user does
     * to what is shown (likes, favours, pins, joins, follows) and answers the reads with it. Returns null for any other call and
     * for the ids that neither this keeper nor its data files hold (the routes answer).
     */
    public synchronized String handle(String method, String path, String rawQuery, String body) throws IOException {
        Matcher call = CALL.matcher(path);
        if (!call.matches()) {
            return null;
        }
        Map<String, String> query = ReciteWords.query(rawQuery);
        if (call.group(1).startsWith("topics/")) {
            return envelope(byId(list("moment-topics.json"), call.group(1).substring("topics/".length())));
        }
        switch (method + " " + call.group(1)) {
            case "POST post/upload":
                return envelope(create(posts, "moment-post-created.json", body, "userInfoRet"));
            case "POST qa/questions": {
                JsonObject question = create(questions, "moment-question-created.json", body, "questionUser");
                question.addProperty("bizContext", "qa-" + question.get("id").getAsLong());
                question.add("replierInfo", userInfo(question.get("targetUserId").getAsLong()));
                return envelope(question);
            }
            case "GET post/info": {
                if (deletedPosts.contains(query.get("postId"))) {
                    return "{\"code\":0,\"msg\":\"该动态已删除\",\"data\":null}";
                }
                JsonObject post = byId(posts, query.get("postId"));
                // The data file's post answers every other id, as its route does.
                return envelope(acted(counted(post != null ? post : read("moment-post-info.json").getAsJsonObject("data")), 3));
            }
            case "GET qa/info": {
                JsonObject detail = read("moment-question-detail.json").getAsJsonObject("data");
                JsonObject question = byId(questions, query.get("questionId"));
                // The data file's question answers every other id, as its route does.
                detail.add("question", acted(question != null ? question : detail.getAsJsonObject("question"), 5));
                String key = "5/" + detail.getAsJsonObject("question").get("id").getAsString();
                if (favors.containsKey(key)) {
                    detail.addProperty("favored", favors.get(key) ? 1 : 0);
                }
                return envelope(detail);
            }
            case "GET user/main_page": {
                long userId = Long.parseLong(query.get("userId"));
                JsonObject page = user(userId);
                if (page != null) {
                    page = shown(page);
                    page.addProperty("postNum", page.get("postNum").getAsInt() + postsOf(userId, newest(posts)).size());
                }
                return envelope(page);
            }
            case "GET at/users":
                return envelope(atUsers(query));
            case "GET user/fans":
            case "GET user/follows":
                return envelope(followItems(call.group(1).endsWith("fans"), Long.parseLong(query.get("userId")), query));
            case "POST user/follow":
            case "POST user/unfollow": {
                List<Long> followed = follows(viewer());
                Long ownerId = Long.valueOf(query.containsKey("ownerId") ? query.get("ownerId") : ReciteWords.query(body).get("ownerId"));
                followed.remove(ownerId);
                if (call.group(1).equals("user/follow")) {
                    followed.add(ownerId);
                }
                followsKept.put(viewer(), followed);
                return envelope(new JsonPrimitive(true));
            }
            case "POST user/follow/batch": {
                // Users (type 1) join the follows, columns (type 2) the columns followed.
                List<Long> followed = follows(viewer());
                for (JsonElement item : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("followList")) {
                    long id = item.getAsJsonObject().get("id").getAsLong();
                    if (item.getAsJsonObject().get("type").getAsInt() == 2) {
                        interests.put(String.valueOf(id), true);
                    } else if (!followed.contains(id)) {
                        followed.add(id);
                    }
                }
                followsKept.put(viewer(), followed);
                return envelope(new JsonPrimitive(true));
            }
            case "GET recommend/follow/list":
                return envelope(followFeed(query));
            case "POST like":
            case "POST favor": {
                Map<String, String> form = ReciteWords.query(body);
                (call.group(1).equals("like") ? likes : favors).put(form.get("objectType") + "/" + form.get("objectId"),
                        Boolean.valueOf(form.get(call.group(1))));
                return envelope(new JsonPrimitive(true));
            }
            case "POST post/top":
            case "POST post/untop": {
                String postId = ReciteWords.query(body).get("postId");
                pinned.remove(postId);
                if (call.group(1).equals("post/top")) {
                    pinned.add(postId);
                }
                return envelope(new JsonPrimitive(true));
            }
            case "POST post/delete": {
                // A post created here; the data files' posts stay (the route answers).
                JsonObject post = byId(posts, ReciteWords.query(body).get("postId"));
                if (post == null) {
                    return null;
                }
                posts.remove(post);
                deletedPosts.add(post.get("id").getAsString());
                return envelope(new JsonPrimitive(true));
            }
            case "GET community/info":
                return envelope(member(read("moment-community-info.json").getAsJsonObject("data")));
            case "GET community/list": {
                JsonArray communities = new JsonArray();
                for (JsonObject community : list("moment-communities.json")) {
                    communities.add(member(community));
                }
                return envelope(communities);
            }
            case "POST community/join":
                joined.add(ReciteWords.query(body).get("communityId"));
                return envelope(new JsonPrimitive(true));
            case "POST column/interest/add":
            case "POST column/interest/remove":
                interests.put(query.get("id"), call.group(1).endsWith("add"));
                return envelope(new JsonPrimitive(true));
            case "GET user/columns": {
                // The signed-in user's: those of the data file still followed, after those followed since.
                List<JsonObject> columns = new ArrayList<>();
                List<JsonObject> listed = list("moment-user-columns.json");
                if (Long.parseLong(query.get("userId")) == viewer()) {
                    for (JsonObject column : list("moment-columns.json")) {
                        if (interested(column.get("id").getAsString()) && byId(listed, column.get("id").getAsString()) == null) {
                            columns.add(column);
                        }
                    }
                    listed.removeIf(column -> !interested(column.get("id").getAsString()));
                }
                columns.addAll(listed);
                columns.replaceAll(this::interest);
                return envelope(PagedLists.rows(columns, ReciteWords.number(query.get("offset")), ReciteWords.number(query.get("rows"))));
            }
            case "GET browse/history/list": {
                long score = Long.parseLong(query.get("score"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : list("1".equals(query.get("type")) ? "moment-browse-history-articles.json" : "moment-browse-history.json")) {
                    JsonObject read = row.getAsJsonObject("objectInfo");
                    if (!unbrowsed.contains(query.get("type") + "/" + read.get("id").getAsString())
                            && (score == 0 || read.get("score").getAsLong() < score)) {
                        rows.add(row);
                    }
                }
                return envelope(PagedLists.rows(rows, 0, ReciteWords.number(query.get("len"))));
            }
            case "POST browse/history/delete":
                unbrowsed.add(query.get("type") + "/" + query.get("id"));
                return envelope(new JsonPrimitive(true));
            case "GET recommend/exam/labels": {
                List<JsonObject> labels = list("moment-exam-labels.json");
                if (labelOrder != null) {
                    labels.sort((a, b) -> Integer.compare(labelOrder.asList().indexOf(a.get("id")), labelOrder.asList().indexOf(b.get("id"))));
                }
                return envelope(PagedLists.rows(labels, 0, labels.size()));
            }
            case "POST recommend/exam/labels/sort":
                labelOrder = JsonParser.parseString(body).getAsJsonArray();
                return envelope(new JsonPrimitive(true));
            case "GET black/list": {
                long score = Long.parseLong(query.get("score"));
                List<JsonObject> below = new ArrayList<>();
                for (JsonObject row : blackList()) {
                    if (score == -1 || row.get("score").getAsLong() < score) {
                        below.add(row);
                    }
                }
                return envelope(PagedLists.rows(below, 0, ReciteWords.number(query.get("rows"))));
            }
            case "POST black/add":
            case "POST black/remove":
            case "POST black/type/update": {
                // Setting what is blocked of a user blocks them; blocking nothing ("0") unblocks.
                Map<String, String> form = ReciteWords.query(body);
                long userId = Long.parseLong(form.get("userId"));
                boolean block = call.group(1).equals("black/add") || call.group(1).endsWith("update") && !"0".equals(form.get("types"));
                if (block && !blockedIds().contains(userId)) {
                    JsonObject row = new JsonObject();
                    row.add("userInfo", userInfo(userId));
                    JsonObject page = user(userId);
                    row.addProperty("postNum", (page == null ? 0 : page.get("postNum").getAsInt()) + postsOf(userId, posts).size());
                    row.addProperty("score", System.currentTimeMillis());
                    blocked.add(row);
                } else if (!block) {
                    blocked.removeIf(row -> row.getAsJsonObject("userInfo").get("userId").getAsLong() == userId);
                    unblocked.add(userId);
                }
                return envelope(new JsonPrimitive(true));
            }
            case "GET qa/products":
                return envelope(questionProducts(Long.parseLong(query.get("replierId")), query.get("bizContext")));
            case "GET column/info": {
                JsonObject column = byId(list("moment-columns.json"), query.get("id"));
                if (column != null) {
                    column = interest(column);
                    column.addProperty("articleNum", columnArticles(query.get("id")).size());
                }
                return envelope(column);
            }
            case "GET column/article/list": {
                List<JsonObject> below = new ArrayList<>();
                for (JsonObject article : columnArticles(query.get("sourceId"))) {
                    if (query.get("score") == null || article.get("score").getAsLong() < Long.parseLong(query.get("score"))) {
                        below.add(article(article));
                    }
                }
                return envelope(PagedLists.rows(below, 0, ReciteWords.number(query.get("num"))));
            }
            case "GET column/article/play_list":
                return envelope(playList(query));
            case "GET zhaokao/tags/sub": {
                JsonArray tags = new JsonArray();
                for (JsonObject tag : list("moment-zhaokao-sub-tags.json")) {
                    if (tag.get("parentId").getAsString().equals(query.get("parentId"))) {
                        tags.add(tag);
                    }
                }
                return envelope(tags);
            }
            case "GET user/posts":
                return userPosts(query);
            case "GET search":
                return search(query);
            case "GET article/info": {
                JsonObject article = byId(list("moment-articles.json"), query.get("id"));
                return envelope(article == null ? null : article(article));
            }
            case "POST comment/add":
                return envelope(comment(body));
            case "GET comment/list":
                return envelope(comments(query.get("targetId"), query.get("targetType"), query));
            case "GET comment/replies":
                return envelope(comments(query.get("commentId"), query.get("targetType"), query));
            case "POST comment/delete":
                return delete(ReciteWords.query(body).get("commentId"));
            case "GET recommend/list":
                return feed(query);
            default:
                return null;
        }
    }

    /**
     * A new post or question: the fields sent, a new id (the data file's answer has the first), the
     * time now and the signed-in user under userField.
     */
    public JsonObject create(List<JsonObject> kept, String first, String body, String userField) throws IOException {
        JsonObject created = JsonParser.parseString(body).getAsJsonObject();
        long id = read(first).getAsJsonObject("data").get("id").getAsLong() + made.merge(first, 1, Integer::sum) - 1;
        created.addProperty("id", id);
        // Newer posts come first in the lists (the data files' scores are lower).
        created.addProperty("score", id);
        created.addProperty("createdTime", System.currentTimeMillis());
        created.addProperty("issuedTime", System.currentTimeMillis());
        created.add(userField, userInfo(read("user-rsp.json").getAsJsonObject("data").get("id").getAsLong()));
        kept.add(created);
        return created;
    }

    /**
     * A user's posts, newest first: num of them whose score is below the score asked (0: from the
     * newest, the posts pinned first, the last pinned on top).
     */
    public String userPosts(Map<String, String> query) throws IOException {
        long userId = Long.parseLong(query.get("userId"));
        long score = Long.parseLong(query.get("score"));
        List<JsonObject> all = postsOf(userId, newest(posts));
        all.addAll(postsOf(userId, list("moment-user-posts.json")));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject post : all) {
            JsonObject row = acted(counted(post), 3);
            row.addProperty("isTop", pinned.contains(row.get("id").getAsString()) ? 1 : 0);
            if (row.get("isTop").getAsInt() == 1 ? score == 0 : score == 0 || row.get("score").getAsLong() < score) {
                shown.add(row);
            }
        }
        shown.sort((a, b) -> Integer.compare(pinned.indexOf(b.get("id").getAsString()), pinned.indexOf(a.get("id").getAsString())));
        return envelope(PagedLists.rows(shown, 0, ReciteWords.number(query.get("num"))));
    }

    /**
     * The results of one type whose text holds the keyword: the data file's, then the posts
     * created; rows of them from the offset.
     */
    public String search(Map<String, String> query) throws IOException {
        int type = ReciteWords.number(query.get("type"));
        String keyword = query.get("keyword");
        JsonObject rsp = read("moment-search.json");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : rsp.getAsJsonArray("data")) {
            JsonObject result = item.getAsJsonObject();
            if (result.get("type").getAsInt() == type && holds(result.getAsJsonObject("objectInfo"), keyword)) {
                found.add(seen(result));
            }
        }
        for (JsonObject post : type == 3 ? posts : new ArrayList<JsonObject>()) {
            if (holds(post, keyword)) {
                found.add(row(acted(counted(post), 3)));
            }
        }
        int offset = ReciteWords.number(query.get("offset"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + ReciteWords.number(query.get("rows")); i++) {
            page.add(found.get(i));
        }
        rsp.addProperty("total", found.size());
        rsp.add("data", page);
        return rsp.toString();
    }

    /**
     * Whether one of the object's own texts holds the keyword: its text fields and those of its lists
     * (a post's content frags), not those of the objects it names (its author).
     */
    public static boolean holds(JsonObject object, String keyword) {
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().contains(keyword)) {
                return true;
            }
            for (JsonElement item : value.isJsonArray() ? value.getAsJsonArray() : new JsonArray()) {
                if (item.isJsonObject() && holds(item.getAsJsonObject(), keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A new comment or reply: the fields sent, a new id, the time now, the signed-in user as its
     * sender, its text from its frags and, replying to a comment, whom it answers.
     */
    public JsonObject comment(String body) throws IOException {
        JsonObject comment = create(comments, "moment-comment-added.json", body, "senderUser");
        comment.addProperty("createTime", comment.get("createdTime").getAsLong());
        StringBuilder text = new StringBuilder();
        for (JsonElement frag : comment.has("contentFrags") ? comment.getAsJsonArray("contentFrags") : new JsonArray()) {
            text.append(frag.getAsJsonObject().has("display") ? frag.getAsJsonObject().get("display").getAsString() : "");
        }
        comment.addProperty("comment", text.toString());
        JsonObject referred = comment.has("referCommentId") ? byId(allComments(), comment.get("referCommentId").getAsString()) : null;
        if (referred != null) {
            comment.add("referUser", referred.get("senderUser"));
        }
        return comment;
    }

    /**
     * The comments on a target (a comment's replies: type 2), those added first, newest first: rows
     * of them whose score is below the score asked (-1: from the top), the commentId asked for first;
     * each with the replies added to it.
     */
    public JsonArray comments(String targetId, String targetType, Map<String, String> query) throws IOException {
        long score = Long.parseLong(query.get("score"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : on(allComments(), targetId, targetType)) {
            if (score == -1 || comment.get("score").getAsLong() < score) {
                JsonObject shown = acted(comment, 2);
                List<JsonObject> replies = on(newest(comments), shown.get("id").getAsString(), "2");
                if (!replies.isEmpty()) {
                    JsonArray children = new JsonArray();
                    replies.forEach(children::add);
                    children.addAll(shown.has("childComments") ? shown.getAsJsonArray("childComments") : new JsonArray());
                    shown.add("childComments", children);
                    shown.addProperty("childCommentNum", (shown.has("childCommentNum") ? shown.get("childCommentNum").getAsInt() : 0) + replies.size());
                }
                found.add(score == -1 && shown.get("id").getAsString().equals(query.get("commentId")) ? 0 : found.size(), shown);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = 0; i < found.size() && i < ReciteWords.number(query.get("rows")); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** Every comment and reply: those added, newest first, then the data files'. */
    public List<JsonObject> allComments() throws IOException {
        List<JsonObject> all = newest(comments);
        for (String file : COMMENT_FILES) {
            all.addAll(list(file));
        }
        return all;
    }

    /**
     * Deletes a comment added, with the replies added to it; null (the route answers) for any other
     * (the data files' comments stay).
     */
    public String delete(String commentId) {
        JsonObject comment = byId(comments, commentId);
        if (comment == null) {
            return null;
        }
        comments.removeAll(on(comments, commentId, "2"));
        comments.remove(comment);
        return envelope(new JsonPrimitive(true));
    }

    /**
     * A copy of the post with its comment count: the count it came with (its comments in the data
     * files) and the comments added to it, with the replies added to its comments.
     */
    public JsonObject counted(JsonObject post) throws IOException {
        JsonObject shown = post.deepCopy();
        String id = shown.get("id").getAsString();
        int num = shown.has("commentNum") ? shown.get("commentNum").getAsInt() : 0;
        shown.addProperty("commentNum", num + added(id));
        return shown;
    }

    /** How many of the comments added are on the post or reply to a comment on it. */
    public int added(String postId) throws IOException {
        int num = on(comments, postId, "3").size();
        for (JsonObject comment : on(allComments(), postId, "3")) {
            num += on(comments, comment.get("id").getAsString(), "2").size();
        }
        return num;
    }

    /**
     * The recommend feed: the posts created, newest first, then the data file's rows, each post with
     * its comment count and none of a user on the black list; a refresh (reset 1) answers rows of them from the top, the next page (reset
     * 0) the rows after those that the feed of that type was given since.
     */
    public String feed(Map<String, String> query) throws IOException {
        JsonObject rsp = read("moment-feed-recommend.json");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject post : newest(posts)) {
            all.add(row(post));
        }
        rsp.getAsJsonObject("data").getAsJsonArray("hotList").forEach(row -> all.add(row.getAsJsonObject()));
        Set<Long> blockedIds = blockedIds();
        JsonArray rows = new JsonArray();
        for (JsonObject row : all) {
            if (row.get("type").getAsInt() != 3) {
                rows.add(seen(row));
            } else if (!blockedIds.contains(row.getAsJsonObject("objectInfo").getAsJsonObject("userInfoRet").get("userId").getAsLong())) {
                rows.add(row(acted(counted(row.getAsJsonObject("objectInfo")), 3)));
            }
        }
        int from = "1".equals(query.get("reset")) ? 0 : feedGiven.getOrDefault(query.get("type"), 0);
        JsonArray page = PagedLists.rows(rows.asList(), from, ReciteWords.number(query.get("rows")));
        feedGiven.put(query.get("type"), from + page.size());
        rsp.getAsJsonObject("data").add("hotList", page);
        return rsp.toString();
    }

    /** The black list, newest first: the users blocked, then those of moment-black-list.json not unblocked. */
    public List<JsonObject> blackList() throws IOException {
        List<JsonObject> rows = newest(blocked);
        for (JsonObject row : list("moment-black-list.json")) {
            if (!unblocked.contains(row.getAsJsonObject("userInfo").get("userId").getAsLong())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The ids of the users on the black list. */
    public Set<Long> blockedIds() throws IOException {
        Set<Long> ids = new HashSet<>();
        for (JsonObject row : blackList()) {
            ids.add(row.getAsJsonObject("userInfo").get("userId").getAsLong());
        }
        return ids;
    }

    /** A post as a row of the feed or the search. */
    public static JsonObject row(JsonObject post) {
        JsonObject row = new JsonObject();
        row.addProperty("type", 3);
        row.add("objectInfo", post);
        return row;
    }

    /** A row of the feed or the search with its article, post or question as the signed-in user left it. */
    public JsonObject seen(JsonObject row) throws IOException {
        int type = row.get("type").getAsInt();
        if (!row.has("objectInfo") || !row.get("objectInfo").isJsonObject() || !ACTED.containsKey(type)) {
            return row;
        }
        JsonObject shown = row.deepCopy();
        shown.add("objectInfo", type == 1 ? article(row.getAsJsonObject("objectInfo")) : acted(row.getAsJsonObject("objectInfo"), type));
        return shown;
    }

    /** The names of the like flag, its count, the favour flag and its count of an article (1), a comment (2), a post (3) and a question (5). */
    public static final Map<Integer, String[]> ACTED = Map.of(1, new String[]{"like", "likeNum", "favor", "favoriteNum"},
            2, new String[]{"isLike", "likeNum"}, 3, new String[]{"liked", "likeNum", "favored", "favoriteNum"},
            5, new String[]{"isLiked", "likeNum"});

    /**
     * A copy of the object with the like and the favour that the signed-in user sent for it: each
     * flag as sent (an article's true or false, the others' 1 or 0), its count moved by one where it
     * changed, and the user first among those who liked it (or taken off) where the object lists them.
     */
    public JsonObject acted(JsonObject object, int type) throws IOException {
        JsonObject shown = object.deepCopy();
        if (!shown.has("id")) {
            return shown;
        }
        String[] fields = ACTED.get(type);
        String key = type + "/" + shown.get("id").getAsString();
        for (int i = 0; i < fields.length; i += 2) {
            Boolean now = (i == 0 ? likes : favors).get(key);
            JsonElement flag = shown.get(fields[i]);
            boolean was = flag != null && (flag.getAsJsonPrimitive().isBoolean() ? flag.getAsBoolean() : flag.getAsInt() == 1);
            if (now == null || now == was) {
                continue;
            }
            if (type == 1) {
                shown.addProperty(fields[i], now);
            } else {
                shown.addProperty(fields[i], now ? 1 : 0);
            }
            int num = shown.has(fields[i + 1]) ? shown.get(fields[i + 1]).getAsInt() : 0;
            shown.addProperty(fields[i + 1], Math.max(0, num + (now ? 1 : -1)));
            if (i == 0 && (type == 1 || type == 3)) {
                JsonArray users = new JsonArray();
                if (now) {
                    users.add(userInfo(viewer()));
                }
                for (JsonElement user : shown.has("likedUsers") ? shown.getAsJsonArray("likedUsers") : new JsonArray()) {
                    if (user.getAsJsonObject().get("userId").getAsLong() != viewer()) {
                        users.add(user);
                    }
                }
                shown.add("likedUsers", users);
            }
        }
        return shown;
    }

    /** An article as the signed-in user left it: its like and favour, and whether its column is followed. */
    public JsonObject article(JsonObject article) throws IOException {
        JsonObject shown = acted(article, 1);
        if (shown.has("sourceInfo") && shown.get("sourceInfo").isJsonObject()) {
            shown.add("sourceInfo", interest(shown.getAsJsonObject("sourceInfo")));
        }
        return shown;
    }

    /** The community with whether the user has joined it: as the data file has it, or joined since (one more member). */
    public JsonObject member(JsonObject community) {
        JsonObject shown = community.deepCopy();
        if (joined.contains(shown.get("id").getAsString()) && !shown.get("hasJoinCommunity").getAsBoolean()) {
            shown.addProperty("hasJoinCommunity", true);
            shown.addProperty("userNum", shown.get("userNum").getAsInt() + 1);
        }
        return shown;
    }

    /** Whether the signed-in user follows the column: as kept, else as moment-columns.json has it. */
    public boolean interested(String columnId) {
        return interests.getOrDefault(columnId, listedInterest(columnId));
    }

    /** Whether moment-columns.json has the signed-in user follow the column. */
    public boolean listedInterest(String columnId) {
        try {
            JsonObject column = byId(list("moment-columns.json"), columnId);
            return column != null && column.get("interest").getAsBoolean();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the column with whether the signed-in user follows it, its count of fans moved by a change since. */
    public JsonObject interest(JsonObject column) {
        JsonObject shown = column.deepCopy();
        if (!shown.has("id")) {
            return shown;
        }
        String id = shown.get("id").getAsString();
        boolean now = interested(id);
        boolean was = listedInterest(id);
        shown.addProperty("interest", now);
        if (shown.has("interestNum") && now != was) {
            shown.addProperty("interestNum", shown.get("interestNum").getAsInt() + (now ? 1 : -1));
        }
        return shown;
    }

    /**
     * The follow feed: the data file's rows, then the posts of the users and the articles of the
     * columns that the signed-in user followed since (users by user/follow or user/follow/batch,
     * columns by column/interest/add or the batch), highest score first: rows of them below the
     * score asked (none: from the top).
     */
    public JsonArray followFeed(Map<String, String> query) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        read("moment-follow-feed-empty.json").getAsJsonArray("data").forEach(row -> rows.add(row.getAsJsonObject()));
        List<Long> now = follows(viewer());
        List<Long> before = named(viewer());
        List<JsonObject> found = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<JsonObject> all = newest(posts);
        all.addAll(list("moment-user-posts.json"));
        for (JsonElement row : read("moment-feed-recommend.json").getAsJsonObject("data").getAsJsonArray("hotList")) {
            if (row.getAsJsonObject().get("type").getAsInt() == 3) {
                all.add(row.getAsJsonObject().getAsJsonObject("objectInfo"));
            }
        }
        for (JsonObject post : all) {
            long userId = post.getAsJsonObject("userInfoRet").get("userId").getAsLong();
            if (now.contains(userId) && !before.contains(userId) && !ids.contains(post.get("id").getAsString())) {
                ids.add(post.get("id").getAsString());
                found.add(row(acted(counted(post), 3)));
            }
        }
        for (Map.Entry<String, Boolean> column : interests.entrySet()) {
            if (column.getValue() && !listedInterest(column.getKey())) {
                for (JsonObject article : columnArticles(column.getKey())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", 1);
                    row.add("objectInfo", article(article));
                    found.add(row);
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.getAsJsonObject("objectInfo").get("score").getAsLong(),
                a.getAsJsonObject("objectInfo").get("score").getAsLong()));
        for (JsonObject row : found) {
            if (query.get("score") == null || row.getAsJsonObject("objectInfo").get("score").getAsLong() < Long.parseLong(query.get("score"))) {
                rows.add(row);
            }
        }
        return PagedLists.rows(rows, 0, ReciteWords.number(query.get("rows")));
    }

    public static List<JsonObject> on(List<JsonObject> comments, String targetId, String targetType) {
        List<JsonObject> on = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (comment.get("targetId").getAsString().equals(targetId) && comment.get("targetType").getAsString().equals(targetType)) {
                on.add(comment);
            }
        }
        return on;
    }

    /** What was kept, newest first. */
    public static List<JsonObject> newest(List<JsonObject> kept) {
        List<JsonObject> newest = new ArrayList<>(kept);
        Collections.reverse(newest);
        return newest;
    }

    public static List<JsonObject> postsOf(long userId, List<JsonObject> posts) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject post : posts) {
            if (post.getAsJsonObject("userInfoRet").get("userId").getAsLong() == userId) {
                of.add(post);
            }
        }
        return of;
    }

    /** The signed-in user's id (the one the login answers). */
    public long viewer() throws IOException {
        return read("user-rsp.json").getAsJsonObject("data").get("id").getAsLong();
    }

    /** The ids that a user follows: those kept, else those moment-users.json names. */
    public List<Long> follows(long userId) throws IOException {
        return followsKept.containsKey(userId) ? new ArrayList<>(followsKept.get(userId)) : named(userId);
    }

    /** The ids that moment-users.json names as those a user follows (none for a user not in it). */
    public List<Long> named(long userId) throws IOException {
        List<Long> ids = new ArrayList<>();
        JsonObject page = user(userId);
        for (JsonElement id : page != null ? page.getAsJsonArray("follows") : new JsonArray()) {
            ids.add(id.getAsLong());
        }
        return ids;
    }

    /**
     * A user's page as the app gets it: without the ids followed, with the counts of the users
     * followed and of the fans (the users who follow the user), and the user's relation to the
     * signed-in user.
     */
    public JsonObject shown(JsonObject page) throws IOException {
        JsonObject shown = page.deepCopy();
        shown.remove("follows");
        long userId = shown.getAsJsonObject("userInfoRet").get("userId").getAsLong();
        int fans = 0;
        for (JsonObject other : list("moment-users.json")) {
            fans += follows(other.getAsJsonObject("userInfoRet").get("userId").getAsLong()).contains(userId) ? 1 : 0;
        }
        shown.addProperty("fanNum", fans);
        shown.addProperty("userFollowNum", follows(userId).size());
        JsonObject relation = new JsonObject();
        relation.addProperty("toUserId", userId);
        relation.addProperty("isFollow", follows(viewer()).contains(userId) ? 1 : 0);
        relation.addProperty("isFan", follows(userId).contains(viewer()) ? 1 : 0);
        shown.add("userRelationRet", relation);
        return shown;
    }

    /**
     * A user's fans (those who follow the user) or follows, as rows of the fans and follows lists:
     * rows of them from the offset.
     */
    public JsonArray followItems(boolean fans, long userId, Map<String, String> query) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject page : list("moment-users.json")) {
            long id = page.getAsJsonObject("userInfoRet").get("userId").getAsLong();
            if (fans ? follows(id).contains(userId) : follows(userId).contains(id)) {
                JsonObject shown = shown(page);
                JsonObject item = new JsonObject();
                item.add("userInfo", shown.get("userInfoRet"));
                item.add("userRelation", shown.get("userRelationRet"));
                item.add("postNum", shown.get("postNum"));
                found.add(item);
            }
        }
        return PagedLists.rows(found, ReciteWords.number(query.get("offset")), ReciteWords.number(query.get("rows")));
    }

    /**
     * The users one may mention. Without a keyword: those mentioned lately (moment-at-users.json),
     * then those the signed-in user follows; with one: those followed whose name holds it, then the
     * other users whose name holds it. The first page (offset 0) brings the first part and rows of
     * the second; a later offset counts the users of both parts already given.
     */
    public JsonObject atUsers(Map<String, String> query) throws IOException {
        String keyword = query.get("keyword") == null ? "" : query.get("keyword");
        List<Long> followed = follows(viewer());
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> second = new ArrayList<>();
        for (JsonElement id : keyword.isEmpty() ? read("moment-at-users.json").getAsJsonObject("data").getAsJsonArray("recentUserIds") : new JsonArray()) {
            first.add(shown(user(id.getAsLong())));
        }
        for (JsonObject page : list("moment-users.json")) {
            long id = page.getAsJsonObject("userInfoRet").get("userId").getAsLong();
            boolean named = page.getAsJsonObject("userInfoRet").get("displayName").getAsString().contains(keyword);
            if (keyword.isEmpty() ? followed.contains(id) : named && id != viewer()) {
                (keyword.isEmpty() || !followed.contains(id) ? second : first).add(shown(page));
            }
        }
        int offset = ReciteWords.number(query.get("offset"));
        JsonObject users = new JsonObject();
        users.add("firstPartUsers", offset == 0 ? PagedLists.rows(first, 0, first.size()) : new JsonArray());
        users.add("secondPartUsers", PagedLists.rows(second, offset == 0 ? 0 : offset - first.size(), ReciteWords.number(query.get("rows"))));
        return users;
    }

    /**
     * The products of a question to a replier (null for a user who names no price): those of
     * moment-pay-question-products.json, each at the replier's price times the product's, in the
     * question's business context.
     */
    public JsonArray questionProducts(long replierId, String bizContext) throws IOException {
        JsonObject replier = user(replierId);
        if (replier == null || !replier.has("price")) {
            return null;
        }
        JsonArray products = new JsonArray();
        for (JsonObject product : list("moment-pay-question-products.json")) {
            double price = replier.get("price").getAsDouble() * product.get("priceTimes").getAsInt();
            product.addProperty("price", price);
            product.addProperty("payPrice", price);
            product.addProperty("bizContext", bizContext);
            products.add(product);
        }
        return products;
    }

    /**
     * The pay price of each product of an order for a question created here (its business context
     * "qa-" and its id), as questionProducts prices them for the user asked, by product id; none for
     * any other order.
     */
    public synchronized Map<Long, Double> questionPrices(String bizContext) throws IOException {
        Map<Long, Double> prices = new HashMap<>();
        JsonObject question = bizContext != null && bizContext.startsWith("qa-") ? byId(questions, bizContext.substring(3)) : null;
        JsonArray products = question == null ? null : questionProducts(question.get("targetUserId").getAsLong(), bizContext);
        for (JsonElement product : products == null ? new JsonArray() : products) {
            prices.put(product.getAsJsonObject().get("productId").getAsLong(), product.getAsJsonObject().get("payPrice").getAsDouble());
        }
        return prices;
    }

    /** The articles of moment-articles.json from the column (its sourceInfo), highest score first. */
    public List<JsonObject> columnArticles(String columnId) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : list("moment-articles.json")) {
            if (article.has("sourceInfo") && article.getAsJsonObject("sourceInfo").get("id").getAsString().equals(columnId)) {
                found.add(article);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
        return found;
    }

    /**
     * A column's audio play list (its articles that carry an audio), highest score first: num of
     * them below the score sent (direction 1; 0 or none: from the top) or above it (direction 2),
     * with the total of the column's audio articles: below, besides the one at the score sent (the
     * one playing, which the app adds to its first page itself); above, all of them.
     */
    public JsonObject playList(Map<String, String> query) throws IOException {
        long score = query.get("score") == null ? 0 : Long.parseLong(query.get("score"));
        boolean below = !"2".equals(query.get("direction"));
        List<JsonObject> found = new ArrayList<>();
        int total = 0;
        for (JsonObject article : columnArticles(query.get("sourceId"))) {
            long articleScore = article.get("score").getAsLong();
            total += article.has("audio") && (!below || articleScore != score) ? 1 : 0;
            if (article.has("audio") && (below ? score <= 0 || articleScore < score : score > 0 && articleScore > score)) {
                found.add(article);
            }
        }
        int num = ReciteWords.number(query.get("num"));
        JsonObject list = new JsonObject();
        list.add("articles", below ? PagedLists.rows(found, 0, num) : PagedLists.rows(found, Math.max(0, found.size() - num), num));
        list.addProperty("total", total);
        return list;
    }

    /** Who a user is (userInfoRet) as moment-users.json gives it; only the id for a user not in it. */
    public JsonObject userInfo(long userId) throws IOException {
        JsonObject page = user(userId);
        if (page != null) {
            return page.getAsJsonObject("userInfoRet");
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        return info;
    }

    /** A user's home page from moment-users.json, null for a user not in it. */
    public JsonObject user(long userId) throws IOException {
        for (JsonObject page : list("moment-users.json")) {
            if (page.getAsJsonObject("userInfoRet").get("userId").getAsLong() == userId) {
                return page;
            }
        }
        return null;
    }

    public static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (id != null && item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The backend's envelope around data; null (the routes answer) for no data. */
    public static String envelope(JsonElement data) {
        return data == null ? null : StandInServer.envelope(data);
    }

    public List<JsonObject> list(String file) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : read(file).getAsJsonArray("data")) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    public JsonObject read(String file) throws IOException {
        return StandInServer.json(dataDir.resolve(file)).getAsJsonObject();
    }
}
