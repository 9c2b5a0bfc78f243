package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loginsdk.core.listener.ListCallback;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

import java.util.List;

/**
 * Drop-down of the saved accounts: a row tap goes to the item listener, a row's delete icon goes
 * to the list callback with that row's position and the same list.
 */
public class AccountPopup<T> extends PopupWindow {
    private final Context context;
    private final List<T> items;
    private final ListCallback listCallback;
    private ListView listView;
    private AccountAdapter adapter;

    /**
     * The list is kept by reference, not copied, so whatever the callback removes from it is what
     * the adapter shows next.
     */
    public AccountPopup(Context context, List<T> items, AdapterView.OnItemClickListener listener, ListCallback listCallback) {
        super(context);
        this.context = context;
        this.items = items;
        this.listCallback = listCallback;
        init(listener);
    }

    private void init(AdapterView.OnItemClickListener listener) {
        View popWindowView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "unfeelingministersode"), null);
        setContentView(popWindowView);
        // Focusable lets the popup take key events, so the back key dismisses it instead of
        // reaching the window below.
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent drawable leaves the whole look to the inflated layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        listView = popWindowView.findViewById(AppUtils.getResourceId(context, "id", "select_listview"));
        adapter = new AccountAdapter();
        // With a null list no adapter is set and the list stays empty.
        if (items != null) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(listener);
    }

    /**
     * Reads the outer items list live, so a row removed by the callback is gone the next time the
     * popup shows.
     */
    public class AccountAdapter extends BaseAdapter {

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
            // The row id is just the index, so ids shift when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "account_popup_item"), parent, false);
            }
            TextView textView = convertView.findViewById(AppUtils.getResourceId(context, "id", "account_textview"));
            ImageView deleteView = convertView.findViewById(AppUtils.getResourceId(context, "id", "account_delete_iv"));
            // Every item is cast to UserAccount; any other T throws ClassCastException when its
            // row is drawn.
            textView.setText(((UserAccount) items.get(position)).getName());
            // The listener is set again on every bind, so a reused row's delete icon always
            // reports the position it currently shows.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listCallback.onResult(position, (List<UserAccount>) items);
                    // Runs after the callback, so the row count reflects any removal the callback
                    // made.
                    notifyDataSetChanged();
                    dismiss();
                }
            });
            return convertView;
        }
    }
}
