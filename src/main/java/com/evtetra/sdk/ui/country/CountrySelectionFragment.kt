/*
 * Shows a list of countries in a RecyclerView and reports the one the user taps. The list comes
 * from the fragment arguments when newInstance supplied one; otherwise the view model is asked to
 * load it. In both cases the view model's countryList is observed for the view's lifetime. A tap
 * passes the country to the listener set through setOnCountrySelectedListener and then triggers
 * the activity's back press to leave the screen.
 */
package com.evtetra.sdk.ui.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.databinding.VkFragmentCountrySelectionBinding
import com.evtetra.sdk.ui.adapter.CountryAdapter
import com.evtetra.sdk.ui.adapter.CountryItemClickListener
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.CountryListVm

internal class CountrySelectionFragment : BaseFragment<CountryListVm, VkFragmentCountrySelectionBinding>() {

    /**
     * Kept only in this field, not in the arguments, so an instance the system recreates has no
     * listener until setOnCountrySelectedListener is called again; a tap then only goes back.
     */
    private var countrySelectedListener: OnCountrySelectedListener? = null
    private val viewModelType = CountryListVm::class.java
    /**
     * A single adapter is fed both by the argument list and by the view model observer.
     */
    private val adapter by lazy { CountryAdapter() }

    /**
     * Null when there are no arguments or no list is stored under KEY_COUNTRY_LIST; that null is
     * what triggers loading through the view model.
     */
    private val countryList by lazy {
        arguments?.getParcelableArrayList<CountryUiModel>(KEY_COUNTRY_LIST)
    }

    override val viewModelClass: Class<CountryListVm> get() = viewModelType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created and assigned before setupRecyclerView runs, because that method
        // reads binding.rvCountry.
        val binding = VkFragmentCountrySelectionBinding.inflate(inflater, container, false)
        this.binding = binding

        setupRecyclerView()
        // With arguments holding three countries, those three are shown at once and no load is
        // started; with no list, the adapter stays empty until the view model publishes one.
        countryList.let { countryList ->
            if (countryList == null) viewModel.loadCountryList()
            else adapter.show(countryList)
        }

        // Registered on both paths, so a list the view model emits later replaces the one taken
        // from the arguments.
        observeCountryList()

        return binding.root
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvCountry.context,
            DividerItemDecoration.VERTICAL
        )

        binding.rvCountry.addItemDecoration(dividerItemDecoration)
        binding.rvCountry.adapter = adapter

        adapter.listener = (object : CountryItemClickListener {
            override fun onItemClickListener(
                view: View,
                country: CountryUiModel,
                position: Int
            ) {
                countrySelectedListener?.onSelected(country)
                // Runs after the callback, so the listener receives the country before this screen
                // is popped.
                requireActivity().onBackPressed()
            }
        })
    }

    private fun observeCountryList() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered to a stale binding.
        viewModel.countryList.observeNotNull(viewLifecycleOwner) { list ->
            adapter.show(list)
        }
    }

    fun setOnCountrySelectedListener(mOnCountrySelectedListener: OnCountrySelectedListener) {
        countrySelectedListener = mOnCountrySelectedListener
    }

    companion object {
        const val KEY_COUNTRY_LIST = "KEY_COUNTRY_LIST"

        fun newInstance(countryList: List<CountryUiModel>) = CountrySelectionFragment().apply {
            arguments = Bundle().apply {
                // The cast requires the passed List to be an ArrayList at runtime; any other List
                // implementation throws ClassCastException here.
                putParcelableArrayList(KEY_COUNTRY_LIST, countryList as ArrayList<CountryUiModel>)
            }
        }
    }
}
