/*
 * Renders a ModulePage as a vertical stack, adding one view per module according to its kind.
 * render clears the old views and gallery lists, copies the width, image loader and default image
 * from the activity, adds each module in order, and starts a three-second ticker only when a
 * gallery was added. The layout itself is that ticker's Runnable. It also passes a gallery's
 * selected position to its GalleryLayout and launches the link of a tapped item. Static getters
 * let helper views read the width, colour scheme, loader and gallery states.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ArticleListAdapter;
import unnamed.AspectViewLayout;
import unnamed.ColorScheme;
import unnamed.EditTextLayout;
import unnamed.FrameImageLayout;
import unnamed.FrameImageRow;
import unnamed.GalleryLayout;
import unnamed.GridItemAdapter;
import unnamed.ImageSetter;
import unnamed.ListLayout;
import unnamed.ListViewLayout;
import unnamed.Module;
import unnamed.ModuleItem;
import unnamed.ModulePage;
import unnamed.RollerLayout;
import unnamed.TextCellLayout;
import unnamed.TextImageListAdapter;
import unnamed.TextLayout;
import unnamed.TextLayoutAlt;

/**
 * A native module page: one helper per module, stacked; its galleries advance by themselves while
 * untouched.
 */
public class ModulePageLayout extends LinearLayout implements Runnable, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener
{
	public static final int TEXT = 1;

	public static final int SUBTEXT = 2;

	public static final int TEXT_CELLS = 3;

	public static final int EDIT = 4;

	public static final int LAYOUT = 5;

	public static final int IMAGE = 6;

	public static final int IMAGE_ROW = 7;

	public static final int TEXT_IMAGE_LIST = 8;

	public static final int ARTICLE_LIST = 9;

	public static final int GRID = 10;

	public static final int GALLERY = 11;

	public static final int ROLLER = 12;

	/**
	 * Row colours for background styles 1 to 7, looked up by style minus one.
	 */
	private static final int[] BACKGROUNDS = { 0xffffffff, 0xfff2f2f2, 0xffdde8f3, 0xfffdf3dc, 0xffe3f1e0, 0xff444444, 0xff1f3f66 };

	private int contentWidth;

	private ColorScheme colorScheme = new ColorScheme();

	private ImageSetter imageLoader;

	private Bitmap defaultImage;

	/**
	 * One flag per gallery, at the same index as in galleries; run skips a gallery whose flag is
	 * true.
	 */
	private ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();

	/**
	 * One flag per gallery; run advances a gallery only while its flag is true.
	 */
	private ArrayList<Boolean> galleryEnabledStates = new ArrayList<Boolean>();

	private ArrayList<GalleryLayout> galleries = new ArrayList<GalleryLayout>();

	private Handler handler = new Handler();

	public ModulePageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void render(ModulePage page, BaseActivity activity)
	{
		removeAllViews();
		// Clearing these lists keeps a second render from carrying over galleries from the
		// previous page.
		galleries.clear();
		galleryTouchStates.clear();
		galleryEnabledStates.clear();
		contentWidth = activity.screenWidth;
		imageLoader = activity.imageLoader;
		defaultImage = activity.defaultImage;
		for (Module module : page.modules)
		{
			addModule(activity, module);
		}
		// Any pending tick is removed first, so a second render does not leave two tickers
		// running.
		handler.removeCallbacks(this);
		if (!galleries.isEmpty())
		{
			handler.postDelayed(this, 3000);
		}
	}

