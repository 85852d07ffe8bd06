/*
 * Checks addNewData through a minimal String adapter that shows each item in the platform's
 * one-line list row. A fresh list replaces earlier and appended rows, null empties the adapter,
 * and the same list object passed again after an in-place change shows that change.
 */
package com.ixvera.base.adapter;

import static org.junit.Assert.assertEquals;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** addNewData is how every list screen shows page 1 / a fresh list: it replaces, never appends. */
@RunWith(RobolectricTestRunner.class)
public class CommonQuickAdapterTest {

    private static class Rows extends CommonQuickAdapter<String> {
        Rows() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    @Test
    public void addNewDataReplacesTheList() {
        Rows adapter = new Rows();
        adapter.addNewData(Arrays.asList("a", "b", "c"));
        adapter.addData("d");
        // The appended "d" must go too, not only the rows of the first call.
        adapter.addNewData(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), adapter.getData());

        adapter.addNewData(null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void addNewDataWithTheSameChangedListShowsTheChange() {
        Rows adapter = new Rows();
        List<String> tags = new ArrayList<>(Arrays.asList("home", ""));
        adapter.addNewData(tags);
        // The list is changed in place, so the adapter cannot detect the update by comparing list
        // references.
        tags.add(0, "office");
        adapter.addNewData(tags);
        assertEquals(Arrays.asList("office", "home", ""), adapter.getData());
    }
}
