package com.dorririx.billing.utility;

/**
 * Part of the stand-in for the store's billing service (see IabHelper): one bought SKU.
 */
public class Purchase {
	String mSku;

	Purchase(String sku) {
		mSku = sku;
	}
}
