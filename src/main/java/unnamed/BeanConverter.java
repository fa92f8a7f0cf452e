package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies beans into another bean type field by field, by name, through their JSON form.
 */
public class BeanConverter {

    public static <T> List<T> convert(List<?> beans, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object bean : beans) {
            result.add(JsonUtils2.fromJson(JsonUtils2.toJson(bean), type));
        }
        return result;
    }
}
