/*
 * Sets up the main screen from the theme record that the splash screen passes in the "ColorData"
 * extra. It paints the toolbar, hands the drawer fragment its three colours, loads the logo on a
 * background task and shows the home page. Drawer picks come back through the two listener
 * callbacks. A plain link puts a WebFragment for its URL into container_body, and a group of links
 * puts a SubListFragment holding the group there. Both go through showFragment, so each pick
 * replaces whatever page was shown.
 */
package com.brirotra.abvcompany;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.brirotra.abvcompany.fragment.FragmentDrawer;
import com.brirotra.abvcompany.fragment.SubListFragment;
import com.brirotra.abvcompany.fragment.WebFragment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Main screen: the toolbar and drawer in the theme colours from the splash screen, and the picked
 * page in container_body.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    private Toolbar mToolbar;
    private ImageView mLogo;
    HomescreenData mHomescreenData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout creates the drawer fragment, which starts its menu task.
        setContentView(R.layout.activity_main);
        // Without the extra this is null, and the calls on mHomescreenData below throw
        // NullPointerException.
        mHomescreenData = getIntent().getParcelableExtra("ColorData");

        mToolbar = findViewById(R.id.toolbar);
        mLogo = findViewById(R.id.logo);
        setSupportActionBar(mToolbar);
        // parseColor takes "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
        // anything else; "#00695C" gives the opaque colour 0xFF00695C.
        mToolbar.setBackgroundColor(Color.parseColor(mHomescreenData.getActionBarColor()));

        // Runs before the menu task can finish: its result is handled on this thread afterwards.
        FragmentDrawer drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), mToolbar,
                mHomescreenData.getNavigationColor(), mHomescreenData.getNavigationtextcolor(), mHomescreenData.getListbordercolor());
        drawerFragment.setDrawerListener(this);

        // The thread pool lets the logo load alongside other tasks instead of waiting in the
        // serial queue that execute() uses.
        new LogoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mHomescreenData.getLogoUrl());
        // The name is never read, so an empty one is enough to open the home URL.
        onDrawerItemSelected("", Constant.HOME_URL);
    }

    @Override
    public void onDrawerItemSelected(String name, String url) {
        // Only the URL is passed on; WebFragment reads it back under the same "URL" key.
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        Fragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    @Override
    public void onDrawerItemSelectedSubList(String key, ArrayList<SelectMenuModel> model) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subList", model);
        Fragment fragment = new SubListFragment();
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // commit() only schedules the swap, which runs later on the main thread; tests idle the
        // main looper before reading container_body.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
    }

    private class LogoTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // Blocking network call, kept off the main thread. A failed fetch leaves no logo.
            try (InputStream in = new URL(params[0]).openStream()) {
                // decodeStream gives null for bytes it cannot decode, so a bad image also leaves
                // no logo.
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread; a null bitmap just leaves the ImageView empty.
            mLogo.setImageBitmap(bitmap);
        }
    }
}
