/*
 * Backs a ListView with the public ringtones list of string pairs: count and items come straight
 * from it, a row's id is its position, and each row is the platform one-line text layout showing
 * element 0.
 */
package app.ringtone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The main screen's list. Each ringtone is a pair of name and url; the list shows the names.
 */
public final class RingtoneAdapter extends BaseAdapter {
    public ArrayList<String[]> ringtones = new ArrayList<>();

    @Override
    public int getCount() {
        return ringtones.size();
    }

    @Override
    public Object getItem(int position) {
        return ringtones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one; the cast holds because every row made
        // here is simple_list_item_1, whose root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(ringtones.get(position)[0]);
        return view;
    }
}
