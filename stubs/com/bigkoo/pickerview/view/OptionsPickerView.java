// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// a picker of up to three linked columns: the second shows the options under the first one's
// choice, the third those under the second's. Options are shown by their toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** The options of each column; options2 and options3 may be null for fewer columns. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        columns.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            pickers[i] = i < count ? addColumn(null) : null;
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill());
            }
        }
        fill();
    }

    /** Gives each column the options under the choices before it. */
    private void fill() {
        show(pickers[0], options1);
        int i1 = pickers[0].getValue();
        if (pickers[1] != null) {
            show(pickers[1], i1 < options2.size() ? options2.get(i1) : null);
        }
        if (pickers[2] != null) {
            List<List<T>> under = i1 < options3.size() ? options3.get(i1) : null;
            int i2 = pickers[1].getValue();
            show(pickers[2], under != null && i2 < under.size() ? under.get(i2) : null);
        }
    }

    private static void show(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        int value = Math.min(picker.getValue(), texts.length - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(value);
    }

    /** Hands the indexes shown to the listener. */
    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), clickView);
        }
    }

    private int value(int column) {
        return pickers[column] != null ? pickers[column].getValue() : 0;
    }
}
