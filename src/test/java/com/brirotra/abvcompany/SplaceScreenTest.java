package com.brirotra.abvcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplaceScreenTest {

    @Test
    public void startsMainActivityWithEveryColourAndTheLogo() throws Exception {
        try (AppHost host = AppHost.forTest(AppHost.SAMPLE_DATA)) {
            Activity splash = host.launch();
            host.runTasks();

            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            HomescreenData theme = intent.getParcelableExtra("ColorData");
            assertEquals(host.service.baseUrl() + "/logo.png", theme.getLogoUrl());
            assertEquals("#263238", theme.getNavigationColor());
            assertEquals("#00695C", theme.getActionBarColor());
            assertEquals("#FFFFFF", theme.getNavigationtextcolor());
            assertEquals("#80CBC4", theme.getListbordercolor());
            // The splash screen finishes itself once it has started MainActivity.
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void withoutNetworkSaysSoAndStartsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utility.isNetworkConnected gives false before any call is made.
        shadowOf(manager).setActiveNetworkInfo(null);
        try (AppHost host = AppHost.forTest(AppHost.SAMPLE_DATA)) {
            assertSaysNoInternetAndStartsNothing(host);
        }
    }

    @Test
    public void failedCallSaysSoAndStartsNothing() throws Exception {
        try (AppHost host = AppHost.forTest(AppHost.SAMPLE_DATA)) {
            // Stopping the server before launch makes the SOAP call fail even though a network is
            // reported as up.
            host.close();
            assertSaysNoInternetAndStartsNothing(host);
        }
    }

    private static void assertSaysNoInternetAndStartsNothing(AppHost host) throws Exception {
        Activity splash = host.launch();
        host.runTasks();

        // Both failures end in the same dialog, so one helper checks both.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Null here means the splash screen started no activity at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
