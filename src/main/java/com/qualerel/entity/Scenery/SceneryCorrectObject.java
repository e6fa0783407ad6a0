package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * A corrected keyword suggested by the autocomplete ("do you mean").
 */
public class SceneryCorrectObject implements Serializable {

	private String cName;

	public String getcName() {
		return cName;
	}
}
