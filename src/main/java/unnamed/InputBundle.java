/*
 * Tag element labelled "input" that copies every attribute set on it into its own AttributeStore
 * after the base class has handled it.
 */
package unnamed;

public class InputBundle extends BaseTagElement {
   public AttributeStore store = new AttributeStore();

   public InputBundle() {
      super.label = "input";
   }

   @Override
   public void setAttribute(String field, String value) {
      super.setAttribute(field, value);
      this.store.put(field, value);
   }

   public AttributeStore getStore() {
      return this.store;
   }
}
