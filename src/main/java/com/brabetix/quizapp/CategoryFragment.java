/*
 * Shows a dialog listing the host activity's categories sorted by name, each with its question
 * count and a checkbox, under a header row whose checkbox selects or clears all of them. The
 * initial checks come from index positions in `currentGame.getSelectedCategories()`. After that,
 * every click moves an item between `checkedItems` and `uncheckedItems` and updates its checked
 * flag, and the header checkbox is kept in step. The `isFromListView` flag lets a list click
 * uncheck the header without wiping the individual choices. OK passes the original index list and
 * the checked category names to `whenOKButtonPressed` on the activity.
 */
package com.brabetix.quizapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryFragment extends DialogFragment implements View.OnClickListener {

    private ListView listView;
    private Button okBtn;
    private CheckBox chkBox;
    private List<ConfigItem> categoryStringArray;
    private List<ConfigItem> categoryStringArrayCopy;
    private ConfigCatListItemAdapter itemListAdapter;
    private Typeface font;
    /**
     * Set to the category count when the header is checked and to 0 when it is unchecked.
     */
    private int itemCheckedCount;
    /**
     * Filled by header checks and item clicks; at start it holds the initially selected items.
     */
    private ArrayList<ConfigItem> checkedItems;
    /**
     * Holds only items that were explicitly unchecked, by an item click or a header uncheck; it
     * starts empty even when some items are unchecked.
     */
    private ArrayList<ConfigItem> uncheckedItems;
    /**
     * True only while an item click is unchecking the header, so the header listener does not
     * clear every selection.
     */
    private boolean isFromListView;
    private boolean isaleastOneCatSelected;
    /**
     * Positions into the sorted category list, taken from the current game.
     */
    private ArrayList<Integer> mSelectedItems;
    private ConfigureQuizActivity ctx;

    public CategoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_view_fragment, container,
                false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(
                R.drawable.transparent_bg);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The host must be a `ConfigureQuizActivity`; any other activity makes this cast throw
        // `ClassCastException`.
        ctx = (ConfigureQuizActivity) getActivity();
        font = Typeface.createFromAsset(getActivity().getAssets(),
                "Roboto-Regular.ttf");
        listView = (ListView) rootView.findViewById(R.id.listView1);
        LayoutInflater inflater1 = (LayoutInflater) getActivity()
                .getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // The header reuses the category row layout: its count view is hidden and its checkbox
        // serves as select-all.
        View catHeader = inflater1.inflate(
                R.layout.category_view_list_item, null,
                false);

        TextView catName = (TextView) catHeader
                .findViewById(R.id.tvCategoryName);
        TextView numOfQsInEachCat = (TextView) catHeader
                .findViewById(R.id.btnQsInEachCat);
        chkBox = (CheckBox) catHeader.findViewById(R.id.checkBoxCat);
        chkBox.setButtonDrawable(getActivity().getResources().getDrawable(
                R.drawable.checkbox_list_header));
        chkBox.setClickable(true);
        chkBox.setChecked(false);
        checkedItems = new ArrayList<ConfigItem>();
        uncheckedItems = new ArrayList<ConfigItem>();
        isFromListView = false;

        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),
                "CanarsieSlab.ttf");
        catName.setText("Categories");
        catName.setTextColor(getActivity().getResources().getColor(
                android.R.color.black));
        catName.setTypeface(fonts);
        catName.setTextColor(getActivity().getResources().getColor(
                R.color.CategoryColor));
        numOfQsInEachCat.setVisibility(View.GONE);
        // Passing false makes the header unselectable, but it still counts as row 0, so
        // `listView.getCount()` is the number of categories plus one.
        listView.addHeaderView(catHeader, null, false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Sorting changes the activity's own list, and the selected positions are later looked up
        // in this sorted order.
        if(ctx.categoryWithCountArray!=null && ctx.categoryWithCountArray.size()>0){
            Collections.sort(ctx.categoryWithCountArray, new CategoryNameSort());
        }
        // Both lists are new `ArrayList`s holding the same `ConfigItem` objects, so a checked flag
        // set through one is seen through the other.
        categoryStringArray = new ArrayList<ConfigItem>(ctx.categoryWithCountArray);
        categoryStringArrayCopy = new ArrayList<ConfigItem>(ctx.categoryWithCountArray);
        itemListAdapter = new ConfigCatListItemAdapter(getActivity(),
                R.layout.category_view_list_item, categoryStringArray);
        listView.setAdapter(itemListAdapter);
        listView.setItemsCanFocus(false);
        okBtn = (Button) rootView.findViewById(R.id.button1);
        Typeface fontCanar = Typeface.createFromAsset(getActivity().getAssets(),
                "CanarsieSlab.ttf");
        okBtn.setOnClickListener(this);
        okBtn.setTypeface(fontCanar);
        // Must run after the adapter and the header checkbox exist, because it reads and rebinds
        // both.
        calculateQuestionsAnswers();
        return rootView;
    }

    /**
     * `String.compareTo` is case-sensitive, so "Zeta" sorts before "alpha", and a null name
     * throws.
     */
    public class CategoryNameSort implements Comparator<ConfigItem> {
        @Override
        public int compare(ConfigItem cat1, ConfigItem cat2) {
            return cat1.getCatName().compareTo(cat2.getCatName());
        }

    }

    @Override
    public void onClick(View v) {
        // Names follow the order in which items were added to `checkedItems`, not the list order;
        // `mSelectedItems` is still the index list read when the view was built.
        List<String> selectedItems = new ArrayList<String>();
        for(ConfigItem item : checkedItems) {
            selectedItems.add(item.getCatName());
        }
        ctx.whenOKButtonPressed(mSelectedItems, selectedItems);
    }

    private class ConfigCatListItemAdapter extends ArrayAdapter {

        private LayoutInflater inflater;
        private int resource;
        List<ConfigItem> catItemList;

        ConfigCatListItemAdapter(Context context, int layoutResourceId,
                                 List<ConfigItem> objects) {
            super(context, layoutResourceId, objects);
            resource = layoutResourceId;
            inflater = LayoutInflater.from(context);
            catItemList = objects;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // Inflates a fresh row on every call, ignoring `convertView`; the checkbox reflects
            // the item's stored flag.
            convertView = inflater.inflate(resource, null);
            final ConfigItem catItem = catItemList.get(position);
            TextView catName = (TextView) convertView
                    .findViewById(R.id.tvCategoryName);
            CheckBox chkBox = (CheckBox) convertView
                    .findViewById(R.id.checkBoxCat);
            TextView numOfQsInEachCat = (TextView) convertView
                    .findViewById(R.id.btnQsInEachCat);
            catName.setText(catItem.getCatName());
            catName.setTypeface(font);
            numOfQsInEachCat.setTypeface(font);
            numOfQsInEachCat.setText(String.valueOf(catItem.getTotalQsInCat()));
            chkBox.setChecked(catItem.isChecked());
            return convertView;
        }
    }

    private void calculateQuestionsAnswers() {
        mSelectedItems = ctx.currentGame.getSelectedCategories();
        for (ConfigItem item : categoryStringArrayCopy) {
            // Clears all flags first, because the items belong to the activity's list and keep any
            // flags set on them earlier.
            item.setChecked(false);
        }
        // Example: 5 categories with 5 selected indices checks the header and adds all of them.
        // This runs before the header listener is attached, so that listener does not fire here.
        if(mSelectedItems.size() == categoryStringArrayCopy.size()) {
            chkBox.setChecked(true);
            checkedItems.addAll(categoryStringArrayCopy);
        }
        // Each index must be a valid position in the sorted list, or `get` throws
        // `IndexOutOfBoundsException`; the `contains` check skips items already added by the
        // all-selected case.
        if (mSelectedItems.size() > 0) {
            for (int i = 0; i < mSelectedItems.size(); i++) {
                final int pos = mSelectedItems.get(i);
                categoryStringArrayCopy.get(pos).setChecked(true);
                if (!checkedItems.contains(categoryStringArrayCopy.get(pos))) {
                    checkedItems.add(categoryStringArrayCopy.get(pos));
                }
            }
            // From here the adapter is bound to the copy list, which now carries the restored
            // flags.
            itemListAdapter = new ConfigCatListItemAdapter(getActivity(),
                    R.layout.category_view_list_item, categoryStringArrayCopy);
            listView.setAdapter(itemListAdapter);
            itemListAdapter.notifyDataSetChanged();

        }

        chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The loop bound drops the header row. Example: 6 list rows give category indices
                // 0 to 4.
                if (isChecked) {
                    checkedItems.clear();
                    for (int index = 0; index < listView.getCount() - 1; index++) {
                        categoryStringArrayCopy.get(index).setChecked(true);
                        checkedItems.add(categoryStringArrayCopy.get(index));
                    }
                    uncheckedItems.clear();
                    itemListAdapter = new ConfigCatListItemAdapter(
                            getActivity(), R.layout.category_view_list_item,
                            categoryStringArrayCopy);
                    listView.setAdapter(itemListAdapter);
                    itemListAdapter.notifyDataSetChanged();
                    itemCheckedCount = listView.getAdapter().getCount() - 1;
                } else {
                    // When a list click triggered this, the selections stay as they are and only
                    // the adapter is rebound.
                    if (!isFromListView) {
                        uncheckedItems.clear();
                        for (int index = 0; index < listView.getCount() - 1; index++) {
                            categoryStringArrayCopy.get(index)
                                    .setChecked(false);
                            uncheckedItems.add(categoryStringArrayCopy.get(index));
                        }
                        checkedItems.clear();
                    }
                    itemListAdapter = new ConfigCatListItemAdapter(
                            getActivity(), R.layout.category_view_list_item,
                            categoryStringArrayCopy);
                    listView.setAdapter(itemListAdapter);
                    itemListAdapter.notifyDataSetChanged();
                    itemCheckedCount = 0;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> catList, View arg1,
                                    int pos, long arg3) {
                // `pos` counts the header, and the list resolves it to the matching category.
                final ConfigItem catItem = (ConfigItem) catList.getItemAtPosition(pos);
                if (categoryStringArrayCopy.contains(catItem)) {
                    // A checked item moves to `uncheckedItems`, and an unchecked one moves the
                    // other way. Removing it and inserting it again at the same index keeps the
                    // list order.
                    if (catItem.isChecked() == true) {
                        if (!uncheckedItems.contains(catItem)) {
                            int index = categoryStringArrayCopy.indexOf(catItem);
                            categoryStringArrayCopy.remove(catItem);
                            if(checkedItems.contains(catItem)) {
                                checkedItems.remove(catItem);
                            }
                            catItem.setChecked(false);
                            categoryStringArrayCopy.add(index, catItem);
                            uncheckedItems.add(catItem);

                        }

                    } else {
                        if (!checkedItems.contains(catItem)) {
                            int index = categoryStringArrayCopy.indexOf(catItem);
                            categoryStringArrayCopy.remove(catItem);
                            if(uncheckedItems.contains(catItem)) {
                                uncheckedItems.remove(catItem);
                            }
                            catItem.setChecked(true);
                            categoryStringArrayCopy.add(index, catItem);
                            checkedItems.add(catItem);
                        }
                    }

                }
                // `CompoundButton` notifies its listener only when the state changes. Checking the
                // header here therefore rebuilds `checkedItems` from the full list only if the
                // header was previously unchecked.
                if (checkedItems.size() == categoryStringArrayCopy.size()) {
                    chkBox.setChecked(true);
                } else if (uncheckedItems.size() == categoryStringArrayCopy.size()) {
                    chkBox.setChecked(false);
                } else if (uncheckedItems.size() < categoryStringArrayCopy.size()) {
                    // Uncheck the header without clearing the individual selections
                    isFromListView = true;
                    chkBox.setChecked(false);
                    isFromListView = false;
                }
                // Redraws the rows so each checkbox shows its item's updated flag.
                listView.invalidate();
                listView.invalidateViews();
                listView.requestLayout();

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the lists and the adapter along with the fragment; any later callback that reaches
        // these fields would find them null.
        categoryStringArrayCopy = null;
        checkedItems.clear();
        uncheckedItems.clear();
        checkedItems = null;
        uncheckedItems = null;
        itemListAdapter = null;
        mSelectedItems = null;

    }

}
