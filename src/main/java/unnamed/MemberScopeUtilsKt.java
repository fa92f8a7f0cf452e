/*
 * Merges collections without duplicates and filters member scopes down to those that can
 * contribute, returning collections for callers to build on.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public final class MemberScopeUtilsKt {

  /**
   * An empty second collection returns the first unchanged, even if it is null. A null first
   * returns the second. A LinkedHashSet first is extended in place and returned. Otherwise a new
   * LinkedHashSet keeps insertion order and drops duplicates: [a, b] plus [b, c] gives {a, b, c}.
   */
  public static final<T> Collection<T> mergeCollections(Collection<? extends T> first, Collection<? extends T> collection) {
      if (collection.isEmpty()) {
          return (Collection<T>) first;
      } else {
          if (first == null) {
              return (Collection<T>) collection;
          } else {
              if (first instanceof LinkedHashSet) {
                  ((LinkedHashSet)first).addAll(collection);
                  return (Collection<T>) first;
              } else {
                  LinkedHashSet<T> mergeInto = new LinkedHashSet<>(first);
                  mergeInto.addAll(collection);
                  return mergeInto;
              }
          }
      }
  }

  /**
   * The result keeps the input order.
   */
  public static final SmartList<MemberScope> filterScopes(Iterable<? extends MemberScope> scopes) {
      SmartList mergedScope = new SmartList();
      // keeps the non-null scopes other than MemberScope.Empty.INSTANCE
      for (MemberScope memberScope : scopes) {
          if (memberScope != null && memberScope != MemberScope.Empty.INSTANCE) {
              mergedScope.add(memberScope);
          }
      }
      return mergedScope;
  }

}
