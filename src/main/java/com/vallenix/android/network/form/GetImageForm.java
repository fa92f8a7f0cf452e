/*
 * Image-size request parameters; the two-argument constructor leaves out height. Example: new
 * GetImageForm(200, true) yields width=200 and strict=true.
 */
package com.vallenix.android.network.form;

public class GetImageForm extends BaseForm {

    public static final String PARAM_WIDTH = "width";
    public static final String PARAM_HEIGHT = "height";
    public static final String PARAM_STRICT = "strict";

    public GetImageForm(int width, boolean strict) {
        super();
        addParam(PARAM_WIDTH, width);
        addParam(PARAM_STRICT, strict);
    }

    public GetImageForm(int width, int height, boolean strict) {
        super();
        addParam(PARAM_WIDTH, width);
        addParam(PARAM_HEIGHT, height);
        addParam(PARAM_STRICT, strict);
    }
}
