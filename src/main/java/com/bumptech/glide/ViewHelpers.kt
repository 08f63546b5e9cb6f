/*
 * Provides static helpers for styling TextViews, resolving theme attributes into ints, colors,
 * dimensions, drawables and floats, binding quiz question options, launching a course screen and
 * summing a directory's file sizes. Every helper sits in the companion with @JvmStatic, so Java
 * can call them as static methods. The theme resolvers share one lazily created TypedValue, and
 * each call overwrites it. Option binding goes from bindQuestionOption into bindOption. bindOption
 * picks a color and a left drawable by matching the view's String tag against the question's
 * answers, and falls back to setDefaultOptionStyle.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.gartatra.jiakao.module.LearnFragment
import com.gartatra.question.R
import com.gartatra.question.data.bean.Question
import com.garvevia.base.base.FragmentAttachActivity
import com.qmuiteam.qmui.R as QmuiR
import com.qmuiteam.qmui.util.QMUIViewHelper

import listener.Function0ClickListener
import util.ctx

import java.io.File

/**
 * Has no instance members; all behavior lives in the companion object.
 */
abstract class ViewHelpers : HelperHolder {
    companion object {

        @JvmField
        var sharedTypedValue: TypedValue? = null

        /**
         * Returns the cached instance, or creates one and stores it, so the resolvers allocate
         * only once; old contents remain until resolveAttribute overwrites them.
         */
        private fun scratchTypedValue(): TypedValue =
            sharedTypedValue ?: TypedValue().also { sharedTypedValue = it }

        // Reads a field declared on the direct superclass of the object.
        @JvmStatic
        fun getSuperField(obj: Any, fieldName: String): Any? {
            // Only the direct superclass is searched, so a field declared higher up the hierarchy
            // is not found.
            val superClass = obj.javaClass.superclass ?: return null
            val field = superClass.getDeclaredField(fieldName) ?: return null
            // Needed to read private fields; without it field.get throws IllegalAccessException.
            field.isAccessible = true
            return field.get(obj)
        }

        @JvmStatic
        fun TextView.applyTextAppearance(defStyleAttr: Int) {
            // With a null AttributeSet, the values come only from the style referenced by the
            // theme attribute defStyleAttr.
            val typedArray = context.obtainStyledAttributes(null, QmuiR.styleable.QMUITextCommonStyleDef, defStyleAttr, 0)
            val count = typedArray.indexCount
            // Padding starts from the current values, so only the sides the style defines change,
            // and it is applied once after the loop.
            var paddingLeft = paddingLeft
            var paddingRight = paddingRight
            var paddingTop = paddingTop
            var paddingBottom = paddingBottom

            // indexCount and getIndex visit only attributes the style actually defines, so absent
            // attributes leave the view untouched.
            for (i in 0 until count) {
                val index = typedArray.getIndex(i)
                when (index) {
                    QmuiR.styleable.QMUITextCommonStyleDef_android_gravity -> gravity = typedArray.getInt(index, -1)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_textColor -> setTextColor(typedArray.getColorStateList(index))
                    QmuiR.styleable.QMUITextCommonStyleDef_android_textSize -> setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(index, 0).toFloat())
                    QmuiR.styleable.QMUITextCommonStyleDef_android_paddingLeft -> paddingLeft = typedArray.getDimensionPixelSize(index, 0)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_paddingRight -> paddingRight = typedArray.getDimensionPixelSize(index, 0)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_paddingTop -> paddingTop = typedArray.getDimensionPixelSize(index, 0)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_paddingBottom -> paddingBottom = typedArray.getDimensionPixelSize(index, 0)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_singleLine -> setSingleLine(typedArray.getBoolean(index, false))
                    QmuiR.styleable.QMUITextCommonStyleDef_android_ellipsize -> {
                        // Maps 1 to START, 2 to MIDDLE, 3 to END and 4 to MARQUEE; any other value
                        // leaves ellipsize unchanged.
                        val ellipsizeStart = typedArray.getInt(index, 3)
                        when (ellipsizeStart) {
                            1 -> ellipsize = TextUtils.TruncateAt.START
                            2 -> ellipsize = TextUtils.TruncateAt.MIDDLE
                            3 -> ellipsize = TextUtils.TruncateAt.END
                            4 -> ellipsize = TextUtils.TruncateAt.MARQUEE
                        }
                    }
                    QmuiR.styleable.QMUITextCommonStyleDef_android_maxLines -> maxLines = typedArray.getInt(index, -1)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_background -> QMUIViewHelper.setBackground(this, typedArray.getDrawable(index))
                    // The pixel value becomes extra spacing added to each line, with a multiplier
                    // of 1.
                    QmuiR.styleable.QMUITextCommonStyleDef_android_lineSpacingExtra -> setLineSpacing(typedArray.getDimensionPixelSize(index, 0).toFloat(), 1f)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_drawablePadding -> compoundDrawablePadding = typedArray.getDimensionPixelSize(index, 0)
                    QmuiR.styleable.QMUITextCommonStyleDef_android_textColorHint -> setHintTextColor(typedArray.getColor(index, 0))
                    // A null typeface applies the style flags to the default typeface.
                    QmuiR.styleable.QMUITextCommonStyleDef_android_textStyle -> setTypeface(null, typedArray.getInt(index, -1))
                }
            }
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            // Recycled only after all reads; the TypedArray must not be touched afterwards.
            typedArray.recycle()
        }

