/*
 * Holds one route (a path template, a target class, a priority and a kind) and turns the template
 * into a regular expression when it is built. The four-argument constructor runs buildPathRegex,
 * which fills paramNames in capture-group order, and then compiles pattern. matchesUri and
 * matchesPath test a path against the template, and parseParams merges the captured path values
 * with the decoded query pairs into one map.
 */
package com.vallenix.android.router.model;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import unnamed.StringUtils;

public class RouteMeta {

    public String path;
    public int priority;
    public Class targetClass;
    public Type type;

    public List<String> paramNames;

    public String pathRegex;
    /**
     * Null when pathRegex does not compile, in which case parsePathParams returns an empty map.
     */
    public Pattern pattern;

    public enum Type {
        // Activity类型，带有Activity的子类
        ACTIVITY(0, "android.app.Activity"),
        // 路由类型，带有IRouting的子类
        ROUTING(1, "com.vallenix.android.router.IRouting");

        public int type;
        public String clazz;

        Type(int type, String clazz) {
            this.type = type;
            this.clazz = clazz;
        }
    }

    // Turns "{name}" and "{name:regex}" path segments into capture groups, collecting the names in order
    public static String buildPathRegex(String path, List<String> paramNames) {
        List<String> regexList = new ArrayList<>();
        // split keeps the empty segment before a leading slash, so joining restores the slash, but
        // it drops trailing empty segments. For example,
        // "/ketang/{tiCourse}/exercise/{exerciseId:\\d+}" becomes
        // "/ketang/([a-zA-Z0-9_-]+)/exercise/(\\d+)" with the names tiCourse and exerciseId.
        String[] paths = path.split("/");
        for (int i = 0; i < paths.length; i++) {
            String pathSeg = paths[i];
            if (StringUtils.isEmpty(pathSeg)) {
                regexList.add("");
            } else if (pathSeg.startsWith("{") && pathSeg.endsWith("}")) {
                String paramRegex = null;
                // The first colon separates the name from the regex, so a custom regex may contain
                // further colons.
                int matchIdx = pathSeg.indexOf(":");
                if (matchIdx > 0) {
                    paramRegex = pathSeg.substring(matchIdx + 1, pathSeg.length() - 1);
                }
                if (StringUtils.isEmpty(paramRegex)) {
                    paramNames.add(pathSeg.substring(1, pathSeg.length() - 1));
                    regexList.add("([a-zA-Z0-9_-]+)");
                } else {
                    paramNames.add(pathSeg.substring(1, matchIdx));
                    regexList.add(String.format("(%s)", paramRegex));
                }
            } else {
                regexList.add(pathSeg);
            }
        }
        return StringUtils.join(regexList, "/");
    }

    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.length() == 0) {
            return params;
        }
        // A pair is kept only if splitting on "=" gives exactly two parts, so "flag", "a=" and
        // "a=b=c" are all dropped. Values are URL-decoded but keys are not, and a repeated key
        // keeps its last value.
        String[] queryParams = query.split("&");
        for (String param : queryParams) {
            String[] keyValues = param.split("=");
            if (keyValues.length != 2) {
                continue;
            }
            try {
                params.put(keyValues[0], URLDecoder.decode(keyValues[1], "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    public RouteMeta() {
    }

    /** A route to an activity. */
    public RouteMeta(String path, int priority, Class targetClass) {
        this(path, priority, targetClass, Type.ACTIVITY);
    }

    public RouteMeta(String path, int priority, Class targetClass, Type type) {
        this.path = path;
        this.priority = priority;
        this.targetClass = targetClass;
        this.type = type;

        paramNames = new ArrayList<>();
        pathRegex = buildPathRegex(path, paramNames);
        try {
            pattern = Pattern.compile(pathRegex);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getPath() {
        return path;
    }

    public int getPriority() {
        return priority;
    }

    public Type getType() {
        return type;
    }

    /**
     * getPath is the decoded path and is null for opaque URIs, which therefore never match.
     */
    public boolean matchesUri(URI uri) {
        return uri.getPath() != null && matchesPath(uri.getPath());
    }

    public boolean matchesPath(String path) {
        // Equality covers literal templates. Otherwise String.matches requires the whole path to
        // match, and it compiles pathRegex again rather than using pattern.
        if (path.equals(this.path)) {
            return true;
        }
        return path.matches(pathRegex);
    }

    public Map<String, Object> parseParams(URI uri) {
        Map<String, Object> params = new HashMap<>();
        if (!matchesUri(uri)) {
            return params;
        }
        if (uri.getPath() != null) {
            params.putAll(parsePathParams(uri.getPath()));
        }
        // Query pairs go in after the path values, so a query key named like a placeholder
        // overrides it. The raw query is passed because parseQuery decodes each value only after
        // splitting, which keeps an encoded "&" or "=" inside a value. For example,
        // "/ketang/xyz/exercise/42?from=home" gives tiCourse=xyz, exerciseId=42 and from=home.
        if (uri.getQuery() != null) {
            params.putAll(parseQuery(uri.getRawQuery()));
        }
        return params;
    }

    public Map<String, Object> parsePathParams(String path) {
        Map<String, Object> pathParams = new HashMap<>();
        if (pattern == null) {
            return pathParams;
        }
        Matcher matcher = pattern.matcher(path);
        // find looks for matches anywhere in the path, and each later match overwrites earlier
        // values. Group i+1 is paired with paramNames entry i by position alone, so a custom regex
        // with its own parentheses shifts the later names.
        while (matcher.find()) {
            for (int i = 0; i < matcher.groupCount() && i < paramNames.size(); i++) {
                pathParams.put(paramNames.get(i), matcher.group(i + 1));
            }
        }
        return pathParams;
    }
}
