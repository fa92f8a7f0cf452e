/*
 * Byte Buddy stack manipulation that casts the reference on top of the operand stack to one erased
 * type. of() rejects primitive types and erases generics before building it. apply writes the cast
 * instruction and reports no net stack change, and equality and hashing depend on the target type
 * alone.
 */
package unnamed;

import net.bytebuddy.jar.asm.MethodVisitor;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.StackSize;

@HashCodeAndEqualsPlugin.Enhance
public class TypeCastManipulation implements StackManipulation
{
	public final TypeDescription targetType;

	public TypeCastManipulation(TypeDescription targetType)
	{
		this.targetType = targetType;
	}

	public static StackManipulation of(TypeDefinition typeDefinition)
	{
		if (typeDefinition.isPrimitive()) {
			throw new IllegalArgumentException("Cannot cast to primitive type: " + typeDefinition);
		}

		return new TypeCastManipulation(typeDefinition.asErasure());
	}

	@Override
	public boolean isValid()
	{
		return true;
	}

	@Override
	public StackManipulation.Size apply(MethodVisitor bin, Implementation.Context implementationContext)
	{
		// opcode 192 is CHECKCAST
		bin.visitTypeInsn(192, targetType.getInternalName());
		// A cast pops one reference and pushes one back, so the stack size stays the same.
		return StackSize.ZERO.toIncreasingSize();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// An exact class match is required, so a subclass instance never equals this one.
		if (TypeCastManipulation.class != o.getClass()) {
			return false;
		}
		return targetType.equals(((TypeCastManipulation) o).targetType);
	}

	@Override
	public int hashCode()
	{
		return 527 + targetType.hashCode();
	}
}
