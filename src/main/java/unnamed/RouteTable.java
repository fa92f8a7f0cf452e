package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

/**
 * A table of routes; the Router loads every table class under router/route.
 */
public interface RouteTable {
    List<RouteMeta> routeList();
}
