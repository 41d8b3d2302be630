/*
 * Shows a searchable list of countries and hands the tapped one back to whoever listens for the
 * "requestCountry" fragment result. Once the view exists, loadCountries fills the adapter from the
 * local store's active countries, and then setupListeners wires up back, search and row taps. The
 * countries field keeps the full list, and every search filters that list, so a narrower query
 * never works on an already filtered result. A tap puts the chosen Country under "extra_country",
 * closes the keyboard and pops this fragment off the back stack.
 */
package app.auth.pin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CountrySelectionBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.onboarding.CountryAdapter;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import utils.AppUtils;

/**
 * Fragment that lists countries and returns the picked one as a fragment result.
 */
public final class CountryPickerFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public CountrySelectionBinding binding;

    public CountryAdapter countryAdapter;
    /**
     * Starts as an empty list, so filtering before loadCountries runs finds nothing. loadCountries
     * then replaces it, and the list stays unchanged while the user searches.
     */
    public ArrayList<Country> countries = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CountrySelectionBinding.inflate(inflater, container, false);
        // The root is only available after inflate, and this root becomes the fragment's view.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading comes before setupListeners, so the search watcher never sees a null adapter
        // when the first text arrives.
        loadCountries();
        setupListeners();
    }

    public final void loadCountries() {
        countries = NorviRex.localStore.getActiveCountries();

        // The adapter starts out holding the full list. The search watcher later swaps its data
        // between this list and filtered copies.
        CountryAdapter adapter = new CountryAdapter(countries);
        countryAdapter = adapter;
        RecyclerView countryRecycler = binding != null ? binding.recycleCountry : null;
        if (countryRecycler != null) {
            countryRecycler.setAdapter(adapter);
        }
        if (binding != null && binding.edtSearchCountry != null) {
            binding.edtSearchCountry.requestFocus();
        }
        if (binding != null && binding.edtSearchCountry != null) {
            // The posted call runs after the view is attached. It focuses the field again and
            // opens the keyboard, which an immediate call on an unattached view may not do.
            binding.edtSearchCountry.post(() -> focusSearchField(this));
        }
    }

    public final void setupListeners() {
        if (binding != null && binding.ivBack != null) {
            // Going back only pops the stack and sets no result, so a result listener gets nothing
            // when the user leaves without choosing.
            binding.ivBack.setOnClickListener(view -> onBackClick(this, view));
        }
        if (binding != null && binding.edtSearchCountry != null) {
            binding.edtSearchCountry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String query = String.valueOf(binding != null && binding.edtSearchCountry != null ? binding.edtSearchCountry.getText() : null).trim();

                    // Queries shorter than two characters after trimming show the full list again.
                    // For example, "a" shows every country and "an" filters.
                    if (query.length() >= 2) {
                        if (countryAdapter != null) {
                            ArrayList<Country> filtered = filterCountries(String.valueOf(binding != null && binding.edtSearchCountry != null ? binding.edtSearchCountry.getText() : null));
                            countryAdapter.setNewData(filtered);
                            countryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        countryAdapter.setNewData(countries);
                        countryAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        if (binding != null && binding.recycleCountry != null) {
            // Clicks are detected through a touch listener on the RecyclerView, not through the
            // adapter's own click callback.
            binding.recycleCountry.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    AppUtils.hideKeyboard(requireActivity(), binding != null ? binding.edtSearchCountry : null);

                    // The position indexes the adapter's current data. While a filter is active
                    // that is the filtered list, so the result is the row the user actually saw.
                    Country country = countryAdapter != null && countryAdapter.getData() != null ? countryAdapter.getData().get(position) : null;
                    FragmentKt.setFragmentResult(CountryPickerFragment.this, "requestCountry", BundleKt.bundleOf(TuplesKt.to("extra_country", country)));
                    // The result is set before the pop, so the listener gets it once this fragment
                    // is gone.
                    requireActivity().getSupportFragmentManager().popBackStack();
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                }
            });
        }
    }

    /**
     * Matching is a case-insensitive substring test on the country name. Both sides are lowercased
     * with Locale.ROOT, so the device language cannot change the result. For example, "ind"
     * matches both "India" and "Indonesia". The list it returns is a new one and countries is left
     * unchanged.
     */
    public final ArrayList<Country> filterCountries(String query) {
        String lowerQuery = query.toLowerCase(java.util.Locale.ROOT);
        ArrayList<Country> filtered = new ArrayList<>();
        for (Country model : countries) {
            String countryName = model.getCountryName();
            String lowerName = countryName.toLowerCase(java.util.Locale.ROOT);
            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                filtered.add(model);
            }
        }
        return filtered;
    }

    public static final void onBackClick(@NonNull CountryPickerFragment fragment, @NonNull View view) {
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Static helper for the posted focus step. It requests focus and then asks for the soft
     * keyboard on the search field.
     */
    public static final void focusSearchField(@NonNull CountryPickerFragment fragment) {
        View searchField = fragment.binding != null ? fragment.binding.edtSearchCountry : null;
        if (searchField != null) {
            searchField.requestFocus();
        }
        AppUtils.showKeyboard(fragment.requireActivity(), fragment.binding != null ? fragment.binding.edtSearchCountry : null);
    }

    /**
     * Static entry point that only passes the call on to filterCountries for this fragment.
     */
    public static final ArrayList<Country> filterCountriesFor(CountryPickerFragment fragment, String query) {
        return fragment.filterCountries(query);
    }

    public final CountryAdapter getCountryAdapter() {
        return countryAdapter;
    }

    public final CountrySelectionBinding getBinding() {
        return binding;
    }

    public final ArrayList<Country> getCountries() {
        return countries;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
