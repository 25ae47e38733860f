/*
 * Callback pair for requests answering with a JSON object or error text.
 */
package com.tech.restapi;

import org.json.JSONObject;

public interface IResponseListenerNew {

    public void onSuccessResponse(JSONObject result);

    public void onErrorResponse(String result);
}
