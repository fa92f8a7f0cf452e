/*
 * Type reference contract exposing its classifier, its error and stub flags, resolution and type
 * arguments. The nested Defaults return false for both the error and the stub flag.
 */
package unnamed;

import java.util.Collection;

public interface TypeRef2 extends ClassSource {
   ai9 getClassifier();

   boolean isError();

   boolean isStub();

   OuterClassRef resolve();

   Collection<Node> getArguments();

   public final class Defaults {
      public static boolean isErrorDefault(TypeRef2 type) {
         Intrinsics.e(type, "this");
         return false;
      }

      public static boolean isStubDefault(TypeRef2 type) {
         Intrinsics.e(type, "this");
         return false;
      }
   }
}
