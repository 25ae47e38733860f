/*
 * Public fields holding payment-gateway request and merchant values for one package.
 */
package com.packagelist;

public class Package_item_bean {

    public String Surl,MerchantID,TransactionID,Amount,RequestHash,ProductInfo,FirstName,LastName,
            Email,Phone,Furl,ServiceProvider,PartnerId,ReturnURL,FKEY,SALTKey,URL;


    public String GetwayType;


}
