/*
 * Reads the package from the intent into plain fields, fills the static part of the screen once,
 * and then switches the buy, cart and payment controls by isBought. The cart lives in the session
 * as one comma-separated string: cartIds parses it and saveCart writes it and its count back, and
 * both toggleCart and a completed purchase go through them. Buying runs as a chain of asynchronous
 * posts (payment request, gateway, purchase record), each started from the previous step's success
 * callback, and each failure closes the progress dialog with a toast. The dialog opened in buy
 * stays up until the chain ends, at whichever step that is.
 */
package com.packagelist;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mypackage.model.BuyPackageModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The purchase screen of one package: its details and price, the cart, and buying. It is opened
 * with either {title, package: BuyPackageModel} (the buy lists, for a result) or
 * {packagebean: MyOrderlist_Bean} (the package lists by type). Buying asks the institute's server
 * for the gateway request (Package_item_bean), sends the payment to the gateway (a free package
 * skips it), then has the server record the purchase, which it does only for a free package or a
 * payment the gateway reports paid. Only then does the screen return RESULT_OK, with
 * "fragmentType" 300 (free) or 301 (paid) for the host's "My Package" tabs. Its menu opens My
 * orders.
 */
public class PackageDescription extends ParentActivity {

    private static final String API = "https://api.learnhub.example/api/";

    /**
     * Set in onCreate before any cart method or the contact fields need it.
     */
    private SessionManager sessionManager;
    private EditText emailView, phoneView;
    private Button buyButton, cartButton;
    private TextView statusView;

