/*
 * doInBackground only copies the preselection names into fields and the given areas into a new
 * list. onPostExecute, on the main thread, either reports failure or calls showPicker. showPicker
 * builds one NumberPicker wheel per column and fills each through fill. Its change listeners
 * refill the wheels to the right, and the OK button maps the wheel values back to areas.
 * setHideCounty and setCallback must be called before execute, because both are read only after
 * the background step.
 */
package com.example.admin.flycenterpro.model.personalspace;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Shows a linked province / city / county picker over the given areas and hands the choice to
 * the Callback. execute() takes the names to preselect (province, city and, optionally, county);
 * names that are empty or not found select the first entry. With setHideCounty(true) only the
 * first two columns show and the county passed on is null.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private Activity activity;
    private List<Province> data;
    private Callback callback;
    /**
     * When true, the county wheel is still created and filled but is never added to the layout,
     * and the OK handler skips it.
     */
    private boolean hideCounty = false;
    /**
     * An empty name tells indexOf to select entry 0, so a missing or null parameter gives the same
     * result as one that is not found.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity, List<Province> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // A null or short parameter array is accepted. Each missing or null entry keeps its ""
        // default.
        if (params != null) {
            if (params.length > 0 && params[0] != null) {
                selectedProvince = params[0];
            }
            if (params.length > 1 && params[1] != null) {
                selectedCity = params[1];
            }
            if (params.length > 2 && params[2] != null) {
                selectedCounty = params[2];
            }
        }
        ArrayList<Province> provinces = new ArrayList<>();
        // With null data the result is an empty list, which onPostExecute reports through
        // onAddressInitFailed.
        if (data != null) {
            provinces.addAll(data);
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        // No dialog is shown for a finishing activity, and in that case the callback hears nothing
        // at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showPicker(provinces);
    }

    private void showPicker(final List<Province> provinces) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with weight 1 splits the row evenly among the wheels that are added,
        // whether two or three.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        final NumberPicker provinceWheel = newWheel();
        final NumberPicker cityWheel = newWheel();
        final NumberPicker countyWheel = newWheel();
        layout.addView(provinceWheel, params);
        layout.addView(cityWheel, params);
        if (!hideCounty) {
            layout.addView(countyWheel, params);
        }

        // provinces is non-empty here, as onPostExecute checked, so the index 0 fallback always
        // exists.
        int provinceIndex = indexOf(provinces, selectedProvince);
        fill(provinceWheel, provinces, provinceIndex);
        final List<City> cities = citiesOf(provinces.get(provinceIndex));
        int cityIndex = indexOf(cities, selectedCity);
        fill(cityWheel, cities, cityIndex);
        // A province without cities gets an empty county list, so cities.get is never reached with
        // an empty list.
        List<County> counties = cities.isEmpty() ? new ArrayList<County>() : countiesOf(cities.get(cityIndex));
        fill(countyWheel, counties, indexOf(counties, selectedCounty));

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets the city and the county to their first entries; the
                // preselected names apply only when the dialog opens.
                List<City> newCities = citiesOf(provinces.get(newVal));
                fill(cityWheel, newCities, 0);
                fill(countyWheel, newCities.isEmpty() ? new ArrayList<County>() : countiesOf(newCities.get(0)), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The city list is fetched again from the province wheel's current value, because
                // the province listener may have replaced the cities shown since the dialog
                // opened.
                List<City> shownCities = citiesOf(provinces.get(provinceWheel.getValue()));
                fill(countyWheel, countiesOf(shownCities.get(newVal)), 0);
            }
        });

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is rebuilt from the wheel positions. city is null when the
                        // province has no cities, and county is null when it is hidden, when there
                        // is no city or when the city has no counties.
                        Province province = provinces.get(provinceWheel.getValue());
                        List<City> shownCities = citiesOf(province);
                        City city = shownCities.isEmpty() ? null : shownCities.get(cityWheel.getValue());
                        County county = null;
                        if (!hideCounty && city != null) {
                            List<County> shownCounties = countiesOf(city);
                            if (!shownCounties.isEmpty()) {
                                county = shownCounties.get(countyWheel.getValue());
                            }
                        }
                        if (callback != null) {
                            callback.onAddressPicked(province, city, county);
                        }
                    }
                })
                .show();
    }

    private NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // wheel can only be scrolled, not typed into.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Scrolling stops at the first and last entries instead of wrapping around.
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    /**
     * Shows the names of areas on the wheel, with the entry at index selected. An empty list shows
     * one blank entry.
     */
    private static void fill(NumberPicker wheel, List<? extends cn.qqtheme.framework.entity.Area> areas, int index) {
        String[] names;
        if (areas.isEmpty()) {
            names = new String[]{""};
        } else {
            names = new String[areas.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = areas.get(i).getAreaName();
            }
        }
        // The displayed values must be cleared before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // The range is 0 to names.length - 1 and is never empty, because an empty list still gives
        // one blank name.
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // The index is clamped into range: with 3 names, index 5 selects 2 and index -1 selects 0.
        wheel.setValue(Math.max(0, Math.min(index, names.length - 1)));
    }

    /**
     * Returns the first area whose name equals name exactly and case-sensitively. A null or empty
     * name, or one with no match, gives 0; for example, "B" in [A, B, B] gives 1.
     */
    private static int indexOf(List<? extends cn.qqtheme.framework.entity.Area> areas, String name) {
        if (name != null && !name.isEmpty()) {
            for (int i = 0; i < areas.size(); i++) {
                if (name.equals(areas.get(i).getAreaName())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * A null list becomes a new empty list, so callers only need to test isEmpty.
     */
    private static List<City> citiesOf(Province province) {
        return province.getCities() == null ? new ArrayList<City>() : province.getCities();
    }

    private static List<County> countiesOf(City city) {
        return city.getCounties() == null ? new ArrayList<County>() : city.getCounties();
    }

    /**
     * onAddressInitFailed is called when there are no areas. onAddressPicked is called only from
     * the OK button. Cancel reports nothing.
     */
    public interface Callback {

        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
