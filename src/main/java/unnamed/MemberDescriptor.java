/*
 * Describes a member's visibility and its abstract, final and static modifiers.
 */
package unnamed;

public interface MemberDescriptor extends Repository {
    MemberVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isStatic();
}
