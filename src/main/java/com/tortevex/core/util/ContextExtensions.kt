package com.tortevex.core.util

import android.content.Context
import android.content.pm.ApplicationInfo

val Context.isDebuggable: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
