package unnamed;

import java.util.List;

/**
 * A view that holds areas the scratch pad can lie over.
 */
public interface ScratchTargetProvider {

    List<ScratchTarget> getScratchTargets();
}
