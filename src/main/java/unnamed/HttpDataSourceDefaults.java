/*
 * Supplies the default createDataSource behaviour for an HttpDataSource.Factory by calling the
 * factory's own no-argument createDataSource.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpDataSourceDefaults {
    public static DataSource $default$createDataSource(HttpDataSource.Factory $handler) {
        return $handler.createDataSource();
    }
}
