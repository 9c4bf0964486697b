/*
 * When an entry is selected, loads the options of a dependent spinner field from the server. A
 * worker thread builds the catalog URL from the view's action item, the target field's catalog id
 * and the value of textItem's option at the selected position. It fetches the result and posts
 * back through the view's handler. On failure it posts a toast with the status message. On success
 * it posts a runnable that replaces the target's options and adapter. Any exception thrown in the
 * thread is also shown as a toast.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

import java.util.ArrayList;

public final class ActionItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	/**
	 * This field is package-visible so that the toast runnables can reach the activity through the
	 * listener.
	 */
	final ActionView view;
	private FormField spinnerItem;
	private FormField textItem;
	
	/**
	 * Constructor
	 * @param actionView - {@link ActionView}
	 * @param spinnerItem - {@link FormField}
	 * @param textItem - {@link FormField}
	 */
	public ActionItemSelectedListener( ActionView actionView, FormField spinnerItem, FormField textItem ){
		this.view = actionView;
		this.spinnerItem = spinnerItem;
		this.textItem = textItem;
	}

	@Override
	public final void onItemSelected( AdapterView adapterView, View selectedView, final int position, long id ){
		// The catalog is fetched off the UI thread, and the spinner is refilled back on it.
		new Thread( new Runnable(){
			@Override
			public void run(){
				try {
					BaseActivity activity = ActionView.getActivity(view);
					int zid = ActionView.getActionItem(view).zid;
					int actionId = ActionView.getActionItem(view).actionId;
					String catalogId = spinnerItem.meta.catalogId;
					// The selected position indexes textItem's options, so that list must line up
					// with the entries of the spinner that fired. An out-of-range index throws,
					// and the catch below reports it as a toast.
					String cataValue = ((CatalogItem)textItem.options.get(position)).value;
					String sourceId = ActionView.getActionItem(view).sourceId;
					String actionParam = ActionView.getActionItem(view).actionParam;
					ActionItem item = ActionView.getActionItem(view);
			
					// Example with actionId 5, zid 2 and catalogId "c": the URL becomes the server
					// URL, then "/action/Catalog.", then the page extension, then
					// "?ActionID=5&ZID=2&CataLogID=c", followed by the common params.
					StringBuilder url = new StringBuilder().append(AppConfig.getServerUrl(activity, item.siteType)).append("/action/Catalog.").append(AppConfig.pageExtension).append("?ActionID=").append(actionId).append("&ZID=").append(zid).append("&CataLogID=").append(catalogId).append(AppConfig.getCommonParams(activity));
			
					if (sourceId != null)
						url.append("&SourceID=").append(sourceId);
			
					if (cataValue != null)
						url.append("&CataValue=").append(cataValue);
			
					// actionParam is appended as it is, with no separator, so it must supply its
					// own leading "&".
					if (actionParam != null)
						url.append(actionParam);
			
					final CatalogResult result = new CatalogResult(HttpClient.fetch(activity, url.toString(), item.cacheTime, item.cacheTime >= 0, false));
			
					if ( !result.status.success ){
						view.handler.post( new ActionToastRunnable( ActionItemSelectedListener.this, result.status.message ) );
					}else if ( ( spinnerItem.view instanceof Spinner) ){
						final Spinner spinner = (Spinner)spinnerItem.view;
						// The options and the adapter change on the UI thread, which reads them.
						view.handler.post( new Runnable(){
							@Override
							public void run(){
								int size = result.items.size();
								ArrayList options = spinnerItem.options;
								// The options list is cleared and refilled in place, and titles go
								// to a parallel list in the same order. Spinner position k
								// therefore maps to option k.
								options.clear();
								ArrayList arrayList = new ArrayList();
								for ( int k = 0; k < size; k++ ){
									options.add(result.items.get(k));
									arrayList.add(result.items.get(k).title);
								}
								ArrayAdapter adapter = new ArrayAdapter( ActionView.getActivity( view ), R.layout.action_picker_spinner_item, arrayList.toArray(new String[0]));
								adapter.setDropDownViewResource(R.layout.action_picker_spinner_item);
								spinner.setAdapter(adapter);
							}
						} );
					}
				}catch (Exception e){
					view.handler.post( new ActionErrorToastRunnable( ActionItemSelectedListener.this, e ) );
				}
			}
		} ).start();
	}

	@Override
	public final void onNothingSelected( AdapterView adapterView ){
	}
}
