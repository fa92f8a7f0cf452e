/*
 * Pairs a byte-buddy agent listener with an installation listener, and both equality and the hash
 * depend on the two fields.
 */
package unnamed;

import net.bytebuddy.agent.builder.AgentBuilder$InstallationListener;
import net.bytebuddy.agent.builder.AgentBuilder$Listener;
import net.bytebuddy.build.HashCodeAndEqualsPlugin$Enhance;

@HashCodeAndEqualsPlugin$Enhance
public class ListenerPair {
    public final AgentBuilder$InstallationListener installationListener;
    public final AgentBuilder$Listener listener;

    public ListenerPair(AgentBuilder$Listener listener, AgentBuilder$InstallationListener installationListener) {
        this.listener = listener;
        this.installationListener = installationListener;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (object == null || ListenerPair.class != object.getClass()) {
            return false;
        }
        ListenerPair listenerPair = (ListenerPair) object;
        return this.listener.equals(listenerPair.listener) && this.installationListener.equals(listenerPair.installationListener);
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31; for example, hashes 1 and 2 give (527 + 1) * 31 + 2 = 16370.
        return ((527 + this.listener.hashCode()) * 31) + this.installationListener.hashCode();
    }
}
