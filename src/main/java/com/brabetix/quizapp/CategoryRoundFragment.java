/*
 * Shows a dialog that lists quiz categories with a checkbox on each row, plus a header row whose
 * checkbox selects or clears them all. On creation it sorts the host activity's category list by
 * name and copies it. It then marks the categories the current game already selects and wires up
 * the listeners. The lists checkedItems and uncheckedItems are updated alongside each ConfigItem's
 * checked flag, and the adapter reads that flag to draw each row. Pressing the button hands the
 * checked category names back to the activity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryRoundFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set to the number of categories when select-all is checked, and to zero when it is cleared.
     */
    private int itemCheckedCount;
    private Button okBtn;
    private ListView listView;
    /**
     * Categories the user has chosen, in the order they were added; the button sends their names.
     */
    private ArrayList<ConfigItem> checkedItems;
    /**
     * Categories the user has cleared. It is used to skip repeat work and to decide whether the
     * header checkbox should be checked.
     */
    private ArrayList<ConfigItem> uncheckedItems;

    private CheckBox chkBox;
    private Typeface font;
    /**
     * True only while an item click clears the header checkbox. This lets the header's listener
     * redraw the list without unchecking every category.
     */
    private boolean isFromListView;
    /**
     * Both lists hold the same ConfigItem objects as the activity's list, because the ArrayList
     * copy constructor copies only references. After setup, the adapter is built on
     * categoryStringArrayCopy.
     */
    private List<ConfigItem> categoryStringArrayCopy;
    private List<ConfigItem> categoryStringArray;
    private ConfigCatListItemAdapter itemListAdapter;
    /**
     * The cast in onCreateView requires this dialog to be shown from a ModeMenuActivity.
     */
    private ModeMenuActivity context;
    /**
     * Positions into the sorted category list, read from the current game.
     */
    private ArrayList<Integer> mSelectedItems;

    public CategoryRoundFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_view_fragment, container,
                false);

        // The dialog has no title bar and a transparent window background, so only the inflated
        // layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        context = (ModeMenuActivity) getActivity();

        font = Typeface.createFromAsset(getActivity().getAssets(),
                "Roboto-Regular.ttf");
        listView = (ListView) rootView.findViewById(R.id.listView1);

        LayoutInflater inflater2 = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The category row layout is reused as a header that holds the title and the select-all
        // checkbox; its question-count field is hidden.
        View headerView = inflater2.inflate(R.layout.category_view_list_item, null, false);

        TextView catName = (TextView) headerView.findViewById(R.id.tvCategoryName);
        TextView numOfQsInEachCat = (TextView) headerView.findViewById(R.id.btnQsInEachCat);
        chkBox = (CheckBox) headerView.findViewById(R.id.checkBoxCat);

        chkBox.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.checkbox_list_header));
        chkBox.setClickable(true);
        chkBox.setChecked(false);

        checkedItems = new ArrayList<ConfigItem>();
        uncheckedItems = new ArrayList<ConfigItem>();
        isFromListView = false;

        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(), "CanarsieSlab.ttf");

        catName.setText("Categories");
        catName.setTextColor(getActivity().getResources().getColor(android.R.color.black));
        catName.setTypeface(fonts);
        catName.setTextColor(getActivity().getResources().getColor(R.color.CategoryColor));
        numOfQsInEachCat.setVisibility(View.GONE);
        // The header is added with isSelectable false, so it gets no item clicks. It still counts
        // in listView.getCount(), which is why the loops below stop at getCount() - 1.
        listView.addHeaderView(headerView, null, false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // The sort happens in place on the activity's own list, so the positions read later from
        // the current game are applied to this name order.
        if (context.categoryWithCountArray != null && context.categoryWithCountArray.size() > 0)
            Collections.sort(context.categoryWithCountArray, new CategoryNameSort());

        categoryStringArray = new ArrayList<ConfigItem>(context.categoryWithCountArray);
        categoryStringArrayCopy = new ArrayList<ConfigItem>(context.categoryWithCountArray);

        itemListAdapter = new ConfigCatListItemAdapter(getActivity(),
                R.layout.category_view_list_item, categoryStringArray);
        listView.setAdapter(itemListAdapter);
        listView.setItemsCanFocus(false);

        okBtn = (Button) rootView.findViewById(R.id.button1);
        Typeface fontCanar = Typeface.createFromAsset(getActivity().getAssets(), "CanarsieSlab.ttf");
        okBtn.setOnClickListener(this);
        okBtn.setTypeface(fontCanar);
        // This call must come after the adapter and header checkbox exist, because it marks
        // preselected items and attaches listeners to both.
        calculateQuestionsAnswers();

        return rootView;
    }

    /**
     * Collects the names in checkedItems in list order and passes them to the activity, together
     * with the positions read from the game at setup.
     */
    public void onClick(View v) {

        List<String> selectedItems = new ArrayList<String>();

        for(ConfigItem name: checkedItems)
            selectedItems.add(name.getCatName());

        context.whenOKButtonPressed(mSelectedItems, selectedItems);
    }


    /**
     * Restores the current game's selection and installs both listeners. Every flag is cleared
     * first, because the ConfigItem objects are shared with the activity and may still carry flags
     * from an earlier showing.
     */
    private void calculateQuestionsAnswers() {
        mSelectedItems = context.currentGame.getSelectedCategories();
        for (ConfigItem item : categoryStringArrayCopy)
            item.setChecked(false);

        // When every category is already selected, the header box is checked before its listener
        // is attached, so no listener runs. For example, 5 selected of 5 categories puts all five
        // into checkedItems.
        if (mSelectedItems.size() == categoryStringArrayCopy.size()) {
            chkBox.setChecked(true);
            checkedItems.addAll(categoryStringArrayCopy);
        }

        // Each stored position indexes the sorted copy. The contains check stops an item from
        // being added twice when the branch above already added it.
        if (mSelectedItems.size() > 0) {
            for (int i = 0; i < mSelectedItems.size(); i++) {
                int pos = mSelectedItems.get(i);
                categoryStringArrayCopy.get(pos).setChecked(true);
                if (!checkedItems.contains(categoryStringArrayCopy.get(pos)))
                    checkedItems.add(categoryStringArrayCopy.get(pos));
            }

            // Rebinding the list to the copy makes the rows show the restored flags.
            itemListAdapter = new ConfigCatListItemAdapter(getActivity(),
                    R.layout.category_view_list_item, categoryStringArrayCopy);
            listView.setAdapter(itemListAdapter);
            itemListAdapter.notifyDataSetChanged();
        }
        // When checked, it marks every category and refills checkedItems with the full list. When
        // unchecked by the user, it clears every category. When the change comes from an item
        // click, the flags are left as they are and the list is only redrawn.
        chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {

                    checkedItems.clear();
                    // getCount() includes the header row, so subtracting one visits each category
                    // once; for example, 6 rows gives indices 0 to 4.
                    for (int i = 0; i < listView.getCount() - 1; i++) {
                        (categoryStringArrayCopy.get(i)).setChecked(true);
                        checkedItems.add(categoryStringArrayCopy.get(i));
                    }

                    uncheckedItems.clear();
                    itemListAdapter = new ConfigCatListItemAdapter(getActivity(),
                            R.layout.category_view_list_item, categoryStringArrayCopy);
                    listView.setAdapter(itemListAdapter);
                    itemListAdapter.notifyDataSetChanged();

                    itemCheckedCount = listView.getAdapter().getCount() - 1;

                } else {

                    if (!isFromListView) {
                        uncheckedItems.clear();
                        for (int i = 0; i < listView.getCount() - 1; i++) {
                            (categoryStringArrayCopy.get(i)).setChecked(false);
                            uncheckedItems.add(categoryStringArrayCopy.get(i));
                        }

                        checkedItems.clear();
                    }

                    itemListAdapter = new ConfigCatListItemAdapter(getActivity(),
                            R.layout.category_view_list_item, categoryStringArrayCopy);
                    listView.setAdapter(itemListAdapter);
                    itemListAdapter.notifyDataSetChanged();

                    itemCheckedCount = 0;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapter, View v,
                                    int pos, long arg3) {
                // getItemAtPosition accounts for the header row, so pos 1 gives the first
                // category.
                ConfigItem item = (ConfigItem) adapter.getItemAtPosition(pos);

                if (categoryStringArrayCopy.contains(item)) {
                    if (item.isChecked()) {
                        // uncheck this item
                        if (!uncheckedItems.contains(item)) {

                            // The item is removed and reinserted at the index it had, so its row
                            // position stays the same after its flag changes.
                            int index = categoryStringArrayCopy.indexOf(item);
                            categoryStringArrayCopy.remove(item);
                            if (checkedItems.contains(item))
                                checkedItems.remove(item);

                            item.setChecked(false);
                            categoryStringArrayCopy.add(index, item);
                            uncheckedItems.add(item);
                        }
                    } else {
                        // check this item
                        if (!checkedItems.contains(item)) {

                            int index = categoryStringArrayCopy.indexOf(item);

                            categoryStringArrayCopy.remove(item);
                            if (uncheckedItems.contains(item))
                                uncheckedItems.remove(item);

                            item.setChecked(true);
                            categoryStringArrayCopy.add(index, item);
                            checkedItems.add(item);
                        }
                    }
                }

                // check all-checkbox y/n? If user has individually
                // checked all items, then we need to check the
                // all-checkbox
                if (checkedItems.size() == categoryStringArrayCopy.size())
                    chkBox.setChecked(true);
                else if (uncheckedItems.size() == categoryStringArrayCopy.size())
                    chkBox.setChecked(false);
                else if (uncheckedItems.size() < categoryStringArrayCopy.size()) {
                    // setChecked only calls the listener when the state actually changes. The flag
                    // makes that listener keep the other categories checked when a single item is
                    // unchecked. When the last item is checked one by one, the first branch above
                    // fires the listener, which rebuilds checkedItems in list order.
                    isFromListView = true;
                    chkBox.setChecked(false);
                    isFromListView = false;
                }
                // Redraws the visible rows so their checkboxes match the changed flags.
                listView.invalidateViews();
            }
        });
    }

    /**
     * Empties the selection lists and drops the references to the lists and adapter when the
     * dialog is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        categoryStringArrayCopy = null;
        checkedItems.clear();
        uncheckedItems.clear();

        checkedItems = null;
        uncheckedItems = null;
        itemListAdapter = null;
        mSelectedItems = null;
    }

    /**
     * Orders categories by name with String.compareTo, which is case-sensitive: "Zeta" sorts
     * before "alpha" because uppercase letters have lower character values.
     */
    public class CategoryNameSort implements Comparator<ConfigItem> {

        public int compare(ConfigItem left, ConfigItem right) {
            return left.getCatName().compareTo(right.getCatName());
        }

    }

    //-------------------------------------------------------------------------------------//
    // The following represents the ArrayAdapter used to display the ListView of categories.
    //-------------------------------------------------------------------------------------//
    private class ConfigCatListItemAdapter extends ArrayAdapter<ConfigItem> {

        private int resource;
        private LayoutInflater inflater;
        /**
         * The same list object passed to the superclass; getView reads it directly.
         */
        List<ConfigItem> catItemList;

        ConfigCatListItemAdapter(Context ctx,
                                 int resourceId, List<ConfigItem> listObjects) {
            super(ctx, resourceId, listObjects);

            resource = resourceId;
            inflater = LayoutInflater.from(ctx);
            catItemList = listObjects;
        }

        /**
         * Inflates a new row on each call and fills in the name, question count and checkbox from
         * the item at that position. The checkbox shows the item's isChecked flag, which the
         * listeners in calculateQuestionsAnswers change.
         */
        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {

            LinearLayout itemView;

            itemView = (LinearLayout) inflater.inflate(resource,
                    null);

            ConfigItem item = catItemList.get(position);

            TextView catName = (TextView) itemView
                    .findViewById(R.id.tvCategoryName);
            CheckBox chkBox = (CheckBox) itemView.findViewById(R.id.checkBoxCat);
            TextView numOfQsInEachCat = (TextView) itemView
                    .findViewById(R.id.btnQsInEachCat);

            catName.setText(item.getCatName());
            catName.setTypeface(font);
            numOfQsInEachCat.setTypeface(font);
            numOfQsInEachCat.setText(String.valueOf(item.getTotalQsInCat()));
            chkBox.setChecked(item.isChecked());
            return itemView;
        }
    }

}
