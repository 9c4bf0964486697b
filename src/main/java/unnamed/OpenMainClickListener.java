/*
 * Opens the main activity from the adapter's context. setFlags replaces any existing flags and
 * addFlags then ORs in a second value, so the intent carries both.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.main;

final class OpenMainClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    OpenMainClickListener(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        this.adapter.context.startActivity(intent);
    }
}
