/*
 * Reads ink messages, accepting type 60 as a graph and type 49 as a stroke, and falls back to an
 * empty object whenever a message doesn't match.
 */
package unnamed;

import com.vallenix.android.truman.common.data.Graph;
import com.vallenix.android.truman.common.data.Stroke;

import org.json.JSONObject;

public final class InkMessageParser {


    public static Graph parseGraph(String jsonString) {
        Graph graph = new Graph();
        try {
            JSONObject message = new JSONObject(jsonString);
            int type = message.getInt("type");
            // Any other type returns the empty Graph rather than null.
            if (type != 60) {
                return graph;
            }
            String content = (String) message.get("content");
            if (StringUtils2.isEmpty(content)) {
                return graph;
            }
            graph = JsonUtils2.fromJson(content, Graph.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return graph;
    }


    public static Stroke parseStroke(String jsonString) {
        Stroke stroke = new Stroke();
        try {
            JSONObject message = new JSONObject(jsonString);
            int type = message.getInt("type");
            // Any other type returns the empty Stroke.
            if (type != 49) {
                return stroke;
            }
            String content = (String) message.get("content");
            if (StringUtils2.isEmpty(content)) {
                return stroke;
            }
            stroke = JsonUtils2.fromJson(content, Stroke.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stroke;
    }

    public static boolean isInkType(int type) {
        return type == 49 || type == 60;
    }
}
