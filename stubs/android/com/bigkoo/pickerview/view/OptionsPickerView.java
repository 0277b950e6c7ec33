// Stand-in for the picker library's 4.x OptionsPickerView: a bottom dialog with up to three linked
// lists (each level lists the children of the item chosen in the level before) that reports the
// chosen indexes on submit; the registry doesn't serve the library.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        // Shows the picker in a Dialog at the bottom of the window; the library by default adds
        // its view to the activity's decor view and uses a dialog only when the builder asks for
        // one.
        Dialog dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = barText(bar, options.cancelText, 0);
        barText(bar, options.titleText, 1).setTextColor(Color.BLACK);
        TextView submit = barText(bar, options.submitText, 0);
        root.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        int height = (int) (220 * options.context.getResources().getDisplayMetrics().density);
        for (int level = 0; level < 3; level++) {
            final int l = level;
            // Each level here is a ListView, and a row is chosen by tapping it; the library uses
            // WheelViews instead, where the row under the centre line when scrolling stops is the
            // chosen one.
            lists[level] = new ListView(options.context);
            lists[level].setDivider(new ColorDrawable(options.dividerColor));
            lists[level].setDividerHeight(1);
            lists[level].setOnItemClickListener((parent, view, position, id) -> {
                selected[l] = position;
                for (int next = l + 1; next < 3; next++) {
                    selected[next] = 0;
                }
                fill();
            });
            row.addView(lists[level], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(row);
        fill();
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            options.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private TextView barText(LinearLayout bar, String text, float weight) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF057dff);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private static <E> List<E> child(List<List<E>> items, int index) {
        return items == null || index >= items.size() ? null : items.get(index);
    }

    private void fill() {
        List<List<T>> cities = child(options3Items, selected[0]);
        fill(0, options1Items);
        fill(1, child(options2Items, selected[0]));
        fill(2, child(cities, selected[1]));
    }

    private void fill(int level, List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        lists[level].setVisibility(items == null ? View.GONE : View.VISIBLE);
        lists[level].setAdapter(new ArrayAdapter<String>(options.context, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                view.setTextColor(position == selected[level] ? options.textColorCenter : 0xFFa8a8a8);
                return view;
            }
        });
        lists[level].setSelection(selected[level]);
    }
}
