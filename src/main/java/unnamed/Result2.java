/*
 * Constructed from an int code and two strings; keeps no fields.
 */
package unnamed;

public class Result2 {
    public Result2(int code, String s, String data) {
    }
}
