/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class MailPriceObject implements Serializable
{
}
