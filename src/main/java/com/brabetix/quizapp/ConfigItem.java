/*
 * Holds one quiz category for the selection list: its name, its number of questions, and a checked
 * flag that starts false and changes only through setChecked.
 */
package com.brabetix.quizapp;

public class ConfigItem {
    private boolean isChecked = false;
    private String catName;
    private int totalQsInCat;
    public ConfigItem(String catName,int totalQsInCat) {
        this.catName = catName;
        this.totalQsInCat = totalQsInCat;
    }

    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    public String getCatName() {
        return catName;
    }
    public void setCatName(String catName) {
        this.catName = catName;
    }
    public int getTotalQsInCat() {
        return totalQsInCat;
    }
    public void setTotalQsInCat(int totalQsInCat) {
        this.totalQsInCat = totalQsInCat;
    }

}
