// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.helpdesk.model;

/** Routes a message to one agent. */
public class AgentIdentityInfo extends VisitorInfo {
    public AgentIdentityInfo agentName(String value) {
        fields.put("agentUsername", value);
        return this;
    }

    @Override
    public String getName() {
        return "agentUsername";
    }
}
