package unnamed;

/** Type that its implementers only name; it declares no members. */
public interface Contract {
}
