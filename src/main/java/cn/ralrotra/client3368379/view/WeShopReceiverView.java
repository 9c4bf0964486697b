/*
 * Serves two receiver screens, picked by the action type. One is a list of saved receivers read
 * from the intent's ReceiverInfo extra; the other is a form that saves a new receiver. Both end
 * through finishWith, which sets a result code with the chosen or saved receiver under
 * ReceiverInfo and finishes the activity. From the list, the add button opens the form in another
 * BaseActivity for request 60234. A registered result listener then passes a returned 10003 on as
 * this screen's own result.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.ReceiverAddress;
import unnamed.ReceiverInfo;

/**
 * The receivers to choose from (210; a tap returns 10002), or the form that adds one (211; the
 * saved receiver returns 10003), each with "ReceiverInfo".
 */
public class WeShopReceiverView extends LinearLayout
{
	private BaseActivity activity;

	private Handler handler = new Handler();

	public WeShopReceiverView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(BaseActivity activity, ActionItem item)
	{
		this.activity = activity;
		// Every type other than RECEIVERS gets the form.
		if (item.type == ActionType.RECEIVERS)
		{
			showList((ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo"));
		}
		else
		{
			showForm();
		}
	}

	private void finishWith(int resultCode, ReceiverInfo receiver)
	{
		// The result is set before finish so that the caller's onActivityResult receives it.
		activity.setResult(resultCode, new Intent().putExtra("ReceiverInfo", receiver));
		activity.finish();
	}

	private void showList(final ReceiverAddress address)
	{
		ArrayList<String> rows = new ArrayList<String>();
		for (ReceiverInfo receiver : address.receivers)
		{
			// Each row has the name and phone on the first line and the area and street on the
			// second.
			rows.add(receiver.receiverName + "  " + receiver.phone + "\n" + receiver.areaName + " " + receiver.streetAddress);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// position indexes address.receivers directly; this holds because the rows were
				// built from that list in the same order.
				finishWith(10002, address.receivers.get(position));
			}
		});
		Button add = new Button(activity);
		add.setText(R.string.receiver_add);
		add.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				ActionItem form = new ActionItem();
				form.type = ActionType.RECEIVER_FORM;
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", form).putExtra("IsModify", false).putExtra("IsFirst", false), 60234);
			}
		});
		activity.addActivityResultListener(new ActivityResultListener()
		{
			public void onActivityResult(int requestCode, int resultCode, Intent data)
			{
				// Only request 60234 with result 10003 is handled. Any other outcome, such as
				// leaving the form without saving, keeps this list open.
				if (requestCode == 60234 && resultCode == 10003)
				{
					finishWith(10003, (ReceiverInfo) data.getSerializableExtra("ReceiverInfo"));
				}
			}
		});
		addView(add);
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	private EditText field(int hint)
	{
		EditText field = new EditText(activity);
		field.setHint(hint);
		// Each field is added to the layout as it is made, so the order of the calls sets the
		// order of the form's fields.
		addView(field);
		return field;
	}

	private void showForm()
	{
		final EditText name = field(R.string.receiver_name);
		final EditText phone = field(R.string.receiver_phone);
		final EditText area = field(R.string.receiver_area);
		final EditText street = field(R.string.receiver_street);
		Button save = new Button(activity);
		save.setText(R.string.label_ok);
		save.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The texts are read on the UI thread before the worker starts, and the worker
				// uses only this copy.
				final String[] values = { name.getText().toString(), phone.getText().toString(), area.getText().toString(), street.getText().toString() };
				new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
							// The save runs on the worker thread. An exception is only printed,
							// which leaves the form open with no message.
							final ReceiverAddress saved = ApiClient.saveReceiver(activity, values[0], values[1], values[2], values[3]);
							handler.post(new Runnable()
							{
								public void run()
								{
									// On success the saved receiver is returned with 10003, the
									// same code the list passes on. On failure the status message
									// is shown together with any actions the status offers.
									if (saved.status.success)
									{
										finishWith(10003, saved.receiver);
									}
									else
									{
										ActionLauncher.showError(activity, saved.status.message, saved.status);
									}
								}
							});
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		addView(save);
	}
}
