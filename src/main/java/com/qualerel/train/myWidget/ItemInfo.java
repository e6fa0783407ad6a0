/*
 * Plain record of one page's object, position, offset, sizing factors, scale and scrolling flag.
 */
package com.qualerel.train.myWidget;

class ItemInfo
{
	float widthFactor;
	float offset;
    Object object;
    int position;
    boolean scrolling;
    float scale;

    ItemInfo()
    {
    }
}
