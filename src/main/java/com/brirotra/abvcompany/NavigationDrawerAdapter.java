/*
 * Shows one drawer row per string in menuList and colours each row's text and its line view from
 * the colour strings given at construction. The list is kept by reference, so the owner can change
 * it and call notifyDataSetChanged to redraw.
 */
package com.brirotra.abvcompany;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<String> menuList;
    private String textColor;
    private String mListbordercolor;

    public NavigationDrawerAdapter(Context context, ArrayList<String> menuList, String mNavigationtextcolor, String listbordercolor) {
        this.inflater = LayoutInflater.from(context);
        this.menuList = menuList;
        this.textColor = mNavigationtextcolor;
        mListbordercolor = listbordercolor;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.title.setText(menuList.get(position));
        // Both colours are parsed again on every bind. Each must be a string Color.parseColor
        // accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        holder.mLineColor.setBackgroundColor(Color.parseColor(mListbordercolor));
        holder.title.setTextColor(Color.parseColor(textColor));

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        View mLineColor;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in nav_drawer_row, the layout inflated by onCreateViewHolder.
            title = itemView.findViewById(R.id.title);
            mLineColor = itemView.findViewById(R.id.line_color);
        }
    }
}
