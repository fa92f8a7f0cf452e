/*
 * getInstance loads the route tables once, by class name, into a shared singleton whose routes
 * list is filled only while it is being built. dispatch cuts a url down to its path and lets
 * findRoute pick a route. It then merges path variables, query values and request params into one
 * Bundle, a later source overwriting an earlier one under the same key. That Bundle either becomes
 * the extras of an activity intent started by Starter, or is injected into a new IRouting handler
 * whose onRoute decides. On the receiving side, inject reads the same Bundle back and converts
 * each value to its field's type. The many open/route/navigate methods differ only in using a
 * context or a fragment, a request code and flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.vallenix.android.router.IRouting;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app's router. Routes come from the tables under router/route; open() finds the route of a
 * path (the lowest priority value wins among matches), starts its activity with the path variables,
 * query parameters and request params as extras, or hands them to its handler. Screens get the
 * values into their @PathVariable / @RequestParam fields through inject().
 */
public class Router {

    private static final String TAG = "Router";

    /**
     * Each name in TABLES is appended to this prefix, and loadTables creates that class by
     * reflection.
     */
    private static final String TABLE_PACKAGE = "com.vallenix.android.router.route.";

    // The route tables; each is loaded only when its class is in the app
    private static final String[] TABLES = {
            "VallenixRouter",
            "VallenixRouter_account",
            "VallenixRouter_address",
            "VallenixRouter_business_pay",
            "VallenixRouter_common",
            "VallenixRouter_downloader",
            "VallenixRouter_gwy_question",
            "VallenixRouter_im",
            "VallenixRouter_kaoyanenglishexercise",
            "VallenixRouter_kaoyanenglishscan",
            "VallenixRouter_kaoyanreciteword",
            "VallenixRouter_ke",
            "VallenixRouter_kefu",
            "VallenixRouter_moment",
            "VallenixRouter_pay",
            "VallenixRouter_pickimage",
            // /settings/recommend/switch is in both: the deprecated screen's table comes after the
            // current one's, so the route opens the current one.
            "VallenixRouter_settings",
            "VallenixRouter_setting_base",
            "VallenixRouter_share",
            "VallenixRouter_soutiaccount",
            "VallenixRouter_soutianswer",
            "VallenixRouter_soutiapp",
            "VallenixRouter_souticourseset",
            "VallenixRouter_soutihome",
            "VallenixRouter_soutisearch",
            "VallenixRouter_soutisolution",
            "VallenixRouter_video",
            "VallenixRouter_viewer",
            // Older versions of the search screens, on routes that _soutisearch and _soutisolution
            // hold too: among routes of one priority the first loaded wins, so this table is last.
            "VallenixRouter_souti",
    };

    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully built
     * Router.
     */
    private static volatile Router instance;

    /**
     * Filled only in the constructor, in table order and then in each table's list order;
     * findRoute's tie rule depends on this order. getRoutes exposes it read-only.
     */
    private final List<RouteMeta> routes = new ArrayList<>();

    /**
     * volatile, so a state set on one thread is seen on others; Router itself only stores and
     * returns it.
     */
    private volatile WebUrlState state = WebUrlState.NORMAL;

