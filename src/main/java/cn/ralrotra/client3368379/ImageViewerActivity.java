package cn.ralrotra.client3368379;

import android.app.Activity;

/**
 * The full image viewer; its pages are joined with the content screens.
 */
public class ImageViewerActivity extends Activity
{
}
