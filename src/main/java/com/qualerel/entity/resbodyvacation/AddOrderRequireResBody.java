/*
 * Declares no fields or methods, so every instance carries only its type.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class AddOrderRequireResBody implements Serializable {
}
