/*
 * Drives the loyalty-cards widget: each update picks a layout and content from the login state and
 * the number of stored cards, and taps on list rows come back to this provider as a broadcast that
 * opens the card's details screen. Row contents come from LoyaltyCardsWidgetService, bound per
 * widget through setRemoteAdapter, and its fill-in intents supply the "extraItem" position that
 * onReceive reads. onAppWidgetOptionsChanged reruns the full update and then adjusts one view by
 * width. Enable and delete events are sent to analytics.
 */
package pl.zallavan.widget.loyaltycards;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import utils.WidgetUtils;

import java.util.List;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.loyaltycards.carddetails.LoyaltyCardDetailsActivity;
import pl.zallavan.model.entities.LoyaltyCard;
import pl.zallavan.model.events.bundles.LoyaltyCardDetailsBundle;
import pl.zallavan.redesign.MainActivity;

import loyalty.LoyaltyCardRepository;

import common.AnalyticsEvents;

public class LoyaltyCardsWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget id is rebuilt on its own, since the remote adapter intent and the click
        // template both carry that id.
        for (int id : appWidgetIds) {
            updateWidget(id, context, appWidgetManager);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // OPTION_APPWIDGET_MAX_WIDTH is given in dp; if the bundle lacks the key, getInt returns
        // 0, which is under 350 and hides the view.
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        // The width check only applies to layout 2131558466, the one used at five or more cards.
        // Under 350 the view 2131363418 is hidden. updateWidget sends the full update first, and a
        // partial update then merges just this visibility change into it.
        updateWidget(appWidgetId, context, appWidgetManager);
        if (shouldShowFullLayout(context)) {
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131558466);

            if (maxWidth < 350) {
                views.setViewVisibility(2131363418, View.GONE);
            } else {
                views.setViewVisibility(2131363418, View.VISIBLE);
            }

            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Chooses one of four states: logged out shows a login prompt; logged in with zero cards shows
     * an add-card prompt; one to four cards use list layout 2131558465; five or more use layout
     * 2131558466. Every logged-in state ends at the shared OPEN_APP binding and updateAppWidget
     * below. Example: with 7 cards the last branch runs, and shouldShowFullLayout also returns
     * true for the same widget.
     */
    private void updateWidget(int appWidgetId, @NonNull Context context, @NonNull AppWidgetManager appWidgetManager) {
        final boolean isLogged = ZallavanApplicationBase.getAppComponent().getSession().isLoggedIn();
        RemoteViews views;

        // When logged out, the card list is never read; the prompt view 2131363415 acts as the
        // login button, and the method returns after its own update.
        if (!isLogged) {
            views = new RemoteViews(context.getPackageName(), 2131558465);
            views.setViewVisibility(2131363415, View.VISIBLE);
            views.setTextViewText(2131363415, context.getResources().getString(2131952124));
            Intent intent = createButtonIntent(context, LoyaltyCardButton.LOGIN_BUTTON);
            intent.setPackage("pl.zallavan");
            setClickIntent(context, views, 2131363415, intent);

            setClickIntent(context, views, 2131363406, createButtonIntent(context, LoyaltyCardButton.OPEN_APP));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            return;
        }
        List<LoyaltyCard> loyaltyCards = LoyaltyCardRepository.getCards(context);

        if (loyaltyCards.size() == 0) {
            views = new RemoteViews(context.getPackageName(), 2131558465);
            views.setViewVisibility(2131363415, View.VISIBLE);
            views.setTextViewText(2131363415, context.getResources().getString(2131952122));

            Intent intent = createButtonIntent(context, LoyaltyCardButton.ADD_NEW_CARD_BUTTON);
            intent.setPackage("pl.zallavan");

            setClickIntent(context, views, 2131363415, intent);
        } else if (loyaltyCards.size() < 5) {
            // The two list branches differ only in layout: the prompt view is hidden so that list
            // 2131363416 shows.
            views = new RemoteViews(context.getPackageName(), 2131558465);
            views.setViewVisibility(2131363415, View.GONE);

            Intent widgetIntent = new Intent(context, LoyaltyCardsWidgetService.class);
            widgetIntent.setPackage("pl.zallavan");
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Encoding the intent, extras included, into its data URI makes it differ per widget
            // id, because filterEquals ignores extras; this lets each widget get its own
            // RemoteViewsFactory.
            widgetIntent.setData(Uri.parse(widgetIntent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(2131363416, widgetIntent);

            Intent widgetListClickIntent = new Intent(context, LoyaltyCardsWidgetProvider.class);
            widgetListClickIntent.setPackage("pl.zallavan");
            widgetListClickIntent.setAction("listElementOnClickAction");
            widgetListClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            widgetIntent.setData(Uri.parse(widgetIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // The template broadcast returns to this provider with action
            // "listElementOnClickAction", and each row's fill-in intent adds its "extraItem"
            // position before delivery.
            PendingIntent listClickPendingIntent = PendingIntent.getBroadcast(context, 0, widgetListClickIntent, getPendingIntentFlags());

            views.setPendingIntentTemplate(2131363416, listClickPendingIntent);

            // This makes the service factory run onDataSetChanged, which reloads the cards and
            // clears its row cache.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, 2131363416);
        } else {
            Intent widgetIntent = new Intent(context, LoyaltyCardsWidgetService.class);
            widgetIntent.setPackage("pl.zallavan");
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            widgetIntent.setData(Uri.parse(widgetIntent.toUri(Intent.URI_INTENT_SCHEME)));
            views = new RemoteViews(context.getPackageName(), 2131558466);
            views.setViewVisibility(2131363415, View.GONE);
            views.setRemoteAdapter(2131363416, widgetIntent);

            Intent widgetListClickIntent = new Intent(context, LoyaltyCardsWidgetProvider.class);
            widgetListClickIntent.setPackage("pl.zallavan");
            widgetListClickIntent.setAction("listElementOnClickAction");
            widgetListClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            widgetIntent.setData(Uri.parse(widgetIntent.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent listClickPendingIntent = PendingIntent.getBroadcast(context, 0, widgetListClickIntent, getPendingIntentFlags());

            views.setPendingIntentTemplate(2131363416, listClickPendingIntent);

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, 2131363416);
        }

        setClickIntent(context, views, 2131363406, createButtonIntent(context, LoyaltyCardButton.OPEN_APP));

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts, such as updates and
        // deletions, to the callbacks above; list taps fall through to the check below.
        super.onReceive(context, intent);

        if (intent.getAction().equals("listElementOnClickAction")) {
            final boolean isLogged = ZallavanApplicationBase.getAppComponent().getSession().isLoggedIn();

            // The session is checked again at tap time because the list rows were built by an
            // earlier update; when logged out, WidgetUtils.startLogin runs instead of opening a
            // card.
            if (!isLogged) {
                WidgetUtils.startLogin(context, LoyaltyCardsWidgetProvider.class);
                return;
            }
            int position = intent.getIntExtra("extraItem", 0);

            Intent cardsIntent = createButtonIntent(context, LoyaltyCardButton.SHOW_CARD_DETAILS);

            // A missing extra reads as position 0. A position at or past the list size, for
            // example 5 when only 4 cards remain, skips the bundle, so the details activity opens
            // without a "bundle" extra.
            if (position < LoyaltyCardRepository.getCards(context).size() && LoyaltyCardRepository.getCards(context).get(position) != null) {
                LoyaltyCard card = LoyaltyCardRepository.getCards(context).get(position);

                LoyaltyCardDetailsBundle bundle = new LoyaltyCardDetailsBundle(card);
                bundle.isFromWidget = true;
                cardsIntent.putExtra("bundle", bundle);
            }

            // The open event is tracked even when no card bundle was attached.
            ZallavanApplicationBase.getAppComponent().getAnalytics().track(AnalyticsEvents.LoyaltyCardOpened.INSTANCE);
            context.startActivity(cardsIntent);
        }
    }

    /**
     * Maps each button to its launch intent; the MainActivity cases clear the task and start a new
     * one, each with its own action. SHOW_CARD_DETAILS has no action, and FLAG_ACTIVITY_NO_HISTORY
     * keeps the details screen off the back stack once the user leaves it. FLAG_ACTIVITY_NEW_TASK
     * is required for the startActivity call in onReceive, which runs from a non-activity context.
     */
    private Intent createButtonIntent(Context context, LoyaltyCardButton button) {
        Intent intent = null;
        switch (button) {
            case LOGIN_BUTTON:
                intent = new Intent(context, MainActivity.class);
                intent.setPackage("pl.zallavan");
                intent.setAction("widgetLoyaltyCardsLogin");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case ADD_NEW_CARD_BUTTON:
                intent = new Intent(context, MainActivity.class);
                intent.setPackage("pl.zallavan");
                intent.setAction("widgetLoyaltyCardsAddNewCard");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case SHOW_CARD_DETAILS:
                intent = new Intent(context, LoyaltyCardDetailsActivity.class);
                intent.setPackage("pl.zallavan");

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                break;
            case OPEN_APP:
                intent = new Intent(context, MainActivity.class);
                intent.setPackage("pl.zallavan");
                intent.setAction("widgetOpenApp");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }
        return intent;
    }

    /**
     * Buttons get immutable PendingIntents with request code 0; they stay distinct through their
     * different actions.
     */
    private void setClickIntent(Context context, RemoteViews views, int viewId, Intent intent) {
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(viewId, pending);
    }

    /**
     * From Android 12 (S) a PendingIntent must declare its mutability, and a list template has to
     * be mutable so row fill-in extras can be merged in. FLAG_UPDATE_CURRENT replaces the extras
     * of an existing matching PendingIntent with the new ones.
     */
    private int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Mirrors updateWidget's rule for layout 2131558466, so the partial update only targets that
     * layout; with 4 cards this returns false and no partial update is sent.
     */
    private boolean shouldShowFullLayout(@NonNull Context context) {
        boolean isLogged = ZallavanApplicationBase.getAppComponent().getSession().isLoggedIn();
        return isLogged && LoyaltyCardRepository.getCards(context).size() >= 5;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        ZallavanApplicationBase.getAppComponent().getAnalytics().track(AnalyticsEvents.LoyaltyWidgetDeleted.INSTANCE);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        ZallavanApplicationBase.getAppComponent().getAnalytics().track(AnalyticsEvents.LoyaltyWidgetEnabled.INSTANCE);
        super.onEnabled(context);
    }

    /**
     * Targets understood by createButtonIntent: LOGIN_BUTTON, ADD_NEW_CARD_BUTTON and OPEN_APP
     * open MainActivity with their own action strings, and SHOW_CARD_DETAILS opens the card
     * details screen.
     */
    enum LoyaltyCardButton {
        LOGIN_BUTTON,
        ADD_NEW_CARD_BUTTON,
        SHOW_CARD_DETAILS,
        OPEN_APP
    }
}
