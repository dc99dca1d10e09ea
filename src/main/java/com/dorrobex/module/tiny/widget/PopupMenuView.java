/*
 * A focusable popup window whose list shows one row per label, with the matching icon beside it or
 * hidden. An inline adapter builds the rows from the two arrays given to the constructor. A tap
 * closes the popup first and then passes the tapped position to the listener, if one is set.
 */
package com.dorrobex.module.tiny.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrobex.sdk.tinyplayer.R;

/**
 * A drop-down menu of labels, each with its icon where the icon is not 0.
 */
public class PopupMenuView extends PopupWindow {

    public interface OnMenuItemClickListener {
        void onClickItem(int position);
    }

    private OnMenuItemClickListener listener;

    public PopupMenuView(final Context context, final String[] labels, final int[] icons) {
        // Inflating with a null parent means the popup's size comes from the WRAP_CONTENT
        // arguments here; the final true makes the window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_view_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A transparent background drawable goes with outside-touchable so that a touch outside
        // the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        ListView list = getContentView().findViewById(R.id.popview_list);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The icons array must be at least as long as labels, or getView throws for the
                // rows past its end.
                return labels.length;
            }

            @Override
            public Object getItem(int position) {
                return labels[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.pop_menu_item_layout, parent, false);
                }
                ImageView icon = convertView.findViewById(R.id.iv_icon);
                // Visibility is set on every bind because a recycled row may still show the
                // previous row's icon; an icon of 0 hides it.
                icon.setVisibility(icons[position] != 0 ? View.VISIBLE : View.GONE);
                if (icons[position] != 0) {
                    icon.setImageResource(icons[position]);
                }
                ((TextView) convertView.findViewById(R.id.tv_textview)).setText(labels[position]);
                return convertView;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The field is read at tap time, so the listener may be set after construction;
                // without one, a tap only dismisses.
                if (listener != null) {
                    listener.onClickItem(position);
                }
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }
}
