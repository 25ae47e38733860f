package com.brilebex;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvelio.model.BuyPackageModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

import java.util.Locale;

/**
 * The purchase screen of one package: its details and price. It is opened with either
 * {title, package: BuyPackageModel} (the buy lists, for a result) or {packagebean: MyOrderlist_Bean}
 * (the package lists by type).
 */
public class PackageDescription extends ParentActivity {

    private String packageId;
    private String name;
    private String description;
    private String image;
    private String details;
    private double price;
    private double discount;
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

        if (!readPackage()) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : getString(R.string.title_package_details));
        showPackage();
    }

    /**
     * Takes the package from whichever of the two contracts it came with; false when neither.
     */
    private boolean readPackage() {
        BuyPackageModel model = getIntent().getParcelableExtra("package");
        MyOrderlist_Bean bean = (MyOrderlist_Bean) getIntent().getSerializableExtra("packagebean");
        if (model != null) {
            packageId = model.getPackageID();
            name = model.getName();
            description = model.getDescription();
            image = model.getImage();
            details = joined(model.getExamname(), model.getCoursename(), model.getSubjectname());
            price = model.getPrice();
            discount = model.getDiscountInPercent();
            priceAfterDiscount = model.getPriceafterDiscount();
            isFree = Boolean.TRUE.equals(model.getIsFree());
            isBought = model.getIsBuy();
            return true;
        } else if (bean != null) {
            packageId = String.valueOf(bean.PackageID);
            name = bean.Name;
            description = bean.Description;
            image = bean.File;
            details = "";
            price = bean.Price;
            discount = bean.Discount;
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
                text.append(text.length() > 0 ? " · " : "").append(part);
            }
        }
        return text.toString();
    }

    private void showPackage() {
        ((TextView) findViewById(R.id.package_name)).setText(name);
        TextView detailsView = findViewById(R.id.package_details);
        detailsView.setText(details);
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
        if (!isFree && discount > 0) {
            originalPrice.setText(amount(price));
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountView.setText((int) discount + "% off");
        } else {
            originalPrice.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
        }

        ImageView cover = findViewById(R.id.package_image);
        if (image != null && image.startsWith("http")) {
            Glide.with(this).load(image).placeholder(R.drawable.package_default).error(R.drawable.package_default).into(cover);
        }
    }

    private static String amount(double value) {
        return String.format(Locale.US, "Rs. %.2f", value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
