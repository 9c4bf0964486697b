/*
 * Starts the camera with its output set to a fixed camera.jpg file inside the app's folder on
 * external storage. The capture result comes back to the view's activity under request code 1.
 * When storage is not mounted, a cancelable dialog shows the no-storage message followed by the
 * raw storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class ActionCameraClickListener implements View.OnClickListener {
	
	/**
	 * {@link ActionView} - Clase padre.
	 */
	private ActionView view;

	/**
	 * Constructor
	 * @param actionView - Clase {@link ActionView}
	 */
	public ActionCameraClickListener( ActionView actionView ) {
		this.view = actionView;
	}

	 @Override
	 public final void onClick(View clickedView) {
    	String storageState = Environment.getExternalStorageState();
    	
	    // The string "mounted" is the value of Environment.MEDIA_MOUNTED.
	    if (storageState.equals("mounted")) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
						+ "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
	        File file = new File(path);
	        
	        try {
	        	// The parent folders and the file are created only when the file is missing. If
	        	// creation fails, the error is logged and the capture is still started with the
	        	// same path.
	        	if (!file.exists()) {
	        		file.getParentFile().mkdirs();
	        		file.createNewFile();
	        	}

	        } catch (IOException e) {
	        	ApiClient.logError("AppDebug", "Could not create file.", e);
	        }

	        ApiClient.logDebug("AppDebug", path);
	        Uri uri = Uri.fromFile(file);
	        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	        intent.putExtra("output", uri);
	        // Request code 1 lets the activity tell this camera result apart from the file pick,
	        // which uses 3.
	        ActionView.getActivity(this.view).startActivityForResult(intent, 1);

	     } else {
		        new AlertDialog.Builder(ActionView.getActivity(this.view)).setMessage(ActionView.getActivity(this.view).getString(R.string.no_ext_storage) + storageState).setCancelable(true).create().show();
		 }
	}
}
