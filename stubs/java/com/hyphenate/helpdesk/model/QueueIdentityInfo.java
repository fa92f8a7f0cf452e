// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.helpdesk.model;

/** Routes a message to a skill group (queue). */
public class QueueIdentityInfo extends VisitorInfo {
    public QueueIdentityInfo queueName(String value) {
        fields.put("queueName", value);
        return this;
    }

    @Override
    public String getName() {
        return "queueName";
    }
}
