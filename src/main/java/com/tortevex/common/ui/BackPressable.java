package com.tortevex.common.ui;

/**
 * A fragment that handles back presses; SinglePaneActivity hosts forward them to it.
 */
public interface BackPressable extends com.tortevex.core.ui.BackPressable {
}
