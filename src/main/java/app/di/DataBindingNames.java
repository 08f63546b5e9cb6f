/*
 * Holds data binding variable names in a SparseArray keyed by id. The static block fills it once
 * with ids 0 to 8, where 0 is "_all" and the rest are variable names.
 */
package app.di;

import android.util.SparseArray;

public abstract class DataBindingNames {

    static {
        SparseArray sparseArray = new SparseArray(9);
        keyNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "item");
        sparseArray.put(2, "onItemClickListener");
        sparseArray.put(3, "page");
        sparseArray.put(4, "pageViewModel");
        sparseArray.put(5, "position");
        sparseArray.put(6, "selectedItem");
        sparseArray.put(7, "viewModel");
        sparseArray.put(8, "vm");
    }

    public static final SparseArray keyNames;
}
