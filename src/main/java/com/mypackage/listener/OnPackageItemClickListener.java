package com.mypackage.listener;

import android.os.Bundle;

/**
 * Tap on a row of the package, product and product-content lists: the row's item travels in the
 * bundle, with the row's position.
 */
public interface OnPackageItemClickListener {

    void onItemClicked(Bundle bundle, int position);
}
