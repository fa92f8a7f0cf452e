/*
 * Paging parameters: the target page is sent under both toPage and page, and pageSize defaults to
 * 20. Example: new PageForm(3) yields toPage=3, page=3, pageSize=20.
 */
package com.vallenix.android.network.form;

public class PageForm extends BaseForm {

    public static final int PAGE_SIZE_DEFAULT = 20;

    public static final String PARAM_TO_PAGE = "toPage";

    public static final String PARAM_PAGE_SIZE = "pageSize";

    public static final String PARAM_TO_PAGE_ALIAS = "page";

    public PageForm(int toPage) {
        super();
        addParam(PARAM_TO_PAGE, toPage);
        addParam(PARAM_TO_PAGE_ALIAS, toPage);
        addParam(PARAM_PAGE_SIZE, PAGE_SIZE_DEFAULT);
    }

    public PageForm(int toPage, int pageSize) {
        super();
        addParam(PARAM_TO_PAGE, toPage);
        addParam(PARAM_TO_PAGE_ALIAS, toPage);
        addParam(PARAM_PAGE_SIZE, pageSize);
    }
}
