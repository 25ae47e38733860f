package com.tech.restapi;

import org.json.JSONArray;

/**
 * Callbacks for requests whose reply is a JSON array.
 */
public interface IResponseListener {

    public void onSuccessResponse(JSONArray result);

    public void onErrorResponse(String result);
}
