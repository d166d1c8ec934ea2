/*
 * Static helpers for server responses: two show a short Toast with a fixed error string from
 * resources, and one signs the user out and restarts at the splash screen.
 */
package k;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import garvidor.companyapp.dehghan.R;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

public final class ServerHelper {

    public static void showServerError(DefaultStaticMethodsView defStaticMthds, Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    public static void showServerFailure(DefaultStaticMethodsView defStaticMthds, Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters here: the stored login is cleared first, then Splash is started, and finishing
     * this activity removes it from the back stack so Back cannot return to it.
     */
    public static void logoutUser(DefaultStaticMethodsView defStaticMthds, Activity actv) {
        new ClsSharedPreference(actv).logoutUser();
        actv.startActivity(new Intent(actv, Splash.class));
        actv.finish();
    }
}