        @JvmStatic
        fun TextView.setCompoundDrawables(start: Drawable?, end: Drawable?, bottom: Drawable?) {
            // start fills the left slot and end the right slot, the top slot is always cleared,
            // and intrinsic bounds spare callers from sizing the drawables.
            setCompoundDrawablesWithIntrinsicBounds(start, null, end, bottom)
        }

        @JvmStatic
        fun TextView.setLicenseTypeText(status: Int) {
            // Any status outside 0..3, such as -1 or 7, falls back to license_type_0.
            setText(
                when (status) {
                    0 -> R.string.license_type_0
                    1 -> R.string.license_type_1
                    2 -> R.string.license_type_2
                    3 -> R.string.license_type_3
                    else -> R.string.license_type_0
                }
            )
        }

        @JvmStatic
        fun TextView.bindQuestionOption(question: Question?, optionIndex: Int, showResult: Boolean) {
            // With a null question, the view keeps whatever it showed before.
            if (question == null) return

            if (question.type == 1) {
                // Type 1 shows only options 1 and 2; options 3 and 4 are hidden.
                visibility = if (optionIndex <= 2) View.VISIBLE else View.GONE
                // True/false answers are stored as 对/错; map them to the option letters A/B.
                question.answerTrue = if (question.answerTrue == null) {
                    question.answerTrue
                } else {
                    // This changes the Question object itself, so bindOption and any later reader
                    // see letters; running it again after conversion changes nothing.
                    question.answerTrue!!.replace("对", "A").replace("错", "B")
                }
                when (optionIndex) {
                    1 -> bindOption("对", R.drawable.option_a, question, showResult)
                    2 -> bindOption("错", R.drawable.option_b, question, showResult)
                }
            } else {
                // Other types bind an1..an4. bindOption hides any option whose text is null or
                // empty, and indices outside 1..4 do nothing.
                when (optionIndex) {
                    1 -> bindOption(question.an1, R.drawable.option_a, question, showResult)
                    2 -> bindOption(question.an2, R.drawable.option_b, question, showResult)
                    3 -> bindOption(question.an3, R.drawable.option_c, question, showResult)
                    4 -> bindOption(question.an4, R.drawable.option_d, question, showResult)
                }
            }
        }

        @JvmStatic
        fun TextView.setTextColorFromString(color: String?) {
            if (color == null) return
            // parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on an unparsable string.
            setTextColor(Color.parseColor(color))
        }

        @JvmStatic
        fun View.setOnClickFunction(click: (() -> Unit)?) {
            // A null click clears any existing listener instead of keeping the old one.
            setOnClickListener(if (click != null) Function0ClickListener(click) else null)
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
            if (!expression) {
                throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
            }
        }

