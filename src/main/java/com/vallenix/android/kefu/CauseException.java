package com.vallenix.android.kefu;

/**
 * A non-zero result code of the customer-service login or session start, carried to the error
 * callback so that it can show the code and its message.
 */
public class CauseException extends RuntimeException {

    public final int errCode;

    public CauseException(int errCode) {
        super("kefu error " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return getMessage();
    }
}
