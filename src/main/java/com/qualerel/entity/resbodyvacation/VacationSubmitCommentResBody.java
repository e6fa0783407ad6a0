/*
 * Declares an empty Serializable body with a fixed serialVersionUID, so its stream identity stays
 * stable as the class changes.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class VacationSubmitCommentResBody implements Serializable{
	
	@SuppressWarnings("compatibility:1877213810992719908")
	private static final long serialVersionUID = 1L;

}
