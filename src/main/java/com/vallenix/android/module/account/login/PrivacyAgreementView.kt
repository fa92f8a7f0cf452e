/*
 * Builds a horizontal row holding a tappable checkbox image and a sentence with two embedded
 * links, one opening the user agreement and one the privacy policy. The constructor reads colours,
 * text size, checkbox size and drawable from XML attributes, using fallbacks when they are absent.
 * It then adds the checkbox first and the text second. The agreement state lives only in the
 * checkbox's selected flag: it starts false, each tap toggles it, and isPrivacyAgreed and
 * setPrivacyAgreed read and write it directly. The two link listeners are public properties, but
 * their initializers run before this secondary constructor's body, so the spans receive whichever
 * listeners exist at construction.
 */
package com.vallenix.android.module.account.login

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.vallenix.android.module.account.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AgreementPages
import unnamed.DensityUtils2
import unnamed.ResourceLoader
import kotlin.math.max

class PrivacyAgreementView : LinearLayout {

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        // Turning off clipChildren and clipToPadding keeps the checkbox's enlarged box, which
        // negative margins push past this layout's edges, from being clipped when drawn.
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false

        val arr = context.obtainStyledAttributes(attributeSet,R.styleable.PrivacyAgreementView)
        // Defaults when an attribute is absent: gray normal text, blue link text, 12sp text, a
        // 20dp checkbox and the bundled checkbox drawable.
        val textColorNormal = arr.getColor(R.styleable.PrivacyAgreementView_normalTextColor, ResourceLoader.getColor(context.resources, R.color.fb_gray, null))
        val textColorLink = arr.getColor(R.styleable.PrivacyAgreementView_privacyTextColor, ResourceLoader.getColor(context.resources, R.color.fb_blue, null))
        val textSize = arr.getDimensionPixelSize(R.styleable.PrivacyAgreementView_privacyTextSize, DensityUtils2.sp2px(12f))
        val checkboxWrapSize = arr.getDimensionPixelSize(R.styleable.PrivacyAgreementView_checkboxSize, DensityUtils2.dp2px(20f))
        val drawable = arr.getDrawable(R.styleable.PrivacyAgreementView_checkboxDrawable) ?: ResourceLoader.getDrawable(context.resources, R.drawable.account_privacy_checkbox, null)
        // Every attribute has been read by this point, and the typed array must not be read after
        // it is recycled.
        arr.recycle()

        // Enlarge the checkbox touch area to at least 50dp, compensated by negative margins
        val wrapSize = max(DensityUtils2.dp2px(50f), checkboxWrapSize)
        // With the default 20dp checkbox, wrapSize is 50dp and pad is 15dp per side, so the -15dp
        // margins leave a 20dp layout footprint. A checkbox of 50dp or more gives a pad of 0, and
        // integer division drops an odd leftover pixel.
        val pad = (wrapSize - checkboxWrapSize) / 2

        checkBox = ImageView(context).also {
            it.setImageDrawable(drawable)
            // The checkbox starts unchecked, and this flag is the only record of agreement.
            it.isSelected = false
            it.setPadding(pad, pad, pad, pad)
            it.setOnClickListener(::onCheckBoxClick)
            addView(it, LayoutParams(wrapSize, wrapSize).also { lp ->
                lp.leftMargin = -pad
                lp.topMargin = -pad
                lp.rightMargin = -pad
                lp.bottomMargin = -pad
            })
        }

        textView = TextView(context).also {
            // A transparent highlight stops a pressed link from showing a coloured background.
            it.highlightColor = context.resources.getColor(android.R.color.transparent)
            it.setTextSize(textSize.toFloat())
            it.gravity = Gravity.CENTER
            it.includeFontPadding = false

            // Segments are appended in reading order: prefix, user agreement link, separator,
            // privacy link, suffix. Each setter after an append styles only the segment just
            // appended.
            val spanUtils = SpanUtils.with(it)

            spanUtils.append(context.getString(R.string.account_login_privacy_link_prefix))
            spanUtils.setFontSize(textSize)
            spanUtils.setForegroundColor(textColorNormal)

            spanUtils.append(context.getString(R.string.account_login_privacy_link_user_agreement))
            spanUtils.setFontSize(textSize)
            spanUtils.setClickSpan(textColorLink, false, agreementClickCallback)

            spanUtils.append("、")
            spanUtils.setFontSize(textSize)
            spanUtils.setForegroundColor(textColorNormal)

            spanUtils.append(context.getString(R.string.account_login_privacy_link_user_privacy))
            spanUtils.setFontSize(textSize)
            spanUtils.setForegroundColor(textColorLink)
            spanUtils.setClickSpan(textColorLink, false, privacyClickCallback)

            spanUtils.append(context.getString(R.string.account_login_privacy_link_suffix))
            spanUtils.setFontSize(textSize)
            spanUtils.setForegroundColor(textColorNormal)

            it.text = spanUtils.create()

            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { lp ->
                lp.gravity = Gravity.CENTER_VERTICAL
                // The 3dp gap is measured from the checkbox's 20dp footprint rather than its
                // enlarged box, because the negative right margin cancels the padding.
                lp.leftMargin = DensityUtils2.dp2px(3f)
            })
        }
    }

    private val checkBox: ImageView
    private val textView: TextView

    fun isPrivacyAgreed(): Boolean {
        // Returns true only after an odd number of taps, or after setPrivacyAgreed(true) has set
        // the flag directly.
        return checkBox.isSelected
    }

    fun setPrivacyAgreed(selectStatus: Boolean) {
        // Changes the state without the analytics click event that a tap records.
        checkBox.isSelected = selectStatus
    }

    /**
     * This is a var so a caller can replace it. The default opens the privacy policy using the
     * clicked view's context and records a click event.
     */
    var privacyClickCallback: OnClickListener = OnClickListener { v: View ->
        AgreementPages.openPrivacyPolicy(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    var agreementClickCallback: OnClickListener = OnClickListener { v: View ->
        AgreementPages.openUserAgreement(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCheckBoxClick(view: View?) {
        // The listener is attached only to checkBox, so view is that image, and flipping its
        // selected flag flips the agreement state.
        view!!.isSelected = !view.isSelected
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
