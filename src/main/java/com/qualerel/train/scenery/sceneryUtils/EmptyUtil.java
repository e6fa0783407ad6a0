package com.qualerel.train.scenery.sceneryUtils;

import com.qualerel.util.AppUtils;

/**
 * AppUtils under the name the scenery screens call it by (ignore).
 */
public class EmptyUtil extends AppUtils {
}
