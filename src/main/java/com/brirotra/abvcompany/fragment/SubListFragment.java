/*
 * Shows the SelectMenuModel list passed in the fragment arguments as a vertical list and, when an
 * item is tapped, opens that item's link in a WebFragment. onCreateView first reads the list and
 * the host activity, then builds the adapter from them, then attaches a touch listener that
 * indexes back into the same list. If the network check fails, a connectivity message is shown and
 * the screen stays put.
 */
package com.brirotra.abvcompany.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirotra.abvcompany.R;
import com.brirotra.abvcompany.SelectMenuModel;
import com.brirotra.abvcompany.SubListAdapter;
import com.brirotra.abvcompany.Utility;

import java.util.ArrayList;

public class SubListFragment extends Fragment
{
    private static final String TAG = SubListFragment.class.getSimpleName();
    protected SubListAdapter adapter;
    private RecyclerView recyclerView;
    ArrayList<SelectMenuModel> mSubList ;
    private Context mContext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view = inflater.inflate(R.layout.layout_sub_fragment, container, false);

        Bundle args = getArguments();
        // Callers must put the list under the "subList" key before this view is created, because
        // the adapter and the click handler both read mSubList.
        mSubList = args.getParcelableArrayList("subList");

        // set up the RecyclerView
        recyclerView = view.findViewById(R.id.subList);
        // Clicks and the adapter use the host activity as their Context.
        mContext = getActivity( );
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        // This must run after recyclerView and mContext are assigned above, since setAdapter uses
        // both.
        setAdapter();
        recyclerView.addOnItemTouchListener(new FragmentDrawer.RecyclerTouchListener(getActivity(),
                recyclerView, new FragmentDrawer.ClickListener()
                {
                    @Override
                    public void onClick(View view, final int position) {
                        // Open the selected item's link in a WebFragment
                        if (Utility.isNetworkConnected(mContext)) {
                            Bundle bundle = new Bundle();
                            FragmentManager fragmentManager = getActivity( ).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // The tapped position indexes mSubList directly, which holds because
                            // the adapter was built from this same list.
                            bundle.putString("URL", mSubList.get(position).getLink());
                            Fragment fragment = new WebFragment();
                            fragment.setArguments(bundle);
                            // addToBackStack lets Back pop the WebFragment and return to this
                            // list.
                            fragmentTransaction.replace(R.id.container_body, fragment).addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            Utility.showInternetConnetion(mContext);
                        }
                    }
                }));
        return view;
    }

    private void setAdapter() {

        // Without an attached activity, no adapter is set and the list stays empty.
        if(getActivity() != null)
        {
            adapter = new SubListAdapter(mContext, mSubList);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }
    }
}
