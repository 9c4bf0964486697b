package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.WeShopPayActivity;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
	
	public DismissClickListener2(WeShopPayActivity context){    			
	}
		
    public final void onClick(DialogInterface arg0, int arg1) {
	    arg0.dismiss();
	}
}
