package ir.welnevo.dictionarymodule.utils.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ir.welnevo.dictionarymodule.utils.application.AppDictionary;

/**
 * Class Network Tools, containing helper methods for network access
 * 
 */
public class NetworkTools {

    /**
     * Method containing the scenario for Internet connection
     * 
     * @return returns True in case an active network exists,
     *         returns False in case there is no active network
     */
    public boolean isNetworkAvailable() {
        // The service is read through the static AppDictionary.activity, so this throws
        // NullPointerException if that field is unset.
        ConnectivityManager cm = (ConnectivityManager) AppDictionary.activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // Only the presence of an active network is tested. NetworkInfo.isConnected() is never
        // consulted.
        return networkInfo != null;
    }
}
