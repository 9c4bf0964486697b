/*
 * Fetches an action group in the background and then opens it. The constructor shows a loading
 * dialog straight away. doInBackground calls ApiClient.fetchAction and keeps the result in a
 * field. onPostExecute then branches on that result: a null result or a failed status shows an
 * error. Otherwise, a mode of zero or more builds an Intent for BaseActivity carrying the group
 * and item data, and a negative mode binds a new ActionView into the given layout. The dialog is
 * dismissed at the end in every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.view.ActionView;

public final class ActionLaunchTask extends AsyncTask {
	   
	   @Override
		protected final Object doInBackground( Object[] objects ){
		   try {
			   // The item's own actionParam comes first, then the extra one passed in; a null one
			   // adds nothing. Any failure leaves result null, which is reported later as a fetch
			   // error.
			   this.result = ApiClient.fetchAction( this.context, this.item.zid, this.item.actionId, this.item.sourceId, ( this.item.actionParam == null ? "" : this.item.actionParam ) + ( this.actionParam == null ? "" : this.actionParam ), this.item, false );
		   }catch ( Exception e ){
			   e.printStackTrace();
		   }
		   return this.result;
	   }
	   
	   @Override
		protected final void onPostExecute( Object object ){
		   ActionGroup result =  (ActionGroup)object;
		   if ( this.result != null ){
			   if ( this.result.status.success ){
				   // Mode 0 starts the activity and mode 1 starts it for result with code 60234. A
				   // higher mode builds the intent but starts nothing.
				   if ( this.mode >= 0 ){
					   this.intent = new Intent( this.context, BaseActivity.class);
					   this.intent.putExtra( "ApiFormShowList", this.result );
					   this.intent.putExtra( "ActionItem", this.item );
					   this.intent.putExtra( "ZID", this.item.zid );
					   this.intent.putExtra( "ActionID", this.item.actionId );
					   this.intent.putExtra( "SourceID", this.item.sourceId );
					   this.intent.putExtra( "ActionParam", this.item.actionParam);
					   this.intent.putExtra( "InnerItem", this.innerItem );
					   this.intent.putExtra( "ShareType", this.shareType );
					   // When the item does not keep history, the started activity is left out of
					   // the back stack.
					   if ( !this.item.keepHistory )
						   this.intent.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
					   if ( this.mode == 0 ){
						   this.context.startActivity( this.intent );
					   }
					   else if ( this.mode == 1 ){
						   ((Activity)this.context).startActivityForResult( this.intent, 60234 );
					   }
				   }else{
					   // The negative-mode path casts the context to BaseActivity and adds the
					   // view to layout with layoutParams, so those must be given.
					   ActionView actionView =  new ActionView( this.context );
					   actionView.setLayoutParams( this.layoutParams );
					   actionView.bind( (BaseActivity)this.context, this.item, this.result, 0 );
					   this.layout.addView( actionView );
				   }
			   }else{
				   // Both error paths cast the context to Activity, so the task must be created
				   // with an Activity context.
				   ActionLauncher.showError( (Activity) this.context, this.result.status.message, this.result.status );
			   }
		   }else{
			   ActionLauncher.showError( (Activity) this.context, this.context.getString( R.string.err_fetch_default ), null );
		   }
		   
		   this.dialog.dismiss();
		   super.onPostExecute( result );
	   }
	   
	   private ActionGroup result;
	   private Intent intent;
	   private Context context;
	   private ActionInnerItem innerItem;
	   private int mode;
	   private ActionItem item;
	   private LayoutRelative layout;
	   private RelativeLayout.LayoutParams layoutParams;
	   private int shareType;
	   private String actionParam;
	   private LoadingDialog dialog;

	   /**
	    * The loading dialog is shown as soon as the task is constructed, before execute is called.
	    */
	   public ActionLaunchTask(Context context, ActionItem item, String actionParam, int shareType, int mode
			   , ActionInnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams ){
	     this.context = context;
	     this.item = item;
	     this.mode = mode;
	     this.innerItem = innerItem;
	     this.layout = layout;
	     this.layoutParams = layoutParams;
	     this.shareType = shareType;
	     this.actionParam = actionParam;
	     this.dialog = LoadingDialog.create( context);
	     this.dialog.show();
	   }
}
