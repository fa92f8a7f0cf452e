package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.welcome.SavedAudioInfo;
import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The welcome audio activity: its period with the user's chosen audio, the audios on offer by
 * subject, and saving the choice.
 */
public interface WelcomeAudioApi {

    static WelcomeAudioApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), WelcomeAudioApi.class);
    }

    @GET("/android/welcome_audio/config")
    ApiObservable<BaseRsp<SavedAudioInfo>> getConfig();

    @GET("/android/welcome_audio/audios")
    ApiObservable<BaseRsp<List<WelcomeAudioGroup>>> listAudios(@Query("activityId") int activityId);

    @POST("/android/welcome_audio/config")
    ApiObservable<BaseRsp<Boolean>> saveAudio(@Body SavedAudioInfo info);
}
