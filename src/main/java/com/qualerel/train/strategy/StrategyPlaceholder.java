/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.qualerel.train.strategy;

class StrategyPlaceholder {
}
