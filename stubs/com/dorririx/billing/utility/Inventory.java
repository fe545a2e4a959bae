package com.dorririx.billing.utility;

/**
 * Part of the stand-in for the store's billing service (see IabHelper): what the user owns.
 */
public class Inventory {
	String mOwnedSku;

	Inventory(String ownedSku) {
		mOwnedSku = ownedSku;
	}

	public boolean hasPurchase(String sku) {
		// A null sku throws here, unlike the real map lookup.
		return sku.equals(mOwnedSku);
	}
}
