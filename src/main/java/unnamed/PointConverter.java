package unnamed;

import com.vallenix.android.smartpen.db.FbPointBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The body of a points upload: the points as a JSON array, under their upload names (page_id, x, y,
 * is_last and so on).
 */
public class PointConverter {

    public static RequestBody toRequestBody(List<? extends FbPointBean> beans) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils2.toJson(beans));
    }
}
