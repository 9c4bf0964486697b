/*
 * After every edit, stores the whole text as the remark of the entry that adapter.view.remarks
 * gives for the item's groupId; the other two callbacks do nothing. Rows sharing a groupId write
 * the same entry, so the last edit wins.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes a row's remark as its shop group's remark to the seller.
 */
final class CartQuantityWatcher implements TextWatcher
{
	private OrderCartAdapter adapter;

	private CartItem item;

	CartQuantityWatcher(OrderCartAdapter adapter, CartItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	public void afterTextChanged(Editable s)
	{
		adapter.view.remarks.get(item.groupId).remark = s.toString();
	}
}
