/*
 * Concrete request type that inherits everything from BaseRequest and adds no members.
 */
package unnamed;

public class DefaultRequest extends BaseRequest {
}
