/*
 * Value holder for one WeShopPayActivity option: the label shown and the payType that picks its
 * logo and click branch.
 */
package unnamed;

import cn.ralrotra.client3368379.WeShopPayActivity;

public final class PayOption {
	int payType;
	String label;
	
	public PayOption(WeShopPayActivity context, String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
