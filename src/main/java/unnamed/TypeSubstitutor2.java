/*
 * Maps a top-level type to its substituted type.
 */
package unnamed;

public abstract class TypeSubstitutor2 {
    public abstract TypeModel substitute(TypeModel topLevelType);
}
