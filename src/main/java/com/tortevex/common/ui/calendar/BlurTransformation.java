/*
 * Uses the library blur's no-argument constructor, so its default settings apply.
 */
package com.tortevex.common.ui.calendar;

import android.content.Context;

/** The record image's blur, done by glide-transformations. */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    public BlurTransformation(Context context) {
        super();
    }
}
