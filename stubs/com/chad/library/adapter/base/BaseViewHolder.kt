// Stand-in for the holder of the list-adapter library's 2.x line (the 3.x holder, served, under its 2.x name and shape): setGone(id, visible) shows the view when visible is true.
package com.chad.library.adapter.base

import android.view.View

open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view) {
    override fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (isGone) View.VISIBLE else View.GONE
        return this
    }
}
