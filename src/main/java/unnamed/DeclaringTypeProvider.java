/*
 * Contract for an element that can report the type definition that declares it.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDefinition;

public interface DeclaringTypeProvider {
    /**
     * 返回声明此元素的类型
     *
     * @return 声明此元素的类型
     */
    TypeDefinition getDeclaringType();
}
