/*
 * Declares the Retrofit service for the instant-messaging backend, covering conversation settings
 * and prompts, contact groups and remarks, saved phrases, group file storage, read reports,
 * signatures and user functions. getBaseUrl picks the host from the app's server type. Either
 * getApi, through the shared ApiFactory, or buildApi, through its own client, then turns this
 * interface into a proxy whose methods each issue one HTTP request. Every endpoint path is
 * relative, so it is resolved under the /im/android/ prefix of the chosen base URL. All methods
 * except getFileDownloadUrl return ApiCall, which needs a call adapter able to produce that type.
 */
package com.vallenix.android.im;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.im.chat.phrase.Phrase;
import com.vallenix.android.im.data.RelationUserInfo;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.group.ImUserGroupSummary;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.im.timchat.model.CheckPermission;
import com.vallenix.android.im.timchat.model.ConversationConfig;
import com.vallenix.android.im.timchat.model.GroupFile;
import com.vallenix.android.im.timchat.model.ImSignature;
import com.vallenix.android.im.timchat.model.Prompt;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ApiCall;
import unnamed.ApiFactory;
import unnamed.JsonUtils;
import unnamed.MainScheduler;
import unnamed.SchedulerCallAdapterFactory;
import unnamed.Schedulers;
import unnamed.UrlScheme;

public interface IMApis {

    /**
     * Returns the dev host only when the configured server type is DEV; any other server type gets
     * the production host. The scheme is read from UrlScheme on every call rather than fixed once.
     */
    static String getBaseUrl() {
        if (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.DEV) {
            // The trailing slash matters: Retrofit.Builder rejects a base URL whose path does not
            // end in a slash, and relative paths such as conversations/config are appended after
            // it, giving .../im/android/conversations/config.
            return UrlScheme.getScheme() + "api.dev.app.example/im/android/";
        }else {
            return UrlScheme.getScheme() + "api.app.example/im/android/";
        }
    }

    /**
     * Obtains the proxy from the shared ApiFactory for the current base URL; the client, converter
     * and adapters it gets are decided there.
     */
    static IMApis getApi() {
        return ApiFactory.getInstance().create(getBaseUrl(), IMApis.class);
    }