	private void addModule(BaseActivity activity, Module module)
	{
		// A kind outside 1 to 12 matches no case and adds nothing.
		switch (module.kind)
		{
		case TEXT:
			TextLayout text = new TextLayout(this, activity);
			text.text.setText(Html.fromHtml(module.text));
			addView(text);
			break;
		case SUBTEXT:
			TextLayoutAlt subtext = new TextLayoutAlt(this, activity);
			subtext.text.setText(Html.fromHtml(module.text));
			subtext.text.setTextColor(module.style.subTextColor);
			addView(subtext);
			break;
		case TEXT_CELLS:
			for (ModuleItem item : module.items)
			{
				TextCellLayout cell = new TextCellLayout(this, activity, module.style, false);
				cell.text.setText(Html.fromHtml(item.title));
				addView(cell);
				// An item with an empty summary gives a single row; any other item gives a title
				// row and then a summary row, marked by the last constructor argument.
				if (item.summary.length() > 0)
				{
					TextCellLayout summary = new TextCellLayout(this, activity, module.style, true);
					summary.text.setText(Html.fromHtml(item.summary));
					addView(summary);
				}
			}
			break;
		case EDIT:
			EditTextLayout edit = new EditTextLayout(this, activity);
			edit.textView.setText(module.title);
			edit.editText.setHint(module.text);
			addView(edit);
			break;
		case LAYOUT:
			addView(new AspectViewLayout(this, activity, module.layout));
			break;
		case IMAGE:
			FrameImageLayout image = new FrameImageLayout(this, activity);
			// Only the first item is used, so this kind needs at least one item; the image is
			// requested at the content width, with 0 passed as the height.
			imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, module.items.get(0).imageUrl, contentWidth, 0), image.image, defaultImage, 0, 0, null, 0);
			addView(image);
			break;
		case IMAGE_ROW:
			for (ModuleItem item : module.items)
			{
				FrameImageRow row = new FrameImageRow(this, activity);
				imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, item.imageUrl, contentWidth, 0), row.image, defaultImage, 0, 0, null, 0);
				addView(row);
			}
			break;
		case TEXT_IMAGE_LIST:
			ListViewLayout list = new ListViewLayout(this, activity);
			list.list.setAdapter(new TextImageListAdapter(this, activity, module.items, module.style));
			list.list.setOnItemClickListener(this);
			addView(list);
			break;
		case ARTICLE_LIST:
			ListLayout articles = new ListLayout(this, activity);
			articles.list.setAdapter(new ArticleListAdapter(this, activity, module.items, module.style));
			addView(articles);
			break;
		case GRID:
			MyGridView grid = new MyGridView(activity, null);
			// A columns value of 0 or below still gives one column.
			grid.setNumColumns(Math.max(module.style.columns, 1));
			grid.setAdapter(new GridItemAdapter(this, activity, module.items, 0, module.style));
			grid.setOnItemClickListener(this);
			addView(grid);
			break;
		case GALLERY:
			GalleryLayout gallery = new GalleryLayout(this, activity);
			gallery.gallery.setAdapter(new GridItemAdapter(this, activity, module.items, 2, module.style));
			gallery.gallery.setOnItemSelectedListener(this);
			gallery.gallery.setOnItemClickListener(this);
			// The indicator gets one page per item, and adding the gallery to galleries lets run
			// advance it.
			gallery.pageIndicator.setPageCount(module.items.size());
			galleries.add(gallery);
			addView(gallery);
			break;
		case ROLLER:
			RollerLayout roller = new RollerLayout(this, activity);
			StringBuilder titles = new StringBuilder();
			for (ModuleItem item : module.items)
			{
				// Each title is followed by four spaces, so titles A and B give "A    B    ".
				titles.append(item.title).append("    ");
			}
			roller.roller.setText(titles);
			roller.roller.setSelected(true);
			addView(roller);
			break;
		}
	}

	/**
	 * Moves each enabled, untouched gallery on by one image.
	 */
	public void run()
	{
		// Both state lists are read at the gallery's index, so each needs an entry for every
		// gallery.
		for (int i = 0; i < galleries.size(); i++)
		{
			MyGallery gallery = galleries.get(i).gallery;
			if (galleryEnabledStates.get(i) && !galleryTouchStates.get(i) && gallery.getCount() > 1)
			{
				// With 0 or 1 images nothing moves; otherwise the selection wraps, e.g. with 4
				// images and position 3 selected, (3 + 1) % 4 selects 0.
				gallery.setSelection((gallery.getSelectedItemPosition() + 1) % gallery.getCount(), true);
			}
		}
		// Reposts itself every 3000 ms until render or detaching removes it.
		handler.postDelayed(this, 3000);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Stops the ticker so it does not keep moving galleries after the view leaves the window.
		handler.removeCallbacks(this);
	}

	/**
	 * The gallery's grandparent view must be its GalleryLayout, or the cast throws; the selected
	 * position becomes the page shown there.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		((GalleryLayout) parent.getParent().getParent()).setPage(position);
	}

	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Every adapter item must be a ModuleItem; its link goes to ActionLauncher with null as
		// the last argument.
		ActionLauncher.launch(getContext(), ((ModuleItem) parent.getItemAtPosition(position)).link, null);
	}

	/**
	 * The text colour on a row of the given background style; 1-7 also colour the row.
	 */
	public static int applyItemBackground(ModulePageLayout layout, View view, int style)
	{
		// Styles 1 to 7 fill the row, e.g. style 2 uses BACKGROUNDS[1]; 0, negative values and 8
		// or above leave the background untouched.
		if (style > 0 && style < 8)
		{
			view.setBackgroundColor(BACKGROUNDS[style - 1]);
		}
		// The text colour is chosen apart from the fill: styles 6 and 7 get the first colour, and
		// every other style, filled or not, gets the second.
		return style == 6 || style == 7 ? 0xffffffff : 0xff333333;
	}

	public static int getContentWidth(ModulePageLayout layout)
	{
		return layout.contentWidth;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout)
	{
		return layout.colorScheme;
	}

	public static ImageSetter getImageLoader(ModulePageLayout layout)
	{
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout)
	{
		return layout.defaultImage;
	}

	public static ArrayList<Boolean> getGalleryTouchStates(ModulePageLayout layout)
	{
		return layout.galleryTouchStates;
	}

	public static ArrayList<Boolean> getGalleryEnabledStates(ModulePageLayout layout)
	{
		return layout.galleryEnabledStates;
	}
}
