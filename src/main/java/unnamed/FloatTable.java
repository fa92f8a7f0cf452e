/*
 * Sparse float store keyed by target, then by string key, then by array index. getValue returns
 * NaN for any missing level or for an index past the array, and putValue creates or grows the
 * arrays as needed.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatTable {
    public HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    public float getValue(Object targetId, String key, int index) {
        if (!this.values.containsKey(targetId)) {
            return Float.NaN;
        }
        HashMap<String, float[]> indexTable = this.values.get(targetId);
        if (indexTable == null) {
            return Float.NaN;
        }
        if (!indexTable.containsKey(key)) {
            return Float.NaN;
        }
        float[] indexTable2 = indexTable.get(key);
        if (indexTable2 == null) {
            return Float.NaN;
        }
        // A negative index is not caught here and throws.
        if (indexTable2.length <= index) {
            return Float.NaN;
        }
        return indexTable2[index];
    }

    public void putValue(Object targetId, String key, int index, float value) {
        if (!this.values.containsKey(targetId)) {
            HashMap<String, float[]> indexTable = new HashMap<>();
            // New arrays hold index + 1 slots, so the slots below index read 0, not NaN. For
            // example, putValue(t, "x", 3, 1f) gives {0, 0, 0, 1}.
            float[] values = new float[(index + 1)];
            values[index] = value;
            indexTable.put(key, values);
            this.values.put(targetId, indexTable);
            return;
        }
        HashMap<String, float[]> indexTable2 = this.values.get(targetId);
        if (indexTable2 == null) {
            indexTable2 = new HashMap<>();
        }
        if (!indexTable2.containsKey(key)) {
            float[] values2 = new float[(index + 1)];
            values2[index] = value;
            indexTable2.put(key, values2);
            this.values.put(targetId, indexTable2);
            return;
        }
        float[] values3 = indexTable2.get(key);
        if (values3 == null) {
            values3 = new float[0];
        }
        if (values3.length <= index) {
            // Growing keeps the old values and zero-fills the new slots, so a length-2 array
            // written at index 4 becomes length 5.
            values3 = Arrays.copyOf(values3, index + 1);
        }
        values3[index] = value;
        indexTable2.put(key, values3);
    }
}
