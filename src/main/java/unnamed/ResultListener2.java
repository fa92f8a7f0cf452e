/*
 * Single-method callback interface that receives a RefreshKernel through onResult.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(RefreshKernel refreshKernel);
}
