/*
 * Builds the navigation drawer menu from a SelectMenu web response and reports row taps to a
 * listener. onCreateView inflates the list, attaches a touch listener and starts SelectMenuTask.
 * When the response arrives on the main thread, showMenu parses it into mSelectMenuModelList and
 * groups the entries by link type into AllKey and subList. It then builds a
 * NavigationDrawerAdapter coloured with the values stored by setUp. A tap on a row with several
 * entries goes to onDrawerItemSelectedSubList, a tap on a one-entry row goes to
 * onDrawerItemSelected, and the drawer then closes.
 */
package com.brirotra.abvcompany.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brirotra.abvcompany.NavigationDrawerAdapter;
import com.brirotra.abvcompany.R;
import com.brirotra.abvcompany.SelectMenuModel;
import com.brirotra.abvcompany.webservice.WebHelper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FragmentDrawer extends Fragment implements UpdateData {

    private static String TAG = FragmentDrawer.class.getSimpleName();
    /**
     * One map per drawer row, each with a single key equal to that row's link type. Index i here
     * matches index i in AllKey.
     */
    ArrayList<HashMap<String, ArrayList<SelectMenuModel>>> subList;
    protected NavigationDrawerAdapter adapter;
    /**
     * Row labels in display order. The adapter shows this same list, so AllKey and subList must
     * grow together for tap positions to find the right group.
     */
    ArrayList<String> AllKey;
    protected Context mContext;
    private RecyclerView recyclerView;
    private RelativeLayout mListBG;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;
    private List<SelectMenuModel> mSelectMenuModelList;
    String mNavigationColor;
    String mNavigationtextcolor;
    private ArrayList<String> menuList;
    WebHelper mWebHelper = new WebHelper();
    private SelectMenuModel mSelectMenuModel;
    private ProgressDialog mProgressDialog;

    String mListbordercolor;

    public FragmentDrawer() {

    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseXml only appends to this list. onCreateView empties it before loading the menu
        // again.
        mSelectMenuModelList = new ArrayList<>();
    }

    private void onResponseDone(SelectMenuModel body) {
        Toast.makeText(mContext, body.getName(), Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgressIndicator() {
        mProgressDialog = ProgressDialog.show(mContext, null, getString(R.string.loading));
    }

    public void hideProgressIndicator() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Runs only while the fragment is attached to an activity. It reads the three colours stored
     * by setUp, so setUp must run before the menu response arrives, and each colour must be a
     * string Color.parseColor accepts.
     */
    private void setAdapter() {
        if (getActivity() != null) {
            adapter = new NavigationDrawerAdapter(mContext, AllKey, mNavigationtextcolor, mListbordercolor);

            Log.d("mNavigationColor", mNavigationColor);

            mListBG.setBackgroundColor(Color.parseColor(mNavigationColor));

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        recyclerView = layout.findViewById(R.id.drawerList);
        mListBG = layout.findViewById(R.id.list_color);
        mContext = getActivity();



        // Emptied here because addMenuItems and parseXml only append to them.
        AllKey = new ArrayList<>();
        mSelectMenuModelList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The position comes from RecyclerTouchListener and indexes subList and AllKey
                // together. drawerListener must be set through setDrawerListener, and
                // mDrawerLayout and containerView through setUp, before any tap.
                HashMap<String, ArrayList<SelectMenuModel>> mData = subList.get(position);
                ArrayList<SelectMenuModel> group = mData.get(AllKey.get(position));
                // Example: a row whose group holds three entries opens the sub list with all
                // three, while a group of one sends its single link with an empty name.
                if (group.size() > 1) {
                    drawerListener.onDrawerItemSelectedSubList(AllKey.get(position), group);
                } else {
                    drawerListener.onDrawerItemSelected("", group.get(0).getLink());
                }

                mDrawerLayout.closeDrawer(containerView);
            }
        }));
        new SelectMenuTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");


        return layout;
    }

    // Groups the menu entries by link type; each new link type becomes one drawer row
    private void addMenuItems() {
        // Example: link types A, B, A, C give keys [A, B, C], with A holding entries 0 and 2.
        // Grouping ignores case, and so does the check for a known key: "a" after "A" joins A's row.
        subList = new ArrayList<HashMap<String, ArrayList<SelectMenuModel>>>();
        // Each pass decides whether entry i starts a new row, and the first entry always does. A
        // later entry starts a row only if no key in AllKey matches its link type. That entry and
        // all later entries of the same type, from index i on, then form the group. Earlier
        // entries are not scanned again, and each entry lands in exactly one group.
        for (int i = 0; i < mSelectMenuModelList.size(); i++) {
            boolean isAdd = false;
            SelectMenuModel entry = mSelectMenuModelList.get(i);

            ArrayList<SelectMenuModel> group = new ArrayList<>();
            if (subList.size() > 0) {
                boolean isKnown = false;
                for (String key : AllKey) {
                    isKnown |= key.equalsIgnoreCase(entry.getLinktype());
                }
                if (!isKnown) {

                    for (int j = i; j < mSelectMenuModelList.size(); j++) {
                        isAdd = true;
                        // getLinktype is called on the entry, so every parsed entry needs a
                        // non-null link type here.
                        if (entry.getLinktype().equalsIgnoreCase(mSelectMenuModelList.get(j).getLinktype())) {
                            group.add(mSelectMenuModelList.get(j));
                        }
                    }
                }
            } else {
                for (int j = i; j < mSelectMenuModelList.size(); j++) {
                    isAdd = true;
                    if (entry.getLinktype().equalsIgnoreCase(mSelectMenuModelList.get(j).getLinktype())) {
                        group.add(mSelectMenuModelList.get(j));
                    }
                }
            }
            // isAdd is set inside the collecting loop, which runs at least once whenever it is
            // reached. So isAdd is true exactly when this entry started a new group.
            if (isAdd) {
                HashMap<String, ArrayList<SelectMenuModel>> SelectMenu = new HashMap<>();
                // The row key is spelled as the link type of the first entry in its group. onClick
                // looks the group up again with this same string from AllKey.
                SelectMenu.put(entry.getLinktype(), group);
                AllKey.add(entry.getLinktype());
                subList.add(SelectMenu);
            }


        }
    }


    /**
     * Reads getActivity(), so it must be called after the fragment is attached. Stores the three
     * colour strings for setAdapter and wires the toggle that links the toolbar's drawer icon to
     * drawerLayout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar, String navigationColor, String navigationtextcolor,String listbordercolor) {
        containerView = getActivity().findViewById(fragmentId);
        mNavigationColor = navigationColor;
        mNavigationtextcolor = navigationtextcolor;
        mDrawerLayout = drawerLayout;
        mListbordercolor = listbordercolor;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();


            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar as the drawer opens. slideOffset runs from 0 when closed to 1
                // when open, so alpha goes from 1 to 0.5; halfway gives 0.75.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };



        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // syncState is posted so that it runs from the main thread's queue after the current
        // setup. It matches the toggle icon to the drawer's open or closed state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

    }



    @Override
    public void onDrawerListUpdate() {
        // adapter stays null until the first menu response is shown, so updates that come before
        // then are ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public void openDrawer() {
        mDrawerLayout.openDrawer(containerView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(containerView);
    }

    /**
     * Order matters: parsing fills mSelectMenuModelList, grouping reads it to build AllKey and
     * subList, and the adapter then shows AllKey.
     */
    private void showMenu(String result) {
        parseXml(result);
        addMenuItems();
        setAdapter();
    }

    /**
     * Uses the same pull-parsing scheme as the splash screen: text is remembered and copied on the
     * matching closing tag, and tag names are compared without regard to case. A new
     * SelectMenuModel starts at each SelectMenu start tag. The entry joins the list only when its
     * listorder tag closes, so an element without listorder is not listed.
     */
    public void parseXml(String xmlStr) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlStr)); // pass input whatever xml you have
            int eventType = xpp.getEventType();
            String TagVal = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String TagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (TagName.equalsIgnoreCase("SelectMenu")) {
                            mSelectMenuModel = new SelectMenuModel();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        TagVal = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:

                        if (TagName.equalsIgnoreCase("linkedID")) {
                            mSelectMenuModel.setLinkedID(TagVal);
                            TagVal = "";
                        } else if (TagName.equalsIgnoreCase("name")) {
                            mSelectMenuModel.setName(TagVal);
                            TagVal = "";
                        } else if (TagName.equalsIgnoreCase("linktype")) {
                            mSelectMenuModel.setLinktype(TagVal);
                            TagVal = "";
                        } else if (TagName.equalsIgnoreCase("link")) {
                            mSelectMenuModel.setLink(TagVal);
                            TagVal = "";
                        } else if (TagName.equalsIgnoreCase("listorder")) {
                            mSelectMenuModel.setListorder(TagVal);
                            // The entry is appended here, so listorder works as the end of an
                            // entry. Fields whose closing tags come after it are still set on the
                            // same object.
                            mSelectMenuModelList.add(mSelectMenuModel);
                            TagVal = "";
                        }

                }
                eventType = xpp.next(); //move to next element
            }

        } catch (Exception e) {
            // A failed call (null) or bad XML is shown. Entries added before the error stay in
            // the list and are still grouped.
            e.printStackTrace();
            showMessage(getString(R.string.menu_error));
        }

    }

    private class SelectMenuTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog shows while the request
            // is in flight.
            showProgressIndicator();
        }

        @Override
        protected String doInBackground(String... params) {
            return mWebHelper.SelectMenuCall();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so it also closes when the response is null
            // or invalid.
            hideProgressIndicator();
            showMenu(result);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(String name, String url);

        void onDrawerItemSelectedSubList(String key, ArrayList<SelectMenuModel> model);

    }

    /**
     * Turns single taps on the list into ClickListener calls by passing each intercepted event
     * through a GestureDetector whose onSingleTapUp returns true.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector reports true for the up event that ends a single tap, and only that
            // event fires a click. Returning false leaves the event to the RecyclerView's normal
            // handling, so scrolling still works.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                // The child's position is what onClick uses as the index into subList and AllKey.
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
