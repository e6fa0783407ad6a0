/*
 * Empty package-private class with no fields or methods.
 */
package com.qualerel.train.base;

class PlaceholderHolder {
}
