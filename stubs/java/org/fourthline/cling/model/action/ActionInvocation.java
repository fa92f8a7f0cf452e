// Stand-in for Cling's ActionInvocation (the UPnP library is not served): one action sent to a
// device, named by the action it invokes.
package org.fourthline.cling.model.action;

public class ActionInvocation {
    public final String actionName;

    public ActionInvocation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
