/*
 * Opens and drives the intro screen that the main screen starts at launch. openIfStarted builds
 * IntroActivity from the main screen's own intent, if one was started, and keeps it in a static
 * field. run then clicks or swipes on that same activity. After each step the looper clock is
 * advanced so animations finish, and the current page is reported; once the intro is finishing the
 * field is cleared, so later intro actions say that no intro is open.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.zallavan.R;
import pl.zallavan.lite.intro.IntroActivity;

/**
 * StartApp's part for the intro: where the main screen starts the intro at launch, the host opens it
 * as the system would, prints what it shows and saves its PNG.
 * intro:next   the user swipes to the next page
 * intro:begin  the user taps the begin button (shown on the last page)
 * intro:close  the user taps the close button
 */
final class StartIntro {
    private StartIntro() {}

    /**
     * Shared between openIfStarted and run: null until an intro is built, and null again after it
     * closes.
     */
    private static Activity intro;

    /** Opens the intro if it is among the activities the main screen started. */
    static void openIfStarted(List<Intent> started) {
        for (Intent intent : started) {
            // Only explicit intents can match; if several match, the last one stays in intro, and
            // each one overwrites the same PNG.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(IntroActivity.class.getName())) {
                intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
                settle();
                report();
                StartApp.screenshot(intro, new File("target/start-IntroActivity.png"));
            }
        }
    }

    /** Runs the named action and returns true, or returns false when the name is not this one. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) {
        // Claims every intro action; its sub-action is the argument, such as intro:next.
        if (!name.equals("intro")) return false;
        if (intro == null) {
            System.out.println("[start] no intro is open");
            return true;
        }
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        View begin = intro.findViewById(R.id.begin_button);
        switch (argument) {
            case "next":
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case "begin":
                // performClick would run the listener even on a hidden button, so the visibility
                // check keeps to what a user could tap.
                if (begin.getVisibility() == View.VISIBLE) {
                    begin.performClick();
                } else {
                    System.out.println("[start] the begin button is not shown");
                }
                break;
            case "close":
                intro.findViewById(R.id.close_button).performClick();
                break;
            default:
                System.out.println("[start] unknown intro action: " + argument);
                return true;
        }
        // Runs before the finishing check, so a click that closes the intro has taken effect.
        settle();
        if (intro.isFinishing()) {
            System.out.println("[start] intro closed");
            intro = null;
        } else {
            report();
        }
        return true;
    }

    private static void report() {
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        int page = pager.getCurrentItem();
        // ViewPager2's first child is its internal RecyclerView; the holder is null when the page
        // has not been laid out, and then the title prints as "?".
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
        TextView title = holder == null ? null : holder.itemView.findViewById(R.id.slideTitle);
        boolean begin = intro.findViewById(R.id.begin_button).getVisibility() == View.VISIBLE;
        // The page is zero-based and printed one-based: item 0 of a 3-item adapter prints "page 1
        // of 3".
        System.out.println("[start] intro: page " + (page + 1) + " of " + pager.getAdapter().getItemCount()
                + ", title: " + (title == null ? "?" : title.getText()) + ", begin button " + (begin ? "shown" : "not shown"));
    }

    /** Lets the page scroll and the begin button's fade run their frames. */
    private static void settle() {
        // idleFor also advances the clock, so delayed tasks and animation frames within 500 ms
        // run, which plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
