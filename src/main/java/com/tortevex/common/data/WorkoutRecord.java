/*
 * Plain public fields for one workout_records row, with datetime held as a Date.
 */
package com.tortevex.common.data;

import java.util.Date;

/** One finished workout, a row of workout_records. Duration is in minutes. */
public class WorkoutRecord {
    public int id;
    public Date datetime;
    public String titleRes;
    public String title;
    public String imageRes;
    public int duration;
    public int calories;
}
