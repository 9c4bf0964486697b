package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.ralrotra.client3368379.main;

public final class GpsLocationListener
  implements LocationListener
{
  private main activity;

  public GpsLocationListener(main parammain)
  {
    this.activity = parammain;
  }

  /**
   * Stores each fix as "lat,lng" in AppConfig.location. While content is still missing, a fix
   * starts the content load.
   */
  public final void onLocationChanged(Location paramLocation)
  {
    main.setLocation(this.activity, paramLocation);
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    if (main.getContent(this.activity) == null)
    {
      ApiClient.log("locationManager.removeUpdates");
      // Only network fixes stop the updates here; GPS updates keep arriving.
      if ("network".equals(paramLocation.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      // The loading flag keeps a second load thread from starting.
      if (!main.isLoading(this.activity))
      {
        ApiClient.log("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadContentRunnable(this.activity)).start();
      }
    }
  }

  /**
   * A disabled provider also starts the load, so content is not held back waiting for a fix.
   */
  public final void onProviderDisabled(String paramString)
  {
    if ((main.getContent(this.activity) == null) && (!main.isLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getLoadContentRunnable(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String paramString)
  {
  }

  public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
    // Codes 0, 1 and 2 are LocationProvider's out-of-service, temporarily-unavailable and
    // available states. Other codes are ignored.
    switch (paramInt)
    {
    default:
      return;
    case 0:
      ApiClient.logInfo("GPS", "当前GPS状态为服务区外状态");
      return;
    case 1:
      ApiClient.logInfo("GPS", "当前GPS状态为暂停服务状态");
      return;
    case 2:
    }
    ApiClient.logInfo("GPS", "当前GPS状态为可见状态");
  }
}
