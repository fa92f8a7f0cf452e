package unnamed;

/**
 * Base class for an ApiObservable that wraps an upstream source.
 */
public abstract class UpstreamApiObservable extends ApiObservable {
	/**
	 * The wrapped upstream is fixed at construction, and subclasses read it directly.
	 */
	public final UpstreamSource source;

	public UpstreamApiObservable(UpstreamSource source) {
		this.source = source;
	}
}
