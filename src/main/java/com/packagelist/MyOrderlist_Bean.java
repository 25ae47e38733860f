/*
 * Package record whose public fields Gson fills from server JSON; Serializable so it can travel in
 * an Intent bundle.
 */
package com.packagelist;

import java.io.Serializable;

public class MyOrderlist_Bean implements Serializable {

    public String Details,Description, Summary, Name, Line2, Line3, Line4, CreatedDate, File;
    public int PackageID, ShippingID, Status;
    public double Price,Discount;
    public boolean IsFree, IsPublished,IsBuy,PreOrder;


}
