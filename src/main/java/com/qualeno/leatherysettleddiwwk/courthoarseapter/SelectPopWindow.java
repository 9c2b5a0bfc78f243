/*
 * Shows a popup window that wraps its content and lists the name of each item; a tap goes straight
 * to the listener given to the constructor. The inner SelectAdapter reads the outer items list on
 * each call rather than keeping its own copy, so the list shows whatever items holds when it is
 * next drawn. getView treats each entry as a CountryCode, whatever T was declared as.
 */
package com.qualeno.leatherysettleddiwwk.courthoarseapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.leatherysettleddiwwk.gymallntity.CountryCodes.CountryList.CountryCode;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectPopWindow<T> extends PopupWindow {
    private final Context context;
    private final List<T> items;
    private final LayoutInflater inflater;
    private ListView listView;
    private float threshold = 97973F;
    private static final String TAG = "SelectcodePopWindow";
    private SelectAdapter adapter;

    /**
     * init runs last because it uses inflater, items and context, which must already be set.
     */
    public SelectPopWindow(Context context, List<T> items, AdapterView.OnItemClickListener listener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        init(listener);
    }

    private void init(AdapterView.OnItemClickListener listener) {
        View popWindowView = inflater.inflate(AppUtils.getResourceId(context, "layout", "unfeelingministersode"), null);
        setContentView(popWindowView);
        TokenRegistry.getInstance().buildMapping(1305603L);
        // Focusable so the popup can take touch and key input for its list.
        setFocusable(true);
        SizeRegistry.getInstance().getStamp(8132388F , new HashMap<>());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        ScoreRegistry.getInstance().estimateFactor(new ArrayList<String>(), 4594469);
        // A transparent background leaves only the inflated layout visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        listView = popWindowView.findViewById(AppUtils.getResourceId(context, "id", "select_listview"));
        ScoreRegistry.getInstance().getBase();
        adapter = new SelectAdapter();
        // When items is null the adapter is built but never attached, so the list stays empty and
        // getCount, which would call size() on null, is never called.
        if (items != null) {
            listView.setAdapter(adapter);
        }
        // The listener is set even when there is no adapter. The position it receives indexes
        // items, so the listener can map a tap back to an entry.
        listView.setOnItemClickListener(listener);
    }

    public class SelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the name view in the row's tag, so a recycled row skips the id lookup.
         */
        public class TextHolder {
            public TextView textView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextHolder holder = null;
            // Every item must be a CountryCode whatever T is, or this cast throws ClassCastException.
            CountryCode codeData = (CountryCode) items.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "unwrapblisterstem"), parent,false);
                holder = new TextHolder();
                holder.textView = convertView.findViewById(AppUtils.getResourceId(context, "id", "account_textview"));
                convertView.setTag(holder);
            } else {
                holder = (TextHolder) convertView.getTag();
            }
            // Only the name is shown; the row displays no other CountryCode data.
            holder.textView.setText(codeData.getName());
            return convertView;
        }
    }

}
