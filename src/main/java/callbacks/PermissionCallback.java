/*
 * A callback that receives a single int result from whoever calls onResult.
 */
package callbacks;

public interface PermissionCallback {
    void onResult(int result);
}
