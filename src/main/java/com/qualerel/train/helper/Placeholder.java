/*
 * Declares an empty package-private class with no members.
 */
package com.qualerel.train.helper;

class Placeholder {
	
}
