/*
 * Mutable record of one item within a product, sent between screens in a Bundle as a Parcelable.
 * The Parcel constructor and writeToParcel mirror each other field by field, and CREATOR connects
 * them for Android's unparcelling. Everything else is plain getters and setters with no checks.
 */
package com.mypackage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a product. itemId is the key. itemType is 0 for a test, 1 for a booklet, 2 for a
 * chapter and 3 for a content. Travels in a Bundle as a Parcelable.
 */
public class ProductContentDataModel implements Parcelable {
    private int itemId;
    /**
     * Kept as a plain int; nothing here rejects values outside the four documented kinds.
     */
    private int itemType;
    private int productID;
    private String name;
    private float price;
    private String pID;
    private int partnerid;
    private String image;
    private String description;
    /**
     * A separate free-text type; nothing in this class keeps it consistent with itemType.
     */
    private String type;

    public ProductContentDataModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProductContentDataModel(Parcel in) {
        // Reads must follow writeToParcel exactly: swapping two reads of the same kind shifts
        // values silently, and a mismatch of kinds corrupts every field after it.
        itemId = in.readInt();
        itemType = in.readInt();
        productID = in.readInt();
        name = in.readString();
        price = in.readFloat();
        pID = in.readString();
        partnerid = in.readInt();
        image = in.readString();
        description = in.readString();
        type = in.readString();
    }

    /**
     * Android needs a public static field named CREATOR to rebuild these from a Parcel, including
     * arrays through newArray.
     */
    public static final Creator<ProductContentDataModel> CREATOR = new Creator<ProductContentDataModel>() {
        @Override
        public ProductContentDataModel createFromParcel(Parcel in) {
            return new ProductContentDataModel(in);
        }

        @Override
        public ProductContentDataModel[] newArray(int size) {
            return new ProductContentDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format, so a new field must be written and read at the same
        // position.
        dest.writeInt(itemId);
        dest.writeInt(itemType);
        dest.writeInt(productID);
        dest.writeString(name);
        dest.writeFloat(price);
        dest.writeString(pID);
        dest.writeInt(partnerid);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(type);
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
