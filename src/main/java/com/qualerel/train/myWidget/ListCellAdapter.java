/*
 * SimpleAdapter subclass that styles each row as the first, middle or last cell of a grouped list
 * and binds map values to child views itself. On first inflation a row stores its target views in
 * a View array tag. Binding then walks the from/to pairs: an optional ViewBinder goes first, and
 * otherwise Checkable, TextView, ImageView and RatingBar views are handled by type. Empty text
 * hides a TextView and the text "gone" hides an ImageView. setViewImage(String) tags the view with
 * its URL so TaggedImageCallback can find it again.
 */
package com.qualerel.train.myWidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.ImageLoader;
import com.qualerel.util.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * 列表项的适配器
 * 
 */
public class ListCellAdapter extends SimpleAdapter {

	private Activity activity;
	/**
	 * Read by TaggedImageCallback to find an ImageView by its URL tag.
	 */
	ListView listView;

	private List<? extends Map<String, ?>> items;
	private SimpleAdapter.ViewBinder binder;
	private int layoutId;
	private int itemLayoutId;
	private String[] fromKeys;
	private int[] toIds;
	private LayoutInflater inflater;
	/**
	 * Used only by setViewImage(String).
	 */
	private ImageLoader imageLoader;

	public ListCellAdapter(Activity activity, ListView listView,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(activity, data, resource, from, to);
		this.activity = activity;
		this.listView = listView;
		items = data;
		layoutId = resource;
		itemLayoutId = resource;
		fromKeys = from;
		toIds = to;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader();
	}

	private View createCellView(final int pos, View convertView,
			ViewGroup parent, int resource) {
		View cellView = convertView;

		// Only freshly inflated rows get a holder, so a recycled convertView must come from this
		// adapter for its tag to be the View array.
		if (convertView == null) {
			cellView = inflater.inflate(resource, parent, false);
			int[] tos = toIds;
			int cnt = tos.length;
			// An entry is null when the layout lacks that id; bindCellValues skips such entries.
			View[] holder = new View[cnt];

			for (int i = 0; i < cnt; i++) {
				holder[i] = cellView.findViewById(tos[i]);
			}

			cellView.setTag(holder);
		}

		/** 修改上下文中的每一项的背景 */
		if (pos == 0) {
			// 第一行样式
			cellView.setBackgroundResource(R.drawable.selector_cell_top);
			// With a single row, position 0 is also the last, but it gets the top style because
			// that test comes first. Padding is set after each background because setting a
			// background can replace a view's padding with the drawable's own.
			cellView.setPadding(10, 10, 10, 10);
		} else if (pos == (items.size() - 1)) {
			// 最后一行样式
			cellView.setBackgroundResource(R.drawable.selector_cell_bottom);
			cellView.setPadding(10, 10, 10, 10);
		} else {
			// 中间样式
			cellView.setBackgroundResource(R.drawable.selector_cell_middle);
			cellView.setPadding(10, 10, 10, 10);
		}

		bindCellValues(pos, cellView);
		return cellView;
	}

	private void bindCellValues(final int pos, View cellView) {
		// A null map returns early, so a recycled row keeps the values it showed before.
		Map<String, ?> dataSet = items.get(pos);
		if (dataSet == null) {
			return;
		}

		SimpleAdapter.ViewBinder binder = getViewBinder();
		View[] holder = (View[]) cellView.getTag();
		String[] from = fromKeys;
		int[] to = toIds;
		int cnt = to.length;

		for (int iTo = 0; iTo < cnt; iTo++) {
			View view = holder[iTo];
			if (view != null) {
				Object data = dataSet.get(from[iTo]);
				// Null data becomes "", so a missing key reads as empty text.
				String text = (data == null ? "" : data.toString());
				if (text == null) {
					text = "";
				}

				boolean bound = false;
				if (binder != null) {
					// A binder that returns true takes over the view completely and skips the
					// defaults below.
					bound = binder.setViewValue(view, data, text);
				}

				if (!bound) {
					if (view instanceof Checkable) {
						if (data instanceof Boolean) {
							((Checkable) view).setChecked((Boolean) data);
						} else {
							// A Checkable view accepts only Boolean data.
							throw new IllegalStateException(
									view.getClass().getName()
											+ " should be bound to a Boolean, not a "
											+ data.getClass());
						}
					} else if (view instanceof TextView) {
						// Empty text hides the TextView instead of showing a blank line; non-empty
						// text shows it again on recycled rows.
						if (null != text && !"".equals(text)) {
							((TextView) view).setVisibility(View.VISIBLE);
							setViewText((TextView) view, text);
						} else {
							((TextView) view).setVisibility(View.GONE);
						}

					} else if (view instanceof ImageView) {
						// The text "gone" hides the image and skips the rest of the binding for
						// that view.
						if ("gone".equals(text)) {
							((ImageView) view).setVisibility(View.GONE);
							continue;
						}
						((ImageView) view).setVisibility(View.VISIBLE);
						// Integer data is treated as a drawable resource id.
						if (data instanceof Integer) {
							setViewImage((ImageView) view, (Integer) data);
							((ImageView) view).setVisibility(View.VISIBLE);

						} else if (data instanceof Drawable) {
							((ImageView) view)
									.setImageDrawable((Drawable) data);
						} else {
							// Any other value, strings included, is loaded through AppUtils by its
							// text form.
							AppUtils.loadImage(((ImageView) view), text);
						}
					} else if (view instanceof RatingBar) {
						// Defaults to five stars when the text is not a number; for example ""
						// throws in parseFloat and leaves 5.0.
						float rating = 5.0f;
						try {
							rating = Float.parseFloat(text);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						((RatingBar) view).setRating(rating);
					} else {
						// Views of any other type are rejected.
						throw new IllegalStateException(
								view.getClass().getName()
										+ " is not a "
										+ " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// Always inflates the single item layout given to the constructor.
		return createCellView(pos, convertView, parent, itemLayoutId);
	}

	@Override
	public void setViewImage(ImageView v, int value) {
		v.setImageResource(value);
	}

	@Override
	public void setViewImage(ImageView v, String value) {
		// The URL is stored as the tag before loading so the callback can find this view later. A
		// null result leaves the image as it is.
		v.setTag(value);
		Drawable img = imageLoader.getDrawable(value,
				new TaggedImageCallback(this));
		if (img != null) {
			v.setImageDrawable(img);
		}
	}

}
