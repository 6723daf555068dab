package com.veldanex.womengym.nutricion;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldanex.womengym.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** Taps and reads of the nutrition screens, as a user does them. */
final class Ui {

    private Ui() {
    }

    /** Taps row pos of the screen's list and returns the Intent it sends (null if none). */
    static Intent tapRow(Activity activity, int pos) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.reciclador);
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 2000, 2000);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view showing this text. */
    static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Starts the activity the Intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Selects the weekday tab and returns the text its page shows. */
    static String dayText(Activity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        pager.measure(spec, spec);
        pager.layout(0, 0, 1000, 1000);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(R.id.textView7)).getText().toString();
    }
}
