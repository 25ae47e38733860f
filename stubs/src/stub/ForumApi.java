/*
 * Serves forum routes from the shared Store. The list, detail, post, like and abuse routes first
 * call `member`, which accepts a UserId only when a student or a forumMembers row has that
 * ForumUserID and throws otherwise. `threadRow` and `replies` answer with deep copies, so the
 * counts, names and flags they add are computed on each request and never stored. `threadList`
 * keeps only the caller's threads for type 3 and sorts by CreatedDate or LastActivity, except for
 * type 2, which keeps table order. It then slices one page: PageNo 2 with PageSize 10 gives items
 * 10 to 19, and PageNo 0 or below gives nothing because the start index is negative. The route map
 * is kept so `attach` can publish a new image as a route at once through `serve`, which decodes
 * the Base64 once per file. `date` cuts text to 19 characters, so both the millisecond thread
 * format and the plain reply format parse. `ago` counts whole days.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The discussion forum ("adda"): signing a student in to the forum, categories and
 * sub-categories, thread lists by type and page, a thread with its replies, a reply's own
 * replies, new threads and replies, likes (one per member and post) and abuse reports. The
 * attachments (http://forum.example/Content/Attachment/NAME) are served under their file name.
 */
class ForumApi implements StandInServer.Api {

    /** Thread types of the app's tabs. */
    private static final int RECENT = 1, ALL = 2, MINE = 3, RECENT_ACTIVITY = 4;
    private static final DateTimeFormatter THREAD_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter REPLY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private Store store;
    private Map<String, StandInServer.Endpoint> routes;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        this.routes = routes;
        routes.put("AuthenticateForumUser", this::authenticate);
        routes.put("GetForumCategory", request -> store.table("forumCategories"));
        routes.put("GetForumSubCategory", this::subCategories);
        routes.put("GetForumThreadList", this::threadList);
        routes.put("GetForumThreadDetails", this::threadDetails);
        routes.put("GetForumReplyDetails", this::replyDetails);
        routes.put("AddForumThread", this::addThread);
        routes.put("PostForumReply", this::postReply);
        routes.put("LikeForumPost", this::like);
        routes.put("ReportForumAbuse", this::reportAbuse);
        for (JsonElement file : store.table("forumAttachments")) {
            serve(file.getAsJsonObject());
        }
    }

    private void serve(JsonObject file) {
        byte[] bytes = Base64.getDecoder().decode(file.get("Base64").getAsString());
        routes.put(file.get("Name").getAsString(), request -> bytes);
    }

    private Object authenticate(StandInServer.Request request) {
        JsonObject student = store.find("students", "StudentID", request.need("StudentId"));
        if (student == null || !student.get("IsActive").getAsBoolean()) {
            return AccountApi.one(AccountApi.status("0", "You are not registered for the discussion forum."));
        }
        if (!student.has("ForumUserID")) {
            student.addProperty("ForumUserID", store.nextId("students", "ForumUserID"));
        }
        JsonObject reply = AccountApi.status("1", "Welcome to the discussion forum");
        reply.add("ForumUserID", student.get("ForumUserID"));
        return AccountApi.one(reply);
    }

    private Object subCategories(StandInServer.Request request) {
        String categoryId = request.need("CategoryId");
        JsonArray reply = new JsonArray();
        for (JsonObject row : store.rows("forumSubCategories", row -> row.get("CategoryId").getAsString().equals(categoryId))) {
            JsonObject sub = row.deepCopy();
            sub.addProperty("CategoryName", name("forumCategories", "CategoryId", categoryId, "CategoryName"));
            reply.add(sub);
        }
        return reply;
    }

    private Object threadList(StandInServer.Request request) {
        int user = member(request);
        int type = Integer.parseInt(request.need("ThreadType"));
        int pageSize = Integer.parseInt(request.need("PageSize"));
        int pageNo = Integer.parseInt(request.need("PageNo"));
        List<JsonObject> threads = new ArrayList<>();
        for (JsonElement thread : store.table("forumThreads")) {
            if (type != MINE || thread.getAsJsonObject().get("CreatedBy").getAsInt() == user) {
                threads.add(threadRow(thread.getAsJsonObject(), user));
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing(row -> date(row.get("CreatedDate").getAsString()));
        if (type == RECENT || type == MINE) {
            threads.sort(newest.reversed());
        } else if (type == RECENT_ACTIVITY) {
            threads.sort(Comparator.comparing((JsonObject row) -> date(row.get("LastActivity").getAsString())).reversed());
        } else if (type != ALL) {
            throw new IllegalArgumentException("No such thread type: " + type);
        }
        JsonArray reply = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < Math.min(threads.size(), pageNo * pageSize); i++) {
            reply.add(threads.get(i));
        }
        return reply;
    }

    private Object threadDetails(StandInServer.Request request) {
        int user = member(request);
        JsonObject thread = store.find("forumThreads", "ThreadId", request.need("ThreadId"));
        if (thread == null) {
            return new JsonArray();
        }
        JsonObject header = threadRow(thread, user);
        header.add("lstPostReply", replies(thread.get("ThreadId").getAsInt(), 0, user));
        return AccountApi.one(header);
    }

    private Object replyDetails(StandInServer.Request request) {
        int user = member(request);
        JsonObject reply = store.find("forumReplies", "ID", request.need("PostId"));
        return reply == null ? new JsonArray() : replies(reply.get("ThreadID").getAsInt(), reply.get("ID").getAsInt(), user);
    }

    private Object addThread(StandInServer.Request request) {
        int user = member(request);
        JsonObject sub = store.find("forumSubCategories", "SubCategoryId", request.need("SubCategoryId"));
        if (sub == null || !sub.get("CategoryId").getAsString().equals(request.need("CategoryId"))) {
            return AccountApi.status("0", "Please select a category and a sub category");
        }
        if (!sub.get("EnableThread").getAsBoolean()) {
            return AccountApi.status("0", "New threads cannot be started in " + sub.get("SubCategoryName").getAsString());
        }
        JsonObject thread = new JsonObject();
        int id = store.nextId("forumThreads", "ThreadId");
        thread.addProperty("ThreadId", id);
        thread.add("CategoryId", sub.get("CategoryId"));
        thread.add("SubCategoryId", sub.get("SubCategoryId"));
        thread.addProperty("Title", request.need("Title"));
        thread.addProperty("Content", request.need("Content"));
        thread.addProperty("CreatedBy", user);
        thread.addProperty("FullName", memberName(user));
        thread.addProperty("CreatedDate", LocalDateTime.now().format(THREAD_DATE));
        thread.addProperty("ImageName", attach("thread" + id, request));
        store.table("forumThreads").add(thread);
        JsonObject reply = AccountApi.status("1", "Your thread has been posted");
        reply.addProperty("ThreadId", id);
        return reply;
    }

    private Object postReply(StandInServer.Request request) {
        int user = member(request);
        JsonObject thread = store.find("forumThreads", "ThreadId", request.need("ThreadId"));
        String parentId = request.get("ParentId") == null ? "0" : request.get("ParentId");
        JsonObject parent = store.find("forumReplies", "ID", parentId);
        if (thread == null || (!parentId.equals("0") && (parent == null
                || parent.get("ThreadID").getAsInt() != thread.get("ThreadId").getAsInt()))) {
            return AccountApi.status("0", "This thread is no longer available");
        }
        JsonObject post = new JsonObject();
        int id = store.nextId("forumReplies", "ID");
        post.addProperty("ID", id);
        post.add("ThreadID", thread.get("ThreadId"));
        post.addProperty("ParentID", Integer.parseInt(parentId));
        post.addProperty("PostedBy", user);
        post.addProperty("PostText", request.need("PostText"));
        post.addProperty("CreatedDate", LocalDateTime.now().format(REPLY_DATE));
        post.addProperty("ImageName", attach("reply" + id, request));
        post.addProperty("FullName", memberName(user));
        store.table("forumReplies").add(post);
        return AccountApi.status("1", "Your reply has been posted");
    }

    /** One like per member and post; Type 0 is a thread, 1 a reply. */
    private Object like(StandInServer.Request request) {
        int user = member(request);
        int id = Integer.parseInt(request.need("Id"));
        int type = Integer.parseInt(request.need("Type"));
        JsonObject reply;
        if (count("forumLikes", id, type, user) > 0) {
            reply = AccountApi.status("0", "You have already liked this");
        } else {
            store.table("forumLikes").add(mark(id, type, user));
            reply = AccountApi.status("1", "Liked");
        }
        reply.addProperty("CountLike", count("forumLikes", id, type, -1));
        reply.addProperty("Like", 1);
        return reply;
    }

    private Object reportAbuse(StandInServer.Request request) {
        int user = member(request);
        int id = Integer.parseInt(request.need("Id"));
        int type = Integer.parseInt(request.need("Type"));
        if (count("forumAbuseReports", id, type, user) > 0) {
            return AccountApi.status("0", "Already abused");
        }
        store.table("forumAbuseReports").add(mark(id, type, user));
        return AccountApi.status("1", "Reported to the moderators");
    }

    /** The forum member asking: a forum user id that a student or a member of staff has. */
    private int member(StandInServer.Request request) {
        String user = request.need("UserId");
        if (store.find("students", "ForumUserID", user) == null && store.find("forumMembers", "ForumUserID", user) == null) {
            throw new IllegalArgumentException("No such forum user");
        }
        return Integer.parseInt(user);
    }

    private String memberName(int user) {
        JsonObject student = store.find("students", "ForumUserID", String.valueOf(user));
        return student != null ? student.get("Name").getAsString() : name("forumMembers", "ForumUserID", String.valueOf(user), "FullName");
    }

    private String name(String table, String idField, String id, String nameField) {
        JsonObject row = store.find(table, idField, id);
        return row == null ? "" : row.get(nameField).getAsString();
    }

    /** Stores an image sent as Base64 (ImageBinary, Extension) and names it; "" when none was sent. */
    private String attach(String stem, StandInServer.Request request) {
        String image = request.get("ImageBinary");
        if (image == null || image.trim().isEmpty()) {
            return "";
        }
        JsonObject file = new JsonObject();
        file.addProperty("Name", stem + "." + (request.get("Extension") == null ? "jpg" : request.get("Extension")));
        file.addProperty("Base64", image.replaceAll("\\s", ""));
        store.table("forumAttachments").add(file);
        serve(file);
        return file.get("Name").getAsString();
    }

    private JsonObject threadRow(JsonObject thread, int user) {
        JsonObject row = thread.deepCopy();
        int id = thread.get("ThreadId").getAsInt();
        String created = thread.get("CreatedDate").getAsString();
        String last = created;
        int posts = 0;
        for (JsonElement reply : store.table("forumReplies")) {
            JsonObject post = reply.getAsJsonObject();
            if (post.get("ThreadID").getAsInt() == id) {
                posts++;
                if (date(post.get("CreatedDate").getAsString()).isAfter(date(last))) {
                    last = post.get("CreatedDate").getAsString();
                }
            }
        }
        row.addProperty("CategoryName", name("forumCategories", "CategoryId", thread.get("CategoryId").getAsString(), "CategoryName"));
        row.addProperty("SubCategoryName", name("forumSubCategories", "SubCategoryId", thread.get("SubCategoryId").getAsString(), "SubCategoryName"));
        row.addProperty("Active", true);
        row.addProperty("PostPermission", true);
        row.addProperty("PostReplyPermission", true);
        row.addProperty("TotalPost", posts);
        row.addProperty("CountLike", count("forumLikes", id, 0, -1));
        row.addProperty("Like", count("forumLikes", id, 0, user) > 0 ? 1 : 0);
        row.addProperty("DayAgo", ago(created));
        row.addProperty("CreatedOn", date(created).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)));
        row.addProperty("LastActivity", date(last).format(THREAD_DATE));
        row.addProperty("LastPostTimeAgo", ago(last));
        row.addProperty("CreatedType", 1);
        row.addProperty("UpdatedBy", 0);
        row.addProperty("UpdatedDate", created);
        return row;
    }

    /** The replies whose parent is the given one (0: the thread itself), oldest first. */
    private JsonArray replies(int threadId, int parentId, int user) {
        List<JsonObject> found = store.rows("forumReplies", post -> post.get("ThreadID").getAsInt() == threadId
                && post.get("ParentID").getAsInt() == parentId);
        found.sort(Comparator.comparing(post -> date(post.get("CreatedDate").getAsString())));
        JsonArray reply = new JsonArray();
        for (JsonObject post : found) {
            JsonObject row = post.deepCopy();
            int id = post.get("ID").getAsInt();
            row.addProperty("TotalPost", store.rows("forumReplies", child -> child.get("ParentID").getAsInt() == id).size());
            row.addProperty("CountLike", count("forumLikes", id, 1, -1));
            row.addProperty("Like", count("forumLikes", id, 1, user) > 0 ? 1 : 0);
            row.add("CreatedBy", post.get("PostedBy"));
            row.addProperty("CreatedType", 1);
            row.addProperty("Active", true);
            row.addProperty("ReportAbuse", count("forumAbuseReports", id, 1, user) > 0 ? 1 : 0);
            reply.add(row);
        }
        return reply;
    }

    private static JsonObject mark(int id, int type, int user) {
        JsonObject row = new JsonObject();
        row.addProperty("UserId", user);
        row.addProperty("Id", id);
        row.addProperty("Type", type);
        return row;
    }

    /** Marks (likes, reports) on a post; user -1 counts every member's. */
    private int count(String table, int id, int type, int user) {
        return store.rows(table, row -> row.get("Id").getAsInt() == id && row.get("Type").getAsInt() == type
                && (user < 0 || row.get("UserId").getAsInt() == user)).size();
    }

    private static LocalDateTime date(String text) {
        return LocalDateTime.parse(text.length() > 19 ? text.substring(0, 19) : text);
    }

    private static String ago(String text) {
        long days = ChronoUnit.DAYS.between(date(text), LocalDateTime.now());
        return days <= 0 ? "Today" : days == 1 ? "1 day ago" : days + " days ago";
    }
}
