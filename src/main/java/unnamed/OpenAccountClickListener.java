/*
 * On a dialog click, starts ManageAccountActivity from the options activity, reached through
 * OptionClickListenerFive's owner, with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.ManageAccountActivity;

/**
 * 打开帐户管理
 * 
 *
 */
final class OpenAccountClickListener implements DialogInterface.OnClickListener {

	private OptionClickListenerFive parent;
	
	OpenAccountClickListener(OptionClickListenerFive clickListenerFive) {
		this.parent = clickListenerFive;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(intent);
	}

}
