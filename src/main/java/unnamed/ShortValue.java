/*
 * Constant wrapping a short. Its type is the module's built-in Short type, and it prints as the
 * int value followed by ".toShort()", for example 5.toShort().
 */
package unnamed;

public final class ShortValue extends ConstantValue<Short> {
    public ShortValue(short value) {
        super(Short.valueOf(value));
    }

    @Override
    public SimpleType getType(ModuleDescriptor moduleDescriptor) {
        SimpleType shortType = moduleDescriptor.getBuiltIns().getShortType();
        return shortType;
    }

    @Override
    public String toString() {
        return ((Number) getValue()).intValue() + ".toShort()";
    }
}
