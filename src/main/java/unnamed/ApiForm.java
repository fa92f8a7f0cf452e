package unnamed;

import java.util.List;

/**
 * The parameters a request sends, in the order they were added.
 */
public interface ApiForm {

    List<? extends NameValue> listParams();
}
