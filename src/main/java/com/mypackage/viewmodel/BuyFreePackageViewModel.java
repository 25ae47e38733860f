package com.mypackage.viewmodel;

/**
 * The free packages the student has not taken yet, with the same filters as the paid ones.
 */
public class BuyFreePackageViewModel extends BuyPackageViewModel {

    public BuyFreePackageViewModel() {
        super(true);
    }
}
