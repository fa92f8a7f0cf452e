/*
 * Matches an iterable when at least one element satisfies the wrapped matcher, stopping at the
 * first hit; an empty iterable never matches.
 */
package unnamed;

import java.util.Iterator;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

@HashCodeAndEqualsPlugin.Enhance
public class WhereOneMatcher<T> extends ElementMatcher.Junction.AbstractJunction<Iterable<? extends T>> {
   public final ElementMatcher<? super T> matcher;

   public WhereOneMatcher(ElementMatcher<? super T> matcher) {
      this.matcher = matcher;
   }

   public boolean matches(Iterable<? extends T> iterable) {
      Iterator<? extends T> iterator = iterable.iterator();

      // Elements after the first match are never visited.
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         T element = iterator.next();
         if (this.matcher.matches(element)) {
            return true;
         }
      } while(true);
   }

   public String toString() {
      return "whereOne(" + this.matcher + ")";
   }
}
