/*
 * Starts the shake detector that CShakeView returns for the view held by this helper.
 */
package unnamed;

import cn.ralrotra.client3368379.view.CShakeView;

public class CShakeViewHelper {

	public final CShakeView view;

	public CShakeViewHelper(CShakeView view) {
		this.view = view;
	}

	public void startShake() {
		CShakeView.getShakeDetector(view).start();
	}

}
