/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryWeatherBean implements Serializable {
}
