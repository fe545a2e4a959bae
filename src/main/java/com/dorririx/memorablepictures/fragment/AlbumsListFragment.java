/*
 * Lists the picture albums as buttons and lets all but one open only when a premium flag, cached
 * as "isPremium" in the "subscription" SharedPreferences, equals 1. onActivityCreated reads that
 * cached flag and, unless it is 1, sets up an IabHelper whose successful setup queries the
 * inventory; the inventory listener then recomputes the flag from ownership of SKU and saves it. A
 * gated button pressed without the flag shows an upgrade dialog whose positive button starts the
 * purchase flow. The purchase result comes back through onActivityResult to mHelper and then to
 * mPurchaseFinishedListener, which saves the flag on success.
 */
package com.dorririx.memorablepictures.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.dorririx.billing.utility.IabHelper;
import com.dorririx.billing.utility.IabResult;
import com.dorririx.billing.utility.Inventory;
import com.dorririx.billing.utility.Purchase;
import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.constants.Constants;
import com.dorririx.memorablepictures.screen.AlbumActivity;

public class AlbumsListFragment extends SherlockFragment implements
		View.OnClickListener {

	final String TAG = "Albums Fragment";
	/**
	 * The same SKU is both bought in the purchase flow and looked up in the inventory, so the two
	 * paths agree on what premium means.
	 */
	final String SKU = Constants.SKU_IRAN_HISTORY_ALBUM;
	/**
	 * Request code handed to launchPurchaseFlow; mHelper recognises it when onActivityResult
	 * forwards the result.
	 */
	static final int RC_REQUEST = 1234;
	// 1 = premium, 0 = not premium, -1 = unknown or error
	int mIsPremium = 0;
	/**
	 * Built once in onActivityCreated and shown by every gated button; the negative button
	 * dismisses it.
	 */
	AlertDialog pDialog;
	/**
	 * Created only when the cached flag is not 1, so it stays null for an already-premium user;
	 * onDestroy disposes and clears it.
	 */
	private IabHelper mHelper;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Mode 0 is MODE_PRIVATE; the default -1 means nothing was saved yet, so a first launch
		// always goes through billing setup.
		SharedPreferences settings = getActivity().getSharedPreferences(
				"subscription", 0);
		mIsPremium = settings.getInt("isPremium", -1);
		// Any value but 1, including the default -1, starts setup and shows the spinner; the
		// setup-failure branch or the inventory listener hides it again.
		if (mIsPremium != 1) { // No subscription
			getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
					true);
			String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
			mHelper = new IabHelper(getActivity(), base64EncodedPublicKey);

			Log.d(TAG, "Starting setup.");
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");
					// On setup failure no inventory query runs, so this branch must hide the
					// spinner itself and mark the state unknown.
					if (!result.isSuccess()) {
						mIsPremium = -1;

						Toast.makeText(getSherlockActivity(),
								R.string.iab_setup_failure_message,
								Toast.LENGTH_LONG).show();
						getSherlockActivity()
								.setSupportProgressBarIndeterminateVisibility(
										false);

					} else {
						// The answer arrives in mGotInventoryListener.
						mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				}
			});
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(
						"\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062a\u0645\u0627\u0645\u06cc \u0628\u062e\u0634 \u0647\u0627\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc \u0627\u0631\u062a\u0642\u0627 \u062f\u0647\u06cc\u062f. \u0647\u0632\u06cc\u0646\u0647 \u062e\u0631\u06cc\u062f \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc 1800 \u062a\u0648\u0645\u0627\u0646 \u0627\u0633\u062a.")
				.setTitle("\u0627\u0631\u062a\u0642\u0627 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc");
		builder.setPositiveButton("\u0645\u06cc \u062e\u0631\u0645",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The outcome is delivered to mPurchaseFinishedListener only after
								// onActivityResult passes the returned intent to mHelper.
								mHelper.launchPurchaseFlow(getActivity(), SKU,
										RC_REQUEST,
										mPurchaseFinishedListener,
										"payload-string");
							}
						});
		builder.setNegativeButton("\u0627\u0644\u0627\u0646 \u0646\u0647",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// User cancelled the dialog
								pDialog.dismiss();
							}
						});
		pDialog = builder.create();
		// Needed for onCreateOptionsMenu to be called at all.
		setHasOptionsMenu(true);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The flag is read when the menu is built; with 0 or -1 this fragment adds no items.
		if (mIsPremium == 1)
			inflater.inflate(R.menu.home_g, menu);
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_album_list, container,
				false);
		v.findViewById(R.id.tehran_a_btn).setOnClickListener(this);
		v.findViewById(R.id.irane_ghadim_btn).setOnClickListener(this);
		v.findViewById(R.id.yadetun_n_btn).setOnClickListener(this);
		v.findViewById(R.id.tarikhe_iran_btn).setOnClickListener(this);
		v.findViewById(R.id.tarikhe_jahan_btn).setOnClickListener(this);
		v.findViewById(R.id.varzeshi_btn).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Each album button maps to an integer "extra_type" read by AlbumActivity, e.g.
		// tarikhe_jahan_btn sends 1 and irane_ghadim_btn 3; all gated buttons show the upgrade
		// dialog for both 0 and -1.
		switch (v.getId()) {
		case R.id.yadetun_n_btn:
			if (mIsPremium == 1) {
				i = new Intent(getActivity(), AlbumActivity.class);
				i.putExtra("extra_type", 6);
				startActivity(i);
			}
			else
				pDialog.show();
			break;
		case R.id.varzeshi_btn:
			if (mIsPremium == 1) {
				i = new Intent(getActivity(), AlbumActivity.class);
				i.putExtra("extra_type", 5);
				startActivity(i);
			}
			else
				pDialog.show();
			break;
		// The one album that opens without checking the flag.
		case R.id.tehran_a_btn:
			i = new Intent(getActivity(), AlbumActivity.class);
			i.putExtra("extra_type", 4);
			startActivity(i);
			break;
		case R.id.tarikhe_iran_btn:
			if (mIsPremium == 1) {
				i = new Intent(getActivity(), AlbumActivity.class);
				i.putExtra("extra_type", 2);
				startActivity(i);
			}
			else
				pDialog.show();
			break;
		case R.id.irane_ghadim_btn:
			if (mIsPremium == 1) {
				i = new Intent(getActivity(), AlbumActivity.class);
				i.putExtra("extra_type", 3);
				startActivity(i);
			}
			else
				pDialog.show();
			break;
		case R.id.tarikhe_jahan_btn:
			if (mIsPremium == 1) {
				i = new Intent(getActivity(), AlbumActivity.class);
				i.putExtra("extra_type", 1);
				startActivity(i);
			}
			else
				pDialog.show();
			break;

		default:
			break;
		}

	}

	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				// A user cancel gets its own message, and every other failure gets the generic
				// one; both are logged and leave the flag unchanged.
				if(result.getResponse()==IabHelper.IABHELPER_USER_CANCELLED)
					Toast.makeText(getSherlockActivity(),"\u06a9\u0627\u0631\u0628\u0631 \u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0631\u06cc\u062f \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0631\u062f.",
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(getSherlockActivity(),
							R.string.purchase_failed_message, Toast.LENGTH_LONG)
							.show();
				Log.d(TAG, "Error purchasing: " + result);
				return;
			} else {
				// Saving the flag as well as setting the field makes later launches skip billing
				// setup.
				mIsPremium = 1;
				SharedPreferences settings = getActivity()
						.getSharedPreferences("subscription", 0);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("isPremium", mIsPremium);
				// commit writes synchronously, so the value is on disk before the listener
				// returns.
				editor.commit();

			}
		}

	};
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			// Hidden before the result check so the spinner clears on both the failure and the
			// success path.
			getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
					false);
			Log.d(TAG, "Query inventory finished.");
			if (result.isFailure()) {
				// Any failure marks the state unknown, but only BILLING_RESPONSE_RESULT_ERROR
				// shows a toast; other failures are only logged.
				mIsPremium = -1;

				if(result.getResponse()==IabHelper.BILLING_RESPONSE_RESULT_ERROR)
					Toast.makeText(getSherlockActivity(),R.string.query_inventory_failure_message,
							Toast.LENGTH_LONG).show();
				Log.d(TAG, "Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			// Reset to 0 first so a cached -1 resolves to exactly 0 or 1, and that value is stored
			// for the next launch.
			mIsPremium = 0;
			if (inventory.hasPurchase(SKU))
				mIsPremium = 1;

			SharedPreferences settings = getActivity()
					.getSharedPreferences("subscription", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("isPremium", mIsPremium);
			editor.commit();
			
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Logs every result, including ones that are not for the purchase flow, before handing it
		// to mHelper.
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);

		// Pass on the activity result to the helper for handling
		mHelper.handleActivityResult(requestCode, resultCode, data);

	}
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The check is needed because mHelper is never created when the cached flag was 1.
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}
}
