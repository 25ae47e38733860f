/*
 * Mutable record of one product within a package. MyPackageModel gathers these in its
 * productDetails list, and they travel in a Bundle as a Parcelable. The Parcel constructor and
 * writeToParcel mirror each other field by field, and everything else is plain getters and
 * setters.
 */
package com.mypackage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of a package. (productID, packageID) is the key. Travels in a Bundle as a Parcelable.
 */
public class ProductDetail implements Parcelable {
    /**
     * With the composite key, the same productID may appear under several packages, so it does not
     * identify a product row on its own.
     */
    private int productID;
    private String packageID;
    /**
     * A plain int; no value is checked or given a meaning in this class.
     */
    private int proType;
    private String name;
    private float price;
    private String pID;
    private int partnerid;
    /**
     * Discount and discounted price are stored as given, with no link to price enforced here.
     */
    private float discountInPercent;
    private float priceafterDiscount;
    private String image;
    private String description;

    public ProductDetail() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProductDetail(Parcel in) {
        // Reads must follow writeToParcel's order exactly, or every later field receives another
        // field's bytes.
        productID = in.readInt();
        packageID = in.readString();
        proType = in.readInt();
        name = in.readString();
        price = in.readFloat();
        pID = in.readString();
        partnerid = in.readInt();
        discountInPercent = in.readFloat();
        priceafterDiscount = in.readFloat();
        image = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild products and product
     * arrays from a Parcel.
     */
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format; a new field must be added at the matching position in
        // both this method and the Parcel constructor.
        dest.writeInt(productID);
        dest.writeString(packageID);
        dest.writeInt(proType);
        dest.writeString(name);
        dest.writeFloat(price);
        dest.writeString(pID);
        dest.writeInt(partnerid);
        dest.writeFloat(discountInPercent);
        dest.writeFloat(priceafterDiscount);
        dest.writeString(image);
        dest.writeString(description);
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPID() {
        return pID;
    }

    public void setPID(String pID) {
        this.pID = pID;
    }

    public int getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(int partnerid) {
        this.partnerid = partnerid;
    }

    public float getDiscountInPercent() {
        return discountInPercent;
    }

    public void setDiscountInPercent(float discountInPercent) {
        this.discountInPercent = discountInPercent;
    }

    public float getPriceafterDiscount() {
        return priceafterDiscount;
    }

    public void setPriceafterDiscount(float priceafterDiscount) {
        this.priceafterDiscount = priceafterDiscount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
