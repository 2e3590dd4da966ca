/*
 * Shows a horizontally scrolling row of breadcrumb labels, with optional fixed labels before and
 * after the real items. It highlights the selected item and reports taps to registered listeners.
 * setItems builds a fresh adapter each time and passes it the view's own listener list. Listeners
 * added later are therefore still notified. A tap updates the adapter's selection and rebinds
 * every row so the highlighting moves with it.
 */
package pl.zallavan.breadcrumbs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import pl.zallavan.R;
import pl.zallavan.model.entities.BreadcrumbItem;
import pl.zallavan.views.TypefaceProvider;

public class BreadcrumbsVerticalView extends RecyclerView {

	private List<BreadcrumbSelectionListener> listeners;
	private BreadcrumbAdapter adapter;

	public BreadcrumbsVerticalView(Context context) {
		super(context);
		init();
	}

	public BreadcrumbsVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Sizing is declared fixed, so changes to the adapter's contents do not trigger a new
		// layout of the whole view.
		setHasFixedSize(true);
		// Created once per view and shared by reference with every adapter that setItems creates.
		listeners = new LinkedList<>();
	}

	public void addBreadcrumbItemSelectedListener(BreadcrumbSelectionListener breadcrumbSelectionListener) {
		listeners.add(breadcrumbSelectionListener);
	}

	public void setItems(List<BreadcrumbItem> items, BreadcrumbItem selectedItem, String firstLabel, String lastItemLabel) {
		// Each call replaces the layout manager and the adapter, so any selection made by tapping
		// is discarded.
		if(getContext() != null) {
			setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
			adapter = new BreadcrumbAdapter(listeners, getContext(), items, selectedItem, firstLabel, lastItemLabel);
			setAdapter(adapter);
			// Scrolls to the selected item's index in items, before the offset for a leading
			// static label is added.
			scrollToPosition(items.indexOf(selectedItem));
		}
	}

	/**
	 * Adapter positions run: the optional first static label, then items in order, then the
	 * optional last static label. For example, 3 items with both labels give positions 0 to 4, and
	 * items[0] sits at position 1.
	 */
	private static class BreadcrumbAdapter extends RecyclerView.Adapter {

		private final List<BreadcrumbItem> items;
		private List<BreadcrumbSelectionListener> listeners;
		private final Context context;
		private BreadcrumbItem selectedItem;
		private final String lastLabel;
		private final String firstLabel;
		private BreadcrumbItem firstItem;
		private BreadcrumbItem lastItem;

		/**
		 * firstLabel and lastLabel are assigned before the check below because getItemCount reads
		 * them.
		 */
		BreadcrumbAdapter(List<BreadcrumbSelectionListener> listeners, Context context, List<BreadcrumbItem> items, BreadcrumbItem selectedItem, String firstLabel, String lastLabel) {
			this.items = items;
			this.listeners = listeners;
			this.context = context;
			this.selectedItem = selectedItem;
			this.lastLabel = lastLabel;
			this.firstLabel = firstLabel;

			//if the static element is hanging, set the previous element as the selected one
			if(items.indexOf(selectedItem) == getItemCount() - 1) {
				if(getItemCount() - 2 >= 0) {
					this.selectedItem = items.get(getItemCount() - 2);
				} else {
					this.selectedItem = null;
				}
			}
			// Static items get fixed ids, "" for the first and "lastStaticElem" for the last.
			// Selection styling compares items by id.
			firstItem = new StaticBreadcrumbItem(firstLabel, "");
			lastItem = new StaticBreadcrumbItem(lastLabel, "lastStaticElem");
		}

		@Override
		public int getItemCount() {
			// Each label that is not null adds one row around the real items.
			return items.size() + (firstLabel != null ? 1 : 0) + (lastLabel != null ? 1: 0);
		}

		@Override
		public BreadcrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context)
					.inflate(R.layout.item_breadcrumb_normal, parent, false);
			return new BreadcrumbViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			// Every visual property is set on each bind because holders are recycled and may still
			// carry the styling of another position.
			final int lastItemIdx = getItemCount() - 1;
			final BreadcrumbItem item;
			if(position == 0 && firstLabel != null) {
				item = firstItem;
			} else if(position == lastItemIdx && lastLabel != null) {
				item = lastItem;
			} else {
				// Subtracts one when a first label occupies position 0, so adapter position 2 maps
				// to items[1].
				item = items.get(position - (firstLabel != null ? 1 : 0));
			}
			BreadcrumbViewHolder viewHolder = (BreadcrumbViewHolder) holder;
			viewHolder.label.setText(item.getName());
			viewHolder.separator.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
			viewHolder.separator.setAlpha(1f);
			viewHolder.label.setAlpha(1);

			// Position 0 has no preceding crumb, so its separator is hidden but still takes up
			// space.
			if(position == 0) {
				viewHolder.separator.setVisibility(INVISIBLE);
			} else {
				viewHolder.separator.setVisibility(VISIBLE);
			}

			// The last static label is bold and fully opaque. Other items are dimmed unless their
			// id matches the selected one; with no selected item, all of them are dimmed.
			if(position == getItemCount() - 1 && lastLabel != null) {
				viewHolder.label.setTypeface(TypefaceProvider.getBold());
				viewHolder.separator.setAlpha(0.7f);
				viewHolder.itemView.setAlpha(1f);
			} else if (selectedItem == null || !item.getId().equals(selectedItem.getId()) ) {
				viewHolder.label.setTypeface(TypefaceProvider.getRegular());
				viewHolder.itemView.setAlpha(0.7f);
			} else {
				holder.itemView.setAlpha(1f);
				viewHolder.label.setTypeface(TypefaceProvider.getSemiBold());
			}

			viewHolder.label.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			// The separator is scaled to half the label's unconstrained height; for example, a
			// 40-pixel label gives a 20 by 20 separator.
			viewHolder.separator.getLayoutParams().height = (int) (viewHolder.label.getMeasuredHeight() * 0.5);
			viewHolder.separator.getLayoutParams().width = (int) (viewHolder.label.getMeasuredHeight() * 0.5);
			viewHolder.separator.requestLayout();

			// The trailing static label is never clickable, so only positions before it can change
			// the selection.
			if(position == lastItemIdx && lastLabel != null) {
				viewHolder.itemView.setOnClickListener(null);
				viewHolder.itemView.setClickable(false);
			} else {
				viewHolder.itemView.setClickable(true);
				viewHolder.itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Maps the tapped position back to an items index: -1 means the first
						// static label, and an index past the end means the last one.
						int itemIdx = position - (firstLabel != null ? 1 : 0);
						if(itemIdx >= 0 && itemIdx < items.size()) {
							selectedItem = items.get(itemIdx);
						} else {
							if(itemIdx == -1) {
								selectedItem = firstItem;
							} else {
								selectedItem = lastItem;
							}
						}
						for (BreadcrumbSelectionListener listener : listeners) {
							// A tap on the leading static label goes to onStaticItemSelected.
							// Every other tap goes to onItemSelected with the items index.
							if(position == 0 && firstLabel != null) {
								listener.onStaticItemSelected(firstItem);
							} else {
								listener.onItemSelected(selectedItem, position - (firstLabel != null ? 1 : 0));
							}
						}
						// Rebinds all rows so the old and new selection are restyled; without it,
						// the previous highlight would stay on screen.
						notifyDataSetChanged();
					}
				});
			}
		}

		private static class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
			TextView label;
			ImageView separator;

			BreadcrumbViewHolder(View itemView) {
				super(itemView);
				label = itemView.findViewById(R.id.breadcrumb_label);
				separator = itemView.findViewById(R.id.ic_opinion_app_bg);
			}
		}
	}

	/**
	 * A fixed entry that is not part of the items list, used for the leading and trailing labels.
	 */
	private static class StaticBreadcrumbItem implements BreadcrumbItem {

		private final String name;
		private final String itemId;

		StaticBreadcrumbItem(String name, String itemId) {
			this.name = name;
			this.itemId = itemId;
		}

		@Override
		public String getId() {
			return itemId;
		}

		@Override
		public String getName() {
			return name;
		}
	}

	/**
	 * Implemented by callers of addBreadcrumbItemSelectedListener; every registered listener is
	 * called in order for each tap.
	 */
	public interface BreadcrumbSelectionListener {
		void onStaticItemSelected(BreadcrumbItem item);
		void onItemSelected(BreadcrumbItem item, int position);
	}

}
