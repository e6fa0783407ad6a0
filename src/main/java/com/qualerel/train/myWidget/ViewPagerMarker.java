/*
 * Empty package-private interface that declares no methods.
 */
package com.qualerel.train.myWidget;

interface ViewPagerMarker
{
}
