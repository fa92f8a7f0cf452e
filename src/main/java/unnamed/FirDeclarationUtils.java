/*
 * Tells whether a tree element is a property declaration that has an initializer and is not
 * delegated.
 */
package unnamed;

public final class FirDeclarationUtils {
   public static final boolean isInitializedDeclaration(TreeElement element) {
      PropertyDeclaration property;
      if (element instanceof PropertyDeclaration) {
         property = (PropertyDeclaration)element;
      } else {
         property = null;
      }

      boolean initialized;
      // Any element that is not a property declaration, null included, gives false, and so does a
      // delegated property even when it has an initializer.
      if (property != null && property.getInitializer() != null && !property.isDelegate()) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }
}
