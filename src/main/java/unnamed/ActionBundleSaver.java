/*
 * Writes the current form input into a Bundle, keyed by each field's meta name. EditText fields
 * are stored as strings and Spinner fields as the int position of their selected item. Fields of
 * any other view type are not saved.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3368379.view.ActionView;

import java.util.ArrayList;

public final class ActionBundleSaver implements BundleSaver {
	   
	   private ActionView view;
	   
	   /**
	    * Constructor
	    * @param actionView - clase {@link ActionView}
	    */
	   public ActionBundleSaver( ActionView actionView ) {
	     this.view = actionView;
	   }

	   @Override
	public final void save(Bundle bundle){
		   // If two fields share a meta name, the later field's value overwrites the earlier one
		   // in the bundle.
		   for ( FormField field : (ArrayList<FormField>) ActionView.getFormFields(this.view) ) {
			   if ((field.view instanceof EditText)) {
				   bundle.putString(field.meta.name, ((EditText)field.view).getText().toString());
				   continue;
			   }
			   if ((field.view instanceof Spinner))
				   bundle.putInt(field.meta.name, ((Spinner)field.view).getSelectedItemPosition());
		   }
	   }
	 }
