/*
 * Declares an empty class with no fields or methods.
 */
package com.qualerel.train.scenery;

class SceneryEmptyPlaceholder {
}
