package com.brirotra.abvcompany;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import menuservice.MenuService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app under Robolectric, from its launcher activity, against the stand-in menu service
 * of stubs/, and reads what its screens show.
 */
public class AppHost implements Closeable {

    public static final File SAMPLE_DATA = new File("stubs/data");

    final MenuService service;

    private final PausedExecutorService tasks = new PausedExecutorService();

    public AppHost(File data, int port) throws IOException {
        service = new MenuService(data, port);
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    /** A host whose app calls the stand-in, on a free port. */
    public static AppHost forTest(File data) throws IOException {
        AppHost host = new AppHost(data, 0);
        Constant.BASE_URL = host.service.baseUrl() + "/menu.asmx";
        return host;
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    public Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the background tasks started so far, then what they left for the main thread. */
    public void runTasks() {
        tasks.runAll();
        shadowOf(getMainLooper()).idle();
    }

    /** Launches the app and builds MainActivity from the intent that the splash screen starts. */
    public MainActivity launchMain() throws ClassNotFoundException {
        Activity splash = launch();
        runTasks();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static int toolbarColor(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return ((ColorDrawable) toolbar.getBackground()).getColor();
    }

    /** The URL that the page in container_body loaded, or null when it shows no page. */
    public static String shownUrl(Activity activity) {
        shadowOf(getMainLooper()).idle();
        View page = activity.<android.view.ViewGroup>findViewById(R.id.container_body).getChildAt(0);
        return page instanceof WebView ? shadowOf((WebView) page).getLastLoadedUrl() : null;
    }

    /** The texts of a list's rows, once laid out. */
    public static List<String> rows(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return texts;
    }

    /** Taps a row of a list at its centre. */
    public static void tap(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Override
    public void close() {
        service.stop();
    }
}