    /**
     * Kept as text; readPackage converts the bean's numeric PackageID, so both sources compare the
     * same way against cart ids.
     */
    private String packageId;
    private String name;
    private String description;
    private String image;
    private String details;
    private double price;
    private double discount;
    /**
     * Computed in readPackage for the bean source; for a BuyPackageModel it is taken from the
     * model as given.
     */
    private double priceAfterDiscount;
    private boolean isFree;
    private boolean isBought;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_description);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        // Without a package in the intent, the screen closes before any view is filled.
        if (!readPackage()) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : getString(R.string.title_package_details));
        sessionManager = SessionManager.getInstance(this);
        showPackage();

        emailView = findViewById(R.id.payment_email);
        phoneView = findViewById(R.id.payment_phone);
        statusView = findViewById(R.id.package_status);
        buyButton = findViewById(R.id.buy_button);
        cartButton = findViewById(R.id.add_to_cart_button);
        // Prefills from the email and number saved for payment, falling back to other session
        // values when those are empty.
        emailView.setText(sessionManager.getEmail().isEmpty() ? sessionManager.getStudentEmail() : sessionManager.getEmail());
        phoneView.setText(sessionManager.getNumber().isEmpty() ? sessionManager.getData() : sessionManager.getNumber());
        buyButton.setText(isFree ? "Get Free Package" : "Buy Now");
        buyButton.setOnClickListener(v -> buy());
        cartButton.setOnClickListener(v -> toggleCart());
        // Runs after the buttons are found, since it sets their visibility and the cart label.
        showPurchaseState();
    }

    private void showPurchaseState() {
        // A bought package hides all purchase controls and shows the status text instead.
        int buying = isBought ? View.GONE : View.VISIBLE;
        findViewById(R.id.payment_layout).setVisibility(buying);
        buyButton.setVisibility(buying);
        cartButton.setVisibility(buying);
        statusView.setVisibility(isBought ? View.VISIBLE : View.GONE);
        // Re-read from the session each time, so the label follows the latest saved cart.
        cartButton.setText(cartIds().contains(packageId) ? "Remove from Cart" : "Add to Cart");
    }

    /**
     * The package ids in the cart: a comma-separated text in the session, "NA" when empty.
     */
    private List<String> cartIds() {
        String ids = sessionManager.getCartItemPAckageid();
        List<String> cart = new ArrayList<>();
        // "NA" in any case means an empty cart, and blank entries from stray commas are skipped;
        // for example, "12, 7,,9" gives [12, 7, 9].
        if (!ids.equalsIgnoreCase("NA")) {
            for (String id : Arrays.asList(ids.split(","))) {
                if (!id.trim().isEmpty()) {
                    cart.add(id.trim());
                }
            }
        }
        return cart;
    }

    private void saveCart(List<String> cart) {
        // An empty cart is written back as "NA", which cartIds reads as empty, and the count is
        // kept equal to the list size.
        sessionManager.setCartItemPAckageid(cart.isEmpty() ? "NA" : TextUtils.join(",", cart));
        sessionManager.setCartItemCount(cart.size());
    }

    private void toggleCart() {
        List<String> cart = cartIds();
        // remove returns false when the id was absent, so one call both removes a present id and
        // decides whether to add it.
        if (!cart.remove(packageId)) {
            cart.add(packageId);
        }
        saveCart(cart);
        showPurchaseState();
    }

    private void buy() {
        String email = emailView.getText().toString().trim();
        String phone = phoneView.getText().toString().trim();
        // The email must match the platform's email pattern and the trimmed phone must have at
        // least 10 characters; both checks come before any network use.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || phone.length() < 10) {
            toast("Please enter a valid email and mobile number");
            return;
        }
        if (!Connection.getInstance(this).isOnline()) {
            toast("No Internet Connection ! Try again");
            return;
        }
        // The entered email and number are saved before the request, so they are kept even if it
        // fails.
        sessionManager.setEmailandNumberForPayment(email, phone);
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerId", "YOUR_PARTNER_ID");
        params.put("StudentId", sessionManager.getStudentId());
        params.put("PackageId", packageId);
        params.put("Email", email);
        params.put("Phone", phone);
        // Opened here and closed only in a later callback: an error, an empty TransactionID, or
        // the end of recordPurchase.
        showProgressDialog(true);
        RestApiController.getInstance(this).postJson(API + "GetPaymentRequestForAndroid", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                Package_item_bean request = new Gson().fromJson(result.toString(), Package_item_bean.class);
                // Without a TransactionID the chain stops here, showing the reply's Message or a
                // default text.
                if (TextUtils.isEmpty(request.TransactionID)) {
                    closeProgressDialog();
                    toast(result.optString("Message", "Something went wrong! try again"));
                } else if (isFree) {
                    recordPurchase(request);
                } else {
                    pay(request);
                }
            }

            @Override
            public void onErrorResponse(String message) {
                closeProgressDialog();
                toast("Can't Communicate with server ! Try again");
            }
        });
    }

    /**
     * Sends the payment to the gateway named in the request. However it ends, the institute's
     * server is asked next: it checks with the gateway itself.
     */
    private void pay(Package_item_bean request) {
        Map<String, Object> payment = new HashMap<>();
        // Every gateway field, the hash included, is copied from the server's request; none is
        // computed on the device.
        payment.put("key", request.MerchantID);
        payment.put("txnid", request.TransactionID);
        payment.put("amount", request.Amount);
        payment.put("productinfo", request.ProductInfo);
        payment.put("firstname", request.FirstName);
        payment.put("lastname", request.LastName);
        payment.put("email", request.Email);
        payment.put("phone", request.Phone);
        payment.put("surl", request.Surl);
        payment.put("furl", request.Furl);
        payment.put("hash", request.RequestHash);
        payment.put("service_provider", request.ServiceProvider);
        // Posted to the URL the server supplied in the request, not to the API base.
        RestApiController.getInstance(this).postJson(request.URL, payment, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                // Any successful gateway reply leads to recording; the server's Status then
                // decides whether the purchase completes.
                recordPurchase(request);
            }

            @Override
            public void onErrorResponse(String message) {
                closeProgressDialog();
                toast("Payment failed ! Try again");
            }
        });
    }

    private void recordPurchase(Package_item_bean request) {
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerId", "YOUR_PARTNER_ID");
        params.put("StudentId", sessionManager.getStudentId());
        params.put("PackageId", packageId);
        params.put("TransactionID", request.TransactionID);
        RestApiController.getInstance(this).postJson(API + "UpdatePackagePaymentStatus", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                closeProgressDialog();
                toast(result.optString("Message"));
                // Only Status "1" removes the package from the cart, sets the result and closes
                // the screen; any other status leaves the screen open after the toast.
                if ("1".equals(result.optString("Status"))) {
                    List<String> cart = cartIds();
                    cart.remove(packageId);
                    saveCart(cart);
                    setResult(RESULT_OK, new Intent().putExtra("fragmentType", isFree ? 300 : 301));
                    finish();
                }
            }

            @Override
            public void onErrorResponse(String message) {
                closeProgressDialog();
                toast("Can't Communicate with server ! Try again");
            }
        });
    }

    private void toast(String message) {
        // A long toast, centred on the screen, is used for every message here.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Takes the package from whichever of the two contracts it came with; false when neither.
     */
    private boolean readPackage() {
        BuyPackageModel model = getIntent().getParcelableExtra("package");
        MyOrderlist_Bean bean = (MyOrderlist_Bean) getIntent().getSerializableExtra("packagebean");
        // When both extras are present, the BuyPackageModel is used.
        if (model != null) {
            packageId = model.getPackageID();
            name = model.getName();
            description = model.getDescription();
            image = model.getImage();
            details = joined(model.getExamname(), model.getCoursename(), model.getSubjectname());
            price = model.getPrice();
            discount = model.getDiscountInPercent();
            priceAfterDiscount = model.getPriceafterDiscount();
            // Boolean.TRUE.equals treats a null free flag as not free.
            isFree = Boolean.TRUE.equals(model.getIsFree());
            isBought = model.getIsBuy();
            return true;
        } else if (bean != null) {
            packageId = String.valueOf(bean.PackageID);
            name = bean.Name;
            description = bean.Description;
            image = bean.File;
            // The bean source supplies no exam, course or subject, so details is empty and
            // showPackage hides that line.
            details = "";
            price = bean.Price;
            discount = bean.Discount;
            // Example: Price 800 with Discount 25 gives 800 − 200 = 600.
            priceAfterDiscount = bean.Price - bean.Price * bean.Discount / 100;
            isFree = bean.IsFree;
            isBought = bean.IsBuy;
            return true;
        }
        return false;
    }

    private static String joined(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                // The separator goes only between non-empty parts; for example, (exam, null,
                // subject) gives "exam · subject".
                text.append(text.length() > 0 ? " · " : "").append(part);
            }
        }
        return text.toString();
    }

    private void showPackage() {
        ((TextView) findViewById(R.id.package_name)).setText(name);
        TextView detailsView = findViewById(R.id.package_details);
        detailsView.setText(details);
        // details is never null here, because readPackage sets it from joined or to an empty
        // string.
        detailsView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.package_description)).setText(description == null ? "" : Html.fromHtml(description));

        TextView priceView = findViewById(R.id.package_price);
        TextView originalPrice = findViewById(R.id.package_original_price);
        TextView discountView = findViewById(R.id.package_discount);
        if (isFree) {
            priceView.setText("Free");
        } else {
            priceView.setText(amount(priceAfterDiscount));
        }
        // The struck original price and discount appear only for a paid package with a positive
        // discount.
        if (!isFree && discount > 0) {
            originalPrice.setText(amount(price));
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountView.setText((int) discount + "% off");
        } else {
            originalPrice.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
        }

        ImageView cover = findViewById(R.id.package_image);
        // Only an image starting with "http" (case-sensitive) is loaded; otherwise the layout's
        // own image stays.
        if (image != null && image.startsWith("http")) {
            Glide.with(this).load(image).placeholder(R.drawable.package_default).error(R.drawable.package_default).into(cover);
        }
    }

    private static String amount(double value) {
        // Locale.US keeps a dot as the decimal separator; for example, 600 gives "Rs. 600.00".
        return String.format(Locale.US, "Rs. %.2f", value);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.package_description_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Opens My orders on top of this screen, which stays in the back stack.
        if (item.getItemId() == R.id.my_orders) {
            startActivity(new Intent(this, MyOrder.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
