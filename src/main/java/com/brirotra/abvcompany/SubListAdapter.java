/*
 * Shows a list of SelectMenuModel entries, one row per entry, with each row's title set to the
 * entry's name. The list is kept by reference as given, and the row count follows its current
 * size.
 */
package com.brirotra.abvcompany;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class SubListAdapter extends RecyclerView.Adapter<SubListAdapter.MyViewHolder> {

    private static final String TAG = SubListAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private ArrayList<SelectMenuModel> mSubList;
    Context context;

    public SubListAdapter(Context context, ArrayList<SelectMenuModel> subList) {
        this.context = context;
        mSubList = subList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.sub_list_row, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the name is shown; the entry's other fields are not used in the row.
        holder.title.setText(mSubList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mSubList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            // R.id.title must exist in sub_list_row, the layout inflated by onCreateViewHolder.
            title = itemView.findViewById(R.id.title);

        }
    }
}
