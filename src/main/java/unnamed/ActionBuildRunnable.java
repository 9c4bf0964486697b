/*
 * Builds the form of an ActionView from its action group, then marks the view as built and replays
 * any activity result that arrived before building finished. With layout type 0 it adds every
 * field, finishes the form and appends a row with one button per action. Each button submits its
 * action together with the group's fields. Any other layout type is handed whole to
 * addCustomLayout. In both cases the header title is set. ActionActivityResultListener stores
 * results as pending while the view is unbuilt, so this runnable applies the stored result once
 * the build is done.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

import java.util.ArrayList;

public final class ActionBuildRunnable implements Runnable {
	final ActionView view;
	
	public ActionBuildRunnable( ActionView view ) {
		this.view = view;
	}
	
	@Override
	public final void run(){
		if ( ActionView.getActionGroup(this.view).layoutType == 0 ){
			int size = ActionView.getActionGroup(this.view).fields.size();
			for ( int i = 0; i < size; i++ ){
				try{
					// A field that throws while being added is skipped, so the remaining fields
					// are still built and the form can finish.
					ActionView.addField(this.view, ActionView.getFormLayout(this.view), ActionView.getActionGroup(this.view).fields.get(i), i);
				}catch (Exception e){
				}
			}
			
			ActionView.finishForm(this.view);
			
			LinearLayout buttonLayout = new LinearLayout( ActionView.getActivity( this.view ) );
			buttonLayout.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) );
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			buttonLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
			
			// With a null or empty action list, no buttons are created and the button row is never
			// added to the form.
			if ( (ActionView.getActionGroup(this.view).actions != null) && (ActionView.getActionGroup(this.view).actions.size() > 0 ) ){
				int i = 0;
				while ( i < ActionView.getActionGroup(this.view).actions.size() ){
					Button button = new Button( ActionView.getActivity( this.view )  );
					button.setBackgroundResource(R.drawable.top_border_btn_bg_selector);
					button.setTextColor( this.view.getResources().getColor(R.color.white ) );
					button.setText(ActionView.getActionGroup(this.view).actions.get(i).title);
					button.setTextSize(20.0F);
					button.setPadding(60, 15, 60, 15);
					ActionItem item = ActionView.getActionGroup(this.view).actions.get(i);
					ArrayList list = ActionView.getActionGroup(this.view).fields;
					// Each listener gets this runnable, which it uses to reach the view. It also
					// gets the action item of this iteration and the group's shared field list, so
					// a click submits the current field values.
					button.setOnClickListener(new ActionButtonClickListener( this, item, list ));
					LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					buttonParams.setMargins(0, 20, 8, 0);
					buttonLayout.addView(button, buttonParams);
					// The row is removed and added again on every pass, so after the last button
					// it sits exactly once, as the last child of the form.
					ActionView.getFormLayout(this.view).removeView(buttonLayout);
					ActionView.getFormLayout(this.view).addView(buttonLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					i++;
				}
			}
		}else{
			ActionView.addCustomLayout( this.view, ActionView.getFormLayout( this.view ), ActionView.getActionGroup( this.view ) );
		}
		ActionView.getActivity( this.view ).setHeaderTitle( ActionView.getActionGroup( this.view ).title, null );
		// The built flag is set before the pending check. Results arriving from now on go straight
		// to handleActivityResult instead of being stored.
		ActionView.setBuilt( this.view, Boolean.valueOf(true) );
		// Aplica el resultado que llegó antes de terminar la construcción
		if ( ActionView.hasPendingResult( this.view ) ){
			this.view.handleActivityResult( ActionView.getPendingRequestCode( this.view ), ActionView.getPendingResultCode( this.view ), ActionView.getPendingData( this.view ) );
			ActionView.setHasPendingResult( this.view, Boolean.valueOf( false ) );
		}
	}
}
