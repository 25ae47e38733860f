/*
 * Shows the signed-in student's bought packages. onCreate sets up the action bar and list, reads
 * the student id from the session and, only when the device is online, requests the student's
 * packages from the server. The success callback parses the JSON array with Gson, keeps entries
 * whose IsBuy flag is set and hands them to a BougtPackageAdapter; offline starts and failed
 * requests only show a centred toast.
 */
package com.packagelist;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class MyOrder extends ParentActivity {

    public static final String TAG = MyOrder.class.getSimpleName();

    private RecyclerView lvOrderList;

    private BougtPackageAdapter orderListAdapter;


    /**
     * Every package the server returned for the student, bought or not; cleared and then replaced
     * by the Gson result on each successful response.
     */
    private ArrayList<MyOrderlist_Bean> orderlist_been;



    private SessionManager sessionManager;
    private String studentID;
    List<String> packageidnamenew = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packagelist);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        lvOrderList = (RecyclerView) findViewById(R.id.myorderlist);
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        lvOrderList.setLayoutManager(new LinearLayoutManager(MyOrder.this));
        sessionManager = SessionManager.getInstance(MyOrder.this);

        // Read once here and used in the request URL, so a later session change is not seen until
        // the activity is recreated.
        studentID = sessionManager.getStudentId();
        orderlist_been = new ArrayList<>();


        // Without a connection no request is made and no adapter is ever set, so the list stays
        // blank.
        if (Connection.getInstance(MyOrder.this).isOnline()) {
            gePackagelistfromServer();
        } else {
            Toast toast = Toast.makeText(MyOrder.this, "No Internet Connection ! Try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }



    /*
     Getting the package list from server for particular student and showing the bought ones
     */
    private void gePackagelistfromServer()
    {
        // The student id goes into the query string as is.
        String url = "http://webapi.example/api/GetPackageForAndroid?partnerid=YOUR_PARTNER_ID&StudentId="+studentID+"&PackageType=";
        RestApiController.getInstance(this).get(this, url, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray jsonArray) {

                // Emptied first so that a parse failure on the first pass leaves an empty list.
                orderlist_been.clear();


                try {

                    // Each pass parses the whole array again and overwrites orderlist_been, so the
                    // result equals one parse; an empty array skips the loop and leaves the
                    // cleared list.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        Gson gson = new Gson();
                        Type collectionsAds = new TypeToken<Collection<MyOrderlist_Bean>>() {
                        }.getType();
                        // Gson builds an ArrayList for a Collection type, which lets this cast
                        // hold.
                        orderlist_been = (ArrayList<MyOrderlist_Bean>) gson.fromJson(jsonArray.toString(), collectionsAds);
                    }


                } catch (Exception e) {
                    // A parse error is only logged; the code below works with whatever
                    // orderlist_been held when it was thrown.
                    e.printStackTrace();
                    System.out.println("success exception");


                }

                ArrayList<MyOrderlist_Bean> bought_list = new ArrayList<>();

                System.out.println("Original SIze" + orderlist_been.size());


                // With nothing parsed no adapter is set and the list shows no rows.
                if (orderlist_been != null && orderlist_been.size() > 0) {

                    for (int i = 0; i < orderlist_been.size(); i++) {
                        // Only bought packages are shown, e.g. entries with IsBuy true, false,
                        // true give a two-row list.
                        if (orderlist_been.get(i).IsBuy) {
                            bought_list.add(orderlist_been.get(i));
                        }
                    }


                    System.out.println(" SIze" + orderlist_been.size());

                    orderListAdapter = new BougtPackageAdapter(MyOrder.this, bought_list);
                    lvOrderList.setAdapter(orderListAdapter);

                }


            }

            @Override
            public void onErrorResponse(String message) {
                // The server's message is not shown; the user gets the same generic toast every
                // time.
                Toast toast = Toast.makeText(MyOrder.this, "Can't Communicate with server ! Try again", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
