package cn.ralrotra.client3368379;

import android.app.Activity;

/**
 * The option list; its rows (OptionListLayout, OptionListAdapter) are joined with the account screens.
 */
public class OptionListActivity extends Activity
{
}
