/*
 * Compound LinearLayout that inflates a flag image into itself and presents itself to
 * accessibility services as a Button with a country-code description. Callers pass a country code
 * to updateFlag, which gets the asset URL from CountryFlagUtils and has Glide load it into the
 * flag image.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import databinding.CountryFlagPickerBinding

/**
 * A country flag picker view.
 *
 * It shows a country flag and is announced to accessibility services as a button.
 */
class CountryFlagPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private val flagImage: NetflixImageView

    init {
        val binding = CountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)
        flagImage = binding.flagImage
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Only the announced class changes here; this class adds no click handling of its own.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.getName()
    }

    fun updateFlag(countryCode: String) {
        val context: Context = getContext()
        // Glide ties the request to the view's context, and a new load into the same flagImage
        // replaces any earlier request.
        Glide.with(context).load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode)).into(flagImage)
    }
}
