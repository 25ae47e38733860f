/*
 * Callback for a test download: progress updates and one success or error.
 */
package com.tech.sharInstitute;

public interface IResponseListener {
    void onSuccess(String testID);
    void onError(String testID);
    void progressUpdate(float value);
}
