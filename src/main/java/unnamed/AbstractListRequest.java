/*
 * Base for requests whose result is a list; both constructors install a ListParser, and subclasses
 * supply parseResult to map one data string to one item.
 */
package unnamed;

import java.util.List;

public abstract class AbstractListRequest<Form extends ApiForm, Result> extends AbstractApi<Form, List<Result>> {

    public AbstractListRequest(String uri, Form form) {
        this(uri, form, null);
    }

    public AbstractListRequest(String uri, Form form, ApiParams params) {
        super(uri, form, params);
        setParser(new ListParser<List<Result>>());
    }

    public abstract Result parseResult(String data);

    /**
     * 供子类扩展，默认不做任何事。
     * @param position
     */
    public void onPosition(int position) {}
}