    /**
     * Builds a Router from the given tables without touching the singleton.
     */
    public Router(List<? extends RouteTable> tables) {
        for (RouteTable table : tables) {
            routes.addAll(table.routeList());
        }
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock after the first call. The
     * inner check keeps two threads that both saw null from loading the tables twice.
     */
    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router(loadTables());
                }
            }
        }
        return instance;
    }

    /**
     * Same singleton as getInstance.
     */
    public static Router get() {
        return getInstance();
    }

    public static Router instance() {
        return getInstance();
    }

    private static List<RouteTable> loadTables() {
        List<RouteTable> tables = new ArrayList<>();
        for (String name : TABLES) {
            try {
                // Class.newInstance needs an accessible no-arg constructor. A table class that is
                // not a RouteTable fails the cast and ends in the Throwable branch.
                tables.add((RouteTable) Class.forName(TABLE_PACKAGE + name).newInstance());
            } catch (ClassNotFoundException e) {
                // A table whose screens are not in the app
            } catch (Throwable e) {
                // Any failure other than a missing class is logged and that table is skipped, so
                // the router still starts with the other tables.
                Log.w(TAG, "route table " + name, e);
            }
        }
        return tables;
    }

    public WebUrlState getState() {
        return state;
    }

    public void setState(WebUrlState state) {
        this.state = state;
    }

    /** Opens the screen of a link if a route takes it; false leaves the link to its caller. */
    public boolean handleUrl(Context context, String url) {
        // Same as open(context, url): no request code and no extra flags.
        return open(context, url);
    }

    public List<RouteMeta> getRoutes() {
        return Collections.unmodifiableList(routes);
    }

    /**
     * The route matching the path (query and host of a full url are ignored), or null.
     */
    public static RouteMeta findRoute(String uri, List<RouteMeta> routes) {
        String path = pathOf(uri);
        RouteMeta found = null;
        for (RouteMeta meta : routes) {
            // The strict < keeps the first of equal priorities, so among two matches of priority 0
            // the earlier-loaded route wins. A later match replaces it only with a lower value.
            if (meta.matchesPath(path) && (found == null || meta.getPriority() < found.getPriority())) {
                found = meta;
            }
        }
        return found;
    }

    private static String stripHost(String url) {
        url = url.trim();
        int schemeEnd = url.indexOf("://");
        if (schemeEnd > 0) {
            int pathStart = url.indexOf('/', schemeEnd + 3);
            url = pathStart < 0 ? "/" : url.substring(pathStart);
        }
        return url;
    }

    private static String pathOf(String url) {
        url = stripHost(url);
        int q = url.indexOf('?');
        // Cuts at the first '?' only; a '?' inside the query is left in it.
        return q < 0 ? url : url.substring(0, q);
    }

    // ---- open ----

    public boolean open(Context context, String url) {
        // -1 asks for no result, and 0 adds no flags.
        return dispatch(context, null, request(url, -1, 0));
    }

    public boolean open(Context context, String url, int requestCode) {
        return dispatch(context, null, request(url, requestCode, 0));
    }

    public boolean open(Context context, RouteRequest request) {
        return dispatch(context, null, request);
    }

    /**
     * A fragment that is not attached gives a null context, so dispatch returns false without
     * starting anything.
     */
    public boolean open(Fragment fragment, String url) {
        return dispatch(fragment.getContext(), fragment, request(url, -1, 0));
    }

    public boolean open(Fragment fragment, String url, int requestCode) {
        return dispatch(fragment.getContext(), fragment, request(url, requestCode, 0));
    }

    public boolean open(Fragment fragment, RouteRequest request) {
        return dispatch(fragment.getContext(), fragment, request);
    }

    /**
     * Opens a request from inside a handler, starting it through the handler's request context.
     */
    public boolean open(Context context, RequestContext requestContext, RouteRequest request, RequestCallback callback) {
        // Only when the request context is a Starter can its fragment be reused, so a result still
        // comes back to that fragment. Any other RequestContext starts from the context alone.
        Starter starter = requestContext instanceof Starter
                ? new Starter(context, ((Starter) requestContext).fragment, request)
                : new Starter(context, null, request);
        return dispatch(starter, request);
    }

    public boolean openWithFlags(Context context, String url, int requestCode, int flags) {
        return dispatch(context, null, request(url, requestCode, flags));
    }

    public boolean openPathWithFlags(Context context, String url, int requestCode, int flags) {
        return openWithFlags(context, url, requestCode, flags);
    }

    public boolean openForResult(Context context, String url, int requestCode) {
        return open(context, url, requestCode);
    }

    public boolean openForResult(Fragment fragment, String url, int requestCode) {
        return open(fragment, url, requestCode);
    }

    public boolean openForResult(Context context, RouteRequest request) {
        return open(context, request);
    }

    public boolean openForResult(Fragment fragment, RouteRequest request) {
        return open(fragment, request);
    }

    public boolean startForResult(Fragment fragment, String url, int requestCode) {
        return open(fragment, url, requestCode);
    }

    public boolean openPathForResult(Fragment fragment, String url, int requestCode) {
        return open(fragment, url, requestCode);
    }

    public boolean navigateForResult(Fragment fragment, String url, int requestCode) {
        return open(fragment, url, requestCode);
    }

    public boolean openPath(Context context, String url) {
        return open(context, url);
    }

    public boolean openPath(Fragment fragment, String url) {
        return open(fragment, url);
    }

    public boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    public boolean openUrl(Fragment fragment, String url) {
        return open(fragment, url);
    }

    public boolean routePath(Context context, String url) {
        return open(context, url);
    }

    public boolean route(Context context, String url) {
        return open(context, url);
    }

    public boolean route(Fragment fragment, String url) {
        return open(fragment, url);
    }

    public boolean route(Context context, RouteRequest request) {
        return open(context, request);
    }

    public boolean route(Fragment fragment, RouteRequest request) {
        return open(fragment, request);
    }

    public boolean navigate(Context context, String url) {
        return open(context, url);
    }

    public boolean navigate(Fragment fragment, String url) {
        return open(fragment, url);
    }

    public boolean navigate(Context context, RouteRequest request) {
        return open(context, request);
    }

    public boolean navigate(Fragment fragment, RouteRequest request) {
        return open(fragment, request);
    }

    public boolean navigateFor(Fragment fragment, String url) {
        return open(fragment, url);
    }

    public boolean openRequest(Context context, RouteRequest request) {
        return open(context, request);
    }

    public boolean openWithContext(Context context, RouteRequest request) {
        return open(context, request);
    }

    public boolean routeFromContext(Context context, RouteRequest request) {
        return open(context, request);
    }

    public boolean openFromFragment(Fragment fragment, RouteRequest request) {
        return open(fragment, request);
    }

    public boolean openWithFragment(Fragment fragment, RouteRequest request) {
        return open(fragment, request);
    }

    public boolean routeFromFragment(Fragment fragment, RouteRequest request) {
        return open(fragment, request);
    }

    private static RouteRequest request(String url, int requestCode, int flags) {
        // setFlags rather than addFlags, so a flags value of 0 leaves the request with no flags.
        return new RouteRequest.RouteBuilder().url(url).requestCode(requestCode).setFlags(flags).build();
    }

    private boolean dispatch(Context context, Fragment fragment, RouteRequest request) {
        return dispatch(new Starter(context, fragment, request), request);
    }

    private boolean dispatch(Starter starter, RouteRequest request) {
        // A null context, request or url returns false without logging.
        if (starter.context == null || request == null || request.getUrl() == null) {
            return false;
        }
        // The host is cut here as well, so the query part can be kept for parsing below; findRoute
        // then gets the bare path, which its own pathOf leaves unchanged.
        String url = stripHost(request.getUrl());
        int q = url.indexOf('?');
        String path = q < 0 ? url : url.substring(0, q);
        RouteMeta meta = findRoute(path, routes);
        if (meta == null) {
            Log.w(TAG, "no route for " + request.getUrl());
            return false;
        }

        // The merge order decides which value wins for one key: path variables first, then query
        // values, then the request's params, each put replacing the earlier one. If a path
        // variable, the query and the params all name id, the params value is the one the screen
        // gets.
        Bundle params = new Bundle();
        for (Map.Entry<String, Object> entry : meta.parsePathParams(path).entrySet()) {
            // Path values go in as strings through String.valueOf, so a null value becomes "null";
            // inject's convert parses them back into numbers and other types.
            params.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (q >= 0) {
            for (Map.Entry<String, String> entry : RouteMeta.parseQuery(url.substring(q + 1)).entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        params.putAll(request.getParams());

        Class<?> target = meta.getTargetClass();
        // Activities are checked first. A target that is neither an Activity nor an IRouting is
        // logged below and the route counts as not taken.
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(starter.context, target);
            intent.putExtras(params);
            if (request.getFlags() != 0) {
                intent.addFlags(request.getFlags());
            }
            RouteRequest.Options options = request.getOptions();
            // Returns true as soon as the start has been asked for. An exception thrown by
            // startActivity passes up to the caller.
            starter.startActivity(intent, request.getRequestCode(), options != null ? options.toBundle() : null);
            return true;
        }
        if (IRouting.class.isAssignableFrom(target)) {
            IRouting handler;
            try {
                // A new handler is created for each dispatch through its no-arg constructor. If
                // that fails, the route counts as not taken.
                handler = (IRouting) target.newInstance();
            } catch (Exception e) {
                Log.e(TAG, "can't create " + target.getName(), e);
                return false;
            }
            // The handler's annotated fields are filled from the merged params before onRoute
            // runs, the same way a screen's fields are.
            inject(params, handler);
            // The starter is passed on, so the handler starts its intents from the same context or
            // fragment.
            return handler.onRoute(starter.context, request, params, starter);
        }
        Log.w(TAG, "route target is no activity or handler: " + target.getName());
        return false;
    }

    /**
     * Starts the intents of a route from the context (or fragment) it was opened with.
     */
    public static class Starter implements Navigator, RouteNavigator, RouteChain, RequestContext {
        /**
         * Never null once dispatch has passed its check. A null fragment means starting from this
         * context.
         */
        final Context context;
        final Fragment fragment;
        final RouteRequest request;

        Starter(Context context, Fragment fragment, RouteRequest request) {
            this.context = context;
            this.fragment = fragment;
            this.request = request;
        }

        @Override
        public void navigate(Intent intent, int requestCode, Bundle options) {
            startActivity(intent, requestCode, options);
        }

        @Override
        public void startActivity(Intent intent, int requestCode, Bundle options) {
            int enterAnim = 0;
            int exitAnim = 0;
            // A bundle made by RouteRequest.Options holds only animation keys. It is dropped
            // rather than passed as start options, and the animations are applied after the start.
            // Only the enter key is tested; a missing exit key reads as 0.
            boolean anim = options != null && options.containsKey(RouteRequest.KEY_ENTER_ANIM);
            if (anim) {
                enterAnim = options.getInt(RouteRequest.KEY_ENTER_ANIM);
                exitAnim = options.getInt(RouteRequest.KEY_EXIT_ANIM);
                options = null;
            }
            Activity activity;
            if (fragment != null) {
                // A detached fragment gives a null activity here, and then no transition is
                // applied.
                activity = fragment.getActivity();
                // Codes of 0 and below start without a result, so the default -1 never asks for
                // one.
                if (requestCode > 0) {
                    fragment.startActivityForResult(intent, requestCode, options);
                } else {
                    fragment.startActivity(intent, options);
                }
            } else {
                activity = activityOf(context);
                if (activity != null) {
                    if (requestCode > 0) {
                        activity.startActivityForResult(intent, requestCode, options);
                    } else {
                        activity.startActivity(intent, options);
                    }
                } else {
                    // A context with no Activity behind it needs FLAG_ACTIVITY_NEW_TASK to start
                    // an activity. requestCode is not used on this path, and no transition is
                    // applied because activity stays null.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent, options);
                }
            }
            if (anim && activity != null) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until one is an Activity. A base context that is no
        // wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- inject ----

    /**
     * Fills the @PathVariable / @RequestParam fields of an activity from its intent's extras, of
     * a fragment from its arguments.
     */
    public void inject(Object target) {
        // Activities read their intent's extras and fragments their arguments. Any other object
        // gets a null bundle, and inject then returns at once.
        Bundle bundle = null;
        if (target instanceof Activity) {
            Intent intent = ((Activity) target).getIntent();
            bundle = intent != null ? intent.getExtras() : null;
        } else if (target instanceof Fragment) {
            bundle = ((Fragment) target).getArguments();
        }
        inject(bundle, target);
    }

    public void injectParams(Bundle bundle, Object target) {
        inject(bundle, target);
    }

    public void inject(Bundle bundle, Object target) {
        if (bundle == null || target == null) {
            return;
        }
        // Walks up the class chain so fields declared in app superclasses are filled too. It stops
        // at the first android. or androidx. class, so fields of framework and library base
        // classes are never scanned.
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            String className = clazz.getName();
            if (className.startsWith("android.") || className.startsWith("androidx.")) {
                break;
            }
            for (Field field : clazz.getDeclaredFields()) {
                // Static fields are skipped even when annotated.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String key = null;
                PathVariable pathVariable = field.getAnnotation(PathVariable.class);
                RequestParam requestParam = field.getAnnotation(RequestParam.class);
                if (pathVariable != null) {
                    // An empty annotation value means the field's own name is the key.
                    key = pathVariable.value().isEmpty() ? field.getName() : pathVariable.value();
                } else if (requestParam != null) {
                    key = requestParam.value().isEmpty() ? field.getName() : requestParam.value();
                    // Alternates are tried in order, and only when the main key is absent; the
                    // first one present in the bundle wins.
                    if (!bundle.containsKey(key)) {
                        for (String alternate : requestParam.alternate()) {
                            if (bundle.containsKey(alternate)) {
                                key = alternate;
                                break;
                            }
                        }
                    }
                }
                // A field with neither annotation, or whose key the bundle lacks, keeps its
                // current value.
                if (key == null || !bundle.containsKey(key)) {
                    continue;
                }
                setField(target, field, bundle.get(key));
            }
        }
    }

    private static void setField(Object target, Field field, Object raw) {
        // A stored null, such as putValue writes for a null param, leaves the field as it is.
        if (raw == null) {
            return;
        }
        try {
            Object value = convert(raw, field);
            // A null conversion result is written only to reference fields, which it sets to null.
            // This happens for empty text into a char, or when no conversion applies. Primitive
            // fields keep their value, since null can't be stored in them.
            if (value != null || !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(target, value);
            }
        } catch (Exception e) {
            // A parse failure such as "abc" into an int, an unknown enum name or bad JSON is
            // logged and leaves this field unchanged; the other fields are still filled.
            Log.w(TAG, "can't set " + field.getDeclaringClass().getSimpleName() + "." + field.getName() + " from " + raw, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object raw, Field field) {
        Class<?> type = field.getType();
        if (type == String.class || type == CharSequence.class) {
            // Any value becomes text through toString; for example, an Integer 5 becomes "5".
            return raw.toString();
        }
        // A reference-typed field takes the raw value as is when its type already fits, such as a
        // Parcelable or an enum. For primitive field types isInstance is always false, so they
        // skip this step.
        if (!type.isPrimitive() && type.isInstance(raw)) {
            return raw;
        }
        // Trimmed so that a value such as " 42" from a query still parses.
        String text = raw.toString().trim();
        if (type == long.class || type == Long.class) {
            // Numbers are converted through Number and text is parsed; "42" becomes 42L. A Long of
            // 3000000000 put into an int field becomes -1294967296 through intValue.
            return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(text);
        }
        if (type == int.class || type == Integer.class) {
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            // parseBoolean gives true only for "true" in any letter case; anything else, "1" for
            // example, gives false.
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(text);
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(text);
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(text);
        }
        if (type == short.class || type == Short.class) {
            return raw instanceof Number ? ((Number) raw).shortValue() : Short.parseShort(text);
        }
        if (type == byte.class || type == Byte.class) {
            return raw instanceof Number ? ((Number) raw).byteValue() : Byte.parseByte(text);
        }
        if (type == char.class || type == Character.class) {
            // Only the first character is kept, so "ab" becomes 'a'. Empty text gives null, which
            // leaves a char field unchanged.
            return text.isEmpty() ? null : text.charAt(0);
        }
        if (type.isEnum() && raw instanceof String) {
            // Needs the exact constant name. A miss throws IllegalArgumentException, which
            // setField catches and logs.
            return Enum.valueOf((Class<Enum>) type, text);
        }
        if (raw instanceof String) {
            // Objects come in a url or a param as JSON
            return new Gson().fromJson(text, field.getGenericType());
        }
        // A raw value that is not a String and matched no branch above gives null.
        return null;
    }

    // ---- urls ----

    /**
     * "a=1&b=x" from the map, values url-encoded; objects other than numbers, booleans and strings
     * as JSON. Null values are left out.
     */
    public String toQueryString(Map<String, ?> params) {
        // Entries follow the map's own iteration order. Only the values are url-encoded; the keys
        // are appended as they are.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            // The text is url-encoded after any JSON step: {"a":1} becomes %7B%22a%22%3A1%7D, and
            // "a b" becomes "a+b".
            String text = value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                    ? value.toString()
                    : new Gson().toJson(value);
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(text, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this branch is not expected to
                // run.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
