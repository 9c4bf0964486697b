/*
 * Sends the Title extra as the subject, the body and the chooser title of a plain-text share, then
 * finishes so this activity does not stay open behind the chooser.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the content's title to the system's share chooser.
 */
public class ShareActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("Title");
		startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title), title));
		finish();
	}
}
