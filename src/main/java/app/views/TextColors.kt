package app.views

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui2.FileNameUtils

/** Colours a period label with a colour resource (the same helper as [FileNameUtils.setTextColorRes]). */
fun setThirdTextColor(fragment: Fragment, colorRes: Int, view: TextView) =
    FileNameUtils.setTextColorRes(fragment, colorRes, view)
