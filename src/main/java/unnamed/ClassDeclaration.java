/*
 * A constant value holding a Java Class; the parent gets a null value, and getClassId builds a
 * TypeRef from the stored Class.
 */
package unnamed;

public final class ClassDeclaration extends ConstantValue implements ClassLiteralArgument {
    public final Class<?> klass;
    
    public ClassDeclaration(final AttributeKey attributeKey, final Class<?> klass) {
        super(attributeKey, null);
        this.klass = klass;
    }
    
    @Override
    public TypeRef getClassId() {
        return ReflectJavaType.Factory.create(this.klass);
    }
}
