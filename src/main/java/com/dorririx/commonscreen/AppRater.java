/*
 * Counts app launches in the private preferences file "apprater" and starts the rating dialog once
 * the count reaches LAUNCHES_UNTIL_PROMPT. The "dontshowagain" flag stops all counting, and the
 * rating dialog writes both that flag and "launch_count".
 */
package com.dorririx.commonscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class AppRater {
    public final static String TAG = "App Rater";
    
   
    public final static int LAUNCHES_UNTIL_PROMPT			= 10;

    /**
     * Returns true only when the rating dialog was started on this call.
     */
    static public boolean app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) { return false; }
        
        SharedPreferences.Editor editor = prefs.edit();
        
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        
        Log.v(TAG, "Checking launch count, " + launch_count);
        
       
        // Show the dialog once enough launches have been counted
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            Log.v(TAG, "Showing rate dialog in apprater");
            showRateDialog(mContext, editor);
            return true;

        }
        
        editor.commit();
        return false;
    }   
    
    
    static public void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
    	Intent dialog = new Intent(mContext, AppRaterFirstDialogActivity.class);
    	mContext.startActivity(dialog);
    	
    }
}
