/*
 * Declares the Retrofit HTTP endpoints behind chat: conversations, phrases, emoticons, search,
 * friend relations and groups, group notices and files, vacation requests and signatures. Each
 * method maps to one request whose relative path Retrofit resolves against its base URL, and the
 * Path, Query, Field and Part annotations decide where each argument lands. All but two return
 * ApiObservable of BaseRsp; getFilePath returns a plain Call and readAtMessage an unwrapped
 * JsonElement. The default methods at the end only forward to endpoints above under other names.
 */
package unnamed;

import com.vallenix.android.im.chat.input.Prompt;
import com.vallenix.android.im.chat.input.emoticon.EmoticonResult;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.data.CheckPermission;
import com.vallenix.android.im.data.ImSignature;
import com.vallenix.android.im.data.RelationUserInfo;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.conversation.ConversationConfig;
import com.vallenix.android.im.data.group.ImUserGroupDetail;
import com.vallenix.android.im.data.group.ImUserGroupSummary;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.group.file.GroupFile;
import com.vallenix.android.im.group.notice.Notice;
import com.vallenix.android.im.group.notice.NoticeUnreadCount;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.im.search.chat.SearchItem;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ChatApi {

    /**
     * Entries of the map go out as form fields; Retrofit rejects a FieldMap without
     * FormUrlEncoded, so the two annotations belong together here and on the next two endpoints.
     */
    @POST("conversations/open")
    @FormUrlEncoded
    ApiObservable<BaseRsp<Boolean>> openConversation(@FieldMap Map<String, String> map);

    @POST("conversations/close")
    @FormUrlEncoded
    ApiObservable<BaseRsp<Boolean>> closeConversation(@FieldMap Map<String, String> map);

    @POST("conversations/callback_message")
    @FormUrlEncoded
    ApiObservable<BaseRsp<Boolean>> callbackMessage(@FieldMap Map<String, String> map);

    /**
     * All three values travel in the URL, with no body fields: type 1, receiver "u9", tag 3 give
     * conversations/send_prompt?conversation_type=1&receiver=u9&tag_id=3.
     */
    @POST("conversations/send_prompt")
    ApiObservable<BaseRsp<Boolean>> sendPrompt(@Query("conversation_type") int conversationType,
            @Query("receiver") String receiver, @Query("tag_id") int tagId);

    /**
     * Retrofit leaves a null String Query out of the URL, so a caller can pass only groupId or
     * only toUserId; the int type is always sent.
     */
    @GET("conversations/id")
    ApiObservable<BaseRsp<String>> getConversationId(@Query("conversation_type") int conversationType,
            @Query("group_id") String groupId, @Query("to_user_id") String toUserId);

    /**
     * Title and content are form-encoded body fields; updatePhrase sends the same two fields to
     * the phrase's own id path.
     */
    @FormUrlEncoded
    @POST("user_phrases")
    ApiObservable<BaseRsp<Phrase>> addPhrase(@Field("title") String title,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("user_phrases/{id}")
    ApiObservable<BaseRsp<Phrase>> updatePhrase(@Path("id") int id, @Field("title") String title,
            @Field("content") String content);

    /**
     * Removal here, as for relation groups and group files below, is a POST to a /delete subpath
     * rather than an HTTP DELETE.
     */
    @POST("user_phrases/{id}/delete")
    ApiObservable<BaseRsp<Boolean>> deletePhrase(@Path("id") int id);

    /**
     * Lists below page with start and len query values, e.g. user_phrases?start=20&len=10.
     */
    @GET("user_phrases")
    ApiObservable<BaseRsp<List<Phrase>>> getPhrases(@Query("start") int start, @Query("len") int len);

    @GET("user_phrases/fuzzy_query")
    ApiObservable<BaseRsp<List<Phrase>>> fuzzyQueryPhrases(@Query("query_item") String queryItem,
            @Query("start") int start, @Query("len") int len);

    /**
     * max-stale lets an OkHttp cache answer with a stored response up to 86400 seconds (one day)
     * past its freshness; without a cache on the client the header changes nothing.
     */
    @GET("face/home")
    @Headers({"Cache-Control:max-stale=86400"})
    ApiObservable<BaseRsp<EmoticonResult>> getEmoticonHome();

    /**
     * Same path and header as getEmoticonHome; face_group_id picks one group, and since caches key
     * on the full URL each group is cached on its own.
     */
    @GET("face/home")
    @Headers({"Cache-Control:max-stale=86400"})
    ApiObservable<BaseRsp<EmoticonResult>> getEmoticonGroup(@Query("face_group_id") long faceGroupId);

    /**
     * Every map entry is appended as another query parameter beside key_word, its Integer value
     * written as text.
     */
    @GET("conversations/search")
    ApiObservable<BaseRsp<SearchResult>> searchConversations(@Query("key_word") String keyWord,
            @QueryMap Map<String, Integer> map);

    @GET("relations/userinfo")
    ApiObservable<BaseRsp<RelationUserInfo>> getRelationUserInfo(@Query("to_user") String toUser);

    /**
     * Searches within one conversation; getSearchMessageIndex takes the same conversation id plus
     * a found message's id and returns an Integer for it.
     */
    @GET("conversations/{id}/search_messages")
    ApiObservable<BaseRsp<List<MessageLocatorExt>>> searchMessages(@Path("id") long id,
            @Query("key_word") String keyWord, @Query("start") int start, @Query("len") int len);

    @GET("conversations/{conversationId}/search_messages/{msgId}/index")
    ApiObservable<BaseRsp<Integer>> getSearchMessageIndex(
            @Path("conversationId") long conversationId, @Path("msgId") long msgId);

    @POST("oa/user_vacation/{id}/cancel")
    ApiObservable<BaseRsp<Boolean>> cancelVacation(@Path("id") long id);

    @GET("oa/user_vacation/vacation_types")
    ApiObservable<BaseRsp<List<VacationType>>> getVacationTypes();

    /**
     * Shares its path with addVacation, which differs only by also sending repeat_week_day; all
     * values, reason included, go in the query string.
     */
    @POST("oa/user_vacation")
    ApiObservable<BaseRsp<Boolean>> submitVacation(@Query("event_type") int eventType,
            @Query("start_time") long startTime, @Query("end_time") long endTime, @Query("reason") String reason);

    @GET("oa/user_vacation/history")
    ApiObservable<BaseRsp<List<TeacherVacation>>> getTeacherVacationHistory(@Query("start") int start,
            @Query("len") int len);

    @GET("conversations/config")
    ApiObservable<BaseRsp<ConversationConfig>> getConversationConfig();

    @GET("user_relations/friends")
    ApiObservable<BaseRsp<List<RelationGroupFriend>>> getFriends(@Query("group_id") long groupId,
            @Query("start") int start, @Query("len") int len);

    @GET("user_relations/groups")
    ApiObservable<BaseRsp<List<RelationGroup>>> getGroups();

    @GET("my/messages/groups")
    ApiObservable<BaseRsp<List<ImUserGroupSummary>>> getUserGroups();

    @GET("user_functions")
    ApiObservable<BaseRsp<UserFunction>> getUserFunctions();

    /**
     * Group ids are Strings on these message, notice and file endpoints but longs on the
     * user_relations ones.
     */
    @GET("my/messages/unread_at_me")
    ApiObservable<BaseRsp<ImUserGroupDetail>>
    getUnreadAtMe(@Query("group_id") String groupId);

    @GET("user_relations/friends/{userId}/groups")
    ApiObservable<BaseRsp<List<RelationGroup>>>
    getFriendGroups(@Path("userId") String userId);

    /**
     * A List Query repeats the key per element: ids 4 and 7 give ?group_ids=4&group_ids=7, and an
     * empty list sends no group_ids at all.
     */
    @POST("user_relations/friends/{userId}/update_groups")
    ApiObservable<BaseRsp<JsonElement>> updateFriendGroups(
            @Path("userId") String userId, @Query("group_ids") List<Long> list);

    @POST("user_relations/groups")
    ApiObservable<BaseRsp<JsonElement>> createGroup(@Query("name") String name);

    @POST("user_relations/groups/{id}/update")
    ApiObservable<BaseRsp<JsonElement>> updateGroup(@Path("id") long id, @Query("name") String name);

    @POST("user_relations/groups/{id}/delete")
    ApiObservable<BaseRsp<JsonElement>> deleteGroup(@Path("id") long id);

    /**
     * All target users ride in one to_users string, so any joining of several ids happens in the
     * caller; markFriends below takes the same form.
     */
    @POST("user_relations/groups/{id}/remove_users")
    ApiObservable<BaseRsp<List<Integer>>> removeGroupUsers(
            @Path("id") long id, @Query("to_users") String toUsers);

    /**
     * Form-encoded like the phrase endpoints, so remark goes in the body rather than the URL.
     */
    @POST("relations/update_remark")
    @FormUrlEncoded
    ApiObservable<BaseRsp<Boolean>> updateRemark(@Field("to_user") String toUser,
            @Field("remark") String remark);

    @POST("user_relations/friends/mark")
    ApiObservable<BaseRsp<JsonElement>> markFriends(@Query("to_users") String toUsers);

    /**
     * Every query parameter comes from the map, so the caller owns both names and values.
     */
    @GET("proxy_phones/callback")
    ApiObservable<BaseRsp<Boolean>> getProxyPhoneCallback(
            @QueryMap Map<String, String> map);

    /**
     * This response is not wrapped in BaseRsp; callers get the raw JSON.
     */
    @POST("my/messages/read_at_message")
    ApiObservable<JsonElement> readAtMessage(@Query("group_id") String groupId,
            @Query("message_id") long messageId);

    @GET("group/{groupId}/unread")
    ApiObservable<BaseRsp<NoticeUnreadCount>> getGroupUnreadCount(
            @Path("groupId") String groupId);

    @GET("group/{groupId}/notices")
    ApiObservable<BaseRsp<List<Notice>>> getGroupNotices(@Path("groupId") String groupId,
            @Query("start") int start, @Query("len") int len);

    @POST("group/{groupId}/notices/{noticeId}/read")
    ApiObservable<BaseRsp<Boolean>> readNotice(@Path("groupId") String groupId,
            @Path("noticeId") long noticeId);

    @GET("conversations/{id}/type_messages")
    ApiObservable<BaseRsp<List<SearchItem>>> getTypeMessages(@Path("id") long id,
            @Query("msg_type") int msgType, @Query("start") int start, @Query("len") int len);

    @POST("group_files/groups/{group_id}/dirs")
    ApiObservable<BaseRsp<Boolean>> createGroupDir(
            @Path("group_id") String groupId, @Query("name") String name);

    @POST("group_files/dirs/{dirId}/delete")
    ApiObservable<BaseRsp<Boolean>> deleteGroupFileDir(@Path("dirId") long dirId);

    /**
     * Pages the group's file list; getGroupFiles takes the same paging but adds a directory id to
     * the path.
     */
    @GET("group_files/groups/{group_id}/files")
    ApiObservable<BaseRsp<List<GroupFile>>> getGroupFileList(
            @Path("group_id") String groupId, @Query("start") int start, @Query("len") int len);

    @GET("group_files/groups/{group_id}/dirs/{dirId}/files")
    ApiObservable<BaseRsp<List<GroupFile>>> getGroupFiles(
            @Path("group_id") String groupId, @Path("dirId") long dirId,
            @Query("start") int start, @Query("len") int len);

    @POST("group_files/files/{fileId}/delete")
    ApiObservable<BaseRsp<Boolean>> deleteGroupFile(@Path("fileId") long fileId);

    /**
     * The file travels as the single multipart part while the other fields ride in the query
     * string, each map value turned into text, so an Integer 5 becomes "5".
     */
    @Multipart
    @POST("group_files/groups/{group_id}/files")
    ApiObservable<BaseRsp<Boolean>> uploadGroupFile(@Path("group_id") String groupId,
            @Part MultipartBody.Part part, @QueryMap Map<String, Object> map);

    /**
     * Returns a plain Call instead of ApiObservable, so the caller runs it with execute(), which
     * blocks, or enqueue().
     */
    @GET("group_files/file_ids/{fileId}/path") Call<BaseRsp<List<String>>> getFilePath(@Path("fileId") long fileId);

    @GET("conversations/prompt")
    ApiObservable<BaseRsp<Prompt>>
    getConversationPrompt(@Query("conversation_type") int conversationType,
            @Query("receiver") String receiver);

    @GET("conversations/check_permission")
    ApiObservable<BaseRsp<CheckPermission>>
    checkPermission(@QueryMap Map<String, String> map);

    @POST("oa/user_vacation")
    ApiObservable<BaseRsp<Boolean>> addVacation(@Query("event_type") int eventType,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime, @Query("reason") String reason,
            @Query("repeat_week_day") int repeatWeekDay);

    @GET("signatures/signature")
    ApiObservable<BaseRsp<ImSignature>> getImSignature(@Query("force") int force,
            @Query("im_av") int imAv);

    // The names that the relation screens call these requests by (through ImRepository.getInstance()).

    default ApiObservable<BaseRsp<List<RelationGroup>>> getGroupList() {
        // Like the other default methods below, this only forwards to an endpoint above, so
        // changing that endpoint changes the alias too.
        return getGroups();
    }

    default ApiObservable<BaseRsp<List<RelationGroupFriend>>> getGroupFriends(long groupId, int start, int len) {
        return getFriends(groupId, start, len);
    }

    default ApiObservable<BaseRsp<List<ImUserGroupSummary>>> getUserGroupSummaries() {
        return getUserGroups();
    }

    default ApiObservable<BaseRsp<List<Integer>>> removeGroupFriend(long groupId, String toUser) {
        return removeGroupUsers(groupId, toUser);
    }

    /**
     * Sends toUser as the to_users value of POST user_relations/friends/mark via markFriends.
     */
    default ApiObservable<BaseRsp<JsonElement>> markConversationRead(String toUser) {
        return markFriends(toUser);
    }
}
