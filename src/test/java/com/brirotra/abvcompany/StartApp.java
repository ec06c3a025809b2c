package com.brirotra.abvcompany;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, kept out of the default test run by its name: starts the stand-in menu
 * service with the sample data on the port of -Dmenu.port, launches the app (which reaches the
 * service through -Dabv.base.url) and prints what its screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppHost host = new AppHost(AppHost.SAMPLE_DATA, Integer.getInteger("menu.port", 0))) {
            System.out.println("Menu service at " + host.service.baseUrl() + ", the app calls " + Constant.BASE_URL);
            MainActivity main = host.launchMain();
            host.runTasks();
            Bitmap logo = ((BitmapDrawable) main.<ImageView>findViewById(R.id.logo).getDrawable()).getBitmap();
            System.out.println("MainActivity shows:");
            System.out.printf("  toolbar colour  #%06X%n", AppHost.toolbarColor(main) & 0xFFFFFF);
            System.out.println("  toolbar logo    " + logo.getWidth() + "x" + logo.getHeight() + " from " + main.mHomescreenData.getLogoUrl());
            System.out.println("  container_body  " + AppHost.shownUrl(main));
            System.out.println("  drawer rows     " + AppHost.rows(main.findViewById(R.id.drawerList)));
        }
    }
}
