/*
 * Keeps the list of connected pens as one JSON string under the key "pens" in the "smartpen"
 * preferences, and tells registered listeners about each save or delete. Every read parses the
 * whole string again and every write rewrites it, so no copy is held between calls. The paired pen
 * is found by scanning for the latest connect time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.smartpen.manager.Pen;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pens that this phone has connected, kept as JSON in preferences. The paired pen is the one
 * that connected last.
 */
public class PenStore {

    public interface Listener {
        void onPenUpdated(Pen pen);

        void onPenDeleted(String macAddress);
    }

    public static PenStore instance;

    /**
     * Copy-on-write, so a listener added during a notification doesn't disturb the loop in
     * progress, which walks a snapshot.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized PenStore getInstance() {
        if (instance == null) {
            instance = new PenStore();
        }
        return instance;
    }

    /**
     * Strict greater-than: when two pens share the latest time, the earlier one in the stored list
     * is kept; an empty store gives null.
     */
    public static Pen getPairedPen() {
        Pen paired = null;
        for (Pen pen : getInstance().loadPens()) {
            if (paired == null || pen.latestConnectTime > paired.latestConnectTime) {
                paired = pen;
            }
        }
        return paired;
    }

    public final SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("smartpen", Context.MODE_PRIVATE);
    }

    public final List<Pen> loadPens() {
        // A missing key parses as "[]" and a null parse result becomes an empty list, so callers
        // never get null.
        List<Pen> pens = JsonUtils2.fromJson(prefs().getString("pens", "[]"), new TypeToken<List<Pen>>() {
        }.getType());
        return pens != null ? pens : new ArrayList<>();
    }

    public Pen findPen(String macAddress) {
        for (Pen pen : loadPens()) {
            if (pen.macAddress.equals(macAddress)) {
                return pen;
            }
        }
        return null;
    }

    /** Adds the pen or replaces the stored one with its MAC address, then tells the listeners. */
    public void savePen(Pen pen) {
        List<Pen> pens = loadPens();
        // Removing before adding places the saved pen at the end of the stored list.
        pens.remove(pen);
        pens.add(pen);
        prefs().edit().putString("pens", JsonUtils2.toJson(pens)).apply();
        for (Listener listener : listeners) {
            listener.onPenUpdated(pen);
        }
    }

    /** Forgets the pen with this MAC address, then tells the listeners. */
    public void deletePen(String macAddress) {
        List<Pen> pens = loadPens();
        // Only the first match is removed, and the break ends the loop right after the removal.
        for (Pen pen : pens) {
            if (pen.macAddress.equals(macAddress)) {
                pens.remove(pen);
                break;
            }
        }
        prefs().edit().putString("pens", JsonUtils2.toJson(pens)).apply();
        // Listeners hear of the address even when no stored pen had it.
        for (Listener listener : listeners) {
            listener.onPenDeleted(macAddress);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
