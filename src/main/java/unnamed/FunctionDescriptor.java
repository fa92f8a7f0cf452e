/*
 * Describes a function as a CallableMemberDescriptor with boolean flags, links to its original and
 * base descriptors, type substitution, and a CopyBuilder for producing modified copies. Each
 * builder method except build returns the builder itself, so calls chain. build returns the
 * finished descriptor typed as D.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptor extends CallableMemberDescriptor {
    @Override
    ViewElement b_5();

   /**
    * Seven parameterless boolean queries follow, from isActual through isSuspend, each reporting
    * one property of the descriptor.
    */
   boolean isActual();

   boolean isExpect();

   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();

   @Override
    Collection<? extends FunctionDescriptor> d();

   FunctionDescriptor getBaseDescriptor();

   FunctionDescriptor getOriginal();

    /**
     * The bounded wildcard lets an implementation return a builder typed to its own descriptor
     * subclass.
     */
    FunctionDescriptor.CopyBuilder<? extends FunctionDescriptor> newCopyBuilder();

    FunctionDescriptor substitute(TypeSubstitutor substitutor);

    /**
     * D fixes the type that build returns, so a chain started from a subtype's builder yields that
     * subtype without a cast.
     */
    public interface CopyBuilder<D extends FunctionDescriptor> {
        FunctionDescriptor.CopyBuilder<D> setOwner(ViewElement owner);

        FunctionDescriptor.CopyBuilder<D> setModality(Modality modality);

        FunctionDescriptor.CopyBuilder<D> setVisibility(VisibilityState visibility);

        FunctionDescriptor.CopyBuilder<D> setKind(CallableMemberDescriptor.Kind kind);

        FunctionDescriptor.CopyBuilder<D> setCopyFrom(CallableMemberDescriptor descriptor);

        FunctionDescriptor.CopyBuilder<D> setName(AttributeKey name);

        FunctionDescriptor.CopyBuilder<D> setSubstitution(SubstitutionInfo substitution);

        FunctionDescriptor.CopyBuilder<D> setAnnotations(AnnotationsInfo annotations);

        FunctionDescriptor.CopyBuilder<D> setSubstituted();

        FunctionDescriptor.CopyBuilder<D> setValueParameters(List<ValueParameterInfo> parameters);

        FunctionDescriptor.CopyBuilder<D> setOriginal();

        FunctionDescriptor.CopyBuilder<D> setDispatchReceiver(ReceiverParameter receiver);

        FunctionDescriptor.CopyBuilder<D> setExtensionReceiver(ReceiverParameter receiver);

        FunctionDescriptor.CopyBuilder<D> setReturnType(TypeModel type);

        FunctionDescriptor.CopyBuilder<D> setPreserveSourceElement();

        FunctionDescriptor.CopyBuilder<D> setTypeParameters(List<TypeParameterInfo> parameters);

        FunctionDescriptor.CopyBuilder<D> makeHidden();

        FunctionDescriptor.CopyBuilder<D> setIsFake(boolean fake);

        <V> FunctionDescriptor.CopyBuilder<D> putUserData(DescriptorData.Key<V> key, V value);

        FunctionDescriptor.CopyBuilder<D> copy();

        /**
         * The only builder method that does not return the builder; it ends the chain.
         */
        D build();
    }
}