    /**
     * Builds a new Retrofit instance and OkHttp client on every call, with connect, read and write
     * timeouts of 100 seconds each. A caller that needs it repeatedly should therefore keep the
     * returned proxy.
     */
    static IMApis buildApi() {
        // Gson from JsonUtils decodes the BaseRsp bodies. The scheduler call adapter factory,
        // given an IO scheduler and a main-thread scheduler, is what lets the methods below return
        // ApiCall; without it Retrofit could only serve the method that returns Call.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .client(ApiFactory.newClientBuilder()
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build())
                .addCallAdapterFactory(new SchedulerCallAdapterFactory(Schedulers.io(), MainScheduler.get()))
                .build().create(IMApis.class);
    }

    @GET("conversations/config")
    ApiCall<BaseRsp<ConversationConfig>> getConversationConfig();

    @GET("my/messages/groups")
    ApiCall<BaseRsp<List<ImUserGroupSummary>>> getUserGroupSummaries();


    /**
     * 通讯录
     */
    @POST("user_relations/groups/{id}/remove_users")
    ApiCall<BaseRsp<List<Integer>>> removeRelationGroupUsers(@Path("id") long id,
                                                         @Query("to_users") String to_users);


    /**
     * 操作成员到标注组
     */
    @POST("user_relations/friends/mark")
    ApiCall<BaseRsp<JsonElement>> addUserToMarkGroup(@Query("to_users") String to_users);

    /**
     * 增（改）用户分组
     *
     * @param group_ids 要移动到的分组id列表
     */
    @POST("user_relations/friends/{userId}/update_groups")
    ApiCall<BaseRsp<JsonElement>> editUserGroup(@Path("userId") String userId, @Query("group_ids") List<Long> group_ids);

    /**
     * 查询用户所在分组
     */
    @GET("user_relations/friends/{userId}/groups")
    ApiCall<BaseRsp<List<RelationGroup>>> getUserGroupStatus(@Path("userId") String userId);

    /**
     * 查询好友分组列表
     */
    @GET("user_relations/groups")
    ApiCall<BaseRsp<List<RelationGroup>>> getRelationGroups();

    /**
     * 新增好友分组
     */
    @POST("user_relations/groups")
    ApiCall<BaseRsp<JsonElement>> createRelationGroup(@Query("name") String groupName);

    @POST("user_relations/groups/{id}/update")
    ApiCall<BaseRsp<JsonElement>> updateRelationGroupName(@Path("id") long id,
                                                      @Query("name") String groupName);

    @POST("user_relations/groups/{id}/delete")
    ApiCall<BaseRsp<JsonElement>> deleteRelationGroup(@Path("id") long id);

    /**
     * start and len are passed unchanged as query values to page through one group's friends. The
     * phrase and group-file lists use the same pair.
     */
    @GET("user_relations/friends")
    ApiCall<BaseRsp<List<RelationGroupFriend>>> getRelationGroupFriends(@Query("group_id") long groupId,
                                                                    @Query("start") int start,
                                                                    @Query("len") int len);

    @GET("relations/userinfo")
    ApiCall<BaseRsp<RelationUserInfo>> getRelationUserInfo(@Query("to_user") String toUser);

    @FormUrlEncoded
    @POST("relations/update_remark")
    ApiCall<BaseRsp<Boolean>> updateRemark(@Field("to_user") String userId,
                                       @Field("remark") String remark);


    /**
     * 常用短语
     */
    @GET("user_phrases")
    ApiCall<BaseRsp<List<Phrase>>> getPhraseList(@Query("start") int start,
                                             @Query("len") int len);

    @FormUrlEncoded
    @POST("user_phrases")
    ApiCall<BaseRsp<Phrase>> addPhrase(@Field("title") String title,
                                   @Field("content") String content);

    /**
     * The update is a POST to the phrase's own path, with the id in the path and title and content
     * as form fields.
     */
    @FormUrlEncoded
    @POST("user_phrases/{id}")
    ApiCall<BaseRsp<Phrase>> updatePhrase(@Path("id") int id,
                                      @Field("title") String title,
                                      @Field("content") String content);

    @POST("user_phrases/{id}/delete")
    ApiCall<BaseRsp<Boolean>> deletePhrase(@Path("id") int id);

    /**
     * Retrofit URL-encodes queryItem into the query string, so spaces and reserved characters in a
     * search term are escaped.
     */
    @GET("user_phrases/fuzzy_query")
    ApiCall<BaseRsp<List<Phrase>>> queryPhraseList(@Query("query_item") String queryItem,
                                               @Query("start") int start,
                                               @Query("len") int len);


    /**
     * 群聊文件
     */
    @POST("group_files/groups/{group_id}/dirs")
    ApiCall<BaseRsp<Boolean>> createDir(@Path("group_id") String groupId,
                                    @Query("name") String name);

    /**
     * groupId and dirId are both encoded into path segments, while start and len page through the
     * directory's files.
     */
    @GET("group_files/groups/{group_id}/dirs/{dirId}/files")
    ApiCall<BaseRsp<List<GroupFile>>> getDirFiles(@Path("group_id") String groupId,
                                              @Path("dirId") long dirId,
                                              @Query("start") int start,
                                              @Query("len") int len);

    @GET("group_files/groups/{group_id}/files")
    ApiCall<BaseRsp<List<GroupFile>>> getGroupFiles(@Path("group_id") String groupId,
                                                @Query("start") int start,
                                                @Query("len") int len);

    /**
     * The file goes out as the only multipart part. The map's entries go into the query string,
     * not into further parts, each value turned into text by toString. A null key or value in the
     * map makes Retrofit throw before any request is sent.
     */
    @Multipart
    @POST("group_files/groups/{group_id}/files")
    ApiCall<BaseRsp<Boolean>> uploadFile(@Path("group_id") String groupId,
                                     @Part MultipartBody.Part file,
                                     @QueryMap Map<String, Object> stringRequestBodyMap);


    /**
     * Returns a plain Call instead of ApiCall, so the caller chooses execute for a blocking fetch
     * or enqueue for a callback, without the scheduler adapter.
     */
    @GET("group_files/file_ids/{fileId}/path")
    Call<BaseRsp<List<String>>> getFileDownloadUrl(@Path("fileId") long downloadFileId);

    @POST("group_files/files/{fileId}/delete")
    ApiCall<BaseRsp<Boolean>> deleteFile(@Path("fileId") long deleteFileId);

    @POST("group_files/dirs/{dirId}/delete")
    ApiCall<BaseRsp<Boolean>> deleteDir(@Path("dirId") long deleteDirId);


    /**
     * Each map entry becomes a form field in the body. As with the other map parameters here, a
     * null key or value makes Retrofit throw instead of sending the request.
     */
    @FormUrlEncoded
    @POST("conversations/close")
    ApiCall<BaseRsp<Boolean>> close(@FieldMap Map<String, String> fieldsMap);

    @FormUrlEncoded
    @POST("conversations/open")
    ApiCall<BaseRsp<Boolean>> open(@FieldMap Map<String, String> fieldsMap);

    /**
     * 转接代理电话
     */
    @GET("proxy_phones/callback")
    ApiCall<BaseRsp<Boolean>> getProxyPhone(@QueryMap Map<String, String> queryMap);

    /**
     * Each map entry becomes a query parameter of a GET, so the caller's map fully decides what
     * the server checks.
     */
    @GET("conversations/check_permission")
    ApiCall<BaseRsp<CheckPermission>> checkPermission(@QueryMap Map<String, String> queryMap);

    /**
     * 公告已读上报
     */
    @POST("group/{groupId}/notices/{noticeId}/read")
    ApiCall<BaseRsp<Boolean>> reportNoticeRead(@Path("groupId") String groupId,
                                           @Path("noticeId") long noticeId);
    /**
     * Im 签名接口
     */
    @GET("signatures/signature")
    ApiCall<BaseRsp<ImSignature>> getImSignature(@Query("force") int force, @Query("im_av") int av);

    /**
     * All three values go in the query string of an empty-bodied POST, like the other unannotated
     * POSTs.
     */
    @POST("conversations/send_prompt")
    ApiCall<BaseRsp<Boolean>> sendPrompt(@Query("conversation_type") int conversationType,
                                     @Query("receiver") String receiver,
                                     @Query("tag_id") int tagId);

    @GET("conversations/prompt")
    ApiCall<BaseRsp<Prompt>> getPrompt(@Query("conversation_type") int conversationType,
                                   @Query("receiver") String receiver);

    /**
     * Form-encoded from a map, the same way as open and close, so the caller's map sets every
     * field sent.
     */
    @FormUrlEncoded
    @POST("conversations/callback_message")
    ApiCall<BaseRsp<Boolean>> reportRevokeMessageSuccess(@FieldMap Map<String, String> map);

    /**
     * How many messages, counted from the newest, lie down to the stored message msg_id.
     */
    @GET("conversations/{conversation_id}/message_offset")
    ApiCall<BaseRsp<Integer>> getMessageOffset(@Path("conversation_id") long conversationId,
                                               @Query("msg_id") long msgIdInDb);

    @GET("user_functions")
    ApiCall<BaseRsp<UserFunction>> getUserFunctions();
}
