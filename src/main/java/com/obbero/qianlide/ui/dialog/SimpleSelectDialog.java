/*
 * List dialog that shows a set of strings and hands item taps to a listener supplied by the
 * caller; the header is either the given title or, when the title is null, a label built from
 * name.
 */
package com.obbero.qianlide.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obbero.qianlide.R;

import java.util.ArrayList;

public class SimpleSelectDialog extends BaseDialog {
    private String name;

    private ArrayList<String> items;
    private String title;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv)
    ListView lv;
    private AdapterView.OnItemClickListener itemClickListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Only stores its arguments; they are read in initViews when the dialog is created.
     */
    public SimpleSelectDialog(@NonNull Context context, String title, String name, ArrayList<String> items, AdapterView.OnItemClickListener listener) {
        super(context);
        this.name = name;
        this.items = items;
        this.title = title;
        itemClickListener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // With no title, the tv_name label shows name followed by 的号码:, and tvTitle keeps its
        // layout text; with a title, the label is hidden.
        if(title==null) {
            tvName.setText(name + "的号码:");
        }else{
            tvName.setVisibility(View.GONE);
            tvTitle.setText(title);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items);

        lv.setAdapter(arrayAdapter);
        // The listener's position argument indexes items, the list given to the adapter.
        lv.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_phone_number;
    }
}
