/*
 * Renders a list of OrderItem coupons with one of three row layouts, chosen per item by its type
 * and kind fields. getView picks a layout and reuses the recycled row only when its tag holds the
 * matching holder class. Otherwise it inflates a fresh row and caches its child views in a new
 * holder, then fills the views from the item. Detailed rows get accept and reject click listeners
 * that capture the item and reach the owning activity through the package-visible activity field.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.MyCouponActivity;
import cn.ralrotra.client3368379.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the click listeners can pass it to MyCouponActivity.acceptCoupon and
	 * rejectCoupon; also the source of the format strings below.
	 */
	final MyCouponActivity activity;
	private LayoutInflater inflater;

	private Context context;
	/**
	 * Raw list that getView casts element by element to OrderItem; the adapter keeps the caller's
	 * list object itself, so changes the caller makes are seen by getCount and getItem.
	 */
	private ArrayList coupons;

	public CouponAdapter(MyCouponActivity paramCouponActivity, Context paramContext, ArrayList paramList)
	{
		activity = paramCouponActivity;
		coupons = paramList;
		context = paramContext;
		// The inflater is built once from the context passed here, which also supplies the
		// drawables and validity strings below.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		return coupons.size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return coupons.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		// Uses the position itself as id, so an item's id changes when items before it are added
		// or removed.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// Items whose type is not 1, 2 or 3 fall to the default branch, which returns the passed
		// view unchanged.
		OrderItem orderItem = (OrderItem) coupons.get(paramInt);
		CouponViewHolder cv;
		SimpleCouponViewHolder cv2;
		ExtendedCouponViewHolder cv3;
		switch (orderItem.type)
		{
			default:
				break;
			case 2: // '\002'
				// Type 2: a nonzero kind gets the extended layout, kind 0 the simple layout.
				if (orderItem.kind != 0)
				{
					// The instanceof check matters because rows of all three layouts share one
					// recycler; a row tagged with another holder class is discarded and a new one
					// inflated.
					if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof ExtendedCouponViewHolder))
					{
						cv3 = (ExtendedCouponViewHolder) paramView.getTag();
					} else
					{
						cv3 = new ExtendedCouponViewHolder(activity);
						paramView = inflater.inflate(R.layout.coupon_ext_item_layout, null);
						cv3.icon = (ImageView) paramView.findViewById(R.id.icon_imageView);
						cv3.title = (TextView) paramView.findViewById(R.id.title_textView);
						cv3.price = (TextView) paramView.findViewById(R.id.coupon_price);
						cv3.amount = (TextView) paramView.findViewById(R.id.comment_badge);
						cv3.note = (TextView) paramView.findViewById(R.id.desc_textView);
						cv3.detailButton = (TextView) paramView.findViewById(R.id.primary_button_textView);
						cv3.actionButton = (TextView) paramView.findViewById(R.id.secondary_button_textView);
						cv3.discount = (TextView) paramView.findViewById(R.id.coupon_discount);
						// Storing the holder in the tag lets later calls skip the findViewById
						// lookups.
						paramView.setTag(cv3);
					}
					// Type 2 extended rows always hide the discount and price views, so the price
					// text set below stays invisible.
					cv3.discount.setVisibility(View.GONE);
					cv3.price.setVisibility(View.GONE);
					cv3.title.setText(orderItem.title);
					cv3.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_offer_icon));
					if (orderItem.price != null)
					{
						cv3.price.setText(orderItem.price.getText());
					}
					// coupon_amount is a format string filled with the item's amount and unit, in
					// that order.
					cv3.amount.setText(String.format(activity.getResources().getString(R.string.coupon_amount), new Object[]
					{ orderItem.amount, orderItem.unit }));
					// A null or empty note leaves the note view's text as it is.
					if (orderItem.note == null || orderItem.note.equals(""))
					{
					} else
					{
						cv3.note.setText(orderItem.note);
					}
					// The Alt listeners are used only for type 2 rows; they call the same accept
					// and reject methods with the item's kind.
					cv3.detailButton.setOnClickListener(new CouponPrimaryClickListenerAlt(this, orderItem));
					cv3.actionButton.setOnClickListener(new CouponSecondaryClickListenerAlt(this, orderItem));
					break;
				}
				// Reached for type 2 with kind 0: a title, the offer icon and a one-line validity
				// status.
				if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof SimpleCouponViewHolder))
				{
					cv2 = (SimpleCouponViewHolder) paramView.getTag();
				} else
				{
					cv2 = new SimpleCouponViewHolder(activity);
					paramView = inflater.inflate(R.layout.coupon_simple_item_layout, null);
					cv2.icon = (ImageView) paramView.findViewById(R.id.icon_imageView);
					cv2.title = (TextView) paramView.findViewById(R.id.title_textView);
					cv2.status = (TextView) paramView.findViewById(R.id.coupon_status);
					paramView.setTag(cv2);
				}
				cv2.title.setText(orderItem.title);
				cv2.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_offer_icon));
				// With a period, the status is the coupon_validity label followed by start and
				// end, each with every '-' turned into '.', joined by one '-'; without a period
				// the coupon_validity_net text follows the label instead.
				if (orderItem.hasPeriod)
				{
					cv2.status.setText((new StringBuilder()).append(context.getResources().getString(R.string.coupon_validity))
							.append(orderItem.startDate.replace("-", ".")).append("-").append(orderItem.endDate.replace("-", ".")).toString());
				} else
				{
					cv2.status.setText((new StringBuilder()).append(context.getResources().getString(R.string.coupon_validity))
							.append(context.getResources().getString(R.string.coupon_validity_net)).toString());
				}
				break;
			case 1: // '\001'
			case 3: // '\003'
				Drawable drawable;
				// Types 1 and 3 share this branch; a nonzero kind gets the extended layout with
				// price and discount, kind 0 the compact coupon_item_layout.
				if (orderItem.kind != 0)
				{
					if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof ExtendedCouponViewHolder))
					{
						cv3 = (ExtendedCouponViewHolder) paramView.getTag();
					} else
					{
						cv3 = new ExtendedCouponViewHolder(activity);
						paramView = inflater.inflate(R.layout.coupon_ext_item_layout, null);
						cv3.icon = (ImageView) paramView.findViewById(R.id.icon_imageView);
						cv3.title = (TextView) paramView.findViewById(R.id.title_textView);
						cv3.price = (TextView) paramView.findViewById(R.id.coupon_price);
						cv3.amount = (TextView) paramView.findViewById(R.id.comment_badge);
						cv3.note = (TextView) paramView.findViewById(R.id.desc_textView);
						cv3.detailButton = (TextView) paramView.findViewById(R.id.primary_button_textView);
						cv3.actionButton = (TextView) paramView.findViewById(R.id.secondary_button_textView);
						cv3.discount = (TextView) paramView.findViewById(R.id.coupon_discount);

						paramView.setTag(cv3);
					}
					cv3.title.setText(orderItem.title);
					// Only the icon differs between the two types: coupon_icon for 1,
					// giftitem_icon for 3.
					if (orderItem.type == 1)
					{
						cv3.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
					} else if (orderItem.type == 3)
					{
						cv3.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.giftitem_icon));
					}
					// Price is made visible again because a recycled extended row may come from a
					// type 2 item, which hid it.
					cv3.price.setVisibility(View.VISIBLE);
					if (orderItem.price != null)
					{
						cv3.price.setText(orderItem.price.getText());
					}
					cv3.amount.setText(String.format(activity.getResources().getString(R.string.coupon_amount), new Object[]
					{ orderItem.amount, orderItem.unit }));

					if (orderItem.note != null && !orderItem.note.equals(""))
					{
						cv3.note.setText(orderItem.note);
					}

					// discount_mark is filled with the discount's value; with no discount the view
					// is hidden so a recycled row shows no stale badge.
					if (orderItem.discount != null)
					{
						cv3.discount.setVisibility(View.VISIBLE);
						cv3.discount.setText(String.format(activity.getResources().getString(R.string.discount_mark), new Object[]
						{ orderItem.discount.value }));
					} else
					{
						cv3.discount.setVisibility(View.GONE);
					}
					cv3.detailButton.setOnClickListener(new CouponPrimaryClickListener(this, orderItem));
					cv3.actionButton.setOnClickListener(new CouponSecondaryClickListener(this, orderItem));
				} else
				{
					if (paramView != null && paramView.getTag() != null && (paramView.getTag() instanceof CouponViewHolder))
						cv = (CouponViewHolder) paramView.getTag();
					else
					{
						cv = new CouponViewHolder(activity);
						paramView = inflater.inflate(R.layout.coupon_item_layout, null);
						cv.icon = (ImageView) paramView.findViewById(R.id.icon_imageView);
						cv.title = (TextView) paramView.findViewById(R.id.title_textView);
						cv.price = (TextView) paramView.findViewById(R.id.coupon_price);
						// In this layout the comment_badge view carries the discount, whereas the
						// extended layout uses it for the amount.
						cv.discount = (TextView) paramView.findViewById(R.id.comment_badge);
						cv.validity = (TextView) paramView.findViewById(R.id.coupon_status);
						paramView.setTag(cv);
					}
					cv.title.setText(orderItem.title);
					if (orderItem.price != null)
					{
						cv.price.setText(orderItem.price.getText());
					}
					if (orderItem.discount != null)
					{
						cv.discount.setVisibility(View.VISIBLE);
						cv.discount.setText(String.format(activity.getResources().getString(R.string.discount_mark), new Object[]
						{ orderItem.discount.value }));
					} else
					{
						cv.discount.setVisibility(View.GONE);
					}
					// Same validity text rule as the simple type 2 row.
					if (orderItem.hasPeriod)
					{
						cv.validity.setText((new StringBuilder()).append(context.getResources().getString(R.string.coupon_validity))
								.append(orderItem.startDate.replace("-", ".")).append("-").append(orderItem.endDate.replace("-", ".")).toString());
					} else
					{
						cv.validity.setText((new StringBuilder()).append(context.getResources().getString(R.string.coupon_validity))
								.append(context.getResources().getString(R.string.coupon_validity_net)).toString());
					}
					if (orderItem.type == 1)
					{
						drawable = context.getResources().getDrawable(R.drawable.coupon_icon);
						cv.icon.setImageDrawable(drawable);
					} else if (orderItem.type == 3)
					{
						drawable = context.getResources().getDrawable(R.drawable.giftitem_icon);
						cv.icon.setImageDrawable(drawable);
					}
				}
				break;
		}
		// Returns the filled row, whether recycled or freshly inflated.
		return paramView;
	}
}
