/*
 * Declares a Retrofit interface for the IM server's group-file endpoints. Every request method
 * maps to one HTTP call relative to the base URL plus "/im/android/", fills its path placeholders
 * from group, folder or file ids, and returns an ApiCall wrapping a BaseRsp.
 */
package unnamed;

import com.vallenix.android.im.group.file.GroupFile;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The IM server's calls for a group's files: list (top level or one folder), make a folder,
 * upload, delete.
 */
public interface ImApi {

    /**
     * A new proxy is asked of ApiFactory on each call; the base URL ends in a slash, so the
     * relative paths below resolve beneath /im/android/.
     */
    static ImApi getApi() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/im/android/", ImApi.class);
    }

    /** The same calls, for uploads. */
    static ImApi getUploadApi() {
        return getApi();
    }

    @GET("group_files/groups/{group_id}/files")
    ApiCall<BaseRsp<List<GroupFile>>> listRootFiles(@Path("group_id") String groupId,
                                                    @Query("start") int start,
                                                    @Query("len") int len);

    @GET("group_files/groups/{group_id}/dirs/{dirId}/files")
    ApiCall<BaseRsp<List<GroupFile>>> listDirFiles(@Path("group_id") String groupId,
                                                   @Path("dirId") long dirId,
                                                   @Query("start") int start,
                                                   @Query("len") int len);

    @POST("group_files/groups/{group_id}/dirs")
    ApiCall<BaseRsp<Boolean>> createFolder(@Path("group_id") String groupId, @Query("name") String name);

    /**
     * The file travels as a multipart part, while the other fields in params go into the query
     * string, not into form parts.
     */
    @Multipart
    @POST("group_files/groups/{group_id}/files")
    ApiCall<BaseRsp<Boolean>> uploadFile(@Path("group_id") String groupId,
                                         @Part MultipartBody.Part file,
                                         @QueryMap Map<String, Object> params);

    /**
     * Files and folders are deleted through separate paths keyed by their own ids, so a folder's
     * id has to go to deleteFolder.
     */
    @POST("group_files/files/{fileId}/delete")
    ApiCall<BaseRsp<Boolean>> deleteFile(@Path("fileId") long fileId);

    @POST("group_files/dirs/{dirId}/delete")
    ApiCall<BaseRsp<Boolean>> deleteFolder(@Path("dirId") long dirId);
}
