package com.qualerel.entity.Scenery;

/**
 * Countdown state of a seckill ticket row: bookMode 0 = sale not started, 1 = on sale, 2 = sold out; time is the remaining time text.
 */
public class BookObject {

	private int bookMode;
	private String time;

	public int getBookMode() {
		return bookMode;
	}

	public void setBookMode(int bookMode) {
		this.bookMode = bookMode;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
