package com.qualerel.train.myWidget;

/**
 * Page callbacks for scroll state, scroll progress (a float offset and an int), and selection.
 */
public interface PageChangeListener2
    
{

    public abstract void onPageScrollStateChanged(int i);

    public abstract void onPageScrolled(int i, float f, int j);

    public abstract void onPageSelected(int i);
}
