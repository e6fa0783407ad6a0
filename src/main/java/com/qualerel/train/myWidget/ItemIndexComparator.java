package com.qualerel.train.myWidget;

import java.util.Comparator;

final class ItemIndexComparator
    implements Comparator
{

    public int compareIndex(ItemInfo iteminfo, ItemInfo iteminfo1)
    {
        // Sorts ascending by position; for example, positions 2 and 5 give -3, so 2 comes first.
        return iteminfo.position - iteminfo1.position;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareIndex((ItemInfo)obj, (ItemInfo)obj1);
    }

    ItemIndexComparator()
    {
    }
}
