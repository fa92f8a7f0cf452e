/*
 * Records analytics events for views and attributes each event to the page that owns the view. A
 * lazily created singleton keeps a name and a parameter map for each view in WeakHashMaps, so the
 * entries go away once a view is garbage collected. Every tracking call ends in sendClick, which
 * finds the owning page with findPage and hands a CLICK ViewEvent to TipManager. When no page is
 * found, the event is dropped.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.tracker.view.ViewEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class ViewEventTracker  {
    public static volatile ViewEventTracker instance = null;

    public WeakHashMap<View, String> viewNames = new WeakHashMap<>();

    public WeakHashMap<View, Map> viewParams = new WeakHashMap<>();

    public ViewEventTracker() {
        new HashMap<>();
    }

    /**
     * 控件属性, 非必传
     *
     * @param params 必须是偶数
     */
    public static ViewEventTracker addParams(View view, Object... params) {
        // Params are read as key, value pairs, so fewer than two values store nothing and only the
        // singleton is returned.
        if (params.length <= 1) {
            return ViewEventTracker.getInstance();
        }

        // When the view already has a map, pairs are written into that same map, so earlier keys
        // survive unless they are overwritten.
        Map<String, Object> viewParams = ViewEventTracker.getInstance().getParams(view);
        if (viewParams == null) {
            viewParams = new ConcurrentHashMap<>();
        }

        int i = 0;
        while (i < params.length) {
            // A trailing value has no partner. With ("a", 1, "b"), a=1 is stored; at i = 2 the
            // check 3 < 3 fails, so the error is logged and "b" is dropped. A pair with a null key
            // or value is skipped, but i still moves on by 2.
            if (i + 1 < params.length) {
                if (params[i] != null && params[i + 1] != null) {
                    viewParams.put(String.valueOf(params[i]), params[i + 1]);
                }
                i += 2;
            } else {
                Log.d("Statistics", "ERROR!! wrong arguments " + params.length);
                break;
            }
        }
        ViewEventTracker.getInstance().putParams(view, viewParams);
        return ViewEventTracker.getInstance();
    }

    public static ViewEventTracker setViewName(View view, String viewName) {
        // The name is stored only when findPage resolves a page for the view; setElementId stores
        // it without that check.
        PageInfo.TipTarget tipTarget = ViewEventTracker.getInstance().findPage(view);
        return ViewEventTracker.getInstance().putViewName(tipTarget, view, viewName);
    }

    public static ViewEventTracker getInstance() {
        // Double-checked locking on the volatile field: the unlocked check keeps later calls
        // lock-free, and the locked check stops two threads from each creating a tracker.
        if (instance == null) {
            synchronized (ViewEventTracker.class) {
                if (instance == null) {
                    instance = new ViewEventTracker();
                }
            }
        }

        return instance;
    }

    public void putParams(View view, Map<String, Object> params) {
        // An existing map is merged with putAll, so keys already set for the view stay, and a
        // repeated key takes the new value.
        if (viewParams.containsKey(view)) {
            viewParams.get(view).putAll(params);
        } else {
            viewParams.put(view, params);
        }
    }

    public void trackClick(View view, String clickType) {
        this.sendClick(view, clickType, this.getParams(view));
    }

    /** A click with these parameters on top of the view's own. */
    public void trackClick(View view, String clickType, Map<String, Object> params) {
        // Extra params are added after the view's own, so on a shared key the value passed here
        // wins; either map may be null.
        Map<String, Object> all = new HashMap<>();
        Map<String, Object> own = this.getParams(view);
        if (own != null) {
            all.putAll(own);
        }
        if (params != null) {
            all.putAll(params);
        }
        this.sendClick(view, clickType, all);
    }

    /** An event of the view (a tab chosen, a view shown), logged on its page as a click is. */
    public void track(View view, String eventName, Map<String, Object> params) {
        trackClick(view, eventName, params);
    }

    public void trackView(View view, String eventName, Map<String, Object> params) {
        trackClick(view, eventName, params);
    }

    /** Names the view for its events. */
    public static ViewEventTracker setElementId(View view, String elementId) {
        ViewEventTracker.getInstance().viewNames.put(view, elementId);
        return ViewEventTracker.getInstance();
    }

    /** A parameter that every event of the view carries. */
    public static ViewEventTracker setElementAttr(View view, String key, Object value) {
        return addParams(view, key, value);
    }

    public void sendClick(View view, String clickType, Map<String, Object> params) {
        PageInfo.TipTarget page = this.findPage(view);
        // With no resolvable page the event is dropped without notice.
        if (page == null) {
            return;
        }
        ViewEvent viewEvent = new ViewEvent(clickType, ViewEvent.EventType.CLICK, params);
        TipManager.trackEvent(page, viewEvent);
    }

    public final ViewEventTracker putViewName(PageInfo.TipTarget page, View view, String viewName) {
        if (page == null) {
            return ViewEventTracker.getInstance();
        }

        this.viewNames.put(view, viewName);
        return ViewEventTracker.getInstance();
    }

    public PageInfo.TipTarget findPage(View view) {
        // Resolution starts from the current page. Only a FragmentActivity, or a Fragment that is
        // still added, yields a FragmentManager to search; without one the result is null even
        // though a current page exists.
        PageInfo.TipTarget pageTipTarget = LogUtils.getInstance().getCurrentPage();
        if (pageTipTarget == null) {
            return null;
        }

        FragmentManager fragmentManager = null;
        if (pageTipTarget instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) pageTipTarget).getSupportFragmentManager();
        } else if (pageTipTarget instanceof Fragment) {
            if (((Fragment) pageTipTarget).isAdded()) {
                fragmentManager = ((Fragment) pageTipTarget).getChildFragmentManager();
            }
        } else {
            Log.w("Statistics", "Unknown page type");
        }

        if (fragmentManager == null) {
            return null;
        }

        // A null fragment list leaves nothing to narrow to, so the current page is the answer.
        List<Fragment> allFragments = fragmentManager.getFragments();
        if (allFragments == null) {
            return pageTipTarget;
        }

        // Collects the view and every ViewGroup ancestor; a fragment owns the view when its root
        // view is in this set, so a fragment without a view never matches.
        Set<View> containerViews = new HashSet<>();

        containerViews.add(view);

        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            containerViews.add((View) parent);
            parent = parent.getParent();
        }
        Fragment topFragmentInView = null;
        // Only fragments held directly by this manager are tested, and the first match in list
        // order wins.
        for (Fragment fragment : allFragments) {
            if (containerViews.contains(fragment.getView())) {
                topFragmentInView = fragment;
                break;
            }
        }
        if (topFragmentInView == null) {
            return pageTipTarget;
        }
        PageInfo.TipTarget currTipTarget = null;
        // Climbs from the matched fragment through its parent fragments to the first TipTarget
        // that is not ignored; if there is none, the current page is used.
        while (topFragmentInView != null) {
            if (topFragmentInView instanceof PageInfo.TipTarget) {
                PageInfo.TipTarget topTipTarget = ((PageInfo.TipTarget) topFragmentInView);
                if (!topTipTarget.isIgnored()) {
                    currTipTarget = topTipTarget;
                    break;
                }
            }
            topFragmentInView = topFragmentInView.getParentFragment();
        }
        if (currTipTarget != null) {

            return currTipTarget;
        }
        return pageTipTarget;
    }

    public Map<String, Object> getParams(View view) {
        return viewParams.get(view);
    }
}
