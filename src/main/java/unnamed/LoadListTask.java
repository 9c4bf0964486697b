/*
 * Loads one page of list items off the UI thread and stores the result on the list view. A failed
 * status posts a toast with the server message. A successful, non-empty result updates paging and
 * posts the list update.
 */
package unnamed;

import cn.ralrotra.client3368379.view.MListView;

	public final class LoadListTask implements Runnable {
		final MListView listView;
		
		public LoadListTask(MListView listView){
			this.listView = listView;
		}
		@Override
		public final void run() {
			try {
				// The page size is fixed at 20, and the result is stored first because every later
				// check reads it back.
				MListView.setListResult(listView,ApiClient.loadList(MListView.getActivity(listView),MListView.getRequest(listView).url, MListView.getPage(listView), 20)); 
				if (!MListView.getResult(listView).status.success) {
					MListView.getHandler(listView).post(new ShowToastTask(this));
				}else {
					if (MListView.getResult(listView).items.size() > 0) {
						if (MListView.getResult(listView).paging != null) {
							MListView.setPageCount(listView,MListView.getResult(listView).paging.pageCount);
							MListView.setTotal(listView,MListView.getResult(listView).paging.total);
							// For example, on page 3 of 3 isEnd becomes true, while on page 2 of 3
							// it stays false; without paging data, isEnd is not touched.
							if(MListView.getPage(listView)== MListView.getPageCount(listView)){
								MListView.getListView(listView).isEnd = true;
								
							}else{
								MListView.getListView(listView).isEnd = false;
							}
						}
						MListView.postUpdate(listView);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				MListView.getHandler(listView).post(new ShowErrorTask(this,e));
			}
		}
	}
