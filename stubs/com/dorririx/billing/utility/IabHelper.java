package com.dorririx.billing.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the store's in-app billing service, which is not part of this project. It answers
 * as the store does for a user who has bought nothing: setup succeeds, the inventory holds no
 * purchase and a purchase flow fails at once. Only a test's own call of setStoreForTest changes
 * that.
 */
public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	private static String sOwnedSku;
	private static int sSetupResponse = BILLING_RESPONSE_RESULT_OK;
	private static int sInventoryResponse = BILLING_RESPONSE_RESULT_OK;
	private static int sPurchaseResponse = BILLING_RESPONSE_RESULT_ERROR;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/**
	 * For tests only: the SKU that the store holds (null for none), and the responses that setup,
	 * the inventory query and a purchase of any other SKU answer with.
	 */
	public static void setStoreForTest(String ownedSku, int setupResponse, int inventoryResponse,
			int purchaseResponse) {
		sOwnedSku = ownedSku;
		sSetupResponse = setupResponse;
		sInventoryResponse = inventoryResponse;
		sPurchaseResponse = purchaseResponse;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(sSetupResponse, "Setup"));
	}

	/**
	 * The listener runs before this returns, unlike the real helper, which queries on a background
	 * thread and posts the result back.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(sInventoryResponse, "Inventory"),
				new Inventory(sOwnedSku));
	}

	/**
	 * Ends at once: a success only for the SKU that the store holds.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (sku.equals(sOwnedSku))
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase"),
					new Purchase(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(sPurchaseResponse, "Purchase"), null);
	}

	/**
	 * No purchase flow starts an activity here, so no result is this helper's.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
