/*
 * Declares a package-private class with no declared members at all.
 */
package com.qualerel.train.travel;

class EmptyStub
{
}
