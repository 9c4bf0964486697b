/*
 * Value holder for one pay-list row: the label shown and the payType that picks its logo and click
 * branch.
 */
package unnamed;

import cn.ralrotra.client3368379.PaylistActivity;

public final class PayListOption {
	int payType;
	String label;
	
	public PayListOption(PaylistActivity context, String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
