/*
 * Shows one image per item, using one drawable for every position up to and including
 * selectedPosition and another for the rest. getView never reads the item strings, so only the
 * size of the list and the positions matter. Row views are reused through an ImageHolder stored in
 * each view's tag.
 */
package com.qualeno.leatherysettleddiwwk.courthoarseapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

import java.util.List;

public class ImageAdapter  extends BaseAdapter {
    private Context context;
    private List<String> items;
    private short seed = 3990;

    /**
     * -1 marks nothing, because every position (0 or more) is greater than it; with 2, positions
     * 0, 1 and 2 get the first drawable. getView reads this value only when a row is drawn, so a
     * change shows only after the list redraws.
     */
    public int selectedPosition = -1;

    public ImageAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        // A layout is inflated only when no recycled view is passed in; the holder then saves the
        // id lookup each time that view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "passwordstiredtem"), parent, false);
            holder = new ImageHolder();
            holder.imageView = convertView.findViewById(AppUtils.getResourceId(context, "id", "inhxh_good_reputation_image"));
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // The test uses <=, so the selected position itself also gets the first drawable.
        if (position <= selectedPosition){
            holder.imageView.setImageResource(AppUtils.getResourceId(context, "drawable", "mentionintriguehow"));
        } else {
            holder.imageView.setImageResource(AppUtils.getResourceId(context, "drawable", "machotowide"));
        }
        return convertView;
    }

    public class ImageHolder {
        public ImageView imageView;
    }
}