        @JvmStatic
        fun TextView.setDefaultOptionStyle(drawable: Int) {
            setTextColor(Color.parseColor("#333333"))
            // Puts the given drawable resource in the left slot and clears the other slots;
            // bindOption uses this as its neutral state.
            setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(drawable), null, null, null)
        }

        @JvmStatic
        fun Resources.Theme.resolveIntAttr(attrRes: Int): Int {
            // resolveRefs = true follows references. If the result is still TYPE_ATTRIBUTE, the
            // code recurses with value.data as the next attribute id. A missing attribute returns
            // 0, which looks the same as a real 0.
            val value = scratchTypedValue()
            if (!resolveAttribute(attrRes, value, true)) {
                return 0
            }
            return if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                // value.data is read before the recursive call, because that call overwrites the
                // shared TypedValue.
                resolveIntAttr(value.data)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, attrRes: Int, theme: Resources.Theme): ColorStateList? {
            // Attribute id 0 returns null; this also ends recursion when an attribute chain
            // resolves to 0.
            if (attrRes == 0) return null
            val value = scratchTypedValue()
            if (!theme.resolveAttribute(attrRes, value, true)) return null

            val type = value.type
            // An inline color literal becomes a single-color list. An attribute recurses, and
            // anything else is loaded by resource id, such as a color selector.
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                type <= TypedValue.TYPE_LAST_COLOR_INT
            ) {
                return ColorStateList.valueOf(value.data)
            }

            if (type == TypedValue.TYPE_ATTRIBUTE) {
                return resolveColorStateList(context, value.data, theme)
            }

            val resId = value.resourceId
            if (resId == 0) return null

            return ContextCompat.getColorStateList(context, resId)
        }

        @JvmStatic
        fun Context.resolveDimensionAttr(attrRes: Int): Int {
            val value = scratchTypedValue()
            if (!theme.resolveAttribute(attrRes, value, true)) {
                return 0
            }
            // Converts the data as a complex dimension: for example, 16dp at density 2.0 gives 32
            // px, and nonzero values round to at least 1 px. A missing attribute returns 0.
            return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        }

        @JvmStatic
        fun resolveDrawableAttr(context: Context, attrRes: Int, theme: Resources.Theme): Drawable? {
            if (attrRes == 0) return null

            val value = scratchTypedValue()
            if (!theme.resolveAttribute(attrRes, value, true)) {
                return null
            }

            val type = value.type
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                type <= TypedValue.TYPE_LAST_COLOR_INT
            ) {
                // An inline color becomes a ColorDrawable instead of a resource lookup.
                return ColorDrawable(value.data)
            }
            if (type == TypedValue.TYPE_ATTRIBUTE) {
                return resolveDrawableAttr(context, value.data, theme)
            }

            val resId = value.resourceId
            if (resId == 0) return null

            // AppCompatResources also loads vector drawables; any exception during loading yields
            // null.
            return try {
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
            } catch (e: Exception) {
                context.resources.getResourceName(resId)
                e.message
                null
            }
        }

        @JvmStatic
        fun Resources.Theme.resolveFloatAttr(attrRes: Int): Float {
            val value = scratchTypedValue()
            if (!resolveAttribute(attrRes, value, true)) {
                return 0f
            }
            // value.float reads the resolved data as a float; a missing attribute gives 0f.
            return value.float
        }

        @JvmStatic
        fun startCourseActivity(fragment: LearnFragment, index: Int) {
            // The extras carry "index" as an Int and "fragmentClass" as a class name String;
            // startActivity gets null options.
            val intent = Intent(fragment.ctx, FragmentAttachActivity::class.java)
            val bundle = bundleOf("index" to index)
            bundle.putSerializable("fragmentClass", "com.gartatra.jiakao.module.CourseActivity")
            intent.putExtras(bundle)
            fragment.startActivity(intent, null)
        }

        @JvmStatic
        fun File.directorySize(): Long {
            // Adds up file lengths at every depth, while directories add nothing themselves. When
            // listFiles returns null, the sum stays 0, so a plain file receiver returns 0. For
            // example, a.txt of 100 bytes plus sub/b.txt of 50 bytes gives 150.
            var length = 0L
            this.listFiles()?.forEach {
                length += if (it.isDirectory) {
                    it.directorySize()
                } else {
                    it.length()
                }
            }
            return length
        }

        @JvmStatic
        fun TextView.bindOption(text: String?, drawable: Int, question: Question, showResult: Boolean) {
            this.text = text
            // Null or empty text hides the option, so missing choices drop out of the list.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The tag must be a non-null String or the cast throws. It is matched by substring, so
            // tag "B" matches answerTrue "AB".
            val tag = this.tag as String
            // Without showResult, correct options get correct_big whatever the user picked, and
            // every other option gets the default style.
            if (!showResult) {
                if (question.answerTrue?.contains(tag) == true) {
                    setTextColor(Color.parseColor("#FF0095FF"))
                    setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.correct_big), null, null, null)
                } else {
                    setDefaultOptionStyle(drawable)
                }
            } else {
                // In result mode, an unanswered question shows every option in the default style.
                if (question.myanswer == null) {
                    setDefaultOptionStyle(drawable)
                } else {
                    if (question.myanswer?.contains(tag) == true) {
                        // For type 3 with a null result, the chosen option keeps its own letter
                        // drawable and a distinct color without marking correctness. Otherwise a
                        // chosen option is marked correct or wrong, and an unchosen correct option
                        // stays default.
                        if (question.type == 3 && question.result == null) {
                            setTextColor(Color.parseColor("#0473FF"))
                            setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(drawable), null, null, null)
                        } else if (question.answerTrue?.contains(tag) == true) {
                            setTextColor(Color.parseColor("#FF0095FF"))
                            setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.correct_big), null, null, null)
                        } else {
                            setTextColor(Color.parseColor("#E21818"))
                            setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.error_big), null, null, null)
                        }
                    } else {
                        setDefaultOptionStyle(drawable)
                    }
                }
            }
        }
    }
}
