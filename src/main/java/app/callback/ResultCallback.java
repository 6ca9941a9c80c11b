/*
 * Declares a callback that receives a result along with the key of its request.
 */
package app.callback;

import result.CallbackResult;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull String requestKey, @NonNull CallbackResult result);
}
