package com.milalia.eptt.android.adapter;

import functions.Function1;

import kotlin.Unit;

/**
 * A tap on a permission row: the adapter's listener gets the row's data (PermissionListItemAction).
 */
public final class PermissionListAdapter$onCreateViewHolder$1 implements Function1<Integer, Unit> {
    public final PermissionListAdapter adapter;

    public PermissionListAdapter$onCreateViewHolder$1(PermissionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Integer position) {
        new PermissionListItemAction(adapter).invoke(position);
        return Unit.INSTANCE;
    }
}
