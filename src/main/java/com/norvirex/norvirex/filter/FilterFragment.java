/*
 * Shows a searchable, alphabetically indexed list of cities or teams inside the filter screen and
 * reports the checked ids back as a comma-separated string. onCreateView reads which list to show
 * from the fragment arguments and the activity intent, then after a 400 ms delay starts one
 * loader. The network loaders fetch page after page, appending to filterList and pre-checking
 * items whose id is in selectedIds, and hand off to populateList when paging ends or a request
 * fails. populateList puts checked items first, each group sorted by name, and creates the adapter
 * on first use. The search box swaps the adapter's data between filterList and a name-filtered
 * copy, and getSelectionResult reads the checks from filterList and then calls the host's
 * FilterCallback.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FilterCallback;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonArray;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import app.api.ApiCallback;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class FilterFragment extends Fragment implements View.OnClickListener {

    public boolean multiSelect = false;

    /**
     * Created only by populateList on its first run and null until then, which is why the search
     * watcher, getSelectionResult and clearAllChecks test it before doing anything.
     */
    public FilterAdapter adapter;
    /**
     * Ids to show as already checked; replaced by the host activity's list when that list is
     * non-empty, and compared against every parsed id by all loaders except the two team loaders.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();

    public int filterType = 0;

    /**
     * Taken from the "filterMap" argument and compared case-insensitively with string resources to
     * choose between the teams source, the location sources and the default ground-city source.
     */
    public String filterName = "";
    /**
     * Master list shared by every step: loaders append to it page by page, populateList reorders
     * it in place, the search filter reads from it and getSelectedIds reads the check flags from
     * it.
     */
    public ArrayList<FilterModel> filterList;
    /**
     * These views are bound by ButterKnife in onCreateView and are null before that call.
     */
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;

    /**
     * Set by each loader before its request and shown in txt_error when the list ends up empty.
     */
    public String emptyMessage = "";
    /**
     * Code from the intent extra "type"; it picks the loader in onCreateView, is sent as a request
     * parameter by loadServicesCitiesByType, and the value "-1" changes a flag passed to the
     * adapter.
     */
    public String locationType;
    /**
     * Read from the intent extra "playerId" with 0 as default, only on the teams path.
     */
    public int playerId;
    /**
     * Read from the intent extra "typeText" only when locationType is "8", then sent by
     * loadGroundCitiesByType.
     */
    public String typeText;

    /**
     * Set in onAttach when the host implements FilterCallback and cleared in onDetach; applyFilter
     * calls through it.
     */
    public FilterCallback callback;

    /**
     * Views must be bound before the layout manager and click listener are set, and the argument
     * "filterMap" must be present because its value is compared without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        filterName = getArguments().getString("filterMap");
        // The host activity must be a FilterActivity, since its filter type and selected ids are
        // read through this cast.
        filterType = ((FilterActivity) getActivity()).getFilterType();
        filterList = new ArrayList<>();

        // The activity's list replaces the empty default only when it has at least one id, so with
        // no preselection every item starts unchecked.
        if (getActivity() != null && ((FilterActivity) getActivity()).getSelectedFilterIds().size() > 0) {
            selectedIds = ((FilterActivity) getActivity()).getSelectedFilterIds();
        }
        Logger.debug("filterName " + filterName);
        // Every branch defers loading by 400 ms with postDelayed, so the load runs on the UI
        // thread after the view has been returned and attached.
        if (filterName.equalsIgnoreCase(getString(R.string.title_teams))) {
            playerId = getActivity().getIntent().getIntExtra("playerId", 0);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTeamsFromStore();
                }
            }, 400L);

        } else if (filterName.equalsIgnoreCase(getString(R.string.location)) && getActivity().getIntent().getStringExtra("type") != null) {
            locationType = getActivity().getIntent().getStringExtra("type");

            Logger.debug("TYPE " + locationType);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Type codes map to loaders: "0" services cities, "5" shop cities, "4", "6"
                    // and "7" the three ground-city loaders (which send the same request), "-1"
                    // the local cache, "8" ground cities by typeText, and any other code services
                    // cities with the code itself as parameter.
                    if (locationType.equalsIgnoreCase("0")) {
                        loadServicesCities(null, null);
                    } else if (locationType.equalsIgnoreCase("5")) {
                        loadShopCities(null, null);
                    } else if (locationType.equalsIgnoreCase("4")) {
                        loadGroundCities(null, null);
                    } else if (locationType.equalsIgnoreCase("6")) {
                        loadGroundCitiesFiltered(null, null);
                    } else if (locationType.equalsIgnoreCase("7")) {
                        loadGroundCitiesAll(null, null);
                    } else if (locationType.equalsIgnoreCase("-1")) {
                        loadCitiesFromCache();
                    } else if (locationType.equalsIgnoreCase("8")) {
                        typeText = getActivity().getIntent().getStringExtra("typeText");
                        loadGroundCitiesByType(null, null);
                    } else {
                        loadServicesCitiesByType(null, null);
                    }
                }
            }, 400L);
        } else {
            // Any filterName other than teams or location loads ground cities from the first page.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Code here will run in UI thread
                    loadGroundCities(null, null);
                }
            }, 400L);
        }
        return v;
    }

    /**
     * The search watcher is attached here, after onCreateView has bound edtSearch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering starts at two non-blank characters: "a" keeps the full list, "ab"
                // shows only names containing "ab"; nothing happens before the first load has
                // created the adapter.
                if (edtSearch.getText().toString().trim().length() >= 2 && adapter != null) {

                    ArrayList<FilterModel> filterList1 = filterByName(edtSearch.getText().toString());
                    // The filtered list holds the same FilterModel objects as filterList, so
                    // checks made while searching remain in filterList.
                    adapter.setNewData(filterList1);
                    adapter.notifyDataSetChanged();
                    updateIndexBarVisibility();

                } else if (adapter != null) {
                    // Below two characters the full list comes back; the index bar here needs 40
                    // or more items, while the filtered path uses updateIndexBarVisibility, which
                    // needs more than 40, so a list of exactly 40 shows the bar only when
                    // unfiltered.
                    adapter.setNewData(filterList);
                    adapter.notifyDataSetChanged();
                    recyclerView.setIndexBarVisibility(filterList.size() >= 40);
                    // The clear icon looks enabled whenever any text is left and disabled only
                    // when the trimmed text is empty.
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0)
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                }
            }
        });
    }

    /**
     * When the host does not implement FilterCallback, the error is only logged and callback stays
     * null, so applyFilter requires a host that implements it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (FilterCallback) context;
        } catch (ClassCastException e) {
            Logger.error("TAG", "must implement ApplyFilter");
        }
    }

    /**
     * Clearing the text goes through afterTextChanged, which restores the full list and sets the
     * disabled clear icon.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    /**
     * Returns "" before the adapter exists; otherwise it returns the checked ids, for example
     * "3,17", and also calls applyFilter, so each call notifies the host as a side effect.
     */
    public String getSelectionResult() {
        String selectedIds = "";
        if (adapter != null && filterList != null) {
            selectedIds = getSelectedIds();
            applyFilter();
        }
        return selectedIds;
    }

    /**
     * Dropping the host reference here means applyFilter must not be reached after detach.
     */
    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    /**
     * Cancels requests enqueued under the four tags the loaders use, including the paging chains
     * started by the delayed loads.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_teams");
        ApiClient.cancel("get_ground_cities");
        ApiClient.cancel("get_services_cities");
        ApiClient.cancel("get_shop_cities");
        super.onStop();
    }

    /**
     * Passes straight to the host; callback must be non-null, that is, the fragment attached to a
     * FilterCallback host.
     */
    public void applyFilter() {
        callback.applyFilter();
    }

    /**
     * nextPage and datetime are null for the first page; later pages pass the values from the
     * response's page info.
     */
    public final void loadGroundCities(final Long nextPage, final Long datetime) {
        // Fetches one page; the callback appends its items to filterList and either requests the
        // next page with the nextPage and datetime from the response's page info or calls
        // populateList. filterList is not cleared here, so each page, and each new call, adds to
        // what is already there.
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_ground_cities", NorviRex.apiService.getGroundCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                // The error text is hidden first so a message from an earlier attempt does not
                // stay on screen.
                txt_error.setVisibility(View.GONE);
                // On failure, items from earlier pages are still shown through populateList; only
                // when nothing has loaded does the empty message appear with the index bar hidden.
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                // The response data must be a Gson JsonArray; it goes through its string form to
                // become an org.json JSONArray for parsing.
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            // optInt yields 0 when "id" is missing or not a number, giving the id
                            // "0", and optString yields "" when "text" is missing.
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                // Linear scan over selectedIds with the Integer unboxed: id "12"
                                // against selected [5, 12] is checked on the second pass and the
                                // scan stops.
                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Paging continues only when the response has page info that reports a next page;
                // the recursion ends in populateList.
                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadGroundCities(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Sends the same request under the same tag as loadGroundCities and handles it the same way;
     * it differs only in calling itself for the next page.
     */
    public final void loadGroundCitiesAll(final Long nextPage, final Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_ground_cities", NorviRex.apiService.getGroundCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadGroundCitiesAll(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Also the same request, tag and handling as loadGroundCities, with the recursion going back
     * into this method.
     */
    public final void loadGroundCitiesFiltered(final Long nextPage, final Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_ground_cities", NorviRex.apiService.getGroundCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadGroundCitiesFiltered(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Uses the services-cities endpoint under the "get_services_cities" tag.
     */
    public final void loadServicesCities(final Long nextPage, final Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_services_cities", NorviRex.apiService.getServicesCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                // A response that arrives after the fragment is detached is dropped here, before
                // any view or resource is touched.
                if (!isAdded())
                    return;
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadServicesCities(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Uses the shop-cities endpoint under the "get_shop_cities" tag; parsing and paging match the
     * other city loaders.
     */
    public final void loadShopCities(final Long nextPage, final Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_shop_cities", NorviRex.apiService.getShopCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadShopCities(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Reorders filterList so checked items come first, then creates the adapter once or refills
     * it, then shows or hides the empty state.
     */
    public final void populateList() {
        progressBar.setVisibility(View.GONE);
        // Reordering and adapter setup need an attached activity; the empty-state check at the end
        // runs either way.
        if (getActivity() != null) {
            sortByName(filterList);
            ArrayList<FilterModel> temp = new ArrayList<>();

            // Walking backwards lets remove(i) shift only items already visited. Example: [Agra,
            // Bhopal, Delhi checked, Pune checked] gives temp [Pune, Delhi] and leaves [Agra,
            // Bhopal].
            for (int i = filterList.size() - 1; i >= 0; i--)
                if (filterList.get(i).isCheck()) {
                    temp.add(filterList.get(i));
                    filterList.remove(i);
                }

            // The backward walk fills temp in reverse, so it is sorted again; the example becomes
            // [Delhi, Pune] and the final list [Delhi, Pune, Agra, Bhopal].
            sortByName(temp);

            temp.addAll(filterList);
            // Clearing and refilling keeps filterList the same object, the one the adapter was
            // built with and that the search filter reads.
            filterList.clear();
            filterList.addAll(temp);

            if (adapter == null) {

                // The fourth argument is false only when locationType equals "-1"; a null or empty
                // locationType, as on the teams and default paths, gives true.
                adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, (AppUtils.isEmptyString(locationType)) || !locationType.equalsIgnoreCase("-1"), false);

                recyclerView.setAdapter(adapter);
                recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
                recyclerView.setIndexBarHighLightTextVisibility(true);
                recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
                recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

                // Lists under 40 items hide the alphabet index bar.
                if (filterList.size() < 40)
                    recyclerView.setIndexBarVisibility(false);

                // Click handling depends on the adapter: in multi-select it toggles one row,
                // otherwise every item in filterList is unchecked first so only the clicked row
                // stays checked; the position refers to whatever data the adapter currently shows,
                // filtered or not.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (FilterFragment.this.adapter.isMultiSelect) {
                            FilterFragment.this.adapter.setCheckItem(position);
                        } else {
                            clearChecks();
                            FilterFragment.this.adapter.setSingleCheckItem(position);
                        }
                    }
                });

                // The search bar appears only once the adapter is created, and is hidden again
                // below if the list is empty.
                rtlSearch.setVisibility(View.VISIBLE);

            } else {
                // Later calls, for example after a failed page that followed successful ones,
                // replace the adapter's data with the current contents of filterList.
                adapter.getData().clear();
                adapter.addData(filterList);
            }
        }

        // An empty list shows emptyMessage, hides the index bar and hides the search bar.
        if (filterList.size() == 0) {
            recyclerView.setIndexBarVisibility(false);
            txt_error.setText(emptyMessage);
            txt_error.setVisibility(View.VISIBLE);
            rtlSearch.setVisibility(View.GONE);
        } else
            txt_error.setVisibility(View.GONE);
    }

    /**
     * Sorts in place, ignoring case, and returns the same list; Collections.sort is stable, so
     * names equal apart from case keep their earlier order.
     */
    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> arrayList) {
        Collections.sort(arrayList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel emp, FilterModel emp2) {
                return emp.getName().compareToIgnoreCase(emp2.getName());
            }
        });

        return arrayList;
    }

    /**
     * Case-insensitive substring match against filterList: "del" matches "New Delhi"; the returned
     * list is new but holds the same model objects.
     */
    public final ArrayList<FilterModel> filterByName(String query) {
        query = query.toLowerCase();

        final ArrayList<FilterModel> filteredModelList = new ArrayList<>();
        for (FilterModel model : filterList) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Ids come out in filterList order, which after populateList puts checked items first.
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();

        // Every appended id is followed by a comma, so the builder is empty only when nothing is
        // checked.
        for (int j = 0; j < filterList.size(); j++) {
            if (filterList.get(j).isCheck()) {
                sb.append(filterList.get(j).getId() + "");
                sb.append(",");
            }
        }

        // check is there any data to be replace
        if (sb.toString().trim().length() == 0)
            return "";
        // remove last character "," from string
        sb.replace(sb.length() - 1, sb.length(), "");
        // After the last comma is removed, checked ids 3 and 17 give "3,17".
        return sb.toString();
    }

    /**
     * Unchecks everything only when the adapter exists and is in multi-select; otherwise it does
     * nothing.
     */
    public void clearAllChecks() {
        if (adapter != null && adapter.isMultiSelect) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the player's teams page by page under the "get_teams" tag, sending playerId as a
     * string; teams are built through the Team constructor and all start unchecked, because
     * selectedIds is not consulted here.
     */
    public final void loadTeams(final Long nextPage, final Long datetime) {
        progressBar.setVisibility(View.VISIBLE);
        emptyMessage = "No teams found";
        ApiClient.enqueue("get_teams", NorviRex.apiService.getPlayerTeam(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                playerId + "", nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {

                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            Team team = new Team(jsonArray.getJSONObject(i));

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(team.getPk_teamID() + "");
                            filterModel.setName(team.getName());
                            filterModel.setCheck(false);

                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadTeams(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Starts from a new filterList and reads teams from the local store only when a user is logged
     * in and playerId equals that user's id; with the default playerId 0 and a current user id of
     * 42, the store is skipped.
     */
    public void loadTeamsFromStore() {
        filterList = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<Team> teamList = new ArrayList<>();
        if (!NorviRex.getInstance().isLoggedOut() && playerId == NorviRex.getInstance().getCurrentUser().getUserId()) {
            NorviRex.getInstance();
            teamList = NorviRex.localStore.getTeams(playerId, 0);
            for (int i = 0; i < teamList.size(); i++) {

                FilterModel filterModel = new FilterModel();
                filterModel.setId(teamList.get(i).getPk_teamID() + "");
                filterModel.setName(teamList.get(i).getName());
                filterModel.setCheck(false);

                filterList.add(filterModel);
            }
        }

        // An empty store result, or skipping the store, falls back to the paged network load.
        if (teamList.size() == 0) {
            loadTeams(null, null);
        } else {
            populateList();
        }
    }

    /**
     * Unchecks every item in filterList without notifying the adapter; the click handler calls
     * setSingleCheckItem right after.
     */
    public final void clearChecks() {
        for (int i = 0; i < filterList.size(); i++) {
            filterList.get(i).setCheck(false);
        }
    }

    /**
     * Judges the adapter's current data, which may be a search result, and shows the bar only
     * above 40 items.
     */
    public final void updateIndexBarVisibility() {
        if (adapter != null && adapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Calls the services-cities request with typeText as its type parameter, under the
     * "get_ground_cities" tag, so onStop cancels it with the ground-city loads.
     */
    public final void loadGroundCitiesByType(final Long nextPage, final Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_ground_cities", NorviRex.apiService.getServicesCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), typeText, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadGroundCitiesByType(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Sends locationType itself as the type parameter under the "get_services_cities" tag.
     */
    public final void loadServicesCitiesByType(final Long nextPage, final Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_services_cities", NorviRex.apiService.getServicesCities(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), locationType, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse br) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.debug("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterList.size() > 0) {
                        populateList();
                    } else {
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonObj = (JsonArray) br.getData();
                Logger.debug("JSON " + jsonObj);
                try {
                    JSONArray jsonArray = new JSONArray(jsonObj.toString());
                    if (jsonArray.length() > 0) {
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {

                            JSONObject json = jsonArray.getJSONObject(cnt);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId(json.optInt("id") + "");
                            filterModel.setName(json.optString("text"));
                            filterModel.setCheck(false);
                            // mark selected state of group
                            for (int i = 0; i < selectedIds.size(); i++) {

                                if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(i))) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterList.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (br.hasPage() && br.getPage().hasNextPage()) {
                    loadServicesCitiesByType(br.getPage().getNextPage(), br.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    populateList();
                }
            }
        });
    }

    /**
     * Reads cities synchronously from the local store for the current user's country, or country 0
     * when no user is set; when the store returns none, populateList is not called, so neither the
     * list nor the empty message is shown.
     */
    public final void loadCitiesFromCache() {
        ArrayList<City> cityArrayList = NorviRex.getInstance().getLocalStore().getCities(NorviRex.getInstance().getCurrentUser() != null ? NorviRex.getInstance().getCurrentUser().getCountryId() : 0);
        if (cityArrayList.size() > 0) {
            for (int i = 0; i < cityArrayList.size(); i++) {
                FilterModel filterModel = new FilterModel();
                filterModel.setId(cityArrayList.get(i).getPkCityId() + "");
                filterModel.setName(cityArrayList.get(i).getCityName());
                filterModel.setCheck(false);
                // Pre-checks cached cities by the same linear scan over selectedIds that the
                // network loaders use.
                for (int j = 0; j < selectedIds.size(); j++) {

                    if (Integer.parseInt(filterModel.getId()) == (selectedIds.get(j))) {
                        filterModel.setCheck(true);
                        break;
                    }
                }
                filterList.add(filterModel);
            }
            populateList();
        }
    }
}
