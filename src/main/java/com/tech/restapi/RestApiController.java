/*
 * Sends GET and POST requests through the application-wide Volley request queue and hands the
 * parsed JSON array or object, or an error text, to a listener the caller supplies. Callers get
 * the one shared controller from getInstance and pick an overload by response shape:
 * JsonArrayRequest overloads report to IResponseListener, JsonObjectRequest overloads to
 * IResponsePostListener, and post reports to IResponseListenerNew. Overloads taking a Context show
 * a themed ProgressDialog before queueing and dismiss it in the success or error callback. Every
 * request turns off Volley's response cache.
 */
package com.tech.restapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.login.util.JsonArrayRequest;
import com.payumoney.core.R;
import com.zalvitec.Activity.MainApplication;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RestApiController class is used to make server axcessible in Android
 * to make Assy Request , send AsyRequest Data and take Respons	From asyRequest
 */

public class RestApiController {


    /**
     * Creating a Singleton Object of the Controller
     */
    private RequestQueue requestQueue;
    /**
     * Static, so all callers share the controller and its queue reference once created.
     */
    private static RestApiController restApiController;

    /**
     * The queue is the one MainApplication hands out rather than one built here.
     */
    private RestApiController(Context context) {
        requestQueue = MainApplication.getInstance().getRequestQueue();
    }

    /**
     * Creates the controller on the first call only; later calls return the same object whatever
     * context is passed.
     */
    public static RestApiController getInstance(Context context) {
        if (restApiController == null) {
            restApiController = new RestApiController(context);
        }
        return restApiController;
    }

    /**
     * GET for a JSON array with no progress dialog; exceptions from the success callback, or from
     * building and queueing the request, are caught and printed rather than propagated.
     */
    public void get(String URL, final IResponseListener iResponseListener,boolean isloaderImlemented) {
        try {
            JsonArrayRequest sr = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray result) {

                    try {
                        iResponseListener.onSuccessResponse(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        // Connection and server failures become the fixed text "Network Error";
                        // any other error type, for example a Volley timeout, falls through to its
                        // own message below.
                        if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                            iResponseListener.onErrorResponse("Network Error");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Reached only for errors that are neither NetworkError nor ServerError;
                    // getMessage can be null when the error carries no message text.
                    iResponseListener.onErrorResponse(volleyError.getMessage());
                }
            });

            // Disabling the cache makes a repeated URL go out again instead of being answered from
            // a stored copy.
            sr.setShouldCache(false);

            requestQueue.add(sr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET for a JSON array that always shows a "Please wait..." dialog on the given context, not
     * closed by outside touches, until the response or error arrives.
     */
    public void get(final Context context, String URL, final IResponseListener iResponseListener) {
        final ProgressDialog progressDialog = progressDialogTheme(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonArrayRequest sr = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray result) {
                // The dialog is dismissed before the listener runs; the isShowing check skips
                // dismissal if it was already closed, for example with the back button.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                iResponseListener.onSuccessResponse(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                System.out.println("error" + volleyError);
                volleyError.printStackTrace();
                if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                    iResponseListener.onErrorResponse("Network Error");

                } else
                    iResponseListener.onErrorResponse(volleyError.getMessage());
            }
        });

        sr.setShouldCache(false);

