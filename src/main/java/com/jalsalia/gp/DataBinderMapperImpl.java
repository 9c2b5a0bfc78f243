/*
 * Lists, for Android Data Binding, the mappers this module depends on; collectDependencies returns
 * a single base adapters mapper.
 */
package com.jalsalia.gp;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray EMPTY_SPARSE_ARRAY = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the one entry added; each call builds a new list and a new mapper.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }
}
