package com.example.admin.flycenterpro.adapter.letteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.City;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * City picker grouped by pinyin. There is one row per entry of allCities, in the same order, so a
 * row position indexes allCities directly. The first row of each letter group shows the letter,
 * and the caller's letterIndex map receives the position where each letter starts.
 */
public class CityListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<City> allCities;
    private List<City> hotCities;
    private List<String> historyCities;
    private Map<String, Integer> letterIndex;

    /**
     * hotCities and historyCities are kept for the owner; the rows come from allCities only.
     */
    public CityListAdapter(Context context, List<City> allCities, List<City> hotCities,
                           List<String> historyCities, Map<String, Integer> letterIndex) {
        this.context = context;
        this.allCities = allCities;
        this.hotCities = hotCities;
        this.historyCities = historyCities;
        this.letterIndex = letterIndex;
        inflater = LayoutInflater.from(context);
        setup();
    }

    /**
     * Rebuilds the caller's letter index for this list. Example: pinyin "anshan", "aomen",
     * "beijing" gives {A=0, B=2}.
     */
    private void setup() {
        letterIndex.clear();
        for (int i = 0; i < allCities.size(); i++) {
            String currentStr = getAlpha(allCities.get(i).getPinyin());
            String previewStr = (i - 1) >= 0 ? getAlpha(allCities.get(i - 1).getPinyin()) : " ";
            if (!previewStr.equals(currentStr)) {
                letterIndex.put(currentStr, i);
            }
        }
    }

    @Override
    public int getCount() {
        return allCities.size();
    }

    @Override
    public Object getItem(int position) {
        return allCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list_adapter, null);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = allCities.get(position);
        holder.tv_name.setText(city.getName());

        String currentStr = getAlpha(city.getPinyin());
        String previewStr = (position - 1) >= 0 ? getAlpha(allCities.get(position - 1).getPinyin()) : " ";
        if (!previewStr.equals(currentStr)) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(currentStr);
        } else {
            holder.tv_letter.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
    }

    /**
     * Null or blank input gives "#". A leading ASCII letter gives its uppercase form. The exact
     * strings "0" to "3" map to the fixed labels of the picker's top sections, anything else to
     * "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "最近";
        } else if (str.equals("2")) {
            return "热门";
        } else if (str.equals("3")) {
            return "全部";
        } else {
            return "#";
        }
    }
}
