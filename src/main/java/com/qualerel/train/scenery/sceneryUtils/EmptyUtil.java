package com.qualerel.train.scenery.sceneryUtils;

import com.qualerel.util.AppUtils2;

/**
 * AppUtils2 under the name the scenery screens call it by (ignore).
 */
public class EmptyUtil extends AppUtils2 {
}
