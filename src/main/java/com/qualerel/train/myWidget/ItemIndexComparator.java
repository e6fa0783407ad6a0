/*
 * Orders ItemInfo records by ascending position, using the difference of their positions; 1 sorts
 * before 4.
 */
package com.qualerel.train.myWidget;

import java.util.Comparator;

final class ItemIndexComparator
    implements Comparator
{

    public int compareIndex(ItemInfo lhs, ItemInfo rhs)
    {
        return lhs.position - rhs.position;
    }

    public int compare(Object lhs, Object rhs)
    {
        return compareIndex((ItemInfo)lhs, (ItemInfo)rhs);
    }

    ItemIndexComparator()
    {
    }
}
