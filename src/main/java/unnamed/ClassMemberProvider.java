/*
 * Describes lookups of a class's functions by name, constructors, nested class types and names,
 * each keyed by a ClassDescriptor. EmptyMemberProvider is a shared implementation that checks its
 * arguments and then answers every query with an empty collection, so callers can use it where a
 * class has no members to offer rather than passing null.
 */
package unnamed;

import java.util.Collection;

public interface ClassMemberProvider {
   Collection<NamedDescriptor> getFunctionsByName(AttributeKey name, ClassDescriptor classDescriptor);

   Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

   Collection<KotlinType> getNestedClasses(ClassDescriptor classDescriptor);

   Collection<AttributeKey> getNames(ClassDescriptor classDescriptor);

   public static final class EmptyMemberProvider implements ClassMemberProvider {
      /**
       * One shared instance; the class holds no state, so every caller can reuse it.
       */
      public static final ClassMemberProvider.EmptyMemberProvider INSTANCE = new ClassMemberProvider.EmptyMemberProvider();

      @Override
      public Collection<NamedDescriptor> getFunctionsByName(AttributeKey name, ClassDescriptor classDescriptor) {
         // Both arguments are checked even though the result never depends on them, so a null
         // argument is handled the same way as by a provider that reads it.
         ParameterChecks.checkNotNull(name, "name");
         ParameterChecks.checkNotNull(classDescriptor, "classDescriptor");
         return CollectionHelpers.emptyList();
      }

      @Override
      public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
         ParameterChecks.checkNotNull(classDescriptor, "classDescriptor");
         return CollectionHelpers.emptyList();
      }

      @Override
      public Collection<KotlinType> getNestedClasses(ClassDescriptor classDescriptor) {
         ParameterChecks.checkNotNull(classDescriptor, "classDescriptor");
         return CollectionHelpers.emptyList();
      }

      @Override
      public Collection<AttributeKey> getNames(ClassDescriptor classDescriptor) {
         ParameterChecks.checkNotNull(classDescriptor, "classDescriptor");
         return CollectionHelpers.emptyList();
      }
   }
}
