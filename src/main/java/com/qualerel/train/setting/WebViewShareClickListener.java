/*
 * Handles the WebView's action menu. Index 0 adds the page to favorites, or first sends a
 * logged-out user to login. Index 1 shares the page. Any other index is ignored.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.qualerel.train.strategy.StrategyFavoriteUtils;
import com.qualerel.util.AppConfig;

class WebViewShareClickListener implements DialogInterface.OnClickListener {
    WebViewShareClickListener(final WebViewActivity a) { this.activity = a; }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case 0:
                if (!AppConfig.loggedIn) {
                    this.activity.login();
                } else {
                    // The current isFavorite value is passed along with the product id and URL, so
                    // the activity's fields must be set before the menu is shown.
                    StrategyFavoriteUtils.submitFavorite(this.activity, this.activity.productId, StrategyFavoriteUtils.NO_ITEM_KIND, StrategyFavoriteUtils.BLOG_PRODUCT_TYPE, this.activity.productUrl, this.activity.isFavorite);
                }
                break;
            case 1:
            {
                // initShare runs before getShareImagePath, so the helper is prepared before its
                // default image path is read.
                this.activity.shareHelper.initShare();
                // An image from the page is preferred. If it is empty, the helper's default image
                // is used instead.
                final String tcshareimg = !TextUtils.isEmpty(this.activity.getTcshareimg()) ? this.activity.getTcshareimg() : this.activity.shareHelper.getShareImagePath();
                // The same share text is passed as both of the first two arguments.
                this.activity.shareHelper.share(this.activity.getTcsharetext(), this.activity.getTcsharetext(), tcshareimg, this.activity.getTcshareurl() );
                break;
            }
        }
    }
    final WebViewActivity activity;
}
