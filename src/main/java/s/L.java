/*
 * Thin wrappers logging info and error messages under the fixed tag "and".
 */
package s;

import android.util.Log;

public class L {
    static String TAG = "and";
    static public void i(String msg){
        Log.i(TAG,  msg);
    }

    static public void e(String msg){
        Log.e(TAG, msg);
    }
}
