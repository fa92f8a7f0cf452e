// Stand-in for Cling's ActionInvocation (the UPnP library is not served): one action sent to a
// device, named by the action it invokes, with its input arguments by their UPnP names.
package org.fourthline.cling.model.action;

import java.util.HashMap;
import java.util.Map;

public class ActionInvocation {
    public final String actionName;
    public final Map<String, Object> input = new HashMap<>();

    public ActionInvocation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    public ActionInvocation setInput(String argumentName, Object value) {
        input.put(argumentName, value);
        return this;
    }

    public Object getInput(String argumentName) {
        return input.get(argumentName);
    }
}
