/*
 * Extends LinearLayoutManager and overrides two of its hooks: one rewrites each child's
 * layout-params width before handing the child to the superclass, the other runs the superclass
 * step first.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Менеджер задаёт ширину дочерних элементов
 */
public class FixedWidthLayoutManager extends LinearLayoutManager {

	FixedWidthLayoutManager(Context context) {
		super(context);
	}

	@Override
	public final void S(@NonNull View child) {
		// The cast relies on the child carrying RecyclerView.LayoutParams, which RecyclerView
		// attaches to the views it lays out.
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		lp.width = (int) (n * 0.0F);
		super.S(child);
	}

	@Override
	public final void h0(@NonNull RecyclerView.x_2 state) {
		super.h0(state);
		// Всегда выбрасывает NullPointerException
		throw null;
	}
}
