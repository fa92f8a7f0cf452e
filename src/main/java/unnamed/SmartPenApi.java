package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.data.PointItemRsp;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The smart pen's server: the points the pen wrote are appended (one answer per point, in the order
 * sent), and the user's pen books (answer cards, handouts, notebooks) with the pen pages they take.
 */
public interface SmartPenApi {

    @POST("android/smartpen/points")
    Call<BaseRsp<List<PointItemRsp>>> appendPoints(@Body RequestBody points);

    @GET("android/smartpen/books")
    ApiCall<BaseRsp<List<Book>>> getBooks();
}
