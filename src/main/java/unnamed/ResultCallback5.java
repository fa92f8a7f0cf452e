/*
 * Single-method callback that is handed a ShareParams object as its result.
 */
package unnamed;

public interface ResultCallback5 {
   void onResult(ShareParams params);
}
