/*
 * Callback that receives a string code when an operation reports success.
 */
package app.context;

public interface SuccessCallback {
    void onSuccess(String code);
}
