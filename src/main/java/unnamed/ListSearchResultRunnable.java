package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ListSearchResultRunnable implements Runnable {

	ListSearchResultRunnable(ListFetchRunnable fetch, ApiResult apiResult, String s)
	{
		outer = fetch;
		page = apiResult;
		text = s;
	}
	private ListFetchRunnable outer;
	private ApiResult page;
	private  String text;
	/**
	 * view.showFailure(page) runs first with the same result. The list is then replaced by a single text row
	 * holding the message.
	 */
	public final void run() {
		outer.view.showFailure(page);
		ArrayList<Map<String, ?>> list = new ArrayList<Map<String, ?>>();
		Map<String, String> value = new HashMap<String, String>();
		value.put("text", text);
		list.add(value);
		
		MapListAdapter adapter = new MapListAdapter(
				CListFullView.getActivity(outer.view), list,
				R.layout.listitemtext,
				new String[] { "text" }, 
				new int[] { R.id.text });
		CListFullView.getListView(outer.view).setAdapter(adapter);
	}

}
