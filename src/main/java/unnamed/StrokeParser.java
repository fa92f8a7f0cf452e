package unnamed;

import com.vallenix.android.truman.common.data.Graph;
import com.vallenix.android.truman.common.data.Stroke;
import com.vallenix.android.truman.common.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one entry of a page's stroke history, {"type": ..., "content": "..."}: type 49 holds a
 * stroke and type 60 a graph, each as the JSON text in content.
 */
public final class StrokeParser {
    public static final int TYPE_STROKE = 49;
    public static final int TYPE_GRAPH = 60;

    public static boolean isSupportedType(int type) {
        return type == TYPE_STROKE || type == TYPE_GRAPH;
    }

    public static Stroke parseStroke(String entry) throws JSONException {
        return JsonUtil.fromJson(new JSONObject(entry).getString("content"), Stroke.class);
    }

    public static Graph parseGraph(String entry) throws JSONException {
        return JsonUtil.fromJson(new JSONObject(entry).getString("content"), Graph.class);
    }
}
