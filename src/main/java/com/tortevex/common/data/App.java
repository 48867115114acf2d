/*
 * Plain holder with four public string fields, all null until set.
 */
package com.tortevex.common.data;

/** An app shown in the result screen's pager. */
public class App {
    public String title;
    public String subtitle;
    public String icon;
    public String packageName;
}
