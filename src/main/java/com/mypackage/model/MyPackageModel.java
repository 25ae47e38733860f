/*
 * Plain mutable record of a package the student holds, with its products gathered in
 * productDetails. Unlike BuyPackageModel it is not Parcelable, so it cannot be put into a Bundle
 * as it stands. The products list has no setter: callers fill it through getProductDetails.
 */
package com.mypackage.model;

import java.util.ArrayList;

/**
 * A package the student holds. packageID is the key. isFree is a nullable Boolean: null means
 * unknown.
 */
public class MyPackageModel {
    private String packageID;
    private String pID;
    private int partnerid;
    private String studentid;
    /**
     * May be null; unboxing getIsFree() into a boolean then throws NullPointerException.
     */
    private Boolean isFree;
    private String name;
    private String description;
    private String image;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    /**
     * The three price fields are stored as given; nothing here derives the discounted price from
     * the others.
     */
    private float price;
    private float discountInPercent;
    private float priceafterDiscount;
    private int pageStart;
    private int pageEnd;
    private int noofTest;
    private int itemType;
    /**
     * Held as one string exactly as received; nothing in this class splits it into separate ids.
     */
    private String ForumCategoryIds;

    /**
     * Not a column: a package read back from the database has an empty list.
     */
    private ArrayList<ProductDetail> productDetails = new ArrayList<>();

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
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

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine4() {
        return line4;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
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

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(int pageEnd) {
        this.pageEnd = pageEnd;
    }

    public int getNoofTest() {
        return noofTest;
    }

    public void setNoofTest(int noofTest) {
        this.noofTest = noofTest;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getForumCategoryIds() {
        return ForumCategoryIds;
    }

    public void setForumCategoryIds(String forumCategoryIds) {
        ForumCategoryIds = forumCategoryIds;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing products through it changes this
     * model.
     */
    public ArrayList<ProductDetail> getProductDetails() {
        return productDetails;
    }
}
