package unnamed;

/** Type that its users only pass along; it declares no members. */
public interface MemberVisibility {
}
