/*
 * Deprecated contract that turns a raw response string, together with the API that produced it,
 * into a typed Result, signalling decode or API failures by checked exceptions.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * 返回数据解析器接口
 */
@Deprecated
public interface ResponseParser<Result> {

    Result parse(String response, AbstractApi api) throws DecodeResponseException, ApiFailException;

}
