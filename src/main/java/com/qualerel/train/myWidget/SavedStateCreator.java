package com.qualerel.train.myWidget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Recreates VerticalViewPager.SavedState objects from a parcel for the support library's compat
 * creator. The untyped createFromParcel and newArray methods just delegate to the typed versions
 * and pass the class loader along.
 */
final class SavedStateCreator
    implements ParcelableCompatCreatorCallbacks
{

    public VerticalViewPager.SavedState createState(Parcel parcel, ClassLoader loader)
    {
        return new VerticalViewPager.SavedState(parcel, loader);
    }

    public VerticalViewPager.SavedState[] newStateArray(int size)
    {
        // Returns an array of size null slots, as the creator contract expects.
        return new VerticalViewPager.SavedState[size];
    }

    public Object createFromParcel(Parcel parcel, ClassLoader loader)
    {
        return createState(parcel, loader);
    }

    public Object[] newArray(int size)
    {
        return newStateArray(size);
    }

    SavedStateCreator()
    {
    }
}
