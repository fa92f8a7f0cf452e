/*
 * Final builder type that adds no members; it fixes BaseRequestBuilder's self type to itself.
 */
package unnamed;

public final class GlideRequest<TranscodeType> extends BaseRequestBuilder<GlideRequest<TranscodeType>, TranscodeType> {
}
