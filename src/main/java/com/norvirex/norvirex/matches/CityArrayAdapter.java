/*
 * Autocomplete adapter over City objects in which typed text matches the start of any word in a
 * city name. The constructor keeps the caller's list as cities, which is also the base adapter's
 * backing list, and copies it into allCities so that every filter run searches the full original
 * set. cityFilter's performFiltering builds the matches and publishResults swaps them into the
 * adapter through clear and add. Those calls change the shared list that getView reads by
 * position. convertResultToString puts the chosen city's name into the text field.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityArrayAdapter extends ArrayAdapter<City> {
    public Context context;
    public int resourceId;
    public int textViewResourceId;
    public List<City> cities;
    public List<City> allCities;
    public List<City> filteredCities;


    public CityArrayAdapter(Context context, int resourceId, int textViewResourceId, List<City> cities) {
        super(context, resourceId, textViewResourceId, cities);
        this.context = context;
        this.resourceId = resourceId;
        this.textViewResourceId = textViewResourceId;
        this.cities = cities;
        // A separate copy is needed because clear() in publishResults empties the shared cities
        // list; without it, the next search would only see the previous results.
        this.allCities = new ArrayList<>(cities);
        this.filteredCities = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        // This returns the custom filter in place of ArrayAdapter's default, which would match on
        // toString() instead.
        return cityFilter;
    }

    public Filter cityFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // When a suggestion is picked, the text field shows the city name rather than the
            // object's string form.
            return ((City) resultValue).getCityName();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty FilterResults with count 0, so publishResults leaves
            // the current list as it is.
            if (constraint != null) {
                // A fresh list is made on each run and is also the object returned in
                // results.values.
                filteredCities = new ArrayList<>();
                for (City city : allCities) {
                    String cityName = city.getCityName().toLowerCase();
                    // For multi-word names, parentheses are removed, the name is split on spaces,
                    // and the city matches if any word starts with the typed text. For example,
                    // "Port Louis (North)" becomes "port", "louis" and "north", so typing "No"
                    // matches through "north". The break stops the same city from being added
                    // twice.
                    if (cityName.contains(" ")) {
                        String[] splitted = cityName.replace("(", "").replace(")", "").split(" ");
                        for (String string : splitted) {
                            if (string.startsWith(constraint.toString().toLowerCase())) {
                                filteredCities.add(city);
                                break;
                            }
                        }
                    } else {
                        if (cityName.startsWith(constraint.toString().toLowerCase())) {
                            filteredCities.add(city);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredCities;
                filterResults.count = filteredCities.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            List<City> filterList = (ArrayList<City>) results.values;
            // When nothing matches, count is 0 and the previously shown suggestions stay in place.
            if (results.count > 0) {
                clear();
                for (City capital : filterList) {

                    add(capital);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused when one is given. A new row is inflated against the parent
        // for layout parameters but is not attached to it.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_autocomplete_city_item, parent, false);
        }
        // After filtering, cities holds only the matches, so position indexes the current results,
        // not the full set.
        City city = cities.get(position);
        if (city != null) {
            // The custom row must contain a view with id android.R.id.text1; if it is absent, the
            // row is returned without a name.
            com.norvirex.android.view.TextView textView = view.findViewById(android.R.id.text1);
            if (textView != null) {
                textView.setText(city.getCityName());
            }
        }
        return view;
    }

}
