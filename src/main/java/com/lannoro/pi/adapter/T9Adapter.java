/*
 * Filters a contact list for a dial pad. The typed text is reduced to digits, and a contact is
 * kept when its phone number contains those digits or when its pinyin, turned into phone-key
 * digits, contains them. The full list stays in all, while the rows currently shown are in shown,
 * which the filter replaces.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.pi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The dial pad's contact search: typed digits keep the contacts whose number contains them or
 * whose name's pinyin, spelled on the phone keys (ABC=2 ... WXYZ=9), contains them.
 */
public class T9Adapter extends BaseAdapter implements Filterable {

    /**
     * Indexed by letter minus 'A': A–C give 2, P–S give 7, W–Z give 9; for example "LI" maps to L
     * (index 11) 5 and I (index 8) 4, giving "54".
     */
    private static final String KEYS = "22233344455566677778889999";

    private final Context context;
    /**
     * all is the source the filter searches, and shown is what getCount and getView read;
     * assignment makes both the same list.
     */
    private List<T9ContactInfo> all = new ArrayList<>();
    private List<T9ContactInfo> shown = new ArrayList<>();

    public T9Adapter(Context context) {
        this.context = context;
    }

    public void assignment(List<T9ContactInfo> list) {
        all = list;
        shown = list;
        notifyDataSetChanged();
    }

    /** The pinyin as key digits; characters without a key are dropped. */
    static String toKeys(String pinyin) {
        StringBuilder keys = new StringBuilder();
        // Uppercasing with Locale.ROOT keeps the A–Z range check independent of the device
        // language; digits, spaces and other symbols are skipped.
        for (char c : pinyin.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c >= 'A' && c <= 'Z') keys.append(KEYS.charAt(c - 'A'));
        }
        return keys.toString();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_t9_contact, parent, false);
        }
        T9ContactInfo info = shown.get(position);
        ((TextView) convertView.findViewById(R.id.record_list_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.record_list_phone)).setText(info.getPhoneNum());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Non-digits are stripped, so a null or digit-free query becomes "", which every
                // string contains, and then all contacts match.
                String digits = constraint == null ? "" : constraint.toString().replaceAll("\\D", "");
                List<T9ContactInfo> found = new ArrayList<>();
                for (T9ContactInfo info : all) {
                    // A missing number or pinyin counts as "", so it matches only the empty query.
                    String phone = info.getPhoneNum() == null ? "" : info.getPhoneNum();
                    String pinyin = info.getPinyin() == null ? "" : info.getPinyin();
                    // Typing "54" keeps a contact whose number contains 54 and also one whose
                    // pinyin starts with or contains "li".
                    if (phone.contains(digits) || toKeys(pinyin).contains(digits)) found.add(info);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces only shown; all is untouched, so a later, shorter query searches the
                // full list again.
                shown = (List<T9ContactInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
