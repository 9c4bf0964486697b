package unnamed;

import android.os.Binder;

import cn.ralrotra.client3368379.CheckNewService;

/**
 * The binder of the polling service.
 */
public class CheckNewBinder extends Binder
{
	final CheckNewService service;

	public CheckNewBinder(CheckNewService service)
	{
		this.service = service;
	}
}
