/*
 * Lets the user choose photos for a shop registration, checked from the shop's album or shot with
 * the camera. The constructor inflates the layout, adds the trailing placeholder and starts a
 * thread that fetches the album. showPicker fills the album grid on the UI thread. Each tap
 * toggles a photo in the shared photos list and its checked flag in picker.checked. addPhoto and
 * showCount keep the count text and the chosen-photos grid in step with that list.
 */
package cn.ralrotra.client3368379.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.AlbumPhotoAdapter;
import unnamed.AlbumHolder;
import unnamed.AlbumPhoto;
import unnamed.AlbumPicker;
import unnamed.ApiClient;

/**
 * Up to 9 photos, checked from the shop's album or shot with the camera; a chosen one is removed
 * with a tap. The list of chosen photos ends with a placeholder that is never shown.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener
{
	private BaseActivity activity;

	/**
	 * Chosen photos, always ending with the placeholder added in the constructor, so the number
	 * chosen is size() - 1.
	 */
	private ArrayList photos = new ArrayList();

	private AlbumPicker picker;

	private BaseAdapter pickerAdapter;

	private AlbumPhotoAdapter albumAdapter = new AlbumPhotoAdapter(this);

	private int photoCount;

	private TextView countText;

	private View limitView;

	/**
	 * Moves 20 pixels along x and back; with a 3-cycle interpolator over 500 ms the limit view
	 * shakes three times.
	 */
	private Animation limitAnimation = new TranslateAnimation(0, 20, 0, 0);

	private String cameraPath;

	private Handler handler = new Handler(Looper.getMainLooper());

	public WeShopAlbumView(final BaseActivity activity, final ActionItem item)
	{
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_register_album, this);
		countText = (TextView) findViewById(R.id.album_count);
		limitView = findViewById(R.id.album_limit);
		limitAnimation.setDuration(500);
		limitAnimation.setInterpolator(new CycleInterpolator(3));
		// The placeholder that must stay last; addPhoto inserts before it and the removal loop
		// skips it.
		photos.add(new AlbumPhoto(0, ""));
		((GridView) findViewById(R.id.album_grid)).setAdapter(albumAdapter);
		findViewById(R.id.album_camera).setOnClickListener(new AlbumHolder(this).cameraClick);
		activity.addActivityResultListener(this);
		// The fetch runs off the UI thread; on an exception it is only logged, and picker stays
		// null.
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					final AlbumPicker result = ApiClient.getShopAlbum(activity, item.actionParam);
					handler.post(new Runnable()
					{
						public void run()
						{
							showPicker(result);
						}
					});
				}
				catch (Exception e)
				{
					ApiClient.logError("AppDebug", "album", e);
				}
			}
		}).start();
	}

	private void showPicker(AlbumPicker result)
	{
		// On a failed status the error is shown and no picker grid is set up.
		if (!result.status.success)
		{
			ActionLauncher.showError(activity, result.status.message, result.status);
			return;
		}
		picker = result;
		for (int i = 0; i < picker.urls.size(); i++)
		{
			// URLs are replaced in place by their resolved form, so later lookups and comparisons
			// against photos use the resolved URL.
			picker.urls.set(i, ApiClient.resolveImageUrl(activity, picker.urls.get(i), 0, 0));
		}
		pickerAdapter = new BaseAdapter()
		{
			public int getCount()
			{
				return picker.urls.size();
			}

			public Object getItem(int position)
			{
				return picker.urls.get(position);
			}

			public long getItemId(int position)
			{
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Reuses the recycled cell when the grid passes one in, and inflates a new one
				// otherwise.
				View cell = convertView != null ? convertView : inflate(activity, R.layout.weshop_album_pick_item, null);
				activity.imageLoader.loadImage(activity, picker.urls.get(position), (ImageView) cell.findViewById(R.id.album_pick_image), activity.defaultImage, 0, 0, null, 0);
				((CheckBox) cell.findViewById(R.id.album_pick_check)).setChecked(picker.checked.get(position));
				return cell;
			}
		};
		GridView grid = (GridView) findViewById(R.id.album_picker);
		grid.setAdapter(pickerAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (!picker.checked.get(position))
				{
					// 10 entries means 9 chosen plus the placeholder; the view shakes instead of
					// adding a tenth photo.
					if (photos.size() >= 10)
					{
						limitView.startAnimation(limitAnimation);
						// Returns before the toggle below, so a refused tap leaves the cell
						// unchecked.
						return;
					}
					addPhoto(new AlbumPhoto(1, picker.urls.get(position)));
				}
				else
				{
					// Walks backwards from the last real photo, skipping the placeholder, so
					// removing an entry does not shift ones still to check; every entry with that
					// URL goes.
					for (int i = photos.size() - 2; i >= 0; i--)
					{
						if (picker.urls.get(position).equals(((AlbumPhoto) photos.get(i)).url))
						{
							photos.remove(i);
						}
					}
					showCount();
				}
				// Flips after the add or remove, so picker.checked matches the photos list.
				picker.checked.set(position, !picker.checked.get(position));
				pickerAdapter.notifyDataSetChanged();
			}
		});
	}

	private void addPhoto(AlbumPhoto photo)
	{
		// Inserts just before the placeholder: [placeholder] becomes [a, placeholder], then [a, b,
		// placeholder].
		photos.add(photos.size() - 1, photo);
		showCount();
	}

	private void showCount()
	{
		photoCount = albumAdapter.getCount();
		countText.setText(photoCount + "/9");
		albumAdapter.notifyDataSetChanged();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a successful result for request code 50001 adds a photo, using the path stored
		// earlier through setCameraPath.
		if (requestCode == 50001 && resultCode == android.app.Activity.RESULT_OK)
		{
			addPhoto(new AlbumPhoto(2, cameraPath));
		}
	}

	public static List getPhotos(WeShopAlbumView view)
	{
		return view.photos;
	}

	public static BaseActivity getActivity(WeShopAlbumView view)
	{
		return view.activity;
	}

	public static AlbumPicker getPicker(WeShopAlbumView view)
	{
		return view.picker;
	}

	public static BaseAdapter getPickerAdapter(WeShopAlbumView view)
	{
		return view.pickerAdapter;
	}

	public static BaseAdapter getAlbumAdapter(WeShopAlbumView view)
	{
		return view.albumAdapter;
	}

	public static void setPhotoCount(WeShopAlbumView view, int count)
	{
		view.photoCount = count;
	}

	public static TextView getCountText(WeShopAlbumView view)
	{
		return view.countText;
	}

	public static View getLimitView(WeShopAlbumView view)
	{
		return view.limitView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view)
	{
		return view.limitAnimation;
	}

	public static String getCameraPath(WeShopAlbumView view)
	{
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path)
	{
		view.cameraPath = path;
	}
}
