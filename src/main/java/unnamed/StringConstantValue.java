/*
 * A string constant typed as the module's built-in String and printed in double quotes, so abc
 * prints as "abc".
 */
package unnamed;

public final class StringConstantValue extends ValueHolder<String> {
  public StringConstantValue(String value) {
    super(value);
  }

  @Override
  public KotlinTypeBase convert(ModuleDescriptor module) {
      return module.getBuiltIns().getStringType();
  }

  @Override
  public String toString() {
    return '\"' + getValue() + '\"';
  }

}