        requestQueue.add(sr);
    }

    /**
     * Variant where the flag decides whether the dialog appears; with false the dialog is still
     * built but never shown, so the isShowing checks in both callbacks skip dismissal. A null
     * context returns at once and nothing is queued.
     */
    public void get(final Context context, String URL, final IResponseListener iResponseListener, boolean isLoaderImlemented) {
        if (context == null) {
            return;
        }
        final ProgressDialog progressDialog = progressDialogTheme(context);
        if (isLoaderImlemented) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
        JsonArrayRequest sr = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray result) {
                if (context == null) {
                    return;
                }
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    iResponseListener.onSuccessResponse(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Dismissal and listener call are each wrapped, so an exception from either is
                // printed instead of leaving the error callback, and a failed dismissal still lets
                // the listener run.
                try {
                    if (context == null) {
                        return;
                    }
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    volleyError.printStackTrace();
                    if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                        iResponseListener.onErrorResponse("Network Error");
                    } else
                        iResponseListener.onErrorResponse(volleyError.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        sr.setShouldCache(false);

        requestQueue.add(sr);
    }

    /**
     * POST of params as a JSON object body, expecting a JSON object back, with no dialog; each map
     * entry becomes a top-level field, so a map holding id to 5 is sent as {"id":5}.
     */
    public void postJsonwithoutloader(String URL, final Map<String, Object> params, final IResponsePostListener iResponseListener) {

        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params), new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {
                        iResponseListener.onSuccessResponse(result);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                    iResponseListener.onErrorResponse("Network Error");

                } else

                    iResponseListener.onErrorResponse(volleyError.getMessage());
            }
        });


        sr.setShouldCache(false);

        requestQueue.add(sr);
    }


    /**
     * GET for a JSON array with no dialog; the only request here that sets its own retry policy.
     */
    public void get(String URL, final IResponseListener iResponseListener) {
        JsonArrayRequest sr = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray result) {
                iResponseListener.onSuccessResponse(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                    iResponseListener.onErrorResponse("Network Error");

                } else

                    iResponseListener.onErrorResponse(volleyError.getMessage());
            }
        });

        sr.setShouldCache(false);

        // Gives the first attempt MY_SOCKET_TIMEOUT_MS and keeps Volley's default retry count and
        // backoff multiplier; with those defaults (one retry, multiplier 1) the retry waits up to
        // 60000 ms.
        sr.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(sr);

    }


    /**
     * GET expecting a JSON object; a null body makes JsonObjectRequest use GET, and listener
     * exceptions on either path are caught and printed.
     */
    public void getJSON(String URL, final IResponsePostListener iResponseListener) {
        try {
            JsonObjectRequest sr = new JsonObjectRequest(URL, null, new
                    Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject result) {


                            try {
                                iResponseListener.onSuccessResponse(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                            iResponseListener.onErrorResponse("Network Error");

                        } else
                            iResponseListener.onErrorResponse(volleyError.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sr.setShouldCache(false);
            requestQueue.add(sr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postJson(String URL, final Map<String, Object> params, final IResponsePostListener iResponseListener) {

        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params), new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {


                        iResponseListener.onSuccessResponse(result);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                    iResponseListener.onErrorResponse("Network Error");

                } else
                    iResponseListener.onErrorResponse(volleyError.getMessage());
            }
        });
        sr.setShouldCache(false);
        requestQueue.add(sr);
    }

    /**
     * POST whose body is a JSON object but whose response is parsed as a JSON array; Java picks
     * this overload or the one above by the listener's type.
     */
    public void postJson(String URL, final Map<String, Object> params, final IResponseListener iResponseListener) {

        JsonArrayRequest sr = new JsonArrayRequest(Request.Method.POST, URL, new JSONObject(params), new
                Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray result) {
                        iResponseListener.onSuccessResponse(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError || volleyError instanceof ServerError) {
                    iResponseListener.onErrorResponse("Network Error");

                } else
                    iResponseListener.onErrorResponse(volleyError.getMessage());
            }
        });
        sr.setShouldCache(false);
        requestQueue.add(sr);
    }


    /**
     * Each request builds its own dialog with the AppCompatAlertDialogStyle theme, so concurrent
     * requests each get a separate dialog.
     */
    private ProgressDialog progressDialogTheme(final Context context) {
        return new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
    }

    /**
     * POST with a dialog reporting to IResponseListenerNew; unlike most overloads, errors go to
     * the listener as Volley's raw message, possibly null, with no "Network Error" mapping.
     */
    public void post(final Context context, String URL, final Map<String, Object> params, final IResponseListenerNew iResponseListener) {

        final ProgressDialog progressDialog = progressDialogTheme(context);
        progressDialog.show();
        progressDialog.setMessage("Please wait ....");
        progressDialog.setCanceledOnTouchOutside(false);
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params), new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {
                        // The listener runs before dismissal, so the dialog is still on screen
                        // while the result is handled.
                        iResponseListener.onSuccessResponse(result);
                        if (progressDialog != null || progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                iResponseListener.onErrorResponse(volleyError.getMessage());
                if (progressDialog != null || progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
        sr.setShouldCache(false);
        requestQueue.add(sr);
    }

    /**
     * Initial timeout in milliseconds for the retry policy in the two-argument get; as an instance
     * field it is usable there though declared further down.
     */
    private final int MY_SOCKET_TIMEOUT_MS = 30000;

    /**
     * POST with a dialog expecting a JSON object; a null context returns without queueing. Showing
     * and dismissing are wrapped in empty catches so a dialog that cannot be attached, for example
     * to a finishing activity, does not stop the request.
     */
    public void postJson(final Context context, String URL, final Map<String, Object> params, final IResponsePostListener iResponseListener) {
        if (context == null) {
            return;
        }
        final ProgressDialog progressDialog = progressDialogTheme(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            progressDialog.show();
        }catch (Exception e){

        }
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params), new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }catch (Exception e){

                        }
                        iResponseListener.onSuccessResponse(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    if (context != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }catch (Exception e){}
                // Errors here also skip the "Network Error" mapping and pass Volley's message,
                // which may be null, straight through.
                iResponseListener.onErrorResponse(volleyError.getMessage());
            }
        });

        sr.setShouldCache(false);
        requestQueue.add(sr);
    }

}
