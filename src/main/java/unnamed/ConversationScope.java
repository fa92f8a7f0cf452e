/*
 * Scope member that also exposes its repository, dispatcher, config and store.
 */
package unnamed;

public interface ConversationScope extends ScopeMember, ScopeElement {
    ScopeRepository getRepository();

    ScopeDispatcher getDispatcher();

    ScopeConfig getConfig();

    ScopeStore getStore();
}
