/*
 * Declares no members; being final, it cannot be subclassed.
 */
package com.qualerel.train;

public final class AppConstants {
}
