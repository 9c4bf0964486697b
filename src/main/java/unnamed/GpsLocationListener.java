/*
 * Feeds location updates into the activity and uses them to trigger the first content load. Each
 * fix is stored on the activity and copied into AppConfig.location as "latitude,longitude". While
 * no content exists yet, a load thread is started unless the activity's loading flag shows that
 * one is already running.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client3368379.main;

public final class GpsLocationListener
  implements LocationListener
{
  private main activity;

  public GpsLocationListener(main activity)
  {
    this.activity = activity;
  }

  public final void onLocationChanged(Location location)
  {
    main.setLocation(this.activity, location);
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    if (main.getContent(this.activity) == null)
    {
      ApiClient.log("locationManager.removeUpdates");
      // The listener is unregistered only when the fix came from the network provider; a fix from
      // any other provider leaves it registered and still receiving updates.
      if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      if (!main.isLoading(this.activity))
      {
        ApiClient.log("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadContentRunnable(this.activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String provider)
  {
    // Losing a provider also starts the content load, so loading does not depend on a location
    // arriving; the same loading flag check prevents a second load thread.
    if ((main.getContent(this.activity) == null) && (!main.isLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getLoadContentRunnable(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String provider)
  {
  }

  /**
   * Logs a fixed message under the tag GPS for each of the three provider status codes it
   * recognises.
   */
  public final void onStatusChanged(String provider, int status, Bundle extras)
  {
    // Other codes are ignored.
    switch (status)
    {
    default:
      return;
    case LocationProvider.OUT_OF_SERVICE:
      ApiClient.logInfo("GPS", "当前GPS状态为服务区外状态");
      return;
    case LocationProvider.TEMPORARILY_UNAVAILABLE:
      ApiClient.logInfo("GPS", "当前GPS状态为暂停服务状态");
      return;
    case LocationProvider.AVAILABLE:
    }
    ApiClient.logInfo("GPS", "当前GPS状态为可见状态");
  }
}
