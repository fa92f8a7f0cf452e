/*
 * ApiException subtype for failures while decoding a response; unlike ApiException, its
 * no-argument constructor sets an empty message instead of none.
 */
package com.vallenix.android.network.exception;

/*
    继承自 ApiException 类的子类
 */
public class DecodeResponseException extends ApiException {
    public static final long serialVersionUID = 3342398023064526738L;

    public DecodeResponseException() {super("");}

    public DecodeResponseException(String msg, Throwable t) {
        super(msg, t);
    }

    public DecodeResponseException(String msg) {
        super(msg);
    }

    public DecodeResponseException(Throwable t) {
        super(t);
    }
}
