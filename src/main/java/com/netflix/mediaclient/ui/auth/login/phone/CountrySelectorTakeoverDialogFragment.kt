/*
 * A full-screen dialog lists country phone codes from SdkAuthViewModel, lets the user filter them
 * by name, and passes the chosen code back to that view model before closing. onCreateView binds
 * the views, gets the activity-scoped view model, observes its countries data and then calls
 * fetchLoginConfig. Each countries update rebuilds phoneCodesData and a fresh CountryAdapter. The
 * toolbar search filters that same list, so it shows nothing until bindCountries has filled it. A
 * tap in the adapter reaches selectCountry through countrySelectedListener.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding
import app.graphql2.PhoneCodeInfo

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView before the countries observer is added, because each new adapter
     * captures its current value.
     */
    private var countrySelectedListener: OnCountrySelectedListener? = null

    private var adapter: CountryAdapter? = null

    private var viewModel: SdkAuthViewModel? = null

    /**
     * The full, unfiltered list: search results are built from it, and the adapter gets it back
     * when the query is cleared.
     */
    private val phoneCodesData = ArrayList<PhoneCodeListWrapper>()

    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    /**
     * Entries with a null code, prefix or name are skipped. The entry whose code equals
     * currentLocationId, ignoring case, is flagged as the current location: codes "US" and "ca"
     * with id "CA" flag only the second.
     */
    private fun bindCountries(recyclerView: RecyclerView, currentLocationId: String?, data: List<PhoneCodeInfo>) {
        phoneCodesData.clear()
        data.map {
            val id = it.code
            val code = it.phoneCodePrefix
            val name = it.name?.value
            if (id != null && code != null && name != null) {
                phoneCodesData.add(PhoneCodeListWrapper(PhoneCode(id, code, name), it.code.equals(currentLocationId, true)))
            }
        }
        // A new adapter replaces the old one on each update and starts from the full
        // phoneCodesData, not from any filtered list.
        adapter = CountryAdapter(countrySelectedListener, phoneCodesData)
        recyclerView.adapter = adapter
    }

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * The view model is shared with the activity, so the choice reaches the screen that opened
     * this dialog.
     */
    private fun selectCountry(countryCode: PhoneCode) {
        Log.d(CountryAdapter.decodeString(""), "${CountryAdapter.decodeString("")}$countryCode")
        viewModel?.handleCountryCodeSelected(countryCode)
        dismiss()
    }

    /**
     * Returning true tells SearchView that the close event was handled, so its default clearing of
     * the field is skipped.
     */
    private fun collapseSearchView(searchMenu: MenuItem?): Boolean {
        searchMenu?.collapseActionView()
        return true
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            onCloseClicked()
        }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val searchMenu = toolbar.menu?.findItem(R.id.search)
        val searchView = searchMenu?.actionView as SearchView?
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Case-insensitive prefix match on the country name: "ge" keeps "Germany" and
            // "Georgia" but not "Argentina". A null or empty query restores the full list.
            // Returning false leaves the default handling to SearchView.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    val searchCodes = ArrayList<PhoneCodeListWrapper>()
                    phoneCodesData.map {
                        if (it.phoneCode.name.startsWith(newText!!, true)) {
                            searchCodes.add(it)
                        }
                    }
                    adapter?.swapData(searchCodes)
                } else {
                    adapter?.swapData(phoneCodesData)
                }
                return false
            }
        })

        searchView?.queryHint = getString(R.string.search)
        // Opens the search field at once, so the user can type without first tapping the icon.
        searchView?.isIconified = false
        searchView?.requestFocusFromTouch()
        searchView?.setOnCloseListener {
            collapseSearchView(searchMenu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_country_selector_takeover, container, false)
        // Binds the child views by hand; a missing one fails with its resource name
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
            if (toolbar != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout
                val binding = DialogCountrySelectorTakeoverBinding(root, recyclerView, toolbar)
                recyclerView.setHasFixedSize(true)
                val currentLocationId = arguments?.getString(CountryAdapter.decodeString(""))
                // Must be set before the observer below, since bindCountries passes it to every
                // adapter it creates.
                countrySelectedListener = OnCountrySelectedListener { selectCountry(it) }
                (activity)?.let { viewModel = ViewModelProvider(it, SdkAuthViewModelFactory(it)).get(SdkAuthViewModel::class.java) }
                // Observed with the fragment as lifecycle owner; each countries update rebuilds
                // the list.
                viewModel?.countries?.observe(this) {
                    bindCountries(recyclerView, currentLocationId, it)
                }
                viewModel?.fetchLoginConfig()

                initToolBar(binding)

                return root
            }
        }
        // Reached only when a child view is missing; missingId then holds the id that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(CountryAdapter.decodeString("") + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the window fills the screen in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val TAG = ""
        const val ARG_CURRENT_LOCATION_ID = ""

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null): CountrySelectorTakeoverDialogFragment {
            val dialog = CountrySelectorTakeoverDialogFragment()
            dialog.setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)
            val args = Bundle()
            args.putString(CountryAdapter.decodeString(""), currentLocationCountryId)
            dialog.arguments = args

            return dialog
        }
    }
}
