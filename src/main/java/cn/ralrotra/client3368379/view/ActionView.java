/*
 * Builds a screen from a server-described ActionGroup inside a padded vertical layout within a
 * scroll view. bind hooks the view into the activity's result, saved-state and load callbacks. It
 * then either builds at once or shows a progress dialog and runs loadRunnable on a new thread;
 * showContent later posts build back to the handler's thread. build clears the form and posts an
 * ActionBuildRunnable, and the static helpers addField, finishForm and addCustomLayout take the
 * view as an argument and fill its layout and formFields. submitAction gathers field values into a
 * query string, uploads any photo or attachment on a worker thread, and then launches the action.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionActivityResultListener;
import unnamed.ActionBuildRunnable;
import unnamed.ActionBundleSaver;
import unnamed.ActionCallback;
import unnamed.ActionCameraClickListener;
import unnamed.ActionCheckedChangeListener;
import unnamed.ActionClearImageListener;
import unnamed.ActionClearPhotoListener;
import unnamed.ActionDialogClickListener;
import unnamed.ActionFilePickClickListener;
import unnamed.ActionGroup;
import unnamed.ActionImageViewClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemSelectedListener;
import unnamed.ActionItemView;
import unnamed.ActionLaunchTask;
import unnamed.ActionTextEditorListener;
import unnamed.ActionPasswordEditorListener;
import unnamed.ActionNumberEditorListener;
import unnamed.ActionRunner;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.CatalogItem;
import unnamed.CheckBoxItemView;
import unnamed.CommentTextWatcher;
import unnamed.FeedItem;
import unnamed.FormField;
import unnamed.HttpClient;
import unnamed.ImageViewClickListener;
import unnamed.LoadCallback;
import unnamed.LoadingDialog;
import unnamed.NameValuePair;
import unnamed.PhotoHolder;
import unnamed.ReplyInputView;

/**
 * The screen of a server action group: a form of fields with a row of action buttons, or a list of
 * entries (layoutType other than 0).
 */
public class ActionView extends LinearLayout
{
	/**
	 * Field kinds as meta.kind values. addField treats every kind its switch does not name,
	 * including KIND_TEXT, KIND_PASSWORD and KIND_NUMBER, as a text box.
	 */
	public static final int KIND_TEXT = 0, KIND_PASSWORD = 1, KIND_NUMBER = 2, KIND_CHOICE = 3, KIND_MULTI_CHOICE = 4, KIND_IMAGE = 5, KIND_PHOTO = 6, KIND_ATTACHMENT = 7, KIND_COMMENT = 8;

	/**
	 * Bound to the thread that creates the view; worker threads post back through it.
	 */
	public Handler handler = new Handler();

	private BaseActivity activity;

	private ActionItem actionItem;

	private ActionGroup actionGroup;

	private int shareType;

	private LinearLayout formLayout;

	/**
	 * One entry per input built by addField, read by finishForm and submitAction; build clears it
	 * before each rebuild.
	 */
	private ArrayList<FormField> formFields = new ArrayList<FormField>();

	/**
	 * Extra name/value pairs appended after the form fields on every submission; other classes
	 * reach it through getCheckedValues.
	 */
	private ArrayList<NameValuePair> checkedValues = new ArrayList<NameValuePair>();

	private LoadingDialog progressDialog;

	private Runnable loadRunnable;

	private boolean built;

	private boolean loadFinished;

	private boolean hasPendingResult;

	private int pendingRequestCode;

	private int pendingResultCode;

	private Intent pendingData;

	/**
	 * Set by a photo field. While it is null, handleActivityResult ignores camera results.
	 */
	private PhotoHolder imageHolder;

	private String photoField;

	/**
	 * Path of the taken photo; null means there is no photo to upload.
	 */
	private Uri imageUri;

	private String attachmentField;

	private Uri attachmentUri;

	/**
	 * Set by an attachment field. While it is null, handleActivityResult ignores request 3.
	 */
	private View attachButton;

	private TextView attachmentLayout;

