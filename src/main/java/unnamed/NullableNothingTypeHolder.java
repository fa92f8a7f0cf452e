/*
 * Holds no value; its conversion returns the module's built-in nullable Nothing type, after
 * checking that both the module and that type are non-null.
 */
package unnamed;

public final class NullableNothingTypeHolder extends ValueHolder<Void> {

    public NullableNothingTypeHolder() {
        super(null);
    }

    @Override
    public KotlinTypeBase convert(ResolvedModule module) {
        NullCheck.checkParameter(module, "module");
        KotlinTypeBase namedType = module.getBuiltIns().getNullableNothingType();
        NullCheck.checkExpression(namedType, "module.builtIns.nullableNothingType");
        return namedType;
    }
}
