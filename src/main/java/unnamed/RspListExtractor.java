package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The list a response carries, or an empty list when it carries none.
 */
public final class RspListExtractor {

    private RspListExtractor() {
    }

    public static <T> List<T> extractList(BaseRsp<List<T>> rsp) {
        return rsp == null || rsp.getData() == null ? new ArrayList<>() : rsp.getData();
    }
}
