// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.helpdesk.model;

/** An order card sent with a message. */
public class OrderInfo extends VisitorInfo {
    public OrderInfo title(String value) {
        fields.put("title", value);
        return this;
    }

    public OrderInfo price(String value) {
        fields.put("price", value);
        return this;
    }

    public OrderInfo imageUrl(String value) {
        fields.put("img_url", value);
        return this;
    }

    public OrderInfo itemUrl(String value) {
        fields.put("item_url", value);
        return this;
    }

    @Override
    public String getName() {
        return "order";
    }
}
