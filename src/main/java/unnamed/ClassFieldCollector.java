/*
 * Collects every field declared by a class and by each superclass, including private ones, walking
 * up until Object or a null superclass.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ClassFieldCollector {

    public static List<Field> getAllFields(Class<?> clazz){
        List<Field> fieldList = new ArrayList<>();
        //当前class对象所表示的类，声明的所有的字段，包括public、private和protected，但是不包括父类的申明字段。
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field field: declaredFields){
            fieldList.add(field);
        }
        //判断父类是否为空,只要父类不是Object或者不为空就继续递归遍历,因为不是所有类都会配置到父类，所以父类可以为空
        if (clazz != Object.class && clazz.getSuperclass() != null){
            // Superclass fields follow the subclass's own, so the list runs from the given class
            // upward.
            fieldList.addAll(getAllFields(clazz.getSuperclass()));
        }
        return fieldList;
    }
}
