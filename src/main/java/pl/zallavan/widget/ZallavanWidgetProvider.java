/*
 * Builds the home-screen widget whose buttons each open MainActivity with a different action
 * string, and reports widget enable and delete events to analytics. onUpdate fills one RemoteViews
 * from layout 2131558468, attaches a click PendingIntent to each of five views through
 * setClickIntent, and pushes that same view set to every widget id it is given.
 */
package pl.zallavan.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.redesign.MainActivity;

import common.AnalyticsEvents;

public class ZallavanWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558468);

        // Only the search intent carries FLAG_ACTIVITY_SINGLE_TOP, so a MainActivity already at
        // the top of its task receives it through onNewIntent instead of a new instance being
        // created.
        Intent searchIntent = new Intent(context, MainActivity.class);
        searchIntent.setPackage("pl.zallavan");
        searchIntent.setAction("widgetSearch");
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setClickIntent(context, views, 2131363409, searchIntent);

        Intent scanIntent = new Intent(context, MainActivity.class);
        scanIntent.setPackage("pl.zallavan");
        scanIntent.setAction("widgetScan");
        setClickIntent(context, views, 2131363408, scanIntent);

        Intent clipboardIntent = new Intent(context, MainActivity.class);
        clipboardIntent.setPackage("pl.zallavan");
        clipboardIntent.setAction("widgetClipboard");
        setClickIntent(context, views, 2131363405, clipboardIntent);

        Intent loyaltyCardsIntent = new Intent(context, MainActivity.class);
        loyaltyCardsIntent.setPackage("pl.zallavan");
        loyaltyCardsIntent.setAction("widgetLoyaltyCards");
        setClickIntent(context, views, 2131363407, loyaltyCardsIntent);

        Intent openAppIntent = new Intent(context, MainActivity.class);
        openAppIntent.setPackage("pl.zallavan");
        openAppIntent.setAction("widgetOpenApp");
        setClickIntent(context, views, 2131363406, openAppIntent);

        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * Every PendingIntent here uses request code 0, yet they stay separate because
     * Intent.filterEquals compares actions and each button's action differs. FLAG_IMMUTABLE keeps
     * the widget host from altering the intent.
     */
    private static void setClickIntent(Context context, RemoteViews views, int viewId, Intent intent) {
        intent.setPackage("pl.zallavan");
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(viewId, pending);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        ZallavanApplicationBase.getAppComponent().getAnalytics().track(AnalyticsEvents.WidgetDeleted.INSTANCE);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        // onEnabled runs when the first instance of this widget is placed, so this event counts
        // the first placement, while onDeleted runs for each batch of removed instances.
        ZallavanApplicationBase.getAppComponent().getAnalytics().track(AnalyticsEvents.WidgetEnabled.INSTANCE);
        super.onEnabled(context);
    }
}
