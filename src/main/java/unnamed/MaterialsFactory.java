package unnamed;

import com.vallenix.android.business.question.data.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials loaded with the subjective exercise's solutions (none when it has no material).
 */
public final class MaterialsFactory {

    public static DependencyProvider<List<Material>> create(UniSolutionsProvider source) {
        return () -> {
            List<Material> materials = source.uniSolutions.materials;
            return materials == null ? new ArrayList<>() : materials;
        };
    }
}
