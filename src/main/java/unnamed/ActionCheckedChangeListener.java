package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3368379.view.ActionView;

/**
 * Keeps the checked values of a multi-choice field as one comma-terminated string per field name,
 * for example "a,b,".
 */
public final class ActionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	 
	/**
	 * {@link ActionView} - Clase padre.
	 */
	private ActionView view;
	/**
	 * {@link FeedItem} - Contenedor de item.
	 */
	private FeedItem meta;

	/**
	 * Constructor
	 * @param actionView - Clase {@link ActionView} padre.
	 * @param meta   - Contenedor de item.
	 */
	public ActionCheckedChangeListener( ActionView actionView, FeedItem meta ) {
		this.view = actionView;
		this.meta = meta;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		CatalogItem item = (CatalogItem)button.getTag();
		if ( isChecked ){
			boolean found = false;
			{
				int i = 0;
				while ( i < ActionView.getCheckedValues(this.view).size() ){
					if ( ( ( NameValuePair )ActionView.getCheckedValues( this.view ).get( i ) ).name.equals( this.meta.name ) ){
						found = true;
						// A value is appended only when the existing string does not already
						// hold it as a whole value.
						if ( ( "," + ( ( NameValuePair )ActionView.getCheckedValues( this.view ).get( i ) ).value ).indexOf( "," + item.value + "," ) < 0 ){
							((NameValuePair)ActionView.getCheckedValues(this.view).get(i)).value+=(item.value + ",");
						}
					}
					i+=1;
				}
			}
			if ( !found ){
				// The first check of this field creates its entry, holding this value and its
				// trailing comma.
				ActionView.getCheckedValues(this.view).add(new NameValuePair(this.view, this.meta.name, item.value + ","));
			}
		}else{
			int i = 0;
			while ( i < ActionView.getCheckedValues(this.view).size() ){
				if ((((NameValuePair)ActionView.getCheckedValues(this.view).get(i)).name.equals(this.meta.name)) && (("," + ((NameValuePair)ActionView.getCheckedValues(this.view).get(i)).value).indexOf("," + item.value + ",") >= 0)){
					NameValuePair pair = (NameValuePair)ActionView.getCheckedValues(this.view).get(i);
					// Unchecking removes "value," from each matching entry. For example, "a,b,"
					// becomes "a," when b is unchecked.
					pair.value = ("," + pair.value).replace("," + item.value + ",", ",").substring(1);
				}
				i+=1;
			}
		}
	}
}
