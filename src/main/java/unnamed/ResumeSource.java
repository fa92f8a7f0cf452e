/*
 * Subtype of ResumeSourceBase that declares no members of its own.
 */
package unnamed;

public interface ResumeSource extends ResumeSourceBase {
}
