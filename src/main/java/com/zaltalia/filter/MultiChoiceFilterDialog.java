/*
 * Builds a checkbox list dialog over any item type. Subclasses supply all items, the preselected
 * ones, a title and a confirm callback. Labels come from each item's toString and initial checks
 * from containsItem. Each tick edits selectedItems in place until OK hands the selection to
 * onItemsConfirmed; Cancel discards it.
 */
package com.zaltalia.filter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiChoiceFilterDialog<T> extends CachedDialogFragment {
    private List<T> allItems;
    // null while nothing is checked
    private List<T> selectedItems;

    public MultiChoiceFilterDialog() {
        super();
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both lists are read again each time the dialog is created, so edits from an earlier
        // showing give way to whatever the subclass returns.
        allItems = getAllItems();
        selectedItems = getSelectedItems();
        String[] allItemsDesciption = new String[allItems.size()];
        for (int i = 0; i < allItems.size(); i++) {
            allItemsDesciption[i] = allItems.get(i).toString();
        }
        // Stays all false when nothing is preselected.
        final boolean[] checkedItems = new boolean[allItems.size()];
        if (selectedItems != null) {
            for (int i = 0; i < allItems.size(); i++) {
                checkedItems[i] = containsItem(selectedItems, allItems.get(i));
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getTitleResId())
            .setMultiChoiceItems(allItemsDesciption, checkedItems, (dialogInterface, which, isChecked) -> {
                if (isChecked) {
                    if (selectedItems == null) {
                        selectedItems = new ArrayList<>();
                    }
                    // which is an index into allItems, so the label array and allItems must stay
                    // in the same order.
                    selectedItems.add(allItems.get(which));
                } else {
                    // Removal uses equals, the same as the default containsItem; emptying the list
                    // resets it to null.
                    selectedItems.remove(allItems.get(which));
                    if (selectedItems.isEmpty()) {
                        selectedItems = null;
                    }
                }
            })
            .setPositiveButton(R.string.dialog_ok, (DialogInterface dialogInterface, int i) -> {
                // OK with nothing checked passes an empty list, not null.
                List<T> items = selectedItems == null ? new ArrayList<T>() : selectedItems;
                onItemsConfirmed(items);
            })
            .setNegativeButton(R.string.dialog_cancel, (dialogInterface, i) -> {
            });
        return builder.create();

    }

    protected abstract void onItemsConfirmed(List<T> cities);

    /**
     * The default match uses equals through List.contains; a subclass can override it to match on
     * another key.
     */
    protected boolean containsItem(List<T> items, T item) {
        return items.contains(item);
    }

    protected abstract List<T> getAllItems();

    protected abstract int getTitleResId();

    protected abstract List<T> getSelectedItems();

}
