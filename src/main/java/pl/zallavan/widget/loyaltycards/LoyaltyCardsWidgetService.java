/*
 * Supplies the rows of the loyalty-cards widget list. The system binds this service with the
 * intent set as the remote adapter, and each such intent gets its own LoyaltyCardsViewFactory. The
 * factory holds the card list from LoyaltyCardRepository and builds one row per card, choosing a
 * custom photo, a retailer logo or a placeholder and drawing a colored card background next to it.
 * Built rows are cached by position until onDataSetChanged, which the provider triggers after each
 * update, reloads the cards. Each row carries a fill-in intent with its position that completes
 * the provider's click template.
 */
package pl.zallavan.widget.loyaltycards;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.WidgetUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.model.entities.LoyaltyCard;

import loyalty.LoyaltyCardRepository;

import imaging.ImageLoader;

public class LoyaltyCardsWidgetService extends RemoteViewsService {

    private static final String className = LoyaltyCardsWidgetService.class.getName();

    static String getClassName() {
        return className;
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new LoyaltyCardsViewFactory(this.getApplicationContext(), intent);
    }

    /**
     * Cache entry that wraps one built row.
     */
    static class ViewHolder {
        RemoteViews views;
    }

    /**
     * Row count, item ids and views all index into cards, so they change together only when
     * onDataSetChanged replaces the list.
     */
    private class LoyaltyCardsViewFactory implements RemoteViewsFactory {

        private final Context context;
        private List<LoyaltyCard> cards;
        private int widgetId;
        int imageSize;
        /**
         * Keyed by row position; onDataSetChanged clears it before reloading so a cached row never
         * shows a card that has moved to a different position.
         */
        @NonNull
        private final Map<Integer, ViewHolder> viewCache = new HashMap<>();

