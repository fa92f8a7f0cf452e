package unnamed;

import com.vallenix.android.im.IMApis;
import com.vallenix.android.im.chat.input.Prompt;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The IM server's prompt calls for a conversation: the prompt with its tags, and a click on a tag.
 */
public interface PromptApi {

    static PromptApi getInstance() {
        return ApiFactory.getInstance().create(IMApis.getBaseUrl(), PromptApi.class);
    }

    @GET("conversations/prompt")
    ApiCall<BaseRsp<Prompt>> getPrompt(@Query("conversation_type") int conversationType,
                                       @Query("receiver") String receiver);

    @POST("conversations/send_prompt")
    ApiCall<BaseRsp<Boolean>> clickTag(@Query("conversation_type") int conversationType,
                                       @Query("receiver") String receiver,
                                       @Query("tag_id") int tagId);
}
