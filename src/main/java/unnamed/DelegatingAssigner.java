/*
 * Assigner that handles primitive types itself and hands reference-to-reference assignments to the
 * wrapped delegate.
 */
package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.implementation.bytecode.assign.primitive.PrimitiveBoxingDelegate;
import net.bytebuddy.implementation.bytecode.assign.primitive.PrimitiveUnboxingDelegate;
import net.bytebuddy.implementation.bytecode.assign.primitive.PrimitiveWideningDelegate;

@HashCodeAndEqualsPlugin.Enhance
public class DelegatingAssigner implements Assigner {
   public final Assigner delegate;

   public DelegatingAssigner(Assigner delegate) {
      this.delegate = delegate;
   }

   public StackManipulation assign(TypeDescription.Generic source, TypeDescription.Generic target, Assigner.Typing typing) {
      // Four cases, in order. Both primitive: widen (int to long). Only the source primitive: box
      // it, then let the delegate assign the wrapper (int to Object). Only the target primitive:
      // unbox the source (Integer to int). Neither: the delegate decides alone.
      return (StackManipulation)(source.isPrimitive() && target.isPrimitive() ? PrimitiveWideningDelegate.forPrimitive(source).widenTo(target) : (source.isPrimitive() ? PrimitiveBoxingDelegate.forPrimitive(source).assignBoxedTo(target, this.delegate, typing) : (target.isPrimitive() ? PrimitiveUnboxingDelegate.forReferenceType(source).assignUnboxedTo(target, this.delegate, typing) : this.delegate.assign(source, target, typing))));
   }
}
