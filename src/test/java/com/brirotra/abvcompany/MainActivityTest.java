package com.brirotra.abvcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheThemeTheHomePageAndOneDrawerRowPerLinkType() throws Exception {
        try (AppHost host = AppHost.forTest(AppHost.SAMPLE_DATA)) {
            MainActivity main = host.launchMain();
            // The drawer's menu task shows this dialog as soon as it starts, but the paused
            // executor holds the task back until runTasks.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog && progress.isShowing());
            host.runTasks();
            // The finished menu task dismisses its progress dialog.
            assertFalse(progress.isShowing());

            assertEquals(Color.parseColor("#00695C"), AppHost.toolbarColor(main));
            assertEquals(Constant.HOME_URL, AppHost.shownUrl(main));
            BitmapDrawable logo = (BitmapDrawable) main.<ImageView>findViewById(R.id.logo).getDrawable();
            assertEquals(48, logo.getBitmap().getWidth());

            RecyclerView drawer = main.findViewById(R.id.drawerList);
            assertEquals(Arrays.asList("Company", "Products", "Contact"), AppHost.rows(drawer));
            // The navigation colour is set on the drawer list's parent view, not on the list
            // itself.
            assertEquals(Color.parseColor("#263238"), ((ColorDrawable) ((View) drawer.getParent()).getBackground()).getColor());
            View row = drawer.getChildAt(0);
            assertEquals(Color.WHITE, row.<TextView>findViewById(R.id.title).getCurrentTextColor());
            // Each row gets the text colour "#FFFFFF" and, on its line_color view, the list border
            // colour.
            assertEquals(Color.parseColor("#80CBC4"), ((ColorDrawable) row.findViewById(R.id.line_color).getBackground()).getColor());
        }
    }

    @Test
    public void drawerRowsOpenTheirPageOrTheListOfTheirPages() throws Exception {
        try (AppHost host = AppHost.forTest(AppHost.SAMPLE_DATA)) {
            MainActivity main = host.launchMain();
            host.runTasks();
            RecyclerView drawer = main.findViewById(R.id.drawerList);

            // "Company" holds a single link, so tapping it loads that page straight away.
            AppHost.tap(drawer, 0);
            assertEquals("https://app.menuhost.example/about.aspx", AppHost.shownUrl(main));

            // "Products" groups several links, so tapping it shows them as a sub-list instead.
            AppHost.tap(drawer, 1);
            RecyclerView subList = main.findViewById(R.id.subList);
            assertEquals(Arrays.asList("Beers", "Wines"), AppHost.rows(subList));

            AppHost.tap(subList, 1);
            assertEquals("https://app.menuhost.example/wines.aspx", AppHost.shownUrl(main));

            // Going back from the page opened from the sub-list brings the same sub-list back.
            main.onBackPressed();
            assertEquals(Arrays.asList("Beers", "Wines"), AppHost.rows(main.findViewById(R.id.subList)));
        }
    }
}
