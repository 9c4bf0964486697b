/*
 * Starts the system camera to take a new album photo and has it write the shot to a fixed file in
 * the app's external files folder. Once the album holds 10 or more entries it refuses and plays
 * the limit animation instead. When external storage is not mounted it shows a dialog. The chosen
 * path is stored on the album view before the camera launches, so the capture result can be read
 * from that file later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureClickListener
		implements View.OnClickListener {

	CameraCaptureClickListener(AlbumHolder holder) {
	    this.owner = holder;
	}

	@Override
	public final void onClick(View v) {
	    // At 10 list entries, AlbumPhotoAdapter's count is already 9, which is the "/9" maximum
	    // shown by RemovePhotoClickListener.
	    if (WeShopAlbumView.getPhotos(this.owner.albumView).size() >= 10) {
	        WeShopAlbumView.getLimitView(this.owner.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.owner.albumView));
	    } else {
	        String status = Environment.getExternalStorageState();
	        // "mounted" is the state external storage reports when it is readable and writable;
	        // any other state, such as removed or shared, leads to the dialog.
	        if (status.equals("mounted")) {
	            WeShopAlbumView.setCameraPath(this.owner.albumView, Environment
	                    .getExternalStorageDirectory().getAbsolutePath()
	                    + File.separatorChar
	                    + "Android/data/"
	                    + WeShopAlbumView.getActivity(this.owner.albumView).getPackageName()
	                    + "/files/camera.jpg");
	            File file = new File(WeShopAlbumView.getCameraPath(this.owner.albumView));
	            try {
	                // Creates the parent folders and an empty file when they are missing. A
	                // failure is only logged, and the camera is still launched with the same URI.
	                if (!file.exists()) {
	                    file.getParentFile().mkdirs();
	                    file.createNewFile();
	                }
	            } catch (IOException e) {
	                ApiClient.logError("AppDebug", "Could not create file.", e);
	            }
	            ApiClient.logDebug("AppDebug", WeShopAlbumView.getCameraPath(this.owner.albumView));
	            Uri uri = Uri.fromFile(file);
	            Intent intent = new Intent(
	                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

	            // EXTRA_OUTPUT makes the camera write the full image to this file instead of
	            // returning a thumbnail. The request code 50001 comes back with the result in the
	            // activity's onActivityResult.
	            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
	            WeShopAlbumView.getActivity(this.owner.albumView).startActivityForResult(intent, 50001);
	        } else {
	            // The message appends the raw storage state to the localized text.
	            new AlertDialog.Builder(WeShopAlbumView.getActivity(this.owner.albumView))
	                    .setMessage(
	                            WeShopAlbumView.getActivity(this.owner.albumView).getString(R.string.no_ext_storage)
	                                    + status).setCancelable(true).create()
	                    .show();
	        }
	    }
	}

	private AlbumHolder owner;
}
