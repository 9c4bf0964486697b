/*
 * Loads a shop home page in the background and shows it either as a new screen or inside a given
 * container. The constructor shows a loading dialog at once. doInBackground fetches the page named
 * by the action's parameters into the shopHome field. onPostExecute reads that field, opens or
 * embeds the page on success, shows an error otherwise, and then dismisses the dialog.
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
import cn.ralrotra.client3368379.view.WeShopShopHomeView;

public final class ShopHomeTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * A value of 0 starts a screen, 1 starts it for a result with request code 60234, and a
     * negative value embeds the page in container.
     */
    private int target;
    private LoadingDialog progressDialog;
    private ShopHome shopHome;
    private ActionInnerItem innerItem;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    public ShopHomeTask(Context context, ActionItem actionItem, int target,
                         ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // Created and shown in the constructor, so the dialog is visible before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopHome loadShopHome() {
        try {
            // The action's parameter string is appended unchanged after "?", followed by the
            // common parameters.
            String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/wsindex."
                    + AppConfig.pageExtension + "?" + actionItem.actionParam
                    + AppConfig.getCommonParams(context);

            shopHome = new ShopHome(HttpClient.fetch(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();

            // On failure shopHome stays null, which onPostExecute treats as a fetch error.
            progressDialog.dismiss();
        }

        return shopHome;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The field, not the result argument, decides the outcome; after doInBackground both hold
        // the same object.
        if(shopHome != null) {
            if(shopHome.status.success) {
                // A non-negative target opens a new screen; a negative one shows the shop inside the container
                if(target >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", shopHome);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        // Unless keepHistory is set, the opened screen is not kept in the back
                        // stack once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // Target 1 casts context to Activity; target 0 calls startActivity on the
                    // context as given.
                    if (target == 0) {
                        context.startActivity(intent);
                    } else if (target == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
                    shopHomeView.setLayoutParams(layoutParams);
                    // Embedding casts context to BaseActivity and adds the new view to the
                    // container with the given layout params.
                    shopHomeView.bind((BaseActivity) context, actionItem, shopHome);
                    container.addView(shopHomeView);
                }
            } else {
                ActionLauncher.showError((Activity) context, shopHome.status.message, shopHome.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.err_fetch_default), null);
        }

        // Reached on every outcome above, so the dialog from the constructor is closed here.
        progressDialog.dismiss();

        super.onPostExecute(result);
    }
}
