/*
 * Empty reply class; an instance holds no body values at all.
 */
package com.qualerel.entity.ResBodyScenery;

public class GetOrderContentResBody {
}
