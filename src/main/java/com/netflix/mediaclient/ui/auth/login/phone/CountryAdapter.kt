/*
 * Feeds a RecyclerView with country phone-code rows. The constructor and swapData both pass the
 * incoming list through sortData, which puts current-location entries first and then orders by
 * country name, before storing it in countries. onCreateViewHolder inflates each row, and the
 * ViewHolder takes its two text views from the binding. onBindViewHolder fills them, highlights
 * the current-location row and routes clicks to the optional selection listener. The companion
 * holds a lazily built key table and an XOR routine that other code calls to turn encoded strings
 * into text.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import databinding.OptionalObjectAdapter

/**
 * The adapter used for the Country selector takeover.
 */
class CountryAdapter(countrySelection: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?, listData: List<PhoneCodeListWrapper>?) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    private val selectionListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?
    private var countries: List<PhoneCodeListWrapper>? = listData

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView
        val currentLocationLabel: TextView
        private val binding: OptionalObjectAdapter

        init {
            binding = OptionalObjectAdapter.bind(itemView)
            textView = binding.textView
            currentLocationLabel = binding.currentLocationLabel
        }
    }

    init {
        this.selectionListener = countrySelection
        // Runs after the property initializer, so countries ends up in sorted order rather than
        // the caller's order.
        countries = sortData(listData)
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, itemPosition: Int) {
        val wrapper: PhoneCodeListWrapper? = countries?.get(itemPosition)
        // Rows whose wrapper or phoneCode is null are left unbound, so a recycled view keeps the
        // text, click listener and background from its earlier binding.
        if (wrapper != null && wrapper.phoneCode != null) {
            val countryName: String = wrapper.phoneCode.name
            val countryCode: String = wrapper.phoneCode.code
            val context: Context? = viewHolder.itemView.context
            viewHolder.textView.setText(
                context?.getString(R.string.country_name_and_phone_code, countryName, countryCode)
            )
            // Each bind sets a new click listener on the recycled view, replacing the one from its
            // previous row.
            viewHolder.itemView.setOnClickListener(View.OnClickListener { view ->
                if (selectionListener != null) {
                    selectionListener.onCountrySelected(wrapper.phoneCode)
                }
            })
            // Both branches set the label visibility and the background because views are
            // recycled, and a reused row must not keep an earlier highlight.
            if (wrapper.currentLocation) {
                viewHolder.currentLocationLabel.setVisibility(View.VISIBLE)
                viewHolder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                viewHolder.currentLocationLabel.setVisibility(View.GONE)
                viewHolder.itemView.setBackground(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(view)
    }

    fun sortData(listData: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        var result: List<PhoneCodeListWrapper>? = null
        if (listData != null) {
            // Current location first, then alphabetically by country name
            result = listData.sortedWith(
                compareBy<PhoneCodeListWrapper> { !it.currentLocation }
                    .thenBy { it.phoneCode.name }
            )
        }
        return result
    }

    fun swapData(listData: List<PhoneCodeListWrapper>?) {
        countries = sortData(listData)
        // Signals a full reload because sorting can move every row, so no finer change events are
        // computed.
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with a position-dependent key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            // The table is built on the first call and reused afterward; keyTable is public and
            // mutable, so any non-null value it holds is used as it is.
            if (keyTable == null) {
                val table = CharArray(32767)
                var seed = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous seed and on its index; all operands are
                    // non-negative, so every entry lies in 0..62.
                    seed = (seed + (seed xor index) + 87) % 63
                    table[index] = seed.toChar()
                }
                keyTable = table
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // Character i is XORed with table entry i, so passing the output back through this
                // method returns the input; the input length must stay within the table's 32767
                // entries.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
