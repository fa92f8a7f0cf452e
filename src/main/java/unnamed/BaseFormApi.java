/*
 * Ties AbstractApi to ApiForm request types, passing the path and form straight through.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;

public abstract class BaseFormApi<Form extends ApiForm, Result> extends AbstractApi<Form, Result> {
    public BaseFormApi(String apiPath, Form form) {
        super(apiPath, form);
    }
}
