/*
 * Resolves a file: URI to an absolute path off the main thread and reports it to the listener,
 * then runs onDone in onPostExecute on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.net.URI;

public class LocalFileLoader implements FileSource {

    @Override
    public void resolvePath(final Context context, final String uri, final String displayName,
            final FileSource.Listener listener, final Runnable onDone) {
        TaskRunner.execute(new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    String path = new File(new URI(uri)).getAbsolutePath();
                    // Runs on the background thread; a malformed or non-file URI throws, the
                    // listener is skipped and onDone still runs.
                    listener.onResolved(LocalFileLoader.this, null, path);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                onDone.run();
            }
        });
    }

    @Override
    public boolean isFileUri(String uri) {
        return uri.startsWith("file:/");
    }

    @Override
    public boolean needsPermission() {
        return false;
    }
}
