package unnamed;

/** Type that its users only hold and pass along; it declares no members. */
public interface Listener {
}
