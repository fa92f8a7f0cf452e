// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.helpdesk.model;

/** Asks to be passed from the robot to a human agent. */
public class ToCustomServiceInfo extends VisitorInfo {
    @Override
    public String getName() {
        return "transferToKefu";
    }
}
