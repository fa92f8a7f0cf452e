/*
 * Provider contract exposing an original provider, a type and an owner.
 */
package unnamed;

public interface CommonProvider extends BaseProvider {
    CommonProvider getOriginal();

    TypeInfo getType();

    OwnerInfo getOwner();
}
