/*
 * Shows one type of package for the logged-in student: a two-column grid when the "position"
 * argument is "combo", otherwise a vertical list. Packages come from a GET request that carries
 * the session's student ID and that type. The callback parses the JSON array with Gson into
 * MyOrderlist_Bean records and hands them, with the cart's package IDs from the session, to
 * ComboAdapter or MyOrderListAdapter. A load runs when the view is created (only for
 * "Test_Package"), each time the page becomes visible, and on resume after setRefreshCalled(true);
 * offline, each of these shows a centered toast instead.
 */
package com.packagelist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageListActivity extends Fragment {
    public static final String TAG = PackageListActivity.class.getSimpleName();

    /**
     * This recyclerview is used to display the list of MyOrderlist_Bean
     */
    private RecyclerView lvOrderList;

    /**
     * This arraylist is used to hold the list of order records.
     */
    private ArrayList<MyOrderlist_Bean> orderlist_been;

    /**
     * This adapter is used as a bridge between recyclerview and orderlist arraylist
     */
    private MyOrderListAdapter orderListAdapter;
    private ComboAdapter comboAdapter;

    /**
     * This string is used to hold the value of studentID
     */
    private String studentID;

    /**
     * This session is used to get the logged in student session
     */
    private SessionManager sessionManager;

    private RecyclerView comboRecyclerView;
    private GridView combo;
    /**
     * Set to true from outside through setRefreshCalled to ask for a reload at the next onResume;
     * it is cleared before each reload so one request gives one fetch.
     */
    boolean isRefreshCalled = false;
    boolean isVisibleToUser = false;
    /**
     * Package type read from the "position" argument; it picks grid or list and is sent as the
     * PackageType query value.
     */
    private String packagetype;
    /**
     * Cart package IDs shared by reference with whichever adapter is built; cleared and refilled
     * on each successful load, so adapters see the new contents.
     */
    List<String> packageidnamenew= new ArrayList<>();
    public PackageListActivity() {
        // Required empty public constructor
    }
    /**
     * No arguments are attached here, yet onCreateView reads "position" from getArguments(), so
     * the caller must set a Bundle holding that string before the view is created.
     */
    public static PackageListActivity newInstance() {
        PackageListActivity fragment = new PackageListActivity();


        return fragment;
    }

    public void setRefreshCalled(boolean refreshCalled) {

        isRefreshCalled = refreshCalled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.packagelist, container, false);
        lvOrderList = (RecyclerView) root.findViewById(R.id.myorderlist);
        comboRecyclerView = (RecyclerView) root.findViewById(R.id.combo_rv);
        combo = (GridView) root.findViewById(R.id.combo_list);

        comboRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        lvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));

        sessionManager = SessionManager.getInstance(getActivity());
        studentID = sessionManager.getStudentId();

        // getArguments() and the "position" string must both be present, or the equalsIgnoreCase
        // call below fails.
        packagetype = getArguments().getString("position");
        if (packagetype.equalsIgnoreCase("combo")){
            combo.setVisibility(View.VISIBLE);
            comboRecyclerView.setVisibility(View.VISIBLE);
            lvOrderList.setVisibility(View.GONE);
        }else {
            combo.setVisibility(View.GONE);
            comboRecyclerView.setVisibility(View.GONE);
            lvOrderList.setVisibility(View.VISIBLE);
        }


        // Only "Test_Package" loads as the view is created; the other types wait for
        // setUserVisibleHint or onResume.
        if (packagetype.equalsIgnoreCase("Test_Package")) {
            if (Connection.getInstance(getActivity()).isOnline()) {
                gePackagelistfromServer();
            } else {
                Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! Try again", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        orderlist_been = new ArrayList<>();

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A visibility hint can arrive before the fragment has an Activity, which Connection and
        // the toasts need, so it is skipped then; clearing the refresh flag stops onResume from
        // fetching a second time.
        if (isVisibleToUser && getActivity() != null) {

            setRefreshCalled(false);
            fetchData();

        }
    }

    private void fetchData() {

        if (Connection.getInstance(getActivity()).isOnline()) {
            gePackagelistfromServer();
        } else {
            Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! Try again", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshCalled) {
            setRefreshCalled(false);
            fetchData();
        }
    }

    /**
     * This method is used to get the package list from the server
     */
    private void gePackagelistfromServer() {

        // The query carries the partner ID, the session's student ID and the package type as plain
        // concatenated values.
        String url_ = "https://api.example/api/GetPackageForAndroid?partnerID=YOUR_PARTNER_ID&studentid="+studentID+"&PackageType="+packagetype;
        RestApiController.getInstance(getActivity()).get(getActivity(), url_, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result) {
                orderlist_been.clear();
                try {
                    // Each element is checked for a "Data Not available" Message
                    // (case-insensitive); one match installs an empty adapter so old rows
                    // disappear, then returns before any parsing.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject first_jObject = result.getJSONObject(i);
                        String str_message = first_jObject.getString("Message");
                        if (str_message.equalsIgnoreCase("Data Not available")) {
                            Toast.makeText(getActivity(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            if (packagetype.equalsIgnoreCase("combo")) {
                                comboAdapter = new ComboAdapter(getActivity(), PackageListActivity.this, new ArrayList<MyOrderlist_Bean>(), packageidnamenew);
                                comboRecyclerView.setAdapter(comboAdapter);
                            } else {
                                orderListAdapter = new MyOrderListAdapter(getActivity(), PackageListActivity.this, new ArrayList<MyOrderlist_Bean>(), packageidnamenew);
                                lvOrderList.setAdapter(orderListAdapter);
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }

                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<MyOrderlist_Bean>>() {
                    }.getType();
                    // Gson turns the whole array text into records; for a Collection type it
                    // builds an ArrayList, which assigning to this ArrayList field depends on.
                    orderlist_been = gson.fromJson(result.toString(), type);


                    // On a null or empty result the adapters already in place are kept unchanged.
                    if (orderlist_been != null && orderlist_been.size() > 0) {
                        // Cart package IDs are stored as one comma-separated string, where "NA"
                        // means none. The list is read afresh on every load.
                        String packageiddname=sessionManager.getCartItemPAckageid();
                        packageidnamenew.clear();
                        // A stored "12,15" becomes the IDs "12" and "15"; split does not trim, so
                        // "12, 15" would give " 15".
                        if(!packageiddname.equalsIgnoreCase("NA")){
                            String[] packageidnamearr=packageiddname.split(",");
                            packageidnamenew.addAll(Arrays.asList(packageidnamearr));
                        }


                        // The combo RecyclerView's visibility is not changed here; it keeps what
                        // onCreateView set.
                        if(packagetype.equalsIgnoreCase("combo")){
                            comboAdapter = new ComboAdapter(getActivity(), PackageListActivity.this, orderlist_been, packageidnamenew);
                            comboRecyclerView.setAdapter(comboAdapter);
                            combo.setVisibility(View.VISIBLE);
                            lvOrderList.setVisibility(View.GONE);
                        }else {
                            combo.setVisibility(View.GONE);
                            lvOrderList.setVisibility(View.VISIBLE);
                            orderListAdapter = new MyOrderListAdapter(getActivity(), PackageListActivity.this, orderlist_been, packageidnamenew);
                            lvOrderList.setAdapter(orderListAdapter);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String strErrorMessage) {

            }
        });
    }


}
