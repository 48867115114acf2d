/*
 * Holds one challenge day's number and whether it is completed.
 */
package com.tortevex.common.data;

public class ChallengeDay {
    public int day;
    public boolean completed;
}
