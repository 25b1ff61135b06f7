/*
 * Compound view that inflates a status layout into itself and shows a title, an icon, a status
 * value and an optional description. XML attributes set the first title, icon and tint, and the
 * setters change these at runtime. Both setIndicatorType and the icon_tint attribute replace the
 * icon's colour filter, so whichever runs last sets the icon colour.
 */
package com.selrivel.core.ui.view.status_indicator

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.selrivel.core.ui.R
import com.selrivel.core.ui.databinding.ViewDeviceStatusIndicatorBinding

class DeviceStatusIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    private val binding: ViewDeviceStatusIndicatorBinding

    init {
        binding =
            ViewDeviceStatusIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

        // Only the attributes actually given in XML are visited, so unset ones keep the layout's
        // defaults.
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.DeviceStatusIndicator, defStyleAttr, defStyleRes)

        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.DeviceStatusIndicator_indicator_title)
                binding.tvTitle.setText(a.getResourceId(attr, 0))
            else if (attr == R.styleable.DeviceStatusIndicator_indicator_icon)
                binding.ivStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        a.getResourceId(attr, 0)
                    )
                )
            else if (attr == R.styleable.DeviceStatusIndicator_indicator_icon_tint)
                // The tint is read as a colour resource id and applied with SRC_IN, so the icon
                // keeps its shape but takes that single colour.
                binding.ivStatusIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        a.getResourceId(attr, 0)
                    ), PorterDuff.Mode.SRC_IN
                )
        }
        // Gives the TypedArray back to the system, and it must not be read afterwards.
        a.recycle()
    }

    fun setTitle(title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setStatusValue(text: String) {
        binding.tvStatusValue.text = text
    }

    /**
     * Makes the description visible, and nothing in this view hides it again.
     */
    fun setSubscription(subscription: String) {
        binding.tvStatusDescription.visibility = View.VISIBLE
        binding.tvStatusDescription.text = subscription
    }


    /**
     * Maps each status to a colour resource (for example, OK maps to green) and tints the icon
     * with it.
     */
    fun setIndicatorType(indicator: IndicatorTypes) {
        val color = when (indicator) {
            IndicatorTypes.ERROR -> ContextCompat.getColor(context, R.color.red)
            IndicatorTypes.NORMAL -> ContextCompat.getColor(context, R.color.yellow)
            IndicatorTypes.OK -> ContextCompat.getColor(context, R.color.green)
            IndicatorTypes.UNKNOWN -> ContextCompat.getColor(context, R.color.gray_700)
            IndicatorTypes.HIGH -> ContextCompat.getColor(context, R.color.blue)
        }
        binding.ivStatusIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setIcon(@DrawableRes src: Int) {
        binding.ivStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, src))
    }
}
