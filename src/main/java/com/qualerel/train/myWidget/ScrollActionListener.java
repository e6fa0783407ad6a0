/*
 * Callback pair for open and close actions, with no arguments.
 */
package com.qualerel.train.myWidget;

public interface ScrollActionListener {

	public void open();

	public void close();

}
