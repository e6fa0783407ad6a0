package com.qualerel.train.myWidget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Parcel creator callbacks for VerticalViewPager.SavedState. The untyped methods forward to the
 * typed ones.
 */
final class SavedStateCreator
    implements ParcelableCompatCreatorCallbacks
{

    public VerticalViewPager.SavedState createState(Parcel parcel, ClassLoader classloader)
    {
        return new VerticalViewPager.SavedState(parcel, classloader);
    }

    public VerticalViewPager.SavedState[] newStateArray(int i)
    {
        // Returns an array of i null slots, as the creator contract expects.
        return new VerticalViewPager.SavedState[i];
    }

    public Object createFromParcel(Parcel parcel, ClassLoader classloader)
    {
        return createState(parcel, classloader);
    }

    public Object[] newArray(int i)
    {
        return newStateArray(i);
    }

    SavedStateCreator()
    {
    }
}
