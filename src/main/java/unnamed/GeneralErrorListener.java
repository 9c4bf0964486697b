/*
 * Map SDK listener that logs network and permission state callbacks and warns the user with the
 * map_error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralErrorListener implements MKGeneralListener {
    /**
     * Every network state callback shows the toast, whatever code i holds.
     */
    public final void onGetNetworkState(int i) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + i);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int i) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + i);
        // Only permission code 0 shows the toast and clears permissionGranted on the application;
        // any other code is only logged.
        if (i == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
