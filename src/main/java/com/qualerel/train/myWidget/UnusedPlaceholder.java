/*
 * Empty package-private class whose only member is a no-argument constructor.
 */
package com.qualerel.train.myWidget;

class UnusedPlaceholder
    
{
    UnusedPlaceholder() {
        super();
    }
	
}