	public ActionView(Context context)
	{
		super(context);
		ScrollView scroll = new ScrollView(context);
		formLayout = new LinearLayout(context);
		formLayout.setOrientation(VERTICAL);
		formLayout.setPadding(16, 16, 16, 16);
		scroll.addView(formLayout);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the group, or with no group fetches the item's group first.
	 */
	public void bind(BaseActivity activity, ActionItem item, ActionGroup group, int shareType)
	{
		this.activity = activity;
		this.actionItem = item;
		this.actionGroup = group;
		this.shareType = shareType;
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new ActionRunner(this);
		activity.addActivityResultListener(new ActionActivityResultListener(this));
		activity.addBundleSaver(new ActionBundleSaver(this));
		// Lets the activity run the load again later with the same dialog and runnable.
		activity.setLoadCallback(new LoadCallback()
		{
			public void load()
			{
				progressDialog.show();
				new Thread(loadRunnable).start();
			}
		});
		// A group that is already given is shown at once; otherwise build waits for showContent
		// after the load.
		if (group != null)
		{
			build();
		}
		else
		{
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	private void build()
	{
		// Cleared so that a rebuild does not stack old views or fields; built stays false until
		// the helpers set it again.
		formLayout.removeAllViews();
		formFields.clear();
		built = false;
		activity.addRefreshCallback(new ActionCallback(this, actionGroup));
		activity.setMenuActions(actionGroup.actions);
		handler.post(new ActionBuildRunnable(this));
	}

	/**
	 * A failed answer: its message with its actions, a retry unless disabled, and close.
	 */
	public void showResult(ApiResult result)
	{
		ArrayList<String> labels = new ArrayList<String>();
		for (ActionItem action : result.actions)
		{
			labels.add(action.title);
		}
		if (!result.retryDisabled)
		{
			labels.add(activity.getString(R.string.label_retry));
		}
		labels.add(activity.getString(R.string.label_close));
		CharSequence[] items = labels.toArray(new CharSequence[0]);
		// The items array is handed to the click listener together with the result, so it can map
		// a chosen position back to its label.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ActionDialogClickListener(this, result, items)).show();
	}

	/**
	 * A photo taken (request 1) or a file picked (request 3) for the form.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1 && imageHolder != null)
		{
			// The photo is read from a fixed file, camera.jpg in the app's folder on external
			// storage, then shown, and its delete button is revealed.
			File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			imageUri = Uri.fromFile(file);
			imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			imageHolder.deleteButton.setVisibility(View.VISIBLE);
		}
		else if (requestCode == 3 && attachButton != null)
		{
			// The picker returns the path in the FilePath extra; the attach button is hidden and
			// the file name takes its place.
			File file = new File(data.getStringExtra("FilePath"));
			attachmentUri = Uri.fromFile(file);
			attachmentLayout.setText(file.getName());
			attachButton.setVisibility(View.GONE);
			attachmentLayout.setVisibility(View.VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView v)
	{
		return v.activity;
	}

	public static ActionItem getActionItem(ActionView v)
	{
		return v.actionItem;
	}

	public static ActionGroup getActionGroup(ActionView v)
	{
		return v.actionGroup;
	}

	public static LinearLayout getFormLayout(ActionView v)
	{
		return v.formLayout;
	}

	public static ArrayList getFormFields(ActionView v)
	{
		return v.formFields;
	}

	public static ArrayList getCheckedValues(ActionView v)
	{
		return v.checkedValues;
	}

	public static LoadingDialog getProgressDialog(ActionView v)
	{
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView v)
	{
		return v.loadRunnable;
	}

	public static void setResponse(ActionView v, ActionGroup group)
	{
		// Writes actionGroup, the same field that getResponse and getActionGroup read.
		v.actionGroup = group;
	}

	public static ActionGroup getResponse(ActionView v)
	{
		return v.actionGroup;
	}

	/**
	 * Shows the fetched group; called off the UI thread.
	 */
	public static void showContent(final ActionView v)
	{
		// build changes views, so it runs on the handler's thread rather than the loader's.
		v.handler.post(new Runnable()
		{
			public void run()
			{
				v.build();
			}
		});
	}

	public static void setLoadFinished(ActionView v, Boolean value)
	{
		v.loadFinished = value;
	}

	public static void setBuilt(ActionView v, Boolean value)
	{
		v.built = value;
	}

	public static boolean isBuilt(ActionView v)
	{
		return v.built;
	}

	public static boolean hasPendingResult(ActionView v)
	{
		return v.hasPendingResult;
	}

	public static void setHasPendingResult(ActionView v, Boolean value)
	{
		v.hasPendingResult = value;
	}

	public static int getPendingRequestCode(ActionView v)
	{
		return v.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView v, int value)
	{
		v.pendingRequestCode = value;
	}

	public static int getPendingResultCode(ActionView v)
	{
		return v.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView v, int value)
	{
		v.pendingResultCode = value;
	}

	public static Intent getPendingData(ActionView v)
	{
		return v.pendingData;
	}

	public static void setPendingData(ActionView v, Intent value)
	{
		v.pendingData = value;
	}

	public static PhotoHolder getImageHolder(ActionView v)
	{
		return v.imageHolder;
	}

	public static void setImageUri(ActionView v, Uri uri)
	{
		v.imageUri = uri;
	}

	public static void setAttachmentUri(ActionView v, Uri uri)
	{
		v.attachmentUri = uri;
	}

	public static View getAttachButton(ActionView v)
	{
		return v.attachButton;
	}

	public static View getAttachmentLayout(ActionView v)
	{
		return v.attachmentLayout;
	}

	/**
	 * Adds one field: its label, then the view of its kind.
	 */
	public static void addField(final ActionView v, LinearLayout layout, FeedItem meta, int index)
	{
		Context context = v.getContext();
		TextView label = new TextView(context);
		label.setText(meta.title);
		layout.addView(label);
		View view;
		switch (meta.kind)
		{
		case KIND_CHOICE:
			// A spinner of option titles; the options themselves are copied into field.options at
			// the end, so a position maps back to its value.
			Spinner spinner = new Spinner(context);
			spinner.setAdapter(titles(context, meta.options));
			view = spinner;
			break;
		case KIND_MULTI_CHOICE:
			LinearLayout boxes = new LinearLayout(context);
			boxes.setOrientation(VERTICAL);
			// One checkbox per option, tagged with the option so the change listener can read it.
			for (CatalogItem option : meta.options)
			{
				CheckBoxItemView box = new CheckBoxItemView(v, context);
				box.checkBox.setText(option.title);
				box.checkBox.setTag(option);
				box.checkBox.setOnCheckedChangeListener(new ActionCheckedChangeListener(v, meta));
				boxes.addView(box);
			}
			view = boxes;
			break;
		case KIND_IMAGE:
			ImageView image = new ImageView(context);
			image.setMinimumHeight(120);
			// Loads the image named by the field's sourceId, showing the activity's default image
			// in the meantime.
			v.activity.imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, meta.sourceId, 0, 0), image, v.activity.defaultImage, 0, 0, null, 0);
			image.setOnClickListener(new ActionImageViewClickListener(v, meta));
			view = image;
			break;
		case KIND_PHOTO:
			LinearLayout photo = new LinearLayout(context);
			Button camera = new Button(context);
			camera.setText(R.string.take_photo);
			camera.setOnClickListener(new ActionCameraClickListener(v));
			// Replaces any earlier photo holder, so only the last photo field of a form is kept.
			v.imageHolder = new PhotoHolder(new ImageView(context), new Button(context));
			((Button) v.imageHolder.deleteButton).setText(R.string.label_delete);
			// The delete button stays hidden until handleActivityResult shows a photo.
			v.imageHolder.deleteButton.setVisibility(GONE);
			v.imageHolder.deleteButton.setOnClickListener(new ActionClearPhotoListener(v));
			photo.addView(camera);
			photo.addView(v.imageHolder.imageView, new LayoutParams(120, 120));
			photo.addView(v.imageHolder.deleteButton);
			// The name under which the uploaded photo's file id is later sent.
			v.photoField = meta.name;
			view = photo;
			break;
		case KIND_ATTACHMENT:
			LinearLayout attachment = new LinearLayout(context);
			v.attachButton = new Button(context);
			((Button) v.attachButton).setText(R.string.attach_file);
			v.attachButton.setOnClickListener(new ActionFilePickClickListener(v));
			v.attachmentLayout = new TextView(context);
			// The file name label stays hidden until a file is picked; tapping it goes to
			// ActionClearImageListener.
			v.attachmentLayout.setVisibility(GONE);
			v.attachmentLayout.setOnClickListener(new ActionClearImageListener(v));
			attachment.addView(v.attachButton);
			attachment.addView(v.attachmentLayout);
			v.attachmentField = meta.name;
			view = attachment;
			break;
		case KIND_COMMENT:
			final ReplyInputView reply = new ReplyInputView(v, context);
			reply.input.addTextChangedListener(new CommentTextWatcher(v, reply));
			reply.button.setOnClickListener(new OnClickListener()
			{
				public void onClick(View button)
				{
					// Sends the group's first action, or the bound item itself when the group has
					// no actions.
					submitAction(v, v.activity, v.actionGroup.actions.isEmpty() ? v.actionItem : v.actionGroup.actions.get(0), v.actionGroup.fields);
				}
			});
			// The comment input is recorded and added here and returns early. This skips the
			// shared tail below, so its options are not copied.
			v.formFields.add(new FormField(meta, reply.input));
			layout.addView(reply);
			return;
		default:
			EditText edit = new EditText(context);
			edit.setText(meta.value);
			// Password and number boxes get their input types, and each of the three text kinds
			// gets its own editor-action listener.
			if (meta.kind == KIND_PASSWORD)
			{
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				edit.setOnEditorActionListener(new ActionPasswordEditorListener(v));
			}
			else if (meta.kind == KIND_NUMBER)
			{
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				edit.setOnEditorActionListener(new ActionNumberEditorListener(v));
			}
			else
			{
				edit.setOnEditorActionListener(new ActionTextEditorListener(v));
			}
			view = edit;
		}
		FormField field = new FormField(meta, view);
		// Options are copied so that submitAction can turn a spinner position into a value.
		field.options.addAll(meta.options);
		v.formFields.add(field);
		layout.addView(view);
	}

	private static ArrayAdapter<String> titles(Context context, ArrayList<CatalogItem> options)
	{
		// Titles are kept in option order, so spinner position i corresponds to option i.
		ArrayList<String> titles = new ArrayList<String>();
		for (CatalogItem option : options)
		{
			titles.add(option.title);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.action_picker_spinner_item, titles);
		adapter.setDropDownViewResource(R.layout.action_picker_spinner_item);
		return adapter;
	}

	/**
	 * Joins each choice to the choice it fills, and puts back the values saved before the screen
	 * was recreated.
	 */
	public static void finishForm(ActionView v)
	{
		Bundle saved = v.activity.savedState;
		for (FormField field : v.formFields)
		{
			// Every pair of fields is checked. A spinner whose meta.dependent names another field
			// gets a listener tied to that field; if several fields share the name, the last one
			// wins, since each call replaces the listener.
			for (FormField dependent : v.formFields)
			{
				if (field.view instanceof Spinner && dependent.meta.name.equals(field.meta.dependent))
				{
					((Spinner) field.view).setOnItemSelectedListener(new ActionItemSelectedListener(v, dependent, field));
				}
			}
			// Saved values are restored by view type: text for an EditText and a position for a
			// Spinner. Other inputs keep what was built.
			if (saved != null && saved.containsKey(field.meta.name))
			{
				if (field.view instanceof EditText)
				{
					((EditText) field.view).setText(saved.getString(field.meta.name));
				}
				else if (field.view instanceof Spinner)
				{
					((Spinner) field.view).setSelection(saved.getInt(field.meta.name));
				}
			}
		}
	}

	/**
	 * The list layout: a row per entry, with its title, thumbnail and first action.
	 */
	public static void addCustomLayout(ActionView v, LinearLayout layout, ActionGroup group)
	{
		for (ActionGroup entry : group.entries)
		{
			ActionItemView row = new ActionItemView(v, v.getContext());
			((TextView) row.findViewById(R.id.title)).setText(entry.title);
			// The thumbnail comes from the entry's first field; rows without fields keep the row's
			// own image.
			if (entry.fields.size() > 0)
			{
				v.activity.imageLoader.loadImage(v.getContext(), ApiClient.resolveImageUrl(v.getContext(), entry.fields.get(0).sourceId, 0, 0), row.thumb, v.activity.defaultImage, 0, 0, null, 0);
				row.thumb.setOnClickListener(new ImageViewClickListener(v, entry.fields.get(0)));
			}
			if (entry.actions.size() > 0)
			{
				row.actionButton.setText(entry.actions.get(0).title);
				row.actionButton.setOnClickListener(new ActionItemClickListener(v, entry));
			}
			else
			{
				// An entry with no actions gets no button.
				row.actionButton.setVisibility(GONE);
			}
			layout.addView(row);
		}
	}

	/**
	 * Sends the form's values with the action; a photo or file is uploaded first and sent as the id
	 * the server gives it.
	 */
	public static void submitAction(final ActionView v, final Context context, final ActionItem item, ArrayList fields)
	{
		// Built as &name=value pairs with values encoded by Uri.encode; names are appended as they
		// are.
		final StringBuilder pairs = new StringBuilder();
		for (FormField field : v.formFields)
		{
			if (field.view instanceof EditText)
			{
				pairs.append("&").append(field.meta.name).append("=").append(Uri.encode(((EditText) field.view).getText().toString()));
			}
			else if (field.view instanceof Spinner && field.options.size() > 0)
			{
				// With no selection (-1), option 0 is sent.
				CatalogItem option = (CatalogItem) field.options.get(Math.max(((Spinner) field.view).getSelectedItemPosition(), 0));
				pairs.append("&").append(field.meta.name).append("=").append(Uri.encode(option.value));
			}
		}
		for (NameValuePair pair : v.checkedValues)
		{
			pairs.append("&").append(pair.name).append("=").append(Uri.encode(pair.value));
		}
		// One upload URL serves both files; it is built from the action's site type and id plus
		// the common parameters.
		final String url = AppConfig.getServerUrl(context, item.siteType) + "/action/Upload." + AppConfig.pageExtension + "?ActionID=" + item.actionId + AppConfig.getCommonParams(context);
		// Paths are read now, on the UI thread; a null path means that file is skipped.
		final String[][] uploads = { { v.photoField, v.imageUri == null ? null : v.imageUri.getPath() }, { v.attachmentField, v.attachmentUri == null ? null : v.attachmentUri.getPath() } };
		v.progressDialog.show();
		new Thread(new Runnable()
		{
			public void run()
			{
				// One try covers both uploads. If the photo fails, the attachment is not tried,
				// and the action still launches without the missing file ids.
				try
				{
					for (String[] upload : uploads)
					{
						if (upload[1] != null)
						{
							// The FileID from the upload answer is sent under the field's name.
							pairs.append("&").append(upload[0]).append("=").append(HttpClient.upload(context, url, new File(upload[1])).getString("FileID"));
						}
					}
				}
				catch (Exception e)
				{
					ApiClient.logError("ActionView", "upload failed", e);
				}
				v.handler.post(new Runnable()
				{
					public void run()
					{
						v.progressDialog.dismiss();
						// Runs on the handler's thread once the uploads are done: closes the
						// dialog and launches the action with the collected pairs and the bound
						// shareType.
						new ActionLaunchTask(context, item, pairs.toString(), v.shareType, 1, null, null, null).execute();
					}
				});
			}
		}).start();
	}
}
