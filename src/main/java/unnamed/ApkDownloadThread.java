/*
 * Background thread that downloads the apk from the URL in resources into the activity's save
 * path. It updates the downloaded and totalSize fields on WeShopPayActivity and sends what codes
 * 0, 1 and 2 so ActivityMessageHandler can drive the progress dialog. Code 2, which starts
 * installation, is sent after the try block whether or not the download succeeded.
 */
package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	
	private DownloadClickListener owner;
	
	ApkDownloadThread(DownloadClickListener context){
		owner = context;
	}
	
	 public final void run(){
       try {
              URL url = new URL(owner.activity.getString(R.string.umspay_apk_url));
              HttpURLConnection conn = (HttpURLConnection) url.openConnection();
              try {
                     InputStream is = conn.getInputStream();
                     // getContentLength returns -1 when the server sends no length.
                     owner.activity.totalSize = conn.getContentLength();
                     File file = new File(owner.activity.savePath + "/umspay.apk");
                     FileOutputStream fos = new FileOutputStream(file);
                     try {
                            byte[] buf = new byte[1024];
                            // The counter is reset before code 0 is sent, so progress starts from
                            // zero.
                            owner.activity.downloaded = 0;
                            WeShopPayActivity.sendMessage(owner.activity, 0);
                            do {
                                   // Reads up to 1024 bytes per pass and sends one progress
                                   // message per chunk. Example: a 1 MB file produces about 1024
                                   // messages.
                                   int numread = is.read(buf);
                                   if (numread == -1)
                                   {
                                          break;
                                   }
                                   fos.write(buf, 0, numread);
                                   owner.activity.downloaded += numread;
                                   WeShopPayActivity.sendMessage(owner.activity, 1);
                            } while (true);
                     } finally {
                            is.close();
                            fos.close();
                     }
              } finally {
                     conn.disconnect();
              }
       }
       catch (Exception e) {
              e.printStackTrace();
      }
      WeShopPayActivity.sendMessage(owner.activity, 2);
 }
}
