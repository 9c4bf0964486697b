package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3368379.view.ActionView;

/**
 * Passes activity results to the ActionView, holding them until the view has been built.
 */
public final class ActionActivityResultListener  implements ActivityResultListener{
	/**
	 * {@link ActionView} - Referencia a la clase.
	 */
	private ActionView view;

	  /**
	   * 
	   * @brief Constructor
	   * @param actionView {@link ActionView} - Referencia a la clase.
	   */
	  public ActionActivityResultListener( ActionView actionView ) {
		    this.view = actionView;
	  }

	  @Override
	    public final void onActivityResult(int reqCode, int resultCode, Intent extras )
	    {
		  // Solo se procesan resultados correctos; si la vista aún no está construida se guardan para después
	      if (resultCode == Activity.RESULT_OK)
	      { 
	        if (!ActionView.isBuilt(this.view))
	        {
	          // Only one result is held. A second result before the build finishes replaces the
	          // first. ActionBuildRunnable applies the held result after building.
	          ActionView.setPendingRequestCode(this.view, reqCode);
	          ActionView.setPendingResultCode(this.view, resultCode);
	          ActionView.setPendingData(this.view, extras);
	          ActionView.setHasPendingResult(this.view, Boolean.valueOf(true));
	        }
	        else
	        {
	          ActionView.setHasPendingResult(this.view, Boolean.valueOf(false));
	          this.view.handleActivityResult(reqCode, resultCode, extras);
	        }
	      }
	    }
	}
