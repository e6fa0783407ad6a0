/*
 * Empty response body with no fields, getters or setters.
 */
package com.qualerel.entity.ResBody;

public class AddContactResBody {
}
