/*
 * Turns a list response into a non-null list, using a new empty ArrayList when the response or its
 * data is null.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

public final class ResponseListUtils {

    public static final ResponseListUtils INSTANCE = new ResponseListUtils();

    public static final <T extends BaseData> List<T> extractList(BaseRsp<List<T>> rsp) {
        List<T> source = nonNullList(rsp == null ? null : rsp.getData());
        return source == null ? new ArrayList<>() : source;
    }

    public static final <T extends BaseData> List<T> nonNullList(List<? extends T> input) {
        // A non-null input is returned as the same instance through an unchecked cast, not copied.
        return input == null ? new ArrayList<>() : (List<T>) (List) input;
    }

    /**
     * Same result as extractList.
     */
    public static final <T extends BaseData> List<T> dataList(BaseRsp<List<T>> rsp) {
        return extractList(rsp);
    }
}