        LoyaltyCardsViewFactory(Context context, Intent intent) {
            LoyaltyCardsWidgetService.getClassName();
            this.context = context;
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            cards = LoyaltyCardRepository.getCards(context);
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host use its default loading view while getViewAt runs.
            return null;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            viewCache.clear();
            cards = LoyaltyCardRepository.getCards(context);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // A cached row is returned as is; the fill-in intent below was set on that same
            // object, so the cached row already includes it.
            if (viewCache.containsKey(position)) {
                return viewCache.get(position).views;
            }

            ViewHolder holder = new ViewHolder();
            LoyaltyCard card = cards.get(position);

            RemoteViews views = new RemoteViews(context.getPackageName(), 2131558467);

            try {
                // imageSize is the square bound used by both BitmapScaler and cropCircle.
                imageSize = WidgetUtils.dpToPx(context, 50f);

                String logoUrl = "";
                boolean custom = false;

                // Image priority is the card's custom photo, cropped to a circle with no padding;
                // then the retailer logo with dpToPx(7) padding; otherwise, or when loading yields
                // null, a placeholder with dpToPx(10) padding and a plain white background.
                if (card.getCustomCardPhotoUrl() != null && !"".equals(card.getCustomCardPhotoUrl())) {
                    logoUrl = card.getCustomCardPhotoUrl();
                    custom = true;
                } else if (card.getRetailer() != null && card.getRetailer().getLogoUrl() != null && !"".equals(card.getRetailer().getLogoUrl())) {
                    logoUrl = card.getRetailer().getLogoUrl();
                }
                int padding = 0;
                if (logoUrl.equals("")) {
                    views.setImageViewBitmap(2131363419, createPlaceholderBitmap());
                    views.setImageViewBitmap(2131363414, createDefaultCardBitmap(card));
                    padding = WidgetUtils.dpToPx(context, 10f);
                } else {
                    Bitmap bm = new BitmapScaler(imageSize, imageSize).scale(ZallavanApplicationBase.getAppComponent().getImageLoader().load(logoUrl));

                    if (bm != null) {
                        views.setImageViewBitmap(2131363419, custom ? ImageLoader.cropCircle(bm, imageSize) : bm);
                        if (!custom) padding = WidgetUtils.dpToPx(context, 7f);
                        views.setImageViewBitmap(2131363414, createCardBitmap(card));
                    } else {
                        views.setImageViewBitmap(2131363419, createPlaceholderBitmap());
                        views.setImageViewBitmap(2131363414, createDefaultCardBitmap(card));
                        padding = WidgetUtils.dpToPx(context, 10f);
                    }
                }
                views.setViewPadding(2131363419, padding, padding, padding, padding);
            } catch (Exception e) {
                // Any exception, such as a bad color string in Color.parseColor or a failed
                // drawable cast, is printed, and the row is still cached and returned with
                // whatever was set before the failure.
                e.printStackTrace();
            }
            holder.views = views;
            viewCache.put(position, holder);

            Bundle extras = new Bundle();
            // The provider's onReceive reads "extraItem" as the tapped card's index in the
            // repository list.
            extras.putInt("extraItem", position);
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            views.setOnClickFillInIntent(2131363419, fillInIntent);

            return views;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; because hasStableIds is true, the host may reuse a row view
            // whose id matches.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Falls back to the white color resource when there is no retailer, no color string, or a
         * parsed value of 0 or -1. For example, "#00000000" parses to 0 and "#FFFFFFFF" parses to
         * -1, so both become white.
         */
        private int getCardColor(LoyaltyCard card) {
            int color;

            if (card.getRetailer() != null) {
                if (card.getRetailer().getBackgroundColor() == null) {
                    color = -1;
                } else {
                    color = Color.parseColor(card.getRetailer().getBackgroundColor());
                }

                if (color == 0 || color == -1) {
                    color = context.getResources().getColor(android.R.color.white);
                }
            } else {
                color = context.getResources().getColor(android.R.color.white);
            }

            return color;
        }

        /**
         * Tints shape drawable 2131230934 with SRC_IN, which keeps the shape's alpha and replaces
         * its color, then draws it into a new 100 by 100 ARGB_8888 bitmap. The cast expects the
         * resource to be a GradientDrawable.
         */
        private Bitmap createCardBitmap(LoyaltyCard card) {
            Drawable rectShape = getResources().getDrawable(2131230934);
            rectShape.setColorFilter(getCardColor(card), PorterDuff.Mode.SRC_IN);
            GradientDrawable gDrawable = (GradientDrawable) rectShape;

            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            gDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gDrawable.draw(canvas);

            return bitmap;
        }

        /**
         * Draws the same shape as createCardBitmap, but always tinted with the white color
         * resource.
         */
        private Bitmap createDefaultCardBitmap(LoyaltyCard card) {
            Drawable rectShape = getResources().getDrawable(2131230934);
            rectShape.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
            GradientDrawable gDrawable = (GradientDrawable) rectShape;
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            gDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gDrawable.draw(canvas);

            return bitmap;
        }

        /**
         * Draws bitmap drawable 2131231063, tinted with color 2131100532, stretched to fill a 100
         * by 100 bitmap.
         */
        private Bitmap createPlaceholderBitmap() {
            Drawable image = getResources().getDrawable(2131231063);
            image.setColorFilter(getResources().getColor(2131100532), PorterDuff.Mode.SRC_IN);
            BitmapDrawable bm = (BitmapDrawable) image;
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            bm.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            bm.draw(canvas);

            return bitmap;
        }
    }

    private static class BitmapScaler {
        // Scales a bitmap to fit the target size while keeping its aspect ratio

        int targetWidth;
        int targetHeight;

        BitmapScaler(int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Nullable
        public Bitmap scale(@Nullable Bitmap bitmap) {
            if (bitmap == null) return null;
            // Given bitmap, return a new bitmap sized proportionately
            int newWidth;
            int newHeight;

            // The longer side is set to the target and the other is scaled by the aspect ratio,
            // truncated toward zero; a 200 by 100 input with target 50 gives 50 by 25, and a
            // square 80 by 80 input takes the else branch and gives 50 by 50.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                newWidth = targetWidth;
                newHeight = (int) (newWidth * ((double) bitmap.getHeight() / (double) bitmap.getWidth()));
            } else {
                newHeight = targetHeight;
                newWidth = (int) (newHeight * ((double) bitmap.getWidth() / (double) bitmap.getHeight()));
            }

            Bitmap result = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);

            // Bitmap.createScaledBitmap() can return a different bitmap
            if (result != bitmap) {
                // The input is recycled whenever a different bitmap is returned, so callers must
                // not use the input afterward.
                bitmap.recycle();
            }

            return result;
        }
    }
}
